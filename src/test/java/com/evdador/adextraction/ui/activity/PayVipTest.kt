/*
 * Runs the VIP purchase screen and the reward-task screen against the local backend that Backend
 * starts, logging in a newly registered member for each test. Payments start through
 * PayVipActivity.start2 from a blank host activity, and every value its callback reports is
 * collected in results, so an empty list means no result came. Tests poll with Media.idleUntil for
 * network-driven changes to adapters, labels and toasts, then check the stored orders, the VIP
 * flag from AdAccessManager, and the reward points.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.PayVipPriceAdapter
import com.evdador.adextraction.adapter.RewardSignAdapter
import com.evdador.adextraction.adapter.RewardTaskAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.LiveDataBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File
import java.lang.reflect.Proxy
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayVipTest {
    /**
     * The values passed to start2's callback, in order; shared by the test and the payment screen.
     */
    private val results = mutableListOf<Boolean>()

    /** A new member of the backend stand-in (a first WeChat login), stored as LoginActivity stores it. */
    private fun loginNewMember(): String {
        // A code built from the nano time makes each login a different first-time member, so
        // prices, points and tasks start from nothing.
        val body = FormBody.Builder().add("code", "t" + System.nanoTime()).build()
        val json = OkHttpClient().newCall(Request.Builder().url(Backend.url + "/adextraction/wx_login").post(body).build())
            .execute().body!!.string()
        // Takes the digits of memberId whether the JSON writes it quoted or not: "memberId":"17"
        // and "memberId":17 both give 17. The id is then logged in through Backend.login.
        return Regex("\"memberId\":\"?(\\d+)").find(json)!!.groupValues[1].also { Backend.login(it) }
    }

    private fun openPayScreen(): ActivityController<PayVipActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start2 only records the intent on the host; the pay screen is then built from that
        // intent, so its extras match a real launch.
        PayVipActivity.start2(host) { results += it }
        return Robolectric.buildActivity(PayVipActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    /** Lays the list out and taps row [pos] (or its child [id]). */
    private fun RecyclerView.tap(pos: Int, id: Int? = null) {
        // Measuring at 1080 wide and up to 4000 tall, then laying out by hand, binds the rows now,
        // so the view holder for pos exists without waiting for a layout pass.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        val row = findViewHolderForAdapterPosition(pos)!!.itemView
        (id?.let { row.findViewById<View>(it) } ?: row).performClick()
    }

    @Before
    fun setUp() {
        Backend.start()
        // Tests that need other ad flags set them again after this.
        AdAccessManager.saveAdFlags(false, false, true)
    }

    @Test
    fun priceListThenAlipayAttemptEndsUnpaid() {
        loginNewMember()
        val act = openPayScreen().get()
        val prices = act.binding.priceRecyclerView.adapter as PayVipPriceAdapter
        // All three price rows must arrive from the backend before a row can be tapped.
        Media.idleUntil(10_000) { prices.items.size == 3 }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), prices.items.map { it!!.name })
        // Row 1 is the second price, which the stored order below records as priceId=2.
        act.binding.priceRecyclerView.tap(1)
        act.binding.payView.performClick()
        // The attempt ends with the failure toast, yet the order has already been saved with the
        // chosen price.
        Media.idleUntil(10_000) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assert(File(Backend.dataDir, "orders.properties").readText().contains("priceId=2"))
        // No result reached the callback, the member is not VIP, and no dialog is left open.
        assertEquals(emptyList<Boolean>(), results)
        assertFalse(AdAccessManager.isVip())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun wechatPayRequestThenUnpaidResultAndVipCheckOnResume() {
        loginNewMember()
        val sent = mutableListOf<PayReq>()
        // A dynamic proxy implements IWXAPI: each sendReq request is captured, methods returning
        // boolean give false, and all others give null.
        BaseApplication.wxApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") sent += a[0] as PayReq
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as IWXAPI
        val controller = openPayScreen()
        val act = controller.get()
        Media.idleUntil(10_000) { (act.binding.priceRecyclerView.adapter as PayVipPriceAdapter).items.isNotEmpty() }
        act.binding.payWx.performClick()
        act.binding.payView.performClick()
        Media.idleUntil(10_000) { sent.isNotEmpty() }
        // Sign=WXPay is the package value the WeChat pay SDK requires in a PayReq.
        assertEquals("Sign=WXPay", sent[0].packageValue)
        // Back from WeChat: the screen asks the backend for the member's VIP state.
        controller.pause().resume()
        Media.idleUntil(10_000) { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        // −2 is the WeChat SDK's user-cancel code; the screen must answer it with the failure
        // toast and leave VIP off.
        LiveDataBus.with<Int>("PayResultCode").postStickyData(-2)
        Media.idleUntil(5_000) { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertFalse(AdAccessManager.isVip())
        // Cleared because wxApi is shared static state that later tests would otherwise see.
        BaseApplication.wxApi = null
    }

    @Test
    fun taskCentreFromThePersonalPageSignsInForADayAndPoints() {
        loginNewMember()
        AdAccessManager.saveAdFlags(true, false, true)
        val me = Robolectric.buildActivity(PersonalMessageActivity::class.java).setup().get()
        me.binding.mineRewardView.performClick()
        val act = Robolectric.buildActivity(RewardMoneyActivity::class.java, shadowOf(me).nextStartedActivity).setup().get()
        // Waits for the backend's sign-in state to load before reading the points label.
        Media.idleUntil(10_000) { act.binding.tvSignStatus.text.toString() == "您还未签到" }
        assertEquals("我的积分：0", act.binding.tvFraction.text.toString())
        // Sign-in waits for a reward video; the GDT stand-in has none, so the day stays unsigned.
        act.binding.btnSign.performClick()
        (ShadowDialog.getLatestDialog() as TipMsgDialog).binding.dialogConfirm.performClick()
        Media.idleUntil(5_000) { ShadowToast.getTextOfLatestToast() == "暂无合适的视频，请稍后再试!" }
        assertEquals(View.VISIBLE, act.binding.btnSign.visibility)
        // The step a granted reward runs.
        RewardMoneyActivity::class.java.getDeclaredMethod("signIn", Int::class.java)
            .apply { isAccessible = true }.invoke(act, 0)
        // One sign-in adds 10 points and marks only the first of the seven day slots as signed.
        Media.idleUntil(10_000) { act.binding.tvFraction.text.toString() == "我的积分：10" }
        assertEquals("您已签到", act.binding.tvSignStatus.text.toString())
        val days = (act.binding.singRecyclerView.adapter as RewardSignAdapter).items
        assertEquals(listOf(true, false, false, false, false, false, false), days.map { it.isSign })
    }

    @Test
    fun reviewTaskIsDoneOnTheFirstTapAndPaysOnTheSecond() {
        loginNewMember()
        AdAccessManager.saveAdFlags(false, true, true)
        val act = Robolectric.buildActivity(RewardMoneyActivity::class.java).setup().get()
        val tasks = act.binding.taskRecyclerview
        val list = tasks.adapter as RewardTaskAdapter
        // Seven tasks have to load; the first must be of type acclaim.
        Media.idleUntil(10_000) { list.items.size == 7 }
        assertEquals("acclaim", list.items[0].type)
        // The first tap only marks the task done (sate becomes 1). The second claims it, adding 20
        // points and removing the row, which leaves 6.
        tasks.tap(0, R.id.btnFavorableComment)
        Media.idleUntil(10_000) { list.items[0].sate == 1 }
        tasks.tap(0, R.id.btnFavorableComment)
        Media.idleUntil(10_000) { act.binding.tvFraction.text.toString() == "我的积分：20" }
        assertEquals(6, list.items.size)
    }
}
