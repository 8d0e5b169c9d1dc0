/*
 * Sets an audio file as the system's default call ringtone, notification sound or alarm. It looks
 * the file's path up in MediaStore's external audio collection and hands the resulting content Uri
 * to RingtoneManager. The three public setters differ only in the RingtoneManager type and the
 * RING_* code they pass to setRingtone. setRingtone may check the write-settings permission first,
 * then resolves the Uri and reports the outcome to the optional ResultCallback. A missing row or
 * any exception during lookup or write is reported through onRingSetFailure and does not reach the
 * caller.
 */
package ringtone

import android.content.ContentUris
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings

/**
 * Makes an audio file the default call, notification or alarm tone. The file must be in the
 * MediaStore, and the app needs the modify-system-settings permission.
 */
object FileActions {
    // The codes reported to ResultCallback, as ShowAudioActivity labels them.
    const val RING_CALL = 1
    const val RING_NOTIFICATION = 4
    const val RING_ALARM = 2

    fun setCallRingtone(context: Context, path: String?, name: String, checkPermission: Boolean, resultCallback: ResultCallback?) =
        setRingtone(context, path, name, checkPermission, resultCallback, RingtoneManager.TYPE_RINGTONE, RING_CALL)

    fun setNotificationRingtone(context: Context, path: String?, name: String, checkPermission: Boolean, resultCallback: ResultCallback?) =
        setRingtone(context, path, name, checkPermission, resultCallback, RingtoneManager.TYPE_NOTIFICATION, RING_NOTIFICATION)

    fun setAlarmRingtone(context: Context, path: String?, name: String, checkPermission: Boolean, resultCallback: ResultCallback?) =
        setRingtone(context, path, name, checkPermission, resultCallback, RingtoneManager.TYPE_ALARM, RING_ALARM)

    /** With checkPermission, a missing write-settings permission is reported instead of failing. */
    private fun setRingtone(
        context: Context, path: String?, name: String, checkPermission: Boolean,
        callback: ResultCallback?, type: Int, ringType: Int
    ) {
        // Without checkPermission the write is attempted regardless, and any exception it raises
        // is reported as a failure by the catch block below.
        if (checkPermission && !Settings.System.canWrite(context)) {
            callback?.onPermissionDenied(ringType, path, name)
            return
        }
        try {
            // A null path and a path with no matching MediaStore row both give null here.
            val uri = findAudioUri(context, path)
            if (uri == null) {
                callback?.onRingSetFailure(ringType, path, name)
                return
            }
            RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
            callback?.onRingSetSuccess(ringType, path, name)
        } catch (e: Exception) {
            // Any exception, from the query or from the settings write, is logged and reported as
            // a failure instead of propagating to the caller.
            e.printStackTrace()
            callback?.onRingSetFailure(ringType, path, name)
        }
    }

    private fun findAudioUri(context: Context, path: String?): Uri? {
        if (path == null) return null
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // Matches the DATA column against the path exactly; if several rows share that path, only
        // the first row the cursor returns is used.
        context.contentResolver.query(
            collection, arrayOf(MediaStore.Audio.Media._ID), MediaStore.Audio.Media.DATA + "=?", arrayOf(path), null
        )?.use {
            // The id is appended to the collection Uri, so _ID 42 becomes the external audio Uri
            // ending in /42; use closes the cursor even on this early return.
            if (it.moveToFirst()) return ContentUris.withAppendedId(collection, it.getLong(0))
        }
        return null
    }
}
