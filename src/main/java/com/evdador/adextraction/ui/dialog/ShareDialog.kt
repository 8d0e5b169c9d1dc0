/*
 * Shows a bottom sheet of four share buttons, each handing the hosting activity to ShareHelper for
 * QQ, QQ Zone, WeChat chat or the WeChat timeline.
 */
package com.evdador.adextraction.ui.dialog

import android.app.Activity
import android.view.Gravity
import base.BaseBindingDialog
import com.evdador.adextraction.advert.ShareHelper
import com.evdador.adextraction.databinding.DialogShareBinding

class ShareDialog(activity: Activity) : BaseBindingDialog<DialogShareBinding>(activity, BaseBindingDialog.DialogPosition.BOTTOM) {

    /**
     * An Activity is taken instead of any Context because every handler passes it to ShareHelper.
     */
    init {
        setGravity(Gravity.BOTTOM)
        binding.sharedQq.setOnClickListener { ShareHelper.shareToQq(activity) }
        binding.sharedQqZone.setOnClickListener { ShareHelper.shareToQzone(activity) }
        binding.sharedWx.setOnClickListener { ShareHelper.shareToWeChat(activity) }
        binding.sharedWxFriend.setOnClickListener { ShareHelper.shareToWeChatTimeline(activity) }
    }
}
