/*
 * Exercises AdAccessManager.gateAdvert, which runs the given block only when access is allowed;
 * runs counts how often that happened. The flag names the feature whose free-use count
 * incrementFreeCount advances. The tests expect two free uses before a VipPayDialog appears,
 * saveAdFlags to decide which extra choices the dialog offers, and login state to come from what
 * Backend.login stores in preferences. A bare Activity is built before each test so dialogs and
 * started activities can be inspected through Robolectric shadows.
 */
package com.evdador.adextraction.advert

import android.app.Activity
import android.os.Looper
import android.view.View
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.ui.activity.LoginActivity
import com.evdador.adextraction.ui.activity.PayVipActivity
import com.evdador.adextraction.ui.dialog.VipPayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GateTest {
    private val flag = "INTENT_AUDIO_CUT"
    private lateinit var act: Activity
    private var runs = 0

    /**
     * The same Activity is passed in both roles, and the block only increments runs.
     */
    private fun gate() = AdAccessManager.gateAdvert(act, act, flag) { runs++ }

    @Before
    fun setUp() {
        act = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun freeUsesThenVipDialogWithTheChoicesTheSwitchesAllow() {
        Backend.login()
        // Each allowed run is followed by incrementFreeCount for the flag, so after two rounds the
        // free uses are spent and the third call shows the dialog instead of running.
        repeat(2) { gate(); AdAccessManager.incrementFreeCount(flag) }
        assertEquals(2, runs)
        gate()
        val plain = ShadowDialog.getLatestDialog() as VipPayDialog
        assertEquals(2, runs)
        // With the ad switches at their defaults, the dialog hides the video and review choices
        // and offers only the purchase.
        assertEquals(View.GONE, plain.binding.tvVideo.visibility)
        assertEquals(View.GONE, plain.binding.tvComment.visibility)
        plain.binding.buyVip.performClick()
        // The purchase choice is seen as PayVipActivity being the next activity recorded by the
        // shadow.
        assertEquals(PayVipActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        plain.dismiss()

        // Switching all three flags on makes the next dialog show both the video and the review
        // choices.
        AdAccessManager.saveAdFlags(true, true, true)
        gate()
        val dialog = ShadowDialog.getLatestDialog() as VipPayDialog
        assertEquals(View.VISIBLE, dialog.binding.tvVideo.visibility)
        assertEquals(View.VISIBLE, dialog.binding.tvComment.visibility)
        // The GDT stand-in has no ad: nothing is granted and the dialog stays.
        dialog.binding.tvVideo.performClick()
        // Idling the main looper lets the asynchronous ad result arrive and post its toast before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("暂未找到合适的视频", ShadowToast.getTextOfLatestToast())
        assertEquals(2, runs)
        assertEquals(true, dialog.isShowing)
        // A review gives back one free use.
        dialog.binding.tvComment.performClick()
        assertFalse(dialog.isShowing)
        gate()
        // runs goes from 2 to 3, so the restored free use was consumed by exactly this call.
        assertEquals(3, runs)
    }

    @Test
    fun noLoginOpensLoginAndVipRunsAtOnce() {
        // No login is stored yet, so the gate opens LoginActivity and does not run the block.
        gate()
        assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        assertEquals(0, runs)

        Backend.login(vip = true)
        // Both free uses are spent first, so the block running proves that VIP status alone let it
        // through, with no dialog shown.
        repeat(2) { AdAccessManager.incrementFreeCount(flag) }
        gate()
        assertEquals(1, runs)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
