package com.evdador.adextraction.utils

import android.content.Context
import android.net.Uri
import app.media.FileUtils

object FileUriUtils {
    /** The file path behind a MediaStore or document Uri, or null. */
    fun getByUri(context: Context, uri: Uri?): String? = FileUtils.getPathFromUri(context, uri)
}
