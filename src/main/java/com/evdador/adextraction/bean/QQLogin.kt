package com.evdador.adextraction.bean

/**
 * QQ user info, as parsed from the QQ SDK's getUserInfo reply.
 */
data class QQLogin(
    val figureurl_qq_1: String = "",
    val nickname: String = "",
    val gender: String = ""
)
