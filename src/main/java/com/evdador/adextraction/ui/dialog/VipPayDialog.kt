/*
 * Offers three ways to unlock the feature named by flag: buying VIP, watching a reward ad, or
 * leaving a review. The constructor reads stored counters and AdAccessManager switches to decide
 * which offers are visible, then wires each button. The ad and review paths write counters under
 * keys suffixed with flag. Reward success calls rewardCallback and closes. The purchase path
 * closes only when the payment result is a success.
 */
package com.evdador.adextraction.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.RewardAdManager
import com.evdador.adextraction.databinding.DialogVipPayBinding
import com.evdador.adextraction.ui.activity.PayVipActivity
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.LogUtil
import com.evdador.adextraction.utils.SpUtils
import com.evdador.adextraction.utils.ToastUtil
import com.evdador.adextraction.utils.UMengTools
import base.BaseBindingDialog
import callback.ActionCallback

/**
 * @description 申请vip权限弹框
 *
 */
class VipPayDialog(
    context: Context,
    activity: Activity?,
    flag: String,
    val rewardCallback: ActionCallback?
) : BaseBindingDialog<DialogVipPayBinding>(context, BaseBindingDialog.DialogPosition.TOP) {
    init {
        // If no limit is stored, it defaults to 5 ad views per day.
        val freeCountVideo = SpUtils.getInt("spKeyFreeCountVideo", 5)
        val adAccessManager = AdAccessManager
        val videoDayCount = adAccessManager.getDailyVideoCount(flag)
        // The ad button shows only while ads are enabled and today's count is under the limit.
        // With a limit of 5, a count of 4 shows it and a count of 5 hides it.
        if (adAccessManager.isAdEnabled && freeCountVideo > videoDayCount) {
            binding.tvVideo.visibility = View.VISIBLE
        } else {
            binding.tvVideo.visibility = View.GONE
        }
        val hideComment = adAccessManager.isCommentEnabled
        val commentSuccess = SpUtils.getBoolean("spKeyBooleanCommentSuccess", false)
        // The comment button shows only when isCommentEnabled is true and no review has been
        // recorded, so a true hideComment value leads to the button showing.
        if (!hideComment || commentSuccess) {
            binding.tvComment.visibility = View.GONE
        } else {
            binding.tvComment.visibility = View.VISIBLE
        }
        binding.buyVip.setOnClickListener {
            PayVipActivity.start2(context, object : PayVipActivity.OnPayResultListener {
                override fun onResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        closeDialog()
                    }
                }
            })
        }
        //观看广告视频
        binding.tvVideo.setOnClickListener {
            // With no activity, or one that is finishing or destroyed, the tap does nothing.
            if (activity == null
                || activity.isFinishing
                || activity.isDestroyed
            ) {
                return@setOnClickListener
            }
            RewardAdManager.showAdvertising(context, activity, object : RewardAdManager.RewardListener {
                override fun onResult(isSuccess: Boolean, errorMsg: String?, errCode: Int?) {
                    LogUtil.i("激励广告  isSuccess=$isSuccess   errorMsg=$errorMsg")
                    if (isSuccess) {
                        // Uses the count read at construction, so a stored 2 becomes 3. The day's
                        // date is stored under the same flag suffix.
                        SpUtils.put("spKeyVideoDayCount" + flag, videoDayCount + 1)
                        SpUtils.put("spKeyVideoLastTime" + flag, DateUtil.getCurrentDateLong("yyyy-MM-dd"))
                        rewardCallback?.onAction()
                        closeDialog()
                    } else {
                        ToastUtil.showToast("暂未找到合适的视频")
                    }
                }
            })
        }
        //五星评论好评
        binding.tvComment.setOnClickListener {
            // Set before the review screen opens, so later dialogs hide this button even if no
            // review was written.
            SpUtils.put("spKeyBooleanCommentSuccess", true)
            //umeng 五星参数
            UMengTools.singleMobClick(context, "EVENT_GOOD_IDEA")
            AppUtil.ReviewApp(context)
            // Reads the unsuffixed key, defaulting to 2, and writes one less under the
            // flag-suffixed key. For example, a stored 2 saves 1.
            val freeCount = SpUtils.getInt("spKeyFreeCount", 2)
            SpUtils.put("spKeyFreeCount" + flag, freeCount - 1)
            closeDialog()
        }
        //关闭按钮
        binding.closeView.setOnClickListener { closeDialog() }
    }
}
