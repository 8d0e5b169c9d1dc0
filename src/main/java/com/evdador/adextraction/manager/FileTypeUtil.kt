/*
 * Classifies file names by the text after the last dot.
 */
package com.evdador.adextraction.manager

/** File kinds by extension, case-insensitive. */
object FileTypeUtil {
    private val AUDIO = setOf("mp3", "wav", "aac", "m4a", "flac", "ogg", "opus", "amr", "awb", "wma", "ape", "aiff", "mid")
    private val IMAGE_VIDEO = setOf(
        "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic",
        "mp4", "3gp", "mkv", "mov", "avi", "flv", "ts", "m4v", "webm", "wmv"
    )

    fun isAudio(fileName: String): Boolean = extension(fileName) in AUDIO

    fun isImageOrVideo(fileName: String): Boolean = extension(fileName) in IMAGE_VIDEO

    /**
     * "Song.MP3" gives "mp3". A name with no dot gives "", which neither set holds, so both checks
     * return false.
     */
    private fun extension(fileName: String) = fileName.substringAfterLast('.', "").lowercase()
}
