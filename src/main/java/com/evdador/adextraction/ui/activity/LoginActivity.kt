/*
 * Signs the user in through WeChat or QQ, but only after the agreement toggle is selected. For
 * WeChat, a click sends an auth request, and the returned code arrives on the LiveDataBus key
 * "LoginCode"; loginWithWechatCode then sends it to the server. For QQ, the Tencent login result
 * reaches qqLoginListener, which stores the token on the shared Tencent instance. getQQInfo then
 * fetches the profile, and qqLogin sends everything to the server. Both server successes end in
 * saveLoginAndFinish, which saves a LoginInfoBean, calls the listener stored by launch and closes
 * the screen.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.gson.Gson
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQToken
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evdador.adextraction.R
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.bean.LoginBean
import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.bean.QQLogin
import com.evdador.adextraction.bean.QQTokenInfo
import com.evdador.adextraction.databinding.ActivityLoginBinding
import com.evdador.adextraction.net.OnlineManager
import com.evdador.adextraction.net.OnlineObserver
import com.evdador.adextraction.ui.dialog.LoginAgreementDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.AppUtil
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.SpUtils
import com.evdador.adextraction.utils.ToastUtil

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Records which button was pressed while the agreement was unselected, so the dialog can
     * replay it: 1 replays WeChat, and any other value replays QQ.
     */
    private var loginType = 0

    companion object{
        /**
         * Kept in the companion, so each launch call overwrites it and it outlives any one
         * activity instance.
         */
        private var resultListener: LoginResultListener? = null

        fun launch(context: Context,listener: LoginResultListener?) {
            resultListener = listener
            val intent = Intent(context, LoginActivity::class.java)
            // NEW_TASK lets launch be called from a non-Activity context. SINGLE_TOP reuses an
            // instance already on top instead of stacking another.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }


    /**
     * Created on first show. onAgree selects the toggle before replaying the click, so the
     * replayed click passes the check instead of reopening this dialog.
     */
    private val loginDialog by lazy {
        LoginAgreementDialog(this, object : LoginAgreementDialog.AgreementListener {
            override fun onAgree() {
                binding.aggreeView.isSelected = true
                if (loginType == 1){
                    binding.tvWxLogin.performClick()
                }else{
                    binding.tvQqLogin.performClick()
                }
            }
        })
    }

    /**
     * QQ授权回调
     */
    private val qqLoginListener = object : IUiListener {
        // The response's string form is parsed as JSON into QQTokenInfo. The token and openid must
        // be set on the shared instance first, because getQQInfo reads qqToken from it.
        override fun onComplete(response: Any?) {
            val info: QQTokenInfo = Gson().fromJson(response.toString(), QQTokenInfo::class.java)
            BaseApplication.tencent!!.setAccessToken(info.access_token, info.expires_in.toString())
            BaseApplication.tencent!!.setOpenId(info.openid)
            getQQInfo(info.openid,info.access_token)
        }
        // Errors, cancels and warnings are ignored, so the screen simply stays open.
        override fun onError(uiError: UiError?) {}
        override fun onCancel() {}
        override fun onWarning(code: Int) {}
    }

    /**
     * Declared as a fun interface so callers of launch can pass a lambda.
     */
    fun interface LoginResultListener{
        fun onResult(isSuccess: Boolean)
    }

    override fun initData() {
        //微信授权返回的code
        LiveDataBus.with<String>("LoginCode").observerSticky(this, false) {
            loginWithWechatCode(it)
        }
    }

    override fun initListener() {

        // Loaded once and shared by both buttons' shake feedback.
        val animShake: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_shake)

        binding.aggreeView.setOnClickListener {
            binding.aggreeView.isSelected = !binding.aggreeView.isSelected
        }


        binding.tvWxLogin.setOnClickListener {
            if (!binding.aggreeView.isSelected) {
                loginType = 1
                binding.aggreeView.startAnimation(animShake)
                loginDialog.show()
                return@setOnClickListener
            }
            // The current time in milliseconds, as a string, is sent as the request state.
            val state = System.currentTimeMillis().toString()
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = state
            BaseApplication.wxApi?.sendReq(req)
        }

        binding.tvQqLogin.setOnClickListener {

            if (!binding.aggreeView.isSelected) {
                loginType = 2
                binding.aggreeView.startAnimation(animShake)
                loginDialog.show()
                return@setOnClickListener
            }

            // With a valid session login only checks it and answers at once.
            if (BaseApplication.tencent != null) {
                // Marks the SDK's permission as granted just before login, which only happens once
                // the agreement toggle is selected.
                Tencent.setIsPermissionGranted(true)
                BaseApplication.tencent?.login(this, "all", qqLoginListener)
            }
        }

    }

    override fun initView() {

        // Uses an empty title, so the toolbar shows no text.
        setupToolbar(binding.titleView,"")

        // Keywords and listeners pair by position: the first keyword opens the privacy text, the
        // second the user agreement.
        AppUtil.setClickableKeywords(
            this,
            binding.readView,
            listOf<String>("《隐私政策》", "《用户协议》"),
            listOf(
                View.OnClickListener {
                    TextShowActivity.launch(
                        this@LoginActivity,
                        TextShowActivity.getPrivacyType()
                    )
                },
                View.OnClickListener {
                    TextShowActivity.launch(
                        this@LoginActivity,
                        TextShowActivity.getUserAgreementType()
                    )
                }
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the returned data to the SDK, which parses it and calls qqLoginListener,
        // continuing the QQ chain.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
    }

    /**
     * Requires BaseApplication.tencent to already hold the token set in qqLoginListener.
     */
    fun getQQInfo(openid: String, accessToken: String) {

        val qqToken: QQToken = BaseApplication.tencent!!.qqToken
        val userInfo = UserInfo(this, qqToken)
        userInfo.getUserInfo(object : IUiListener {
            override fun onComplete(response: Any?) {
                val info = Gson().fromJson(response.toString(), QQLogin::class.java)
                // openid and accessToken come from the earlier token callback and are sent along
                // with the profile.
                qqLogin(openid, info!!,accessToken)
            }
            // Profile failures and cancels stop the chain here, so no server login is attempted.
            override fun onError(uiError: UiError?) {
            }
            override fun onCancel() {
              }
            override fun onWarning(code: Int) {}
        })
    }



    //qq登录回调
    private fun qqLogin(openId: String, bean: QQLogin, accessToken:String) {
        // The result is observed with this activity's lifecycle, so callbacks arrive only while it
        // is active.
        OnlineManager.login_qq(openId,bean,accessToken).observe(this, object : OnlineObserver<LoginBean>() {

            override fun onSuccess(response: OnlineResponse<LoginBean>?) {
                val bean:LoginBean? = response?.data
                saveLoginAndFinish(bean,true)
            }


            override fun onFailure(statusCode: Int, error: String?) {

                // A null error shows the text "null", because toString on a null Kotlin value
                // returns that string.
                TipMsgDialog(this@LoginActivity).setDialogTitle("提示").setContent(error.toString()).setYesOnclickListener("知道了").show()

            }
        })
    }

    /**
     * 登录成功之后的处理
     */
    private fun saveLoginAndFinish(bean: LoginBean?,isQq:Boolean) {
        // A success with null data does nothing: no save, no toast, no listener call, and the
        // screen stays open.
        if (bean != null){

            // isQq records the channel, while the nickname and avatar are read from bean.wx for
            // both QQ and WeChat logins.
            val loginInfoBean = LoginInfoBean(
                bean.isVIP, isQq, bean.memberId,
                bean.openId, bean.wx.nickname, bean.wx.headimgurl, bean.v_t
            )

            SpUtils.put("spKeyLoginBean",loginInfoBean)

            ToastUtil.showToast(if (bean.isVIP) "尊贵的VIP用户，欢迎回来" else "登录成功")

            // Only this success path calls the listener, and this file never passes false.
            resultListener?.onResult(true)

            finish()
        }
    }

    /**
     * 微信登录之后的处理
     */
    fun loginWithWechatCode(wxCode: String) {

        // Triggered by each code from the "LoginCode" bus; failures show the same tip dialog as
        // QQ.
        OnlineManager.login_wx(this, wxCode).observe(this, object : OnlineObserver<LoginBean>() {
            override fun onSuccess(response: OnlineResponse<LoginBean>?) {
                val bean:LoginBean? = response?.data
                saveLoginAndFinish(bean,false)
            }


            override fun onFailure(statusCode: Int, error: String?) {

                TipMsgDialog(this@LoginActivity).setDialogTitle("提示").setContent(error.toString()).setYesOnclickListener("知道了").show()

            }
        })

    }




}
