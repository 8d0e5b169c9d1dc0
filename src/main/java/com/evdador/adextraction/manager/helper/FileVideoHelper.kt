/*
 * Reads the external video MediaStore table on the IO dispatcher and maps each row with a positive
 * duration to a MediaInfo tagged with type 1. Each entry also carries a content Uri built from the
 * row id. An optional path prefix narrows the rows by their stored file path. The order comes only
 * from the provider's sort on modification time, newest first, with no second sort in memory.
 */
package com.evdador.adextraction.manager.helper

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

import com.evdador.adextraction.bean.MediaInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileVideoHelper {

    suspend fun getVideoFiles(context: Context, path: String = ""): MutableList<MediaInfo> =
        withContext(Dispatchers.IO) {
            val selection: String?
            val selectionArgs: Array<String>?
            val mediaList = mutableListOf<MediaInfo>()
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.SIZE,
            )
            // With no path, only the duration filter applies. Otherwise "0" and "$path%" are bound
            // as arguments, so every file under that prefix matches.
            if (path.isEmpty()) {
                selection = "${MediaStore.Video.Media.DURATION} > 0"
                selectionArgs = null
            } else {
                selection = "${MediaStore.Video.Media.DURATION} > ? AND ${MediaStore.Video.Media.DATA} LIKE ?"
                selectionArgs = arrayOf("0", "$path%")
            }

            // If the query returns null, the cursor block is skipped and an empty list comes back.
            val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, "${MediaStore.Video.Media.DATE_MODIFIED} DESC")

            cursor?.use {
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val durationColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val pathColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val lastModifiedColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
                val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    val duration = cursor.getLong(durationColumn)
                    val path = cursor.getString(pathColumn)
                    // A null display name is replaced by a fixed placeholder string.
                    val name = cursor.getString(nameColumn)?: "未知"
                    val lastModified = cursor.getLong(lastModifiedColumn)
                    val size = cursor.getLong(sizeColumn)

                    // Type 1 marks a video entry, unlike the 0 used for audio. The modification
                    // time is converted from seconds to milliseconds.
                    val mediaInfo = MediaInfo(id, 1, path,videoUri, lastModified * 1000, size, duration, name, false, false)
                    mediaList.add(mediaInfo)
                }
            }

            // The list keeps the cursor's DATE_MODIFIED DESC order as delivered.
            mediaList
        }
}
