package com.lansadex.module_video_edit

import com.lansadex.lib_base.utils.MediaUtils
import com.google.gson.reflect.TypeToken

class VideoStickerActivityInitViewLambdaInlinedJsonToDataClosure2x1 : TypeToken<MediaUtils.MediaFile>()
