package com.evdador.adextraction.bean

/**
 * Parse result: a video url, or a music url when there is no video.
 */
data class ExtractUrlBean(
    val url: String? = null,
    val music: String? = null
)
