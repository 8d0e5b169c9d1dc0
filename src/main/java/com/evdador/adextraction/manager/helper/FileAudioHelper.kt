/*
 * Queries the device's external audio MediaStore table and turns every row with a positive
 * duration into a MediaInfo. An optional path prefix narrows the rows to files whose stored path
 * starts with it. The query asks the provider to sort by modification time, and the list is sorted
 * again in memory before it is returned, so callers get the same order whichever way it was
 * produced. Each row's modification time arrives in seconds and is stored in milliseconds.
 */
package com.evdador.adextraction.manager.helper

import android.content.Context
import android.provider.MediaStore

import com.evdador.adextraction.bean.MediaInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads audio entries from MediaStore on the IO dispatcher, newest first. Each call keeps its own
 * filter strings.
 */
object FileAudioHelper {

    suspend fun getAudioFiles(context: Context, path: String = ""): MutableList<MediaInfo> =
        withContext(Dispatchers.IO) {
            val selection: String?
            val selectionArgs: Array<String>?
            val mediaList = mutableListOf<MediaInfo>()
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.SIZE
            )

            // An empty path filters only on duration, with no bound arguments. A non-empty path
            // binds both values, so "/sdcard/Music" becomes "/sdcard/Music%" and matches every
            // stored path that begins with that text.
            if (path.isEmpty()) {
                selection = "${MediaStore.Audio.Media.DURATION} > 0"
                selectionArgs = null
            } else {
                selection = "${MediaStore.Audio.Media.DURATION} > ? AND ${MediaStore.Audio.Media.DATA} LIKE ?"
                selectionArgs = arrayOf("0", "$path%")
            }

            // A null cursor skips the loop, and the method returns an empty list instead of
            // failing.
            val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, "${MediaStore.Audio.Media.DATE_MODIFIED} DESC")
            cursor?.use {
                // All six columns are requested in the projection above, so these lookups are
                // expected to find them; getColumnIndexOrThrow throws for any column that is
                // absent.
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val durationColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val pathColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val lastModifiedColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
                val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val duration = cursor.getLong(durationColumn)
                    // This shadows the path parameter, and it may be null if the provider stores
                    // no path for the row.
                    val path = cursor.getString(pathColumn)
                    // A missing display name falls back to a fixed placeholder string, so name is
                    // never null.
                    val name = cursor.getString(nameColumn)?: "未知"
                    val lastModified = cursor.getLong(lastModifiedColumn)
                    val size = cursor.getLong(sizeColumn)
                    // Audio entries get type 0 and no content Uri. The seconds value is scaled to
                    // milliseconds, so 1700000000 becomes 1700000000000.
                    val mediaInfo = MediaInfo(id, 0, path,null, lastModified * 1000, size, duration, name, false, false)
                    mediaList.add(mediaInfo)
                }
            }
            // The in-memory sort is stable and descending by lastModified, so rows with equal
            // times keep the cursor's order. Lists of zero or one entry are left as they are.
            if (mediaList.size > 1){
                mediaList.sortWith { a, b -> b.lastModified.compareTo(a.lastModified) }
            }
            mediaList
        }
}
