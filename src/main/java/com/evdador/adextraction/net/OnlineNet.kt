/*
 * Builds the Retrofit proxy for OnlineService that the app's requests go through. One OkHttpClient
 * is created on first use and reused afterwards, while the service proxy is rebuilt on every
 * get(), each time taking its base URL from ServerConfig.url(BASE_URL), so a changed BASE_URL or
 * server setting applies from the next get() on.
 */
package com.evdador.adextraction.net

import livedata.LiveDataCallAdapterFactory
import livedata.ResponseConverterFactory

import jsonconverter.JsonConverterFactory

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * 网络请求
 */

object OnlineNet {
    /**
     * A var so it can be reassigned before get(); when ServerConfig.server is set, only its
     * scheme, host and port are replaced and its path is kept.
     */
    var BASE_URL = "http://www.api-host.example"
    private var httpClient: OkHttpClient? = null
    private lateinit var api: OnlineService

    private fun getHttpClient(): OkHttpClient {
        if (httpClient == null) {
            // 60 s connect and read timeouts, no proxy even if the system has one, and BASIC
            // logging of request and response lines.
            httpClient = OkHttpClient.Builder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build()
        }
        return httpClient as OkHttpClient
    }

    private val retrofit: OnlineService
        get() {
            // Each read of this property builds a fresh Retrofit and overwrites api; Retrofit asks
            // converter factories in the order added, so ResponseConverterFactory gets the first
            // chance before JsonConverterFactory.
            api = Retrofit.Builder()
                .baseUrl(ServerConfig.url(BASE_URL))
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .client(getHttpClient())
                .build()
                .create(OnlineService::class.java)
            return api
        }

    fun get(): OnlineService {
        return retrofit
    }
}
