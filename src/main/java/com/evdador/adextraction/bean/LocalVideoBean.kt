/*
 * Mutable video record; every field defaults to null or zero, so it can be built empty and filled
 * in later.
 */
package com.evdador.adextraction.bean

import android.graphics.Bitmap

data class LocalVideoBean(
        var coverImage: Bitmap? = null,
        var duration: Long = 0,
        var src_path: String? = null,
        var fileSize: Long = 0,
        var fps: Int = 0,
        var bitrate: Int = 0,
        var width: Int = 0,
        var height: Int = 0

)
