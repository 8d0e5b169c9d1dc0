/*
 * Decides whether ads, comments and the VIP offer apply, using flags and counters saved through
 * SpUtils. saveAdFlags writes the three switches that the is...Enabled checks read back, and VIP
 * status comes from the stored LoginInfoBean. gateAdvert asks for login first, lets VIP users
 * straight through, and shows VipPayDialog once a flag's free uses reach the limit. Only
 * incrementFreeCount raises the counters, so callers must call it after each free use.
 */
package com.evdador.adextraction.advert

import android.app.Activity
import android.content.Context
import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.ui.activity.LoginActivity
import com.evdador.adextraction.ui.dialog.VipPayDialog
import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.SpUtils
import callback.ActionCallback

object AdAccessManager {
    val instance: AdAccessManager get() = this
    var defaultFreeCount: Int = 1

    fun getDefaultMType(): Int = 0

    fun saveAdFlags(ad: Boolean, comment: Boolean, vip: Boolean) {
        SpUtils.put("spKeyBooleanAd", ad)
        SpUtils.put("spKeyBooleanComment", comment)
        SpUtils.put("spKeyBooleanVip", vip)
    }

    /**
     * Returns the per-flag count only if that flag's stored last time equals DateUtil's value for
     * today; otherwise it zeroes the count.
     */
    fun getDailyVideoCount(flag: String): Int {
        val count = SpUtils.getInt("spKeyVideoDayCount" + flag, 0)
        if (SpUtils.getLong("spKeyVideoLastTime" + flag) == DateUtil.getCurrentDateLong("yyyy-MM-dd")) {
            return count
        }
        // The stored count belongs to an earlier day, so start over
        SpUtils.put("spKeyVideoDayCount" + flag, 0)
        return 0
    }

    /**
     * VIP status overrides the saved switch, so a VIP always gets false.
     */
    fun isAdEnabled(): Boolean {
        if (isVip()) {
            return false
        }
        return SpUtils.getBoolean("spKeyBooleanAd", false)
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with the isAdEnabled() function, as
     * commentEnabled does below.
     */
    @get:JvmName("adEnabled") val isAdEnabled: Boolean get() = isAdEnabled()

    fun isCommentEnabled(): Boolean {
        return SpUtils.getBoolean("spKeyBooleanComment", false)
    }

    @get:JvmName("commentEnabled") val isCommentEnabled: Boolean get() = isCommentEnabled()

    fun isVip(): Boolean {
        // If mmkv is null or no bean is stored, the user counts as not VIP.
        val loginInfoBean = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginInfoBean::class.java)
        return loginInfoBean != null && loginInfoBean.isVIP
    }

    fun isVipDialogEnabled(): Boolean {
        // Defaults to true, so the dialog is offered until a false flag is saved.
        return SpUtils.getBoolean("spKeyBooleanVip", true)
    }

    fun incrementFreeCount(flag: String) {
        val freeCount = SpUtils.getInt("spKeyFreeCount" + flag, 0)
        SpUtils.put("spKeyFreeCount" + flag, freeCount + 1)
    }

    fun gateAdvert(context: Context, mActivity: Activity?, flag: String, callback: ActionCallback?) {
        if (SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginInfoBean::class.java) == null) {
            LoginActivity.launch(context, object : LoginActivity.LoginResultListener {
                override fun onResult(success: Boolean) {
                    if (success) {
                        callback?.onAction()
                    }
                }
            })
            return
        }
        if (isVip()) {
            callback?.onAction()
            return
        }
        // Once the free uses for this flag are spent, offer the VIP dialog instead
        val freeCount = SpUtils.getInt("spKeyFreeCount" + flag, 0)
        // The limit is one shared key without the flag suffix, default 2: a per-flag count of 2
        // gives 2 >= 2 and opens the dialog; if the dialog is switched off, the action runs
        // anyway.
        val maxCount = SpUtils.getInt("spKeyFreeCount", 2)
        if (freeCount >= maxCount && isVipDialogEnabled()) {
            VipPayDialog(context, mActivity, flag, callback).show()
            return
        }
        callback?.onAction()
    }
}
