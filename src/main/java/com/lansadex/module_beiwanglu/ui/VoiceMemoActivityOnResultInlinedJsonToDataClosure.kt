package com.lansadex.module_beiwanglu.ui

import com.google.gson.reflect.TypeToken

class VoiceMemoActivityOnResultInlinedJsonToDataClosure : TypeToken<VoiceMemoActivity.Speech>()
