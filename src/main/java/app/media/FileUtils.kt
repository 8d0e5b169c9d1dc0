/*
 * Resolves file names, extensions, sizes and MIME types, copies, renames and deletes files, reads
 * audio duration, and turns content or document URIs into filesystem paths. getPathFromUri
 * branches on the URI's authority or scheme and sends content lookups through getDataColumn, which
 * reads the MediaStore DATA column. getMimeType builds on getFileExtension, and the name helpers
 * build on getFileName. The MediaStore delete helpers match rows by path: exactly on API 28 and
 * above, by prefix LIKE below it. The object holds no state.
 */
package app.media

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.evdador.adextraction.utils.ConvertUtil

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    /**
     * Returns the singleton itself, so callers using instance and direct calls reach the same
     * object.
     */
    val instance: FileUtils get() = this

    fun getFileName(path:String?): String {
        val file = File(path)
        return file.name
    }

    /**
     * Cuts at the last dot, so "a.tar.gz" gives "a.tar"; a name without a dot is returned
     * unchanged.
     */
    fun getFileNameWithoutExtension(filePath: String?): String {
        val fileName = getFileName(filePath)
        if (fileName.isNotEmpty()) {
            val dotIndex = fileName.lastIndexOf(".")
            if ((dotIndex > -1) && (dotIndex < fileName.length)) {
                return fileName.substring(0, dotIndex)
            }
        }
        return fileName
    }

    /**
     * File.length gives 0 for a path that does not exist, so a missing file and an empty file look
     * the same here.
     */
    fun getFileSize(filePath: String?): Long{
        var file = File(filePath)
        return file.length()
    }

    /**
     * 获取后缀名：不带点的扩展名
     */
    fun getTrimmedExtension(fileName: String): String {
        // Remove leading and trailing whitespaces and control characters
        //这段代码是一个修剪字符串的循环，它会去除字符串开头和结尾的空白字符和控制字符。
        //变量说明：
        //first：用于记录字符串开头的索引。
        //last：用于记录字符串结尾的索引。
        //在循环中，变量first从字符串的开头开始向右遍历，变量last从字符串的末尾开始向左遍历。
        // 循环的目的是找到字符串开头和结尾的非空白字符和非控制字符的索引。
        //循环的实现：
        //使用一个循环来遍历字符串，每次迭代变量first或last向右或向左移动一个字符。
        //在每次迭代中，如果当前字符是空白字符或控制字符，
        // 则继续移动first或last到下一个字符；如果当前字符不是空白字符或控制字符，
        // 则停止移动并记录当前索引。
        //循环的条件是first小于等于last，即直到找到字符串开头和结尾的非空白字符和非控制字符的索引为止。
        //循环的结果：
        //循环的结果是first和last分别记录了字符串开头和结尾的有效字符的索引。
        // 这个循环的目的是为了去除字符串开头和结尾的空白字符和控制字符，
        // 从而得到一个修剪后的字符串。
        //
        //总结起来，这段代码的作用是使用循环来遍历字符串，
        // 找到字符串开头和结尾的有效字符的索引，即实现对字符串进行修剪的功能。
        // 通过修剪，可以去除字符串开头和结尾的空白字符和控制字符，得到一个干净的字符串。
        var first = 0
        // The loop first moves first right past characters at or below a space, then switches to
        // moving last left, and stops at the first visible character from each end.
        var last = fileName.length - 1
        var progressingFirst = true
        while (first <= last) {
            val currentChar = if (progressingFirst) fileName[first] else fileName[last]
            if (currentChar <= ' ') {
                if (progressingFirst) {
                    first++
                } else {
                    last--
                }
            } else {
                if (progressingFirst) {
                    progressingFirst = false
                } else {
                    break
                }
            }
        }

        // When the whole string is blank, first ends at length and last at length - 1, so the
        // trimmed result is empty.
        val trimmed = fileName.subSequence(first, last + 1).toString()
        //kotlin字符串按某个字符串分离成数组,用split函数
        val pointSplit = trimmed.split(".")
        // Takes the text after the last dot. For "  song.mp3 " the result is "mp3", and "a.tar.gz"
        // gives "gz". Both "noext" and "file." give an empty string.
        return if (pointSplit.size>=2) pointSplit[pointSplit.size-1] else ""
    }

    /**
     * 获取文件格式的后缀名：不带点的扩展名
     */
    fun getFileExtension(filePath:String?):String{
        if(filePath == null) return ""
        var extension:String = ""
        var dotIndex = filePath.lastIndexOf(".")
        // A dot only counts if it comes after the last slash, so "/dir.v2/track" gives "" and
        // "/sdcard/a.mp3" gives "mp3". With no dot, -1 is never greater than the slash index.
        if(dotIndex > filePath.lastIndexOf("/")) extension = filePath.substring(dotIndex+1)
        return extension
    }

    /**
     * Returns the duration metadata value, which MediaMetadataRetriever reports in milliseconds.
     * Any failure, including a missing duration key hitting the !!, yields 0; the retriever is
     * released on every path.
     */
    fun getAudioDuration(filePath:String?):Long{
        val retriever = MediaMetadataRetriever()
        return try {
            val file = File(filePath)
            val input = FileInputStream(file.absolutePath)
            // use closes the stream right after setDataSource has taken the descriptor, so the
            // file is not held open during extraction.
            input.use { retriever.setDataSource(it.fd) }
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ConvertUtil.convertToLong(duration!!)
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    fun copyFile(sourceFile: File?, targetFile: File?): Boolean {
        var isSuccess = false
        try {
            val input = FileInputStream(sourceFile)
            val inBuff = BufferedInputStream(input)
            val output = FileOutputStream(targetFile)
            val outBuff = BufferedOutputStream(output)
            // Copies in chunks of 5120 bytes, writing only the len bytes each read returned.
            val b = ByteArray(1024 * 5)
             var len: Int
            try {
                while (inBuff.read(b).also { len = it } != -1) {
                    outBuff.write(b, 0, len)
                }
                outBuff.flush()
            } finally {
                inBuff.close()
                outBuff.close()
                output.close()
                input.close()
            }
            // Reached only when the copy and every close finished without an IOException, so true
            // means the whole stream was written.
            isSuccess = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return isSuccess
    }

    /**
     * 判断文件是否存在
     */
    fun fileExists(path:String?):Boolean{
        // Both null and "" count as not existing, before any File is built.
        return if (TextUtils.isEmpty(path)){
            false
        } else {
            val f = File(path)
            f.exists()
        }
    }

    /**
     * 删除文件
     */
    fun deleteFile(path: String?):Boolean{
        var deleted = false
        var file = File(path)
        // Directories are never deleted here; the result stays false for them and for missing
        // paths.
        if(file.isFile&&file.exists()) deleted=file.delete()
        return deleted
    }

    //重命名文件
    fun renameFile(path:String?,newPath:String?): Boolean {
        var newFile = File(newPath)
        var file = File(path)
        // Returns File.renameTo's own result, with no fallback copy when the rename fails.
        return file.renameTo(newFile)
    }


    fun getMimeTypeOf(file: File): String? {
        return getMimeType(file.name)
    }

    fun getMimeType(path:String?): String? {
        val fileExtension = getFileExtension(path)
        // Returns null when the extension is empty or has no known mapping.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
    }

    fun getLastModified(path:String?): Long{
        var file = File(path)
        return file.lastModified()
    }


    @SuppressLint("NewApi")
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        var path: String? = null
        if (uri == null) return path
        // Document URIs are resolved per provider; other URIs go by scheme. A document URI from
        // any other provider returns null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {//判断是否是外部存储设备：外置SD卡,手机内置存储
                val documentId = DocumentsContract.getDocumentId(uri)!!
                val split =
                    documentId.split(":").toTypedArray()
                val type = split[0]
                // The document id has the form volume:relativePath. "primary:Music/a.mp3" becomes
                // the external storage root plus "/Music/a.mp3"; any other volume name is placed
                // under /storage/.
                path = if ("primary" == type) {
                    Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                } else {
                    "/storage/$type/" + split[1]
                }
                return path
            } else if ("com.android.providers.downloads.documents" == uri.authority) { //判断是否是downloads文件夹
                val id = DocumentsContract.getDocumentId(uri)!!
                // A raw: id already carries a file path. Any other id must be numeric, because
                // toLong throws on anything else.
                if (id.startsWith("raw:")) return id.replaceFirst("raw:", "") //以 raw: 开头的 id 后面直接是文件路径
                val newUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
                path = getDataColumn(context, newUri)
                return path
            } else if ("com.android.providers.media.documents" == uri.authority) { //判断是否是媒体文件夹（图片、视频和音频）
                val docId = DocumentsContract.getDocumentId(uri)!!
                val split =
                    docId.split(":").toTypedArray()
                val docType = split[0]
                // An id such as "image:42" selects the images table and row 42; a document type
                // other than image, video or audio returns null.
                val mediaUri: Uri = when (docType) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> return null
                }
                val contentUri = ContentUris.withAppendedId(mediaUri, split[1].toLong())
                path = getDataColumn(context, contentUri)
                return path
            }
        } else {
            if ("content" == uri.scheme) {
                path = getDataColumn(context, uri)
            } else if ("file" == uri.scheme) { //如果是file类型的Uri,直接解析
                path = uri.path
            }
        }
        return path
    }

    /**
     * 从媒体库中查询文件的绝对路径
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?
    ): String? {
        // Only the DATA column is projected, and only the first row is read.
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        try {
            // A null uri fails the !! inside the try, so it is caught and returns null, like a
            // failed query or an empty cursor.
            cursor = context.contentResolver.query(uri!!,projection,null,null,null )
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        }catch (e: Exception){
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * The file is shared through FileProvider, so its authority must be packageName.fileprovider
     * and the path must be covered by that provider's configuration, or getUriForFile throws.
     */
    fun shareFile(context:Context, mAudioUrl: String){
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(mAudioUrl) ))
            type = "*/*"
        }
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }
    //删除媒体库中的音频项目
    fun deleteAudioByPath(context: Context, path: String?) {
        // API 28 and above deletes only the row whose DATA equals path exactly. Below that, the
        // LIKE pattern path% also removes every row whose path starts with path, for example
        // "/a/song" also matching "/a/song2.mp3".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val builder = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            context
                .contentResolver
                .delete(builder,
                    MediaStore.Audio.Media.DATA + "=?",
                    arrayOf(path))
        }else{
            val args = arrayOf<String>(path + "%")
            val builder = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            context
                .contentResolver
                .delete(builder,
                    MediaStore.Audio.Media.DATA + " like ?",
                    args)
        }
    }
    /**
     * Only removes the audio row for path from MediaStore; it does not rescan or insert anything.
     */
    fun updateMediaStore(context: Context, path: String?) = deleteAudioByPath(context, path)
    //删除媒体库中的视频项目
    fun deleteVideoByPath(context: Context, path: String?) {
        // Uses the same rule as deleteAudioByPath, but on the video table: an exact match from API
        // 28 and a prefix LIKE match below it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val builder = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            context
                .contentResolver
                .delete(builder,
                    MediaStore.Video.Media.DATA + "=?",
                    arrayOf(path))
        }else{
            val args = arrayOf<String>(path + "%")
            val builder = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            context
                .contentResolver
                .delete(builder,
                    MediaStore.Video.Media.DATA + " like ?",
                    args)
        }
    }


}
