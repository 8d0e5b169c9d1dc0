/*
 * Converts between strings and numbers for display. Parsing falls back to a default value instead
 * of throwing, and other methods round or format to two decimals, pad with zeros, write currency
 * text and convert dp to pixels. Each method is stateless, so they can be called in any order.
 */
package com.evdador.adextraction.utils

import android.content.Context
import android.text.TextUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * String、int、Double等类型的转换工具类
 */
object ConvertUtil {

    /**
     * 将金额转换为人为习惯中的表示方法
     */
    fun getMoneyType(money: String): String {
        // Parses with Double.parseDouble, so non-numeric text throws NumberFormatException; valid
        // input such as "1234.5" comes out in the CHINA currency format with a yuan sign, digit
        // grouping and two decimals.
        return NumberFormat.getCurrencyInstance(Locale.CHINA)
            .format(
                java.lang.Double.parseDouble(
                    money
                )
            )
    }

    /**
     * 两位小数
     */
    fun TwoDecimal(d: Double): Double {
        // BigDecimal.valueOf(d) takes the decimal text of d, so HALF_UP applies to it: 2.675
        // becomes 2.68.
        val bd = BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP)
        return bd.toDouble()
    }

    /**
     * 保留两位小数点
     */
    fun keepDecimals(dou: Double): String {
        val format = DecimalFormat("0.00")//构造方法的字符格式这里如果小数不足2位,会以0补足
        return format.format(dou)//format 返回的是字符串
    }

    /**
     * String类型转为int类型，如果异常，返回0
     */
    fun convertToInt(number: String): Int {
        // Empty text and any parse failure, such as "12a" or "3000000000" which overflows Int,
        // leave the result at 0.
        var num = 0
        if (!TextUtils.isEmpty(number)) {
            try {
                num = Integer.parseInt(number)

            } catch (e: Exception) {
            }

        }
        return num
    }

    /**
     * String类型转为int类型，如果异常，返回默认值
     */
    fun convertToInt(number: String, default: Int): Int {
        var num = default
        if (!TextUtils.isEmpty(number)) {
            try {
                num = Integer.parseInt(number)

            } catch (e: Exception) {
            }

        }
        return num
    }

    /**
     * String类型转为long类型，如果异常，返回0
     */
    fun convertToLong(number: String): Long {
        // Same fallback as convertToInt but parses the full Long range, so "3000000000" is
        // returned as that number.
        var num = 0L
        if (!TextUtils.isEmpty(number)) {
            try {
                num = java.lang.Long.parseLong(number)

            } catch (e: Exception) {
            }

        }
        return num
    }

    /**
     * 10 以内补0，10以外不变
     */
    fun convertTwoDigits(number: Int): String {
        // Only 0 to 9 are padded: 7 becomes "07", while 42 and -3 keep their plain text.
        if (number < 10 && number >= 0) {
            val decimalFormat = DecimalFormat("00")
            return decimalFormat.format(number.toLong())
        } else {
            return number.toString()
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
