/*
 * Sets up the share, analytics and ad SDKs and holds back ad work until the ad SDK reports a
 * successful start. Three flags, read and written under the object's lock, track the state:
 * initialized makes initWithoutStart run at most once, starting blocks a second start while one is
 * in flight, and started lets later callers run at once. runWhenReady queues callbacks and
 * triggers startAdSdk. SdkStartListener drains the queue on success or failure, and after a
 * failure a later call can try again.
 */
package com.evdador.adextraction.manager

import android.app.Activity
import android.content.Context
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.utils.LogUtil
import com.evdador.adextraction.utils.UMengTools

object SdkInitializer {
    // Callbacks waiting for the ad SDK start result
    private val pendingCallbacks = ArrayList<Pair<() -> Unit, (String) -> Unit>>()
    private var initialized = false
    private var starting = false
    private var started = false

    fun initSdks(mContext: Context) {
        UMengTools.preInit(mContext)
        BaseApplication.wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false)
        BaseApplication.wxApi?.registerApp("YOUR_WX_APP_ID")

        Tencent.setIsPermissionGranted(true)
        BaseApplication.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext)

        // When ads are off here, the ad SDK is not touched until runWhenReady or startAdSdk is
        // called.
        if (AdAccessManager.isAdEnabled()) {
            initAdSdk(mContext)
        }
    }

    fun initAdSdk(context: Context) {
        val applicationContext = context.applicationContext
        this.startAdSdk(applicationContext)
    }

    /**
     * Once started, onReady runs at once on the caller's thread, outside the lock. Otherwise the
     * pair is queued before startAdSdk is called. Example: two calls before any start both queue,
     * the second startAdSdk returns because starting is true, and a success then runs both.
     */
    fun runWhenReady(context: Context, onReady: () -> Unit, onFailed: (String) -> Unit) {
        val ready: Boolean
        synchronized(this) {
            if (started) {
                ready = true
            } else {
                pendingCallbacks.add(onReady to onFailed)
                ready = false
            }
        }
        if (ready) {
            onReady.invoke()
            return
        }
        startAdSdk(context.applicationContext)
    }

    fun runWhenReady(activity: Activity, onSuccess: () -> Unit, onFailure: (String) -> Unit) =
        runWhenReady(context = activity, onReady = onSuccess, onFailed = onFailure)

    fun startAdSdk(context: Context) {
        val shouldInit: Boolean
        synchronized(this) {
            if (started || starting) {
                return
            }
            starting = true
            // Reading and setting initialized in one locked block means that even a retry after a
            // failure skips initWithoutStart.
            shouldInit = !initialized
            initialized = true
        }
        if (shouldInit) {
            // The privacy consents are set before initWithoutStart.
            GlobalSetting.setAgreePrivacyStrategy(true)
            GlobalSetting.setAgreeReadDeviceId(true)
            GlobalSetting.setAgreeReadAndroidId(true)
            GDTAdSdk.initWithoutStart(context, "YOUR_GDT_APP_ID")
        }
        // start runs on every attempt that passes the guard, retries included.
        GDTAdSdk.start(SdkStartListener())
    }

    class SdkStartListener : GDTAdSdk.OnStartListener {
        override fun onStartSuccess() {
            LogUtil.i("GDTAdSdk start success")
            val callbacks: List<Pair<() -> Unit, (String) -> Unit>>
            synchronized(SdkInitializer) {
                SdkInitializer.started = true
                SdkInitializer.starting = false
                // The list is copied and cleared under the lock, and the callbacks run outside it.
                callbacks = pendingCallbacks.toList()
                pendingCallbacks.clear()
            }
            callbacks.forEach { (onReady) ->
                onReady.invoke()
            }
        }

        override fun onStartFailed(e: Exception) {
            val message = e.message ?: "广告SDK启动失败"
            LogUtil.e("GDTAdSdk start failed: $message")
            val callbacks: List<Pair<() -> Unit, (String) -> Unit>>
            synchronized(SdkInitializer) {
                // started stays false, so the next runWhenReady or startAdSdk starts again.
                SdkInitializer.starting = false
                callbacks = pendingCallbacks.toList()
                pendingCallbacks.clear()
            }
            callbacks.forEach { (_, onFailed) ->
                onFailed.invoke(message)
            }
        }
    }
}
