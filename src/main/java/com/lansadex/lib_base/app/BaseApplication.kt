package com.lansadex.lib_base.app

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

open class BaseApplication : Application() {
    companion object {
        var application: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        DialogX.init(this)
        Utils.init(this) // utilcodex: its manifest's provider would do this, but library manifests are not merged
    }
}
