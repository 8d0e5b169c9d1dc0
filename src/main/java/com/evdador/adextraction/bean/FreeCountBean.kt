/*
 * Holds usage counts for one function of a package, plus the response timestamp.
 */
package com.evdador.adextraction.bean

data class FreeCountBean(
    val functionName: String,
    val giftTimes: Int,
    val id: Int,
    val packageName: String,
    val times: Int,
    val versionNumber: Any,
    val videoTimes: Int,
    val responseTimestamp: Long
)
