package com.evdador.adextraction.net

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the app's requests go. `server` (e.g. "http://127.0.0.1:8080") replaces the scheme, host and
 * port of the committed URLs (OnlineNet.BASE_URL and the separation URL in OnlineManager), keeping
 * their paths. Set by the system property "adextraction.server" or the environment variable
 * ADEXTRACTION_SERVER, or assigned directly; when unset, the committed URLs are used.
 */
object ServerConfig {

    @JvmStatic
    var server: String? = System.getProperty("adextraction.server") ?: System.getenv("ADEXTRACTION_SERVER")

    @JvmStatic
    fun url(committed: String): String {
        val s = server?.takeIf { it.isNotBlank() } ?: return committed
        return s.trimEnd('/') + committed.toHttpUrl().encodedPath
    }
}
