/*
 * Loads and plays a rewarded video for the activity given to showAdvertising, then reports through
 * a RewardListener whether the reward was earned. showAdvertising stores the context, activity and
 * listener in this singleton. For mType 0 it waits on SdkInitializer before loadRewardAd creates
 * the RewardVideoAD. The load and cache callbacks both try showRewardIfValid, guarded so the ad
 * plays at most once per load. Callbacks read the singleton fields when they fire, so a later
 * showAdvertising call sends an earlier ad's results to the newest listener.
 */
package com.evdador.adextraction.advert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.evdador.adextraction.manager.SdkInitializer
import com.evdador.adextraction.utils.LogUtil

@SuppressLint("StaticFieldLeak")
object RewardAdManager {
    private lateinit var mIncentiveListener: RewardListener
    private lateinit var mActivity: Activity
    private lateinit var appContext: Context
    private var rewardVideoAd: RewardVideoAD? = null

    interface RewardListener {
        fun onResult(success: Boolean, msg: String?, code: Int?)
        /**
         * Implementers only write onResult; onListener fills defaults and forwards, so passing
         * just success gives an empty message and code 0.
         */
        fun onListener(success: Boolean, msg: String? = "", code: Int? = 0) = onResult(success, msg, code)
    }

    private fun loadRewardAd() {
        // Set once the ad is shown, so the load and cache callbacks don't show it twice
        var shown = false
        rewardVideoAd = RewardVideoAD(mActivity, "YOUR_REWARD_POS_ID", object : RewardVideoADListener {
            // Held per listener object, so each load starts unrewarded.
            private var rewarded = false

            override fun onADExpose() {}

            override fun onADLoad() {
                showRewardIfValid(shown) { flag -> shown = flag }
            }

            override fun onADClick() {}

            override fun onADClose() {
                // Reports true only if onReward fired before the ad closed; closing early gives
                // false.
                mIncentiveListener.onListener(rewarded)
            }

            override fun onADShow() {}

            override fun onError(error: AdError?) {
                LogUtil.i("showGDT  code=" + error?.errorCode + "   msg=" + error?.errorMsg + " ")
                mIncentiveListener.onListener(false, error?.errorMsg, error?.errorCode)
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                rewarded = true
            }

            override fun onVideoCached() {
                showRewardIfValid(shown) { flag -> shown = flag }
            }

            override fun onVideoComplete() {}
        }, false)
        rewardVideoAd?.loadAD()
    }

    private fun showRewardIfValid(showOnce: Boolean, onShown: (Boolean) -> Unit) {
        // Does nothing until the RewardVideoAD exists.
        val rewardVideoAD = rewardVideoAd ?: return
        if (!showOnce && rewardVideoAD.isValid) {
            // Returns without setting the flag, so a later callback can still try to show.
            if (mActivity.isFinishing || mActivity.isDestroyed) return
            // The flag is set before showAD, so the other callback passes true and skips showing.
            onShown(true)
            rewardVideoAD.showAD(mActivity)
        }
    }

    private fun checkPermissionThenLoad() {
        SdkInitializer.runWhenReady(
            activity = mActivity,
            onSuccess = {
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    // A closed activity is reported as failure with code -1 instead of loading an
                    // ad it can't show.
                    mIncentiveListener.onListener(false, "页面已关闭", -1)
                    return@runWhenReady
                }
                loadRewardAd()
            },
            onFailure = { message ->
                mIncentiveListener.onListener(false, message, -1)
            }
        )
    }

    fun showAdvertising(
        mContext: Context,
        mActivity: Activity,
        mIncentiveListener: RewardListener,
        mType: Int? = AdAccessManager.getDefaultMType()
    ) {
        // These lateinit fields must be set before any callback reads them.
        appContext = mContext
        this.mActivity = mActivity
        this.mIncentiveListener = mIncentiveListener
        LogUtil.i("激励广告 showAdvertising mType=$mType")
        if (mType != null && mType == 0) {
            checkPermissionThenLoad()
        }
    }

    /**
     * Same as above, with activity and context in swapped order and the default mType.
     */
    fun showAdvertising(activity: Activity, context: Context, rewardListener: RewardListener) =
        showAdvertising(context, activity, rewardListener)
}
