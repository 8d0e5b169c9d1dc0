package com.evdador.adextraction.net

import java.io.File
import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Blocking download of urls[i] to paths[i], one after another; call it off the main thread.
 * progress gets the overall percent. Returns false on the first failure.
 */
object DownloadFileUtilKt {

    private val client = OkHttpClient()

    fun downloadFilesWithProgress(urls: List<String>, paths: List<String>, progress: (Int) -> Unit): Boolean {
        if (urls.isEmpty() || urls.size != paths.size) return false
        for (i in urls.indices) {
            val file = File(paths[i])
            try {
                client.newCall(Request.Builder().url(urls[i]).build()).execute().use { response ->
                    if (!response.isSuccessful) return false
                    file.parentFile?.mkdirs()
                    DownloadFileUtil.writeBody(response, file) { percent -> progress((i * 100 + percent) / urls.size) }
                }
            } catch (e: IOException) {
                file.delete()
                return false
            } catch (e: IllegalArgumentException) {
                return false
            }
        }
        return true
    }
}
