/*
 * Application class that keeps static access to the app instance and to the shared WeChat API and
 * QQ client. On startup it initializes MMKV, and it starts the SDKs through SdkInitializer only
 * once the first-splash flag has been set to false.
 */
package com.evdador.adextraction.base

import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.evdador.adextraction.manager.SdkInitializer
import com.evdador.adextraction.utils.SpUtils

class BaseApplication : Application() {

    companion object {
        private var app: Application? = null
        val application: Application
            get() = app!!
        var wxApi: IWXAPI? = null
        var tencent: Tencent? = null

        fun initSdks() {
            app?.let { SdkInitializer.initSdks(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
        // The flag defaults to true, so on first launch the SDKs are skipped until initSdks is
        // called later.
        if (!SpUtils.getBoolean("spKeyFirstSplash", true)) {
            initSdks()
        }
    }
}
