package com.lansadex.module_kaman.ui.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ImageEditActivitySpecialInlinedViewModelsDefaultClosure(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
