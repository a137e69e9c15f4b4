package com.lansadex.module_beiwanglu.ui

import com.google.gson.reflect.TypeToken

class VoiceMemoActivityOnPartialResultInlinedJsonToDataClosure : TypeToken<VoiceMemoActivity.Speech>()
