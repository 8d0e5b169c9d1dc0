package com.evdador.adextraction.utils

import com.evdador.adextraction.net.Base64Utils2

/**
 * Signing for the audio service, with its own access and secret key (cf. net/Base64Utils2).
 */
object Base64Utils {
    private const val ACCESS_KEY = "YOUR_AUDIO_ACCESS_KEY"
    private const val SECRET_KEY = "YOUR_AUDIO_SECRET_KEY"

    fun encodeToString(encryptText: String): String = Base64Utils2.encodeToString(encryptText, ACCESS_KEY, SECRET_KEY)

    fun URLDecoderString(str: String?): String = Base64Utils2.URLDecoderString(str)
}
