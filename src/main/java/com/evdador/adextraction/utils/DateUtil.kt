/*
 * Formats, parses and compares times given as epoch milliseconds. Some methods work against the
 * device clock and default time zone through Calendar and SimpleDateFormat, while others split
 * durations into hours, minutes and seconds with plain modulo arithmetic. The pattern constants
 * are passed to the string helpers, and weekLists maps Calendar's 1-based DAY_OF_WEEK to a label
 * after one is subtracted. Each method builds its own formatter or Calendar, so callers need no
 * call order.
 */
package com.evdador.adextraction.utils

import android.text.TextUtils
import android.text.format.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    const val FORMAT_TYPE_DAY = "yyyy-MM-dd"
    const val FORMAT_TYPE_MINUTE = "yyyy-MM-dd HH:mm"
    const val FORMAT_TYPE_ALL = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_TYPE_NAME = "yyyyMMdd_HHmmss"
    val weekLists = arrayOf("日", "一", "二", "三", "四", "五", "六")
    val yearFormat = SimpleDateFormat(FORMAT_TYPE_ALL)

    //get the current time
    val currentHour: Int
        get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val currentMinute: Int
        get() = Calendar.getInstance().get(Calendar.MINUTE)

    //hour part of the given millis, two digits
    fun getCurrentHour(time: Long): String {
        // Uses only remainders of the epoch value with no time zone applied, so 3,723,000 ms gives
        // hour 1, padded to "01".
        val hours = (time % DateUtils.DAY_IN_MILLIS / DateUtils.HOUR_IN_MILLIS).toInt()
        return if (hours < 10) "0$hours" else hours.toString()
    }

    //minute part of the given millis, two digits
    fun getCurrentMinute(time: Long): String {
        // 3,723,000 ms leaves 123,000 after whole hours are removed, which is 2 whole minutes,
        // shown as "02".
        val minutes = (time % DateUtils.DAY_IN_MILLIS % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS).toInt()
        return if (minutes < 10) "0$minutes" else minutes.toString()
    }

    fun getCurrentDateLong(pattern: String? = FORMAT_TYPE_ALL): Long {
        val format: DateFormat = SimpleDateFormat(pattern)
        val date = Date(System.currentTimeMillis())
        var aslong: Long = 0
        try {
            // Formatting and parsing back drops whatever the pattern omits, so FORMAT_TYPE_DAY
            // yields today's midnight and FORMAT_TYPE_ALL cuts the milliseconds to zero; a parse
            // failure leaves 0.
            val aslongdate = format.parse(format.format(date))
            aslong = aslongdate.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return aslong
    }

    private fun getCurrentDays(time: Long): Int {
        return (time / DateUtils.DAY_IN_MILLIS).toInt()
    }

    fun getDateString(time: Long, pattern: String? = FORMAT_TYPE_ALL): String {
        val date = Date(time)
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    fun IsToday(time: Long?): Boolean {
        // Both sides are reduced to yyyy-MM-dd text in the default time zone, so any time on the
        // current calendar day matches; a null time throws at the !! check.
        val timeDateString = getDateString(time!!, FORMAT_TYPE_DAY)
        val currentDateString = getCurrentDateString(FORMAT_TYPE_DAY)
        return currentDateString == timeDateString
    }

    fun IsYesterday(time: Long?): Boolean {
        val calendarDate = Calendar.getInstance()
        calendarDate.time = Date(System.currentTimeMillis())
        val calendarDate1 = Calendar.getInstance()
        calendarDate1.time = Date(time!!)
        return calendarDate1.get(Calendar.YEAR) == calendarDate.get(Calendar.YEAR) && calendarDate1[Calendar.DAY_OF_YEAR] - calendarDate[Calendar.DAY_OF_YEAR] == -1
    }

    /**
     * 获取指定日期是星期几
     * 但是这里java日历跟我们印象的可能不太一样，日期数据是从1-7
     * 不过没关系，我们只是要获取特定日期的星期数就行了
     */
    fun getAppointDateWeek(date: Date?): String {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the index is 0 to 6 and fits
        // weekLists.
        val index = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return weekLists[index]
    }

    @Throws(ParseException::class)
    fun getCurrentDate(dateString: String?, formatType: String?): Long? {
        val formatter = SimpleDateFormat(formatType)
        // parse reads from the start of the text and throws ParseException when no date can be
        // read there; the null branch returns null instead of a time.
        val date: Date? = formatter.parse(dateString)

        date?.let {
            return it.getTime()
        } ?: run {
            return null
        }
    }

    fun getCurrentDateString(formatType: String?): String {
        val df = SimpleDateFormat(formatType)
        return df.format(Date(System.currentTimeMillis()))
    }

    fun getCurrentDateWeek(): String? {
        val index = getCurrentDateWeekInt()
        return weekLists[index]
    }

    fun getCurrentDateWeekInt(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_WEEK) - 1
    }

    //second part of the given millis, two digits
    fun getCurrentSecond(time: Long): String {
        val seconds = (time % DateUtils.DAY_IN_MILLIS % DateUtils.HOUR_IN_MILLIS % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS).toInt()
        return if (seconds < 10) "0$seconds" else seconds.toString()
    }

    val currentSecond: Int
        get() = Calendar.getInstance().get(Calendar.SECOND)

    /**
     * 距离下一整分钟的毫秒数，异常时返回3000
     */
    fun getDelayTime(): Long {
        var delay = 3000L
        val dataString = getCurrentDateString(FORMAT_TYPE_ALL)
        if (!TextUtils.isEmpty(dataString)) {
            var second: Int
            try {
                // The text after the last colon of the full pattern is the seconds field.
                second = Integer.parseInt(dataString.substring(dataString.lastIndexOf(":") + 1))
            } catch (e: Exception) {
                e.printStackTrace()
                return delay
            }
            // At 12:30:45 the second is 45, so the delay is 15,000 ms; exactly on a minute it is
            // the full 60,000.
            delay = ((60 - second) * 1000).toLong()
        }
        return delay
    }

    fun getEstimateTime(hour: Int, minute: Int): String {
        // Hour and minute are concatenated unpadded, so 9 and 5 give today's date followed by
        // "9:5:00".
        return getCurrentDateString(FORMAT_TYPE_DAY) + " " + hour + ":" + minute + ":00"
    }

    fun getFormatTime(time: Long): String {
        return getCurrentHour(time) + ":" + getCurrentMinute(time) + ":" + getCurrentSecond(time)
    }

    fun getFormatTime_ss(time: Int) = getFormatTime_ss(time.toLong())

    fun getFormatTime_ss(time: Long): String {
        // 分
        val minutes = time / DateUtils.MINUTE_IN_MILLIS
        // 秒
        val seconds = time % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS
        // 毫秒
        val millis = time % 1000000 % 1000
        // 125,678 ms gives 2 minutes, 5 seconds and 678 ms, printed as "02:05:678"; minutes are
        // not wrapped at an hour.
        return String.format("%02d:%02d:%03d", minutes, seconds, millis)
    }

    /**
     * 获取明天时间戳
     */
    fun getSecondDayLong(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Adding a day of year rolls over month and year ends, and the hour, minute and second are
        // then set to zero for the start of tomorrow.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.time.time
    }

    @Throws(ParseException::class)
    fun getStringDate(dateString: String?, format: String?): Long? {
        val formatter = SimpleDateFormat(format)
        val date: Date? = formatter.parse(dateString)

        date?.let {
            return it.getTime()
        } ?: run {
            return null
        }
    }

    fun getStringFromLong(l: Long): String? {
        var h: String? = null
        var m: String? = null
        var s: String? = null
        val l3: Long = 60
        val seconds = l / 1000
        val minutes = seconds / l3
        val hours = minutes / l3
        val s1 = seconds % l3
        // 3,725,000 ms gives 01:02:05, while 125,000 ms has hour text "00" and comes back as just
        // "02:05".
        s = if (s1 < 10) "0$s1" else "" + s1
        val m1 = minutes % l3
        m = if (m1 < 10) "0$m1" else "" + m1
        val h1 = hours % l3
        h = if (h1 < 10) "0$h1" else "" + h1
        return if (TextUtils.equals("00", h)) "$m:$s" else "$h:$m:$s"
    }

    /**
     * 时分秒转毫秒
     */
    fun getTimeFromLong(hour: Int, minute: Int, second: Int): Long {
        // Example: 1, 2, 3 gives (62 * 60 + 3) * 1000 = 3,723,000 ms.
        return (((hour * 60 + minute) * 60 + second) * 1000).toLong()
    }

    /**
     * 获取当天0点时间
     * 返回时间long值
     */
    fun getTodayTime0(): Long {
        val ca = Calendar.getInstance()
        val year = ca.get(Calendar.YEAR) //获取年份
        val month = ca.get(Calendar.MONTH) + 1 //获取月份
        val day = ca.get(Calendar.DATE) //获取日

        // Sets year, month, day, hour, minute and second in one call; the month raised by one
        // above is lowered again here because Calendar months start at 0.
        ca[year, month - 1, day, 0, 0] = 0
        return ca.timeInMillis
    }

    fun isSameWeekWithToday(CreateMS: Long): Boolean {
        val createtime = Date(CreateMS)
        val nowcal = Calendar.getInstance()
        val createcal = Calendar.getInstance()
        nowcal.time = Date()
        createcal.time = createtime
        // Compares only the WEEK_OF_YEAR numbers, whose week start follows the default locale's
        // Calendar.
        return nowcal[Calendar.WEEK_OF_YEAR] == createcal[Calendar.WEEK_OF_YEAR]
    }
}
