/*
 * Shows one bundled HTML page in a WebView, chosen by an int type read from the INTENT_TAG extra;
 * launch() builds and starts that intent.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityTextShowBinding

/**
 * Shows one of the app's documents (privacy policy, user agreement, VIP agreement, psych test) from
 * the plain pages in assets/.
 */
class TextShowActivity : BaseActivity<ActivityTextShowBinding>() {

    companion object {
        /**
         * Returns the companion object itself.
         */
        val launcher get() = this
        val privacyType = 1
        val userAgreementType = 2
        val vipType = 3
        val psychTestType = 4

        /**
         * JvmName gives Java callers the names privacyTypeOf, userAgreementTypeOf and vipTypeOf;
         * psychTestType has no such accessor.
         */
        @JvmName("privacyTypeOf") fun getPrivacyType() = privacyType
        @JvmName("userAgreementTypeOf") fun getUserAgreementType() = userAgreementType
        @JvmName("vipTypeOf") fun getVipType() = vipType

        fun launch(context: Context, type: Int) {
            context.startActivity(Intent(context, TextShowActivity::class.java).putExtra("INTENT_TAG", type))
        }
    }

    override fun initView() {
        // A missing extra or an unknown type falls back to the privacy page, so type 7 shows
        // privacy.html.
        val (title, page) = when (intent.getIntExtra("INTENT_TAG", privacyType)) {
            userAgreementType -> "用户协议" to "user_agreement.html"
            vipType -> "会员服务协议" to "vip_agreement.html"
            psychTestType -> "心理测评" to "psych_test.html"
            else -> "隐私政策" to "privacy.html"
        }
        setupToolbar(binding.titleView, title)
        binding.webView.loadUrl("file:///android_asset/$page")
    }

    override fun initListener() {}
    override fun initData() {}
}
