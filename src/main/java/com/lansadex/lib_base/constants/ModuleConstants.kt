package com.lansadex.lib_base.constants

import com.lansadex.baseproject.R
import com.lansadex.lib_base.app.BaseApplication

object ModuleConstants {
    /** The app's server, from the one setting `server_url` (strings.xml). */
    val baseUrl: String get() = BaseApplication.application!!.getString(R.string.server_url)
}
