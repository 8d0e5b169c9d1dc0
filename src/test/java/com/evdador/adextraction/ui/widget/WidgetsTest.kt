/*
 * Checks the custom views the cut, time and rate choices use. Each view is measured at a fixed
 * size and fed synthetic touch events straight through onTouchEvent, so pixel positions map to
 * known values. sized hangs a parentless view on a throwaway FrameLayout, then measures and lays
 * it out exactly. drag sends a DOWN at the first point, a MOVE at 10 ms steps for each later
 * point, and an UP at the last point with time 2000. The picker checks idle the looper for two
 * seconds after each drag so the view settles before curIndex is read.
 */
package com.evdador.adextraction.ui.widget

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdador.adextraction.R
import com.evdador.adextraction.ui.dialog.BitRateDialog
import config.BitRateOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The selection and value rules the cut, time and rate choices rest on. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * One host activity serves as context for every view and dialog in the test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Attaches a parentless view first so it has layout params; then EXACTLY specs force the given
     * size regardless of what the view asks for.
     */
    private fun <T : View> T.sized(w: Int, h: Int): T = apply {
        if (parent == null) FrameLayout(activity).addView(this)
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    private fun View.drag(vararg points: Pair<Float, Float>) {
        val (x0, y0) = points.first()
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0))
        // Each move gets a later event time: 10, 20, … ms.
        points.drop(1).forEachIndexed { i, (x, y) -> onTouchEvent(MotionEvent.obtain(0, 10L * (i + 1), MotionEvent.ACTION_MOVE, x, y, 0)) }
        val (x1, y1) = points.last()
        // The UP repeats the last point, so the gesture ends where the last move left it.
        onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x1, y1, 0))
    }

    @Test
    fun editViewHandlesSetTheSpanAndNeverCross() {
        val view = AudioEditView(activity).sized(1000, 200)
        var last: AudioEditView.ScrollInfo? = null
        view.setOnScrollListener(object : AudioEditView.OnScrollListener {
            override fun onScrollCursor(info: AudioEditView.ScrollInfo) { last = info }
            override fun onScrollThumb(info: AudioEditView.ScrollInfo) { last = info }
        })
        // 10 000 ms over 1000 px gives 10 ms per pixel.
        view.setDuration(10_000)
        // From the right edge to 500 px moves the end handle to 500 × 10 = 5000 ms; the start
        // stays at 0.
        view.drag(1000f to 100f, 500f to 100f)
        assertEquals(0L to 5000L, last!!.startTime to last!!.endTime)
        // From the left edge to 200 px moves the start handle to 2000 ms.
        view.drag(0f to 100f, 200f to 100f)
        assertEquals(2000L to 5000L, last!!.startTime to last!!.endTime)
        // the start handle stops at the end handle
        view.drag(200f to 100f, 900f to 100f)
        assertEquals(5000L to 5000L, last!!.startTime to last!!.endTime)
    }

    @Test
    fun pickerStepsByWholeItemsAndStopsAtTheEndsUnlessRecycling() {
        // 600 px tall, so several items fit and the drags below stay inside the view.
        val picker = EasyPickerView(activity, null).sized(200, 600)
        picker.setDataList(ArrayList((0..9).map { "$it" }))
        picker.setRecycleMode(false)
        // Dragging up 2.2 item heights from index 0 settles on index 2, a whole item.
        picker.drag(300f to 300f, 300f to 300f - 2.2f * itemHeight(picker))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(2, picker.curIndex)
        // A 3000 px drag down is far past the top, and without recycling the picker stops at 0.
        picker.drag(300f to 0f, 300f to 3000f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(0, picker.curIndex)
        picker.setRecycleMode(true)
        // With recycling on, 1.2 items down from index 0 wraps to the last item, 9.
        picker.drag(300f to 300f, 300f to 300f + 1.2f * itemHeight(picker))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(9, picker.curIndex)
    }

    @Test
    fun windowBarReportsTheThumbsItIsSetToAndDragsItsWindowAfterACancelledThumbDrag() {
        // The width is set and the thumbs initialised by hand before any thumb is set.
        val bar = WindowedSeekBar(activity).sized(600, 100).apply { viewWidth = 600; initThumbs() }
        var last = IntArray(4)
        bar.setSeekBarChangeListener(object : WindowedSeekBar.SeekBarChangeListener {
            override fun SeekBarValueChanged(thumb1: Int, thumbMid1: Int, thumb2: Int, thumbMid2: Int, totalWidth: Int, actionVal: Int) {
                last = intArrayOf(thumb1, thumbMid1, thumb2, thumbMid2)
            }
            override fun SeekBarStop(actionVal: Int) {}
        })
        bar.setLeftThumb(20.0)
        bar.setRightThumb(60.0)
        // The listener echoes the values set, in slots 0 and 2.
        assertEquals(listOf(20, 60), listOf(last[0], last[2]))
        // Slots 1 and 3 hold the thumbs' pixel centres, used as the drag targets below.
        val (left, right) = last[1] to last[3]
        // Pressed just left of the left thumb's centre, then cancelled, so the next gesture begins
        // after an interrupted thumb drag.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left - 1f, 50f, 0))
        bar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, left - 1f, 50f, 0))
        // A drag that starts halfway between the thumbs moves the whole window: both centres shift
        // by the same 30 px.
        bar.drag((left + right) / 2f to 50f, (left + right) / 2f + 30 to 50f)
        assertEquals(listOf(left + 30, right + 30), listOf(last[1], last[3]))
    }

    private fun itemHeight(picker: EasyPickerView): Float {
        // itemHeight is private, so it is read by reflection; the drags above are sized in item
        // heights.
        val m = EasyPickerView::class.java.getDeclaredMethod("itemHeight").apply { isAccessible = true }
        return m.invoke(picker) as Float
    }

    @Test
    fun rateDialogReportsTheTappedRateWithItsList() {
        var picked: Pair<Int, String>? = null
        val dialog = BitRateDialog(activity).setSelectRateListener(object : BitRateDialog.SelectRateListener {
            override fun onRateSelected(rate: Int, type: String) { picked = rate to type }
        })
        // Both the bit-rate type and "sample" are tried, each with the list of rates it should
        // offer.
        for ((type, rates) in listOf(BitRateOptions.bitRateType to BitRateOptions.bitRates, "sample" to BitRateOptions.sampleRates)) {
            dialog.showWithType(type)
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog's list is sized by hand so its view holders exist before position 1 is
            // clicked.
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mRecyclerView)!!.sized(720, 1000) 
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The listener receives the second rate of the matching list together with the type
            // the dialog was shown with.
            assertEquals(rates[1] to type, picked)
        }
    }
}
