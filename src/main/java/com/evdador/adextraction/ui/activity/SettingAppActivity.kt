/*
 * Settings screen: shows the app name and version, opens the agreement, privacy and feedback
 * screens, and offers logout and account deletion through one shared confirmation dialog. Both
 * confirmations run the same steps: a Tencent SDK logout if the session is QQ-based, removal of
 * the stored login record, a sticky "LoginInfoRemove" post that makes PersonalMessageActivity
 * refresh, then initListener, which hides the account rows.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.databinding.ActivitySettingAppBinding
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.SpUtils

/**
 *  <p>文件描述：系统设置Activity</p>
 */
class SettingAppActivity : BaseActivity<ActivitySettingAppBinding>() {

    private var loginInfo: LoginInfoBean? = null

    /**
     * A single lazily built dialog serves logout and deletion; each click sets its title and text
     * before showing, but confirming does the same thing in both cases.
     */
    private val tipDialog: TipMsgDialog by lazy {
        TipMsgDialog(this)
            .setConfirmListener {
                // loginInfo is the value initListener last read, checked when the user confirms.
                if (loginInfo?.isQQLogin() == true) {
                    BaseApplication.tencent?.run {
                        logout(this@SettingAppActivity)
                    }
                }
                // 清除本地的用户信息
                SpUtils.removeKey("spKeyLoginBean")
                // Posted as sticky so an observer that registers after this post still receives
                // it.
                LiveDataBus.with("LoginInfoRemove").postStickyData("LoginInfoRemove")
                // The refresh now finds no stored record and hides the logout and deletion rows.
                initListener()
            }
    }

    override fun initData() {
        // 点击用户协议
        binding.mineAgreementView.setOnClickListener {
            TextShowActivity.run {
                launch(this@SettingAppActivity, userAgreementType)
            }
        }

        // 点击隐私政策
        binding.minePrivacyView.setOnClickListener {
            TextShowActivity.run {
                launch(this@SettingAppActivity, privacyType)
            }
        }

        // 点击意见反馈
        binding.mineFeedbackView.setOnClickListener {
            val intent = Intent(this, FeedbackActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        // 点击退出登录
        binding.mineLogoutView.setOnClickListener {
            tipDialog.setDialogTitle("退出登录").setContent("是否确认退出登录？").show()
        }

        // 点击注销账号
        binding.mineLogoffView.setOnClickListener {
            tipDialog.setDialogTitle("注销账号").setContent("是否确认注销账号？").show()
        }
    }

    override fun initListener() {
        loginInfo = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginInfoBean::class.java)
        // Only the logged-out case changes visibility; when a record exists, the rows keep their
        // current state.
        if (loginInfo == null) {
            binding.mineLogoutView.visibility = View.GONE
            binding.lineLogout.visibility = View.GONE
            binding.lineLogoff.visibility = View.GONE
            binding.mineLogoffView.visibility = View.GONE
        }
    }

    override fun initView() {
        // 初始化标题
        initToolbar(binding.titleView, "设置")

        // App name and version go on two lines, split by the newline.
        binding.tvAppInfo.text = "${AppUtil.getAppName(this)}\n版本号：${AppUtil.getVersionName(this)}"
    }


}
