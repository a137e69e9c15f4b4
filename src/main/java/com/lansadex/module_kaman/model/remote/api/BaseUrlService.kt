package com.lansadex.module_kaman.model.remote.api

/** The same download service as lib_net's (its one definition). */
typealias BaseUrlService = com.lansadex.lib_net.services.BaseUrlService
