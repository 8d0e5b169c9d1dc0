/*
 * Runs the launch sequence as a chain of callbacks: privacy consent on the first start, then
 * fetchSwitches, fetchFreeCount, showAd and finally goMain. Each network step moves on to the next
 * one on both success and failure, so a failed request only means the saved ad flags or free
 * counts are not refreshed. Declining consent finishes the activity without going on.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.SplashAdHelper
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.bean.AppInfo
import com.evdador.adextraction.bean.FreeCountBean
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.databinding.ActivitySplashBinding
import com.evdador.adextraction.net.OnlineManager
import com.evdador.adextraction.net.OnlineObserver
import com.evdador.adextraction.ui.dialog.PrivacyTipDialog
import com.evdador.adextraction.utils.SpUtils

/**
 * Launcher: privacy consent on first start (then the SDKs start), the switches and free counts
 * fetched, the splash ad when ads are on, then the home screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {}
    override fun initListener() {}

    override fun initData() {
        // The flag defaults to true, so a fresh install shows the dialog; it turns false only
        // after the user confirms.
        if (!SpUtils.getBoolean("spKeyFirstSplash", true)) {
            fetchSwitches()
            return
        }
        PrivacyTipDialog(this).setListener(object : PrivacyTipDialog.PrivacyDialogListener {
            override fun onCancel() {
                finish()
            }

            override fun onConfirm() {
                SpUtils.put("spKeyFirstSplash", false)
                // The SDKs start here only after consent; later launches skip this branch.
                BaseApplication.initSdks()
                fetchSwitches()
            }
        }).show()
    }

    private fun fetchSwitches() {
        OnlineManager.getAppInfo().observe(this, object : OnlineObserver<AppInfo>() {
            override fun onSuccess(response: OnlineResponse<AppInfo>?) {
                // The three flags are saved only when the response carries data.
                response?.data?.let { AdAccessManager.saveAdFlags(it.aBooleanAd, it.aBooleanView, it.aBooleanVip) }
                fetchFreeCount()
            }

            override fun onFailure(code: Int, msg: String?) = fetchFreeCount()
        })
    }

    private fun fetchFreeCount() {
        OnlineManager.getFreeCount().observe(this, object : OnlineObserver<FreeCountBean>() {
            override fun onSuccess(response: OnlineResponse<FreeCountBean>?) {
                response?.data?.let {
                    // Both free counts are stored only when data is present; otherwise the
                    // previously saved values stay.
                    SpUtils.put("spKeyFreeCount", it.times)
                    SpUtils.put("spKeyFreeCountVideo", it.videoTimes)
                }
                showAd()
            }

            override fun onFailure(code: Int, msg: String?) = showAd()
        })
    }

    private fun showAd() {
        if (!AdAccessManager.isAdEnabled()) {
            goMain()
            return
        }
        SplashAdHelper.showAdvertising(this, this, binding.frameLayout, object : SplashAdHelper.OpenScreenListener {
            // Any outcome of the splash ad, an error code included, leads to the home screen.
            override fun onResult(msg: String, errorCode: Int?) = goMain()
        })
    }

    private fun goMain() {
        // Avoids starting MainActivity once this activity is already finishing.
        if (isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
