/*
 * Walks external storage in a background coroutine, looking for audio files whose paths contain a
 * search text, and reports results through SearchCallback on the main thread. startSearch sets the
 * searching flag and launches the walk. searchFiles recurses depth-first, reporting each directory
 * before entering it and turning each matching file into a MediaInfo via readMediaInfo. The flag
 * blocks a second concurrent search and is cleared when the walk ends or by stopSearch, which also
 * cancels the job.
 */
package com.evdador.adextraction.manager

import android.media.MediaMetadataRetriever
import android.os.Environment
import com.evdador.adextraction.bean.MediaInfo
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileSearchUtils {
    private var searchJob: Job? = null
    var searching = false
    /**
     * The flag clears at once, so a new search may start while the cancelled walk is still
     * reaching its next suspension point.
     */
    fun stopSearch() {
        searching = false
        if (searchJob != null) {
            searchJob!!.cancel()
        }
    }

    /**
     * Returns null when the duration cannot be read, as when the file cannot be opened or has no
     * duration metadata. Name, size and timestamp come from the trimmed path, while the retriever
     * opens the untrimmed one.
     */
    fun readMediaInfo(mediaPath: String): MediaInfo? {
        var time = 0L
        // Strip leading and trailing characters up to and including the space
        val temp = mediaPath.toCharArray()
        var pos = 0
        var len = temp.size - 1
        var step = 0
        // For "  a.mp3 ", pos moves past the two leading blanks to 2, then len drops from 7 to 6,
        // so substring(2, 7) gives "a.mp3".
        while (pos <= len) {
            var blank = temp[if (step == 0) pos else len] - ' ' <= 0 // 从头开始  // 从末尾开始
            if (step == 0) {
                if (blank) pos++ else step = 1
            } else {
                if (blank) len-- else break
            }
        }
        val fileName = mediaPath.substring(pos, len + 1)
        val file = File(fileName)
        val recordTime = file.lastModified()
        val name = file.name
        val fileSize = file.length()
        val retriever = MediaMetadataRetriever()
        try {
            val mediaFile = File(mediaPath)
            val inputStream = FileInputStream(mediaFile.absolutePath)
            // use closes the stream after setDataSource takes its descriptor; release in finally
            // frees the retriever on both the success and failure paths.
            inputStream.use { retriever.setDataSource(it.fd) }
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            time = duration!!.toLong()
        } catch (e: Exception) {
            return null
        } finally {
            retriever.release()
        }
        return MediaInfo(
            0L, 0, mediaPath, null, recordTime, fileSize,
            time, name, false, false, 0
        )
    }

    /**
     * Matching is case-sensitive and checks only the ending, so an upper-case extension such as
     * MP3 does not match.
     */
    fun isAudioFile(file: String): Boolean {
        return (file.endsWith("mp3") || file.endsWith("aac") || file.endsWith("m4a") || file.endsWith(
            "wav"
        ) || file.endsWith("flac") || file.endsWith("awb") || file.endsWith("amr") || file.endsWith(
            "webm"
        ) || file.endsWith("ogg") || file.endsWith("aiff"))
    }

    private suspend fun searchFiles(startPath: File, searchText: String, searchCallback: SearchCallback) {
        // listFiles gives null for an unreadable path, which ends this branch without error.
        val files = startPath.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                // Each switch to Main is also a point where a cancelled job stops.
                withContext(Dispatchers.Main) {
                    searchCallback.onFileFound(file.path)
                }
                searchFiles(file, searchText, searchCallback)
            } else {
                // An empty searchText matches every audio file, since every string contains the
                // empty string.
                if (isAudioFile(file.absolutePath) && file.absolutePath.contains(searchText)) {
                    // 文件路径包含搜索关键字，将其添加到搜索结果中
                    val mediaInfo = readMediaInfo(file.absolutePath)
                    if (mediaInfo != null) {
                        withContext(Dispatchers.Main) {
                            searchCallback.onMediaFound(mediaInfo)
                        }
                    }
                }
            }
        }
    }

    fun startSearch(searchText: String, searchCallback: SearchCallback) {
        // A call made while a search runs is ignored, not queued.
        if (searching) {
            return
        }
        searching = true
        searchJob = CoroutineScope(Dispatchers.Default).launch {
            val rootDir = File(Environment.getExternalStorageDirectory().absolutePath)
            searchFiles(rootDir, searchText, searchCallback)
            // After cancellation, withContext throws before this block runs, so onSearchFinished
            // is not called following stopSearch.
            withContext(Dispatchers.Main) {
                searching = false
                searchCallback.onSearchFinished()
            }
        }
    }

    interface SearchCallback {
        fun onFileFound(filePath: String)
        fun onMediaFound(mediaBean: MediaInfo)
        fun onSearchFinished()
    }
}
