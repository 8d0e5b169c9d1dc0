package com.evdador.adextraction.bean

/**
 * QQ login reply: token, openid and lifetime in seconds.
 */
data class QQTokenInfo(
    val access_token: String = "",
    val openid: String = "",
    val expires_in: Long = 0
)
