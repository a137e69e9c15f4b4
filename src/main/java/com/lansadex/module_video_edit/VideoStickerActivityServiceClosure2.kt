package com.lansadex.module_video_edit

import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.lib_net.services.BaseUrlService

internal object VideoStickerActivityServiceClosure2 : () -> BaseUrlService {
    override fun invoke(): BaseUrlService {
        return RetrofitClient.build(ModuleConstants.baseUrl)
            .build()
            .create(BaseUrlService::class.java)
    }
}
