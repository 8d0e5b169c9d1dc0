/*
 * Downloads files over OkHttp and reports percent progress. The singleton's download enqueues one
 * request and reports through OnDownloadListener. downloadFilesWithProgress fetches several files
 * one after another on the calling thread. Both write through writeBody, which copies the body in
 * 8 KB chunks and reports progress only when the length is known; a failed write deletes the
 * partial file.
 */
package com.evdador.adextraction.net

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads one URL to a file on OkHttp's background thread. The listener is called on that
 * thread; callers switch to the UI thread themselves.
 */
class DownloadFileUtil private constructor() {

    private val client = OkHttpClient()

    interface OnDownloadListener {
        fun onDownloadSuccess(file: File)
        fun onDownloading(progress: Int)
        fun onDownloadFailed(result: String)
    }

    fun download(url: String, savePath: String, listener: OnDownloadListener) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            // A malformed URL fails here, synchronously on the caller's thread, not on OkHttp's
            // thread like the other callbacks.
            listener.onDownloadFailed(e.message ?: "bad url")
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed(e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early returns.
                response.use {
                    if (!it.isSuccessful) {
                        // A non-2xx reply such as 404 reports "HTTP 404" and writes no file.
                        listener.onDownloadFailed("HTTP ${it.code}")
                        return
                    }
                    val file = File(savePath)
                    try {
                        file.parentFile?.mkdirs()
                        writeBody(it, file) { progress -> listener.onDownloading(progress) }
                    } catch (e: IOException) {
                        file.delete()
                        listener.onDownloadFailed(e.message ?: e.toString())
                        return
                    }
                    listener.onDownloadSuccess(file)
                }
            }
        })
    }

    companion object {
        private var instance: DownloadFileUtil? = null

        @JvmStatic
        @Synchronized
        fun get(): DownloadFileUtil? {
            // Created lazily under the class lock, so concurrent first calls share one instance
            // and one OkHttpClient.
            if (instance == null) instance = DownloadFileUtil()
            return instance
        }

        /** Copies the body to file, reporting each new whole percent when the length is known. */
        internal fun writeBody(response: Response, file: File, progress: (Int) -> Unit) {
            val body = response.body ?: throw IOException("empty body")
            // contentLength is -1 when the server sends no length, and then progress is never
            // called.
            val total = body.contentLength()
            var done = 0L
            var last = -1
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            // For a 20000-byte body, the first 8192-byte read gives 40 and the
                            // next gives 81; a repeated percent is reported only once.
                            val percent = (done * 100 / total).toInt()
                            if (percent != last) {
                                last = percent
                                progress(percent)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A client separate from the singleton's, used only by downloadFilesWithProgress.
 */
private val client = OkHttpClient()

/**
 * Blocking download of urls[i] to paths[i], one after another; call it off the main thread.
 * progress gets the overall percent. Returns false on the first failure.
 */
fun downloadFilesWithProgress(urls: List<String>, paths: List<String>, progress: (Int) -> Unit): Boolean {
    if (urls.isEmpty() || urls.size != paths.size) return false
    for (i in urls.indices) {
        val file = File(paths[i])
        try {
            client.newCall(Request.Builder().url(urls[i]).build()).execute().use { response ->
                if (!response.isSuccessful) return false
                file.parentFile?.mkdirs()
                // Maps file i's percent into the overall range: with 2 files, the second file at
                // 50% gives (100 + 50) / 2 = 75.
                DownloadFileUtil.writeBody(response, file) { percent -> progress((i * 100 + percent) / urls.size) }
            }
        } catch (e: IOException) {
            // Files finished before the failure stay on disk; only the current one is deleted.
            file.delete()
            return false
        } catch (e: IllegalArgumentException) {
            return false
        }
    }
    return true
}
