/*
 * Seven string order fields; package needs backquotes as a Kotlin keyword.
 */
package com.evdador.adextraction.bean

data class OrderInfoBean(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
