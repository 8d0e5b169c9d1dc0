/*
 * Collects feedback text and optional contact details, then sends them as an analytics event
 * through UMengTools and closes the screen. The submit button is wired in initData, and
 * onSubmitClick forwards to submitFeedback.
 */
package com.evdador.adextraction.ui.activity

import android.text.TextUtils
import android.view.View
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityFeedbackBinding
import com.evdador.adextraction.utils.ToastUtil
import com.evdador.adextraction.utils.UMengTools

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun initView() {
        setupToolbar(binding.titleView, "意见反馈")
    }

    fun onSubmitClick(view: View) {
        submitFeedback()
    }

    override fun initListener() {}

    override fun initData() {
        binding.submit.setOnClickListener { onSubmitClick(it) }
    }

    private fun submitFeedback() {
        val content = binding.content.text.toString()
        // TextUtils.isEmpty rejects only zero length, so whitespace-only text is still sent. The
        // contact field may be empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写您的反馈描述")
            return
        }
        val contact = binding.phoneNumber.text.toString()
        UMengTools.mapMobClick(this, "EVENT_FEED_BACK", content, contact)
        ToastUtil.showToast("您的宝贵意见已提交，感谢您的支持")
        finish()
    }
}
