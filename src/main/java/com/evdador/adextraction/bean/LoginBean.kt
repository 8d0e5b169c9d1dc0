/*
 * Login reply whose v_t, isVIP and memberId take defaults when left out.
 */
package com.evdador.adextraction.bean

data class LoginBean(
        var wx: WxBean,
        val openId: String,
        val needWxLogin: Boolean,
        val v_t: Long = 0,
        val isVIP: Boolean = false,
        val memberId: String? = null)
