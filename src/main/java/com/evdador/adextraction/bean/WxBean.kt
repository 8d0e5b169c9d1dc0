package com.evdador.adextraction.bean

/**
 * WeChat profile part of LoginBean.
 */
data class WxBean(
    val nickname: String? = null,
    val headimgurl: String? = null
)
