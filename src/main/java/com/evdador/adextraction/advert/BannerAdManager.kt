/*
 * Shows a banner ad in a caller-supplied FrameLayout for the activity last passed to init. init
 * stores the activity and a listener that only logs. When mType is 0, init waits for
 * SdkInitializer, and then loadBanner swaps in a new UnifiedBannerView. The activity, listener and
 * current banner live in this singleton, so each init replaces the previous screen's state.
 */
package com.evdador.adextraction.advert

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Point
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.evdador.adextraction.manager.SdkInitializer
import com.evdador.adextraction.utils.LogUtil

@SuppressLint("StaticFieldLeak")
object BannerAdManager {
    private lateinit var mActivity: Activity
    private var bannerListener: BannerListener? = null
    private var bannerView: UnifiedBannerView? = null

    interface BannerListener {
        fun onListener(success: Boolean, msg: String? = "", code: Int? = 0)
    }

    // Full screen width at a 6.4:1 aspect ratio
    private fun buildBannerLayoutParams(): FrameLayout.LayoutParams {
        val point = Point()
        mActivity.windowManager.defaultDisplay.getSize(point)
        // Height follows width: a 1080-pixel-wide display gives 1080 / 6.4 = 168.75, rounded to
        // 169.
        return FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f))
    }

    private fun loadBanner(adContainer: FrameLayout) {
        val bannerView = this.bannerView
        // An existing banner is removed and destroyed before a new one is made, so views don't
        // pile up in the container. If the activity is finishing, the old banner stays and nothing
        // loads.
        if (bannerView != null) {
            if (mActivity.isFinishing) {
                return
            }
            adContainer.removeView(bannerView)
            bannerView.destroy()
        }
        val unifiedBannerView = UnifiedBannerView(mActivity, "YOUR_BANNER_POS_ID", object : UnifiedBannerADListener {
            override fun onADClicked() {}
            // A closed banner is reported as success, a missing ad as failure with the SDK's
            // message and code.
            override fun onADClosed() {
                bannerListener?.onListener(true)
            }
            override fun onADExposure() {}
            override fun onADLeftApplication() {}
            override fun onADReceive() {}
            override fun onNoAD(error: AdError?) {
                bannerListener?.onListener(false, error?.errorMsg, error?.errorCode)
            }
        })
        this.bannerView = unifiedBannerView
        // The new view is already stored, so a finishing activity leaves it unattached and
        // unloaded until the next call destroys it.
        if (mActivity.isFinishing) {
            return
        }
        unifiedBannerView.setRefresh(30)
        adContainer.addView(unifiedBannerView, buildBannerLayoutParams())
        unifiedBannerView.loadAD()
    }

    private fun checkThenLoadBanner(adContainer: FrameLayout) {
        SdkInitializer.runWhenReady(
            activity = mActivity,
            onSuccess = {
                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    loadBanner(adContainer)
                }
            },
            onFailure = { message ->
                bannerListener?.onListener(false, message, -1)
            }
        )
    }

    fun init(mActivity: Activity, adContainer: FrameLayout, mType: Int? = AdAccessManager.getDefaultMType()) {
        this.mActivity = mActivity
        this.bannerListener = object : BannerListener {
            override fun onListener(success: Boolean, msg: String?, code: Int?) {
                LogUtil.i("Banner  mType=$mType  errorCode=$code errorMsg=$msg")
            }
        }
        // Only mType 0 loads; null or any other value leaves the container empty.
        if (mType != null && mType == 0) {
            checkThenLoadBanner(adContainer)
        }
    }
}
