package com.lansadex.module_beiwanglu.ui

import com.google.gson.reflect.TypeToken

class VoiceMemoActivityOnFinalResultInlinedJsonToDataClosure : TypeToken<VoiceMemoActivity.Speech>()
