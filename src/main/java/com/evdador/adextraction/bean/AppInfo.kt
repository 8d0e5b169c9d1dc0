/*
 * Groups five flags with a URL, all mutable after creation.
 */
package com.evdador.adextraction.bean

data class AppInfo(
    var aBoolean: Boolean,
    var aBooleanAd: Boolean,
    var aBooleanShare: Boolean,
    var aBooleanView: Boolean,
    var aBooleanVip: Boolean,
    var url: String,
)
