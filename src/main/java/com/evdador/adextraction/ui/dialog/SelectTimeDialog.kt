/*
 * Shows a bottom sheet with three wheels for minutes, seconds and milliseconds in 50 ms steps,
 * used to pick a start or end time within a clip of length maxTime. showWithRange stores the mode,
 * the current range and the limit, then setupWheels fills the wheels and positions them on the
 * current start or end. It must run before show so that the lists exist when confirm reads them.
 * On confirm the picked values become milliseconds, are adjusted against the range and the limit,
 * and go to TimeSelectListener as a new start and end.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import base.BaseBindingDialog
import com.evdador.adextraction.databinding.DialogSelectTimeBinding
import java.util.ArrayList

class SelectTimeDialog(
    context: Context,
    private val listener: TimeSelectListener?
) : BaseBindingDialog<DialogSelectTimeBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    private var minuteIndex = 0
    private var secondIndex = 0
    private var millisIndex = 0
    private var selectedTime = 0L
    private var startTime = 0L
    private var endTime = 0L
    private var maxTime = 0L
    /**
     * Mode string; SELECT_TIME_START and SELECT_TIME_END pick the branch in the confirm handler,
     * and any other value is handled like an end pick clamped to maxTime with start kept.
     */
    private var selectType = "SELECT_TIME_SPLIT"
    private val minutes = ArrayList<String>()
    private val seconds = ArrayList<String>()
    private val millis = ArrayList<String>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)

        binding.viewConfirm.setOnClickListener {
            val selectedMinute = minutes[binding.epv1.curIndex].toLong()
            val selectedSecond = seconds[binding.epv2.curIndex].toLong()
            val selectedMillis = millis[binding.epv3.curIndex].toLong()
            // Example: wheels at 01, 05 and 250 give 60000 + 5000 + 250 = 65250 ms.
            val selectionTime = selectedMinute * 1000 * 60 + selectedSecond * 1000 + selectedMillis
            // A start later than the current end keeps a 1000 ms window after it, pulled back to
            // end at maxTime when there is no room; with maxTime 10000, a start of 9500 yields
            // 9000 to 10000.
            if (selectType == "SELECT_TIME_START") {
                if (selectionTime > endTime) {
                    if (selectionTime < maxTime - 1000) {
                        listener?.onTimeSelected(selectionTime, selectionTime + 1000)
                    } else {
                        listener?.onTimeSelected(maxTime - 1000, maxTime)
                    }
                } else {
                    listener?.onTimeSelected(selectionTime, endTime)
                }
            } else if (selectType == "SELECT_TIME_END") {
                // An end more than a second after start keeps start and clamps the end to maxTime;
                // otherwise the range becomes the 1000 ms ending at the pick, or 0 to 1000 when
                // the pick is at most 1000.
                if (selectionTime > startTime + 1000) {
                    val endFrame = if (selectionTime > maxTime) maxTime else selectionTime
                    listener?.onTimeSelected(startTime, endFrame)
                } else if (selectionTime > 1000) {
                    listener?.onTimeSelected(selectionTime - 1000, selectionTime)
                } else {
                    listener?.onTimeSelected(0L, 1000L)
                }
            } else {
                val endFrame = if (selectionTime > maxTime) maxTime else selectionTime
                listener?.onTimeSelected(startTime, endFrame)
            }
            dismiss()
        }
    }

    fun showWithRange(args: String, start: Long, end: Long, maxTime: Long) {
        selectType = args
        startTime = start
        endTime = end
        this.maxTime = maxTime
        setupWheels(args, start, end, maxTime)
        super.show()
    }

    fun setupWheels(args: String, start: Long, end: Long, maxTime: Long) {
        minutes.clear()
        seconds.clear()
        millis.clear()
        selectedTime = when (args) {
            "SELECT_TIME_START" -> start
            "SELECT_TIME_END" -> end
            else -> start
        }

        val minuteMs = 1000 * 60
        // Example: maxTime 125000 gives 2, so the minute wheel holds 00, 01 and 02; because each
        // entry is added at index i, minuteIndex ends equal to the selected minute.
        val maxMinutes = (maxTime / minuteMs).toInt()
        val selectedMinutes = (selectedTime / minuteMs).toInt()
        var wheelIndex = 0
        if (maxMinutes > 0) {
            for (i in 0..maxMinutes) {
                if (i == selectedMinutes) {
                    minuteIndex = wheelIndex
                }
                val entity = if (i < 10) "0$i" else i.toString()
                minutes.add(entity)
                wheelIndex++
            }
        } else {
            minutes.add("00")
        }
        // With fewer than three entries the minute wheel is taken out of recycle mode.
        if (minutes.size < 3) {
            binding.epv1.setRecycleMode(false)
        }
        binding.epv1.setDataList(minutes)
        if (selectedMinutes > 0) {
            binding.epv1.setCurIndex(minuteIndex)
        } else {
            binding.epv1.setCurIndex(0)
        }

        var maxSec = (maxTime % minuteMs).toString()
        var selectedSec = (selectedTime % minuteMs).toString()
        // Pad the remainders to five digits so that the first two are the seconds
        maxSec = when (maxSec.length) {
            1 -> "0000${maxTime % minuteMs}"
            2 -> "000${maxTime % minuteMs}"
            3 -> "00${maxTime % minuteMs}"
            4 -> "0${maxTime % minuteMs}"
            else -> maxSec
        }
        selectedSec = when (selectedSec.length) {
            1 -> "0000${selectedTime % minuteMs}"
            2 -> "000${selectedTime % minuteMs}"
            3 -> "00${selectedTime % minuteMs}"
            4 -> "0${selectedTime % minuteMs}"
            else -> selectedSec
        }

        // Example: a remainder of 5000 pads to 05000 and gives 5 seconds, while 45250 gives 45.
        val maxWheelSec = maxSec.trim { it <= ' ' }.substring(0, 2).toInt()
        val selectedWheelSec = selectedSec.trim { it <= ' ' }.substring(0, 2).toInt()
        // When the clip spans at least a minute the seconds wheel shows all of 00 to 59, otherwise
        // only up to the last whole second of the clip.
        if (maxMinutes > 0) {
            for (i in 0..59) {
                if (i == selectedWheelSec) {
                    secondIndex = i
                }
                val item = if (i < 10) "0$i" else i.toString()
                seconds.add(item)
            }
        } else if (maxWheelSec > 0) {
            for (i in 0..maxWheelSec) {
                if (i == selectedWheelSec) {
                    secondIndex = i
                }
                val item = if (i < 10) "0$i" else i.toString()
                seconds.add(item)
            }
        } else {
            seconds.add("00")
            binding.epv2.setRecycleMode(false)
        }
        binding.epv2.setDataList(seconds)
        if (maxMinutes > 0 || maxWheelSec > 0) {
            binding.epv2.setCurIndex(secondIndex)
        } else {
            binding.epv2.setCurIndex(0)
        }

        val currentMs = "" + selectedTime
        val lenMs = currentMs.length
        // The milliseconds come from the last three decimal digits of selectedTime, rounded down
        // to a 50 ms step; 65270 gives 270, index 5, which shows 250. Values under 100 have fewer
        // digits and fall back to index 0.
        val secStr = if (lenMs >= 3) {
            currentMs.substring(lenMs - 3, lenMs)
        } else {
            "0"
        }
        val currSec = secStr.toInt() / 50
        // The wheel has 21 entries, 0 through 1000 in steps of 50.
        for (i in 0..20) {
            if (currSec == i) {
                millisIndex = i
            }
            millis.add((i * 50).toString())
        }
        binding.epv3.setDataList(millis)
        binding.epv3.setCurIndex(millisIndex)
    }

    fun interface TimeSelectListener {
        fun onTimeSelected(start: Long, end: Long)
    }
}
