package com.lansadex.module_kaman.ui.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ImageEditActivitySpecialInlinedViewModelsDefaultClosure2(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
