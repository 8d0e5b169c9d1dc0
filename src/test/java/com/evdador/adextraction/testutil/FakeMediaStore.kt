/*
 * Provides a Robolectric ContentProvider that answers MediaStore URIs from one in-memory SQLite
 * table, so code that inserts, queries, updates or deletes media under the media authority can run
 * in JVM tests. Every operation first maps the URI to a media type from its second path segment
 * and, when the last segment is numeric, to a row id. Those become WHERE terms that are AND-ed
 * with the caller's own selection. install registers the provider for the test, and add inserts an
 * existing file as an audio or video row with its duration, size and MIME type.
 */
package com.evdador.adextraction.testutil

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's MediaStore, which Robolectric lacks: one in-memory table for audio, video and image
 * rows. An insert gives the row its file path under external storage (RELATIVE_PATH/DISPLAY_NAME),
 * as the system does, and queries run the caller's projection, selection and order on that table.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * Set in onCreate and used by every operation.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so rows are lost when the provider goes away.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER, _data TEXT, " +
                "_display_name TEXT, title TEXT, relative_path TEXT, mime_type TEXT, duration INTEGER DEFAULT 0, " +
                "_size INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER, is_pending INTEGER DEFAULT 0, " +
                "is_ringtone INTEGER, is_alarm INTEGER, is_notification INTEGER, is_music INTEGER, artist TEXT, album TEXT)"
        )
        return true
    }

    private fun type(uri: Uri) = when (uri.pathSegments.getOrNull(1)) {
        "audio" -> 2
        "video" -> 3
        "images" -> 1
        else -> 0
    }

    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String, Array<String>> {
        val parts = mutableListOf<String>()
        val values = mutableListOf<String>()
        if (type(uri) != 0) { parts += "media_type=?"; values += type(uri).toString() }
        // Only a numeric last segment is taken as an id: a URI ending in /audio/media/7 adds
        // _id=7, while one ending in /audio/media adds nothing.
        uri.lastPathSegment?.toLongOrNull()?.let { parts += "_id=?"; values += it.toString() }
        // The caller's selection is wrapped in parentheses so its ORs stay inside the AND; its
        // args come after the type and id values, matching the order of the ? marks.
        if (!selection.isNullOrBlank()) { parts += "($selection)"; args?.let { values += it } }
        // With no terms at all the clause is 1, which matches every row.
        return parts.joinToString(" AND ").ifEmpty { "1" } to values.toTypedArray()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copies the values so the defaults added below do not change the caller's ContentValues.
        val v = ContentValues(values ?: ContentValues())
        val name = v.getAsString("_display_name") ?: "file"
        // A caller-given _data is kept; otherwise the path is built from relative_path and the
        // name, so Music/ and a.mp3 give Music/a.mp3 under external storage.
        if (v.getAsString("_data") == null) {
            val dir = File(Environment.getExternalStorageDirectory(), v.getAsString("relative_path") ?: "")
            v.put("_data", File(dir, name).path)
        }
        // Creates the parent folders so callers can write to the path they get back.
        File(v.getAsString("_data")).parentFile?.mkdirs()
        // Dates are stored in seconds.
        val now = System.currentTimeMillis() / 1000
        if (!v.containsKey("date_added")) v.put("date_added", now)
        if (!v.containsKey("date_modified")) v.put("date_modified", now)
        // The title defaults to the name without its last extension, so a.mp3 becomes a.
        if (!v.containsKey("title")) v.put("title", name.substringBeforeLast('.'))
        // media_type always comes from the URI and overrides any value the caller passed.
        v.put("media_type", type(uri))
        val id = db.insert("files", null, v)
        // The returned URI is the collection URI plus the new id, which where() later reads back
        // as an _id filter.
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val (w, a) = where(uri, selection, selectionArgs)
        // A null projection selects all columns.
        return db.query("files", projection?.map { it }?.toTypedArray(), w, a, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        return db.update("files", values, w, a)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        return db.delete("files", w, a)
    }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? = null

    companion object {
        /** Installs the fake as the "media" authority for this test. */
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        /** Adds an existing file as a row, as the media scanner would. */
        fun add(file: File, durationMs: Long, video: Boolean = false): Uri {
            // Rows go to the external audio or video collection, which makes insert set media_type
            // 2 or 3.
            val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val values = ContentValues().apply {
                // Passing _data keeps the file's real path instead of one built from
                // relative_path.
                put("_data", file.path); put("_display_name", file.name); put("duration", durationMs)
                put("_size", file.length()); put("mime_type", if (video) "video/mp4" else "audio/mpeg")
            }
            // Goes through the app's content resolver, so install must already have registered the
            // provider for the media authority; otherwise insert yields null and the !! throws.
            return org.robolectric.RuntimeEnvironment.getApplication().contentResolver.insert(uri, values)!!
        }
    }
}
