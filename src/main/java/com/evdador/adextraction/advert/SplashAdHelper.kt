/*
 * Shows a full-screen splash ad and reports the outcome through one OpenScreenListener.
 * showAdvertising stores the context, the activity and the listener in fields of this object.
 * Then, for type 0, it hands SdkInitializer.runWhenReady a task that shows the ad and a handler
 * for failures. The ad listener reports the end of the ad, or the absence of one, and then clears
 * those stored fields. Because the state is shared, a new call made before the current flow ends
 * replaces the listener that will be notified.
 */
package com.evdador.adextraction.advert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.evdador.adextraction.manager.SdkInitializer
import com.evdador.adextraction.utils.LogUtil

/**
 * 开屏广告
 */
@SuppressLint("StaticFieldLeak")
object SplashAdHelper {
    /**
     * errorCode is 999 after a normal dismissal and -1 for a closed page or an init failure;
     * otherwise it is the ad SDK's code, which may be null.
     */
    interface OpenScreenListener {
        fun onResult(msg: String, errorCode: Int?)
    }

    /**
     * These fields stay set until onADDismissed or onNoAD clears them.
     */
    var appContext: Context? = null
    var activity: Activity? = null
    private var splashAd: SplashAD? = null  //开屏 QQ广告
    private var openScreenListener: OpenScreenListener? = null  //开屏得回调

    /**
     * 拉取广告
     */
    fun showAdvertising(
        mContext: Context,
        mActivity: Activity,
        adContainer: ViewGroup,
        listener: OpenScreenListener,
        mType: Int? = AdAccessManager.getDefaultMType()
    ) {
        appContext = mContext
        activity = mActivity
        this.openScreenListener = listener
        LogUtil.i("开屏 showAdvertising mType=$mType")
        // Only type 0 shows anything. Any other value, including null, does nothing, and the
        // listener is never called.
        when (mType) {
            0 -> showSplashAd(adContainer) //开屏
        }
    }

    /**
     * 展示开屏广告
     */
    fun showSplashAd(adContainer: ViewGroup) {
        // With no stored activity, because it was never set or has already been cleared, the
        // method returns without notifying the listener.
        val currentActivity = activity ?: return
        SdkInitializer.runWhenReady(
            currentActivity,
            ShowSplashTask(currentActivity, adContainer),
            ErrorMessageHandler
        )
    }

    private class ShowSplashTask(
        private val activity: Activity,
        private val adContainer: ViewGroup
    ) : () -> Unit {
        override fun invoke() {
            // The check runs inside the task, so it reflects the activity's state at the moment
            // the ad would be created.
            if (activity.isFinishing || activity.isDestroyed) {
                openScreenListener?.onResult("页面已关闭", -1)
                return
            }
            showSplashAd(activity, adContainer)
        }
    }

    /**
     * Receives the failure message from runWhenReady and forwards it with code -1.
     */
    private object ErrorMessageHandler : (String) -> Unit {
        override fun invoke(message: String) {
            openScreenListener?.onResult(message, -1)
        }
    }

    private fun showSplashAd(activity: Activity, adContainer: ViewGroup) {
        // The fourth argument, 3000, is passed to SplashAD together with the listener that owns
        // adContainer.
        splashAd = SplashAD(activity, "YOUR_SPLASH_POS_ID", SplashAdListener(adContainer), 3000)
        splashAd?.showFullScreenAd(adContainer)
    }

    private class SplashAdListener(
        private val adContainer: ViewGroup
    ) : SplashADListener {
        override fun onADDismissed() {
            // The listener is notified first, because it is read from the field that is cleared
            // just after.
            openScreenListener?.onResult("展示完", 999)
            activity = null
            appContext = null
            openScreenListener = null
            // Removes the ad views from the caller's container. onNoAD leaves the container
            // untouched.
            adContainer.removeAllViews()
        }

        override fun onNoAD(error: AdError?) {
            // A null error gives the message "null" (from toString) and a null errorCode.
            openScreenListener?.onResult(error?.errorMsg.toString(), error?.errorCode)
            activity = null
            appContext = null
            openScreenListener = null
        }

        override fun onADPresent() {}
        override fun onADClicked() {}
        override fun onADTick(millisUntilFinished: Long) {}
        override fun onADExposure() {}
        override fun onADLoaded(expireTimestamp: Long) {}
    }
}
