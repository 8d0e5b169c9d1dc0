/*
 * Builds the user's profile page: it reads the saved login record from MMKV storage, shows name,
 * avatar and VIP status, and links each row of the page to another screen, a dialog or a helper.
 * Despite its name, initListener is the refresh routine. It reads the stored record again and
 * redraws the header. It runs again after a login callback, after a payment callback, and when a
 * "LoginInfoRemove" message arrives on LiveDataBus, which the settings screen posts after clearing
 * the record. loginInfo is the state shared between that refresh and the avatar click.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.evdador.adextraction.R
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.databinding.ActivityPersonalMessageBinding
import com.evdador.adextraction.ui.dialog.ShareDialog
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.GlideUtil
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.SpUtils

/**
 *  <p>文件描述：我的Activity</p>
 */
class PersonalMessageActivity : BaseActivity<ActivityPersonalMessageBinding>() {

    /**
     * Cached login record, where null means logged out; only initListener assigns it, so it
     * reflects storage as of the last refresh.
     */
    private var loginInfo: LoginInfoBean? = null

    // 使用lazy懒加载，第一次使用shareDialog时才被创建
    private val shareDialog by lazy {
        ShareDialog(this)
    }

    override fun initData() {
        // 点击用户
        binding.ivUser.setOnClickListener {
            // When a record is cached, tapping the avatar does nothing; login is offered only
            // while logged out.
            if (loginInfo == null) {
                LoginActivity.launch(this) {
                    // 登录回调，刷新用户信息
                    initListener()
                }
            }
        }

        // 点击开通VIP会员
        binding.vipView.setOnClickListener {
            // The callback refreshes the header so the VIP badge and expiry text pick up a
            // purchase made on the pay screen.
            PayVipActivity.start2(this) {
                // 支付回调，刷新用户信息
                initListener()
            }
        }

        binding.mineRewardView.setOnClickListener {
            startActivity(Intent(this, RewardMoneyActivity::class.java))
        }

        // 点击我的测评
        binding.mineMeasureView.setOnClickListener {
            // Inside run, this is the TextShowActivity receiver, so psychTestType resolves on it
            // and the activity has to be passed as this@PersonalMessageActivity.
            TextShowActivity.run {
                launch(
                    this@PersonalMessageActivity,
                    psychTestType
                )
            }
        }

        // 点击分享
        binding.mineShareView.setOnClickListener {
            shareDialog.show()
        }

        // 点击给个好评
        binding.mineReviewView.setOnClickListener {
            AppUtil.ReviewApp(this)
        }

        // 点击我的作品
        binding.mineWorkView.setOnClickListener {
            val intent = Intent(this, AudioWorkListActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        // 点击系统设置
        binding.mineSettingView.setOnClickListener {
            val intent = Intent(this, SettingAppActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        // 点击撤销权限
        binding.mineRevokeView.setOnClickListener {
            AppUtil.intentSetting(this)
        }

        // 点击复制客服信息
        binding.mineKefuView.setOnClickListener {
            AppUtil.copyKefu(this)
        }
    }

    override fun initListener() {
        // A null mmkv and an absent key both leave loginInfo null, and either case is shown as
        // logged out.
        loginInfo = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginInfoBean::class.java)
        if (loginInfo == null) {
            binding.tvUserName.text = "点击头像登录"
            binding.ivUser.setImageResource(R.mipmap.icon_mine)
            binding.tvVipTime.visibility = View.GONE
            binding.ivVipLogo.visibility = View.GONE
        } else {
            binding.tvUserName.text = loginInfo?.nickname
            GlideUtil.loadCircleBitmap(
                this,
                loginInfo?.headimgurl,
                binding.ivUser
            )
            // The second line of text is shown for any logged-in user, holding either an expiry
            // date or the guest label.
            binding.tvVipTime.visibility = View.VISIBLE
            if (loginInfo?.isVIP() == true) {
                binding.ivVipLogo.visibility = View.VISIBLE
                // Kotlin will not smart-cast a mutable property after a null check, so let
                // supplies a non-null it to format as yyyy-MM-dd.
                binding.tvVipTime.text = "VIP到期时间:${
                    loginInfo?.let {
                        DateUtil.getDateString(
                            it.v_t,
                            "yyyy-MM-dd"
                        )
                    }
                }"
            } else {
                binding.ivVipLogo.visibility = View.GONE
                binding.tvVipTime.text = "游客"
            }
        }
    }


    override fun initView() {
        // 初始化标题
        initToolbar(binding.titleView, "我的")

        // Fires when the settings screen clears the stored login; the message text is ignored and
        // only triggers a refresh.
        LiveDataBus.with("LoginInfoRemove")
            .observerSticky(this, false) { msg: String ->
            // 登录信息被清除时刷新用户信息
            initListener()
        }

        // 是否显示VIP视图
        val vipDialogEnabled = AdAccessManager.isVipDialogEnabled()
        // One flag controls both the VIP row and the measure row together.
        if (vipDialogEnabled) {
            binding.vipView.visibility = View.VISIBLE
            binding.mineMeasureView.visibility = View.VISIBLE
        } else {
            binding.vipView.visibility = View.GONE
            binding.mineMeasureView.visibility = View.GONE
        }
    }
}
