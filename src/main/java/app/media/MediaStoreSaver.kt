/*
 * Creates MediaStore entries for new audio, video and image files and turns them into paths under
 * a SampleMediaApp folder. Each insert method builds ContentValues with a display name and MIME
 * type. On Android 10 and above it adds a relative path under Music or DCIM; below that, it
 * creates the folder and stores an absolute path in DATA. The path methods call an insert method
 * and then convert the returned Uri with FileUriUtils.getByUri. The create variants prefix the
 * name with the current time first. Every path call therefore inserts a new MediaStore row as a
 * side effect.
 */
package app.media

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.FileUriUtils

import java.io.File

object MediaStoreSaver {
    val instance: MediaStoreSaver get() = this
    /**
     * sFormat is appended directly to sName, so it must include its dot: sName "clip" with ".mp3"
     * becomes "clip.mp3". Returns null when the resolver insert gives no Uri.
     */
    fun insertAudioUri(context: Context, sFormat:String, sName: String): Uri? {
        val contentUriCollection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val newFileName = sName + sFormat
        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, newFileName)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
            // Android 10 及以上用相对路径，以下直接写入绝对路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Audio.Media.RELATIVE_PATH, "${Environment.DIRECTORY_MUSIC}/SampleMediaApp")
            } else {
                val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
                val saveDir = File(musicDir, "SampleMediaApp")
                // Below Android 10, the folder is made here because the row points at an absolute
                // file path, and the file itself is not created.
                if (!saveDir.exists()) saveDir.mkdirs()
                val outputFile = File(saveDir, newFileName)
                put(MediaStore.Audio.Media.DATA, outputFile.absolutePath)
            }
        }
        val uri = context.contentResolver.insert(contentUriCollection, values)
        // buildUpon().build() returns an equivalent Uri, so the result is the inserted row's Uri.
        uri?.buildUpon()?.build()?.let {
            return it
        }
        return null
    }
    fun insertVideoUri(context: Context, sFormat:String, sName: String): Uri? {
        val contentUriCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val newFileName = sName + sFormat
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, newFileName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/*")
            // Android 10 及以上用相对路径，以下直接写入绝对路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/SampleMediaApp")
            } else {
                val dcim = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                )
                val saveDir = File(dcim, "SampleMediaApp")
                if (!saveDir.exists()) saveDir.mkdirs()
                val outputFile = File(saveDir, newFileName)
                put(MediaStore.Video.Media.DATA, outputFile.absolutePath)
            }
        }

        val uri = context.contentResolver.insert(contentUriCollection, values)
        uri?.buildUpon()?.build()?.let {
            return it
        }
        return null
    }
    /**
     * Uses DCIM/SampleMediaApp like video, and always sets image/png as the type, whatever sFormat
     * is.
     */
    fun insertImageUri(context: Context, sFormat:String, sName: String): Uri? {
        val contentUriCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val newFileName = sName + sFormat
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, newFileName)
            put(MediaStore.Video.Media.MIME_TYPE, "image/png")
            // Android 10 及以上用相对路径，以下直接写入绝对路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}/SampleMediaApp")
            } else {
                val dcim = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                )
                val saveDir = File(dcim, "SampleMediaApp")
                if (!saveDir.exists()) saveDir.mkdirs()
                val outputFile = File(saveDir, newFileName)
                put(MediaStore.Images.Media.DATA, outputFile.absolutePath)
            }
        }
        val uri = context.contentResolver.insert(contentUriCollection, values)
        uri?.buildUpon()?.build()?.let {
            return it
        }
        return null
    }
    @SuppressLint("SimpleDateFormat")
    fun getAudioPath(mContext: Context, mFormat:String, mName: String): String {
        val uri = insertAudioUri(mContext, mFormat, mName)
        val filePath = FileUriUtils.getByUri(mContext, uri).toString()
        return filePath
    }
    @SuppressLint("SimpleDateFormat")
    fun getVideoPath(mContext: Context, mFormat:String, mName: String): String {
        val uri = insertVideoUri(mContext, mFormat, mName)
        val filePath = FileUriUtils.getByUri(mContext, uri).toString()
        return filePath
    }
    @SuppressLint("SimpleDateFormat")
    fun createAudioPath(mContext: Context, mFormat:String = ".mp3", mName: String = ""): String {
        // The name is a yyyyMMdd_HHmmss timestamp followed by mName, so two calls within the same
        // second ask for the same display name.
        var audioName = "${DateUtil.getCurrentDateString("yyyyMMdd_HHmmss")}${mName}"
        val uri = insertAudioUri(mContext, mFormat, audioName)
        val filePath = FileUriUtils.getByUri(mContext, uri).toString()
        return filePath
    }
    @SuppressLint("SimpleDateFormat")
    fun createVideoPath(mContext: Context, mFormat:String = ".mp4", mName: String = ""): String {
        var videoName = "${DateUtil.getCurrentDateString("yyyyMMdd_HHmmss")}${mName}"
        val uri = insertVideoUri(mContext, mFormat, videoName)
        val filePath = FileUriUtils.getByUri(mContext, uri).toString()
        return filePath
    }
    /**
     * Uses the same timestamp naming as createAudioPath, with a .png default and the image insert.
     */
    fun createImagePath(mContext: Context, mFormat:String = ".png", mName: String = ""): String {
        var imageName = "${DateUtil.getCurrentDateString("yyyyMMdd_HHmmss")}${mName}"
        val uri = insertImageUri(mContext, mFormat, imageName)
        val filePath = FileUriUtils.getByUri(mContext,uri).toString()
        return filePath
    }
    /**
     * Returns the folder used below Android 10 for audio, without creating it.
     */
    fun getMusicDirPath(): String{
        val musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        val saveDir = File(musicDir, "SampleMediaApp")
        return saveDir.toString()
    }
    /**
     * Returns the DCIM folder that video and image inserts use below Android 10, without creating
     * it.
     */
    fun getDcimDirPath(): String{
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val saveDir = File(dcim, "SampleMediaApp")
        return saveDir.toString()
    }
}
