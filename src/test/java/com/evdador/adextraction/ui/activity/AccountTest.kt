/*
 * Drives the account screens under Robolectric: QQ and WeChat login, the WeChat share and pay
 * callbacks, logout, the agreement pages and feedback. Before each test the consent flag is
 * cleared, the SDKs are started and the test backend is started. Each test then clicks views
 * through their bindings and idles the main looper, directly or through Media.idleUntil, so that
 * posted work and network replies land before it asserts. Results are read in three places: the
 * login bean decoded from MMKV, the callback given to LoginActivity.launch, and the toasts,
 * dialogs or started intents seen through Robolectric shadows.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.bean.LoginInfoBean
import com.evdador.adextraction.net.ServerConfig
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.ui.dialog.LoginAgreementDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.LiveDataBus
import com.evdador.adextraction.utils.SpUtils
import com.evdador.adextraction.wxapi.WXEntryActivity
import com.evdador.adextraction.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The Robolectric application; screens started from it, such as the login screen opened by
     * LoginActivity.launch, are read back from its shadow and not from an activity's.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by the launch callback, so it stays null while no login result has been delivered,
     * which the error test asserts.
     */
    private var loginResult: Boolean? = null

    @Before
    fun setUp() {
        // The state after the privacy consent: the SDKs are started.
        SpUtils.put("spKeyFirstSplash", false)
        BaseApplication.initSdks()
        // Started before every test; the error test points ServerConfig.server at a dead port and
        // calls this again to make the backend reachable for the retry.
        Backend.start()
    }

    /**
     * Reads the login bean straight from MMKV under the key the app stores it; the safe call gives
     * null when mmkv itself is null, and the tests read null as logged out.
     */
    private fun stored() = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginInfoBean::class.java)

    /**
     * Pops the next started intent, from the application when from is null and from that activity
     * otherwise, checks its target and builds the activity from that very intent so its extras
     * reach onCreate; nextStartedActivity consumes the intent, so each started screen can be taken
     * only once.
     */
    private fun <T : Activity> next(from: Activity?, cls: Class<T>): T {
        val intent = if (from == null) shadowOf(app).nextStartedActivity else shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The login screen as the gate and the personal page open it. */
    private fun loginScreen(): LoginActivity {
        LoginActivity.launch(app) { loginResult = it }
        return next(null, LoginActivity::class.java)
    }

    /** An answer from WeChat, in the intent its channel (MMessageActV2) builds, to the callback [cls]. */
    private fun <T : Activity> fromWeChat(cls: Class<T>, resp: BaseResp): T {
        // Builds the delivery the WeChat SDK makes itself: the response is written into a bundle
        // with toBundle and addressed to cls inside this app's package, so the callback activity
        // parses a real SDK answer.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = cls.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = Bundle().also { resp.toBundle(it) }
            launchMode = 0
        })
        // send starts the activity on the application, so the intent is taken from the
        // application's shadow and the token extra is added before the callback screen is built
        // from it.
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * With the default ERR_OK this is a granted authorisation; a null code with ERR_USER_CANCEL is
     * how the error test models a cancelled login.
     */
    private fun wxAuth(code: String?, err: Int = BaseResp.ErrCode.ERR_OK) =
        SendAuth.Resp().apply { this.code = code; state = "1"; errCode = err }

    /**
     * The non-null assertion makes a screen without a support action bar fail here rather than
     * compare a wrong title.
     */
    private fun title(a: Activity) = (a as AppCompatActivity).supportActionBar!!.title.toString()

    @Test
    fun qqLoginAfterAgreeingStoresTheMember() {
        val login = loginScreen()
        // Without the agreement ticked, the QQ button opens the agreement dialog instead of
        // logging in; agreeing in the dialog ticks aggreeView and the login then goes on with no
        // second click.
        login.binding.tvQqLogin.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginAgreementDialog
        assertTrue(dialog.isShowing)
        assertFalse(login.binding.aggreeView.isSelected)
        dialog.binding.tvAgrrment.performClick()
        assertTrue(login.binding.aggreeView.isSelected)
        // The screen finishes only after the backend's answer is handled, so the looper is idled
        // for up to 20 s of real time.
        Media.idleUntil(20_000) { login.isFinishing }
        val bean = stored()!!
        assertTrue(bean.isQQLogin)
        assertTrue(bean.nickname!!.startsWith("QQ用户"))
        assertTrue(bean.memberId!!.isNotEmpty())
        assertEquals(true, loginResult)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wechatLoginThroughTheCallbackActivity() {
        val login = loginScreen()
        // Ticking the agreement first lets the WeChat button go straight to the SDK with no
        // dialog.
        login.binding.aggreeView.performClick()
        login.binding.tvWxLogin.performClick()
        val entry = fromWeChat(WXEntryActivity::class.java, wxAuth("CODE7"))
        // The callback screen closes at once; the stored openId built from CODE7 shows the auth
        // code was carried on to the login screen's request.
        assertTrue(entry.isFinishing)
        Media.idleUntil(20_000) { login.isFinishing }
        val bean = stored()!!
        assertFalse(bean.isQQLogin)
        assertEquals("wx_CODE7", bean.openId)
        assertEquals(true, loginResult)
    }

    @Test
    fun loginErrorsLeaveTheUserLoggedOutUntilARetry() {
        val login = loginScreen()
        login.binding.aggreeView.performClick()
        // WeChat: the user cancels, so no code comes back.
        assertTrue(fromWeChat(WXEntryActivity::class.java, wxAuth(null, BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing)
        // Lets whatever the cancel posted run before QQ is tried; the later asserts show it left
        // no bean and no result.
        shadowOf(Looper.getMainLooper()).idle()
        // QQ: the backend can't be reached.
        ServerConfig.server = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        login.binding.tvQqLogin.performClick()
        Media.idleUntil(20_000) { ShadowDialog.getLatestDialog() is TipMsgDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(login.isFinishing)
        assertNull(stored())
        assertNull(loginResult)
        // The QQ session stays valid after the failure; a retry once the backend is back logs in.
        Backend.start()
        ShadowDialog.getLatestDialog().dismiss()
        login.binding.tvQqLogin.performClick()
        Media.idleUntil(20_000) { login.isFinishing }
        assertEquals(true, loginResult)
    }

    @Test
    fun wechatShareAndPayAnswersArePosted() {
        val host = loginScreen()
        var shared: Any? = null
        var paid: Any? = null
        LiveDataBus.with("WX_CODE_SHARE").observerSticky(host, false) { v: Any? -> shared = v }
        LiveDataBus.with("PayResultCode").observerSticky(host, false) { v: Any? -> paid = v }
        // A default share response has errCode 0 and the pay response carries -2, the SDK's
        // ERR_USER_CANCEL; each reaches its observer as that bare number.
        assertTrue(fromWeChat(WXEntryActivity::class.java, SendMessageToWX.Resp()).isFinishing)
        assertTrue(fromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = -2 }).isFinishing)
        // The bus values reach the observers through the main looper, so it is idled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shared)
        assertEquals(-2, paid)
    }

    @Test
    fun logoutInSettingsRedrawsThePersonalPage() {
        Backend.login()
        val personal = Robolectric.buildActivity(PersonalMessageActivity::class.java).setup().get()
        assertEquals("测试用户", personal.binding.tvUserName.text.toString())
        personal.binding.mineSettingView.performClick()
        val settings = next(personal, SettingAppActivity::class.java)
        settings.binding.mineLogoutView.performClick()
        (ShadowDialog.getLatestDialog() as TipMsgDialog).binding.dialogConfirm.performClick()
        // Lets the logout news reach both screens; the personal page, still alive behind settings,
        // must redraw without being recreated.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(stored())
        assertEquals(View.GONE, settings.binding.mineLogoutView.visibility)
        assertEquals("点击头像登录", personal.binding.tvUserName.text.toString())
        assertEquals(View.GONE, personal.binding.tvVipTime.visibility)
    }

    @Test
    fun eachAgreementPageOpensWithItsTitle() {
        // Pops the TextShowActivity that from started and checks its action bar title and the
        // asset page loaded in its WebView.
        fun opened(from: Activity?, title: String, page: String) {
            val shown = next(from, TextShowActivity::class.java)
            assertEquals(title, title(shown))
            assertEquals("file:///android_asset/$page", shadowOf(shown.binding.webView).lastLoadedUrl)
        }
        fun tapLink(from: Activity, text: TextView, i: Int) {
            // The spans are sorted by start offset so that i counts the links in the order they
            // appear in the text.
            val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
            spans.sortBy { (text.text as Spanned).getSpanStart(it) }
            spans[i].onClick(text)
        }
        val settings = Robolectric.buildActivity(SettingAppActivity::class.java).setup().get()
        settings.binding.mineAgreementView.performClick()
        opened(settings, "用户协议", "user_agreement.html")
        settings.binding.minePrivacyView.performClick()
        opened(settings, "隐私政策", "privacy.html")
        val login = loginScreen()
        // The first link under the login buttons opens the privacy page; the second link in the
        // agreement dialog opens the user agreement.
        tapLink(login, login.binding.readView, 0)
        opened(login, "隐私政策", "privacy.html")
        // The agreement is not ticked here, so the WeChat button shows the agreement dialog whose
        // links are tapped next.
        login.binding.tvWxLogin.performClick()
        tapLink(login, (ShadowDialog.getLatestDialog() as LoginAgreementDialog).binding.tvContent, 1)
        opened(login, "用户协议", "user_agreement.html")
        val personal = Robolectric.buildActivity(PersonalMessageActivity::class.java).setup().get()
        personal.binding.mineMeasureView.performClick()
        opened(personal, "心理测评", "psych_test.html")
        assertEquals("帮助", title(Robolectric.buildActivity(HelpActivity::class.java).setup().get()))
    }

    @Test
    fun feedbackNeedsTextThenIsSentAndCloses() {
        val settings = Robolectric.buildActivity(SettingAppActivity::class.java).setup().get()
        settings.binding.mineFeedbackView.performClick()
        val feedback = next(settings, FeedbackActivity::class.java)
        // An empty description is refused with a toast and the screen stays open; after text is
        // entered the same button sends it and closes the screen.
        feedback.binding.submit.performClick()
        assertEquals("请填写您的反馈描述", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        feedback.binding.content.setText("导出的文件找不到")
        feedback.binding.phoneNumber.setText("13800000000")
        feedback.binding.submit.performClick()
        assertEquals("您的宝贵意见已提交，感谢您的支持", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }
}
