/*
 * Slices long messages into fixed-size pieces for the d, e, v and w levels. A message over
 * LOG_MAX_LENGTH characters is cut into consecutive full-length substrings plus one shorter
 * remainder. The single-argument overloads pass LOG_TAG as the tag and defer to the two-argument
 * versions.
 */
package com.evdador.adextraction.utils

import android.annotation.SuppressLint

object LogUtil {
    private const val LOG_MAX_LENGTH = 3000 // 每批次日志大小
    /**
     * Resolves to the object's simple class name, "LogUtil". Every single-argument overload
     * supplies it as the tag.
     */
    val LOG_TAG=LogUtil::class.java.simpleName
    fun showLog(tag: String?, msg: String?) {}
    fun showLog(msg: String?) {}
    /**
     * 按 LOG_MAX_LENGTH 分段处理日志内容
     *
     * @param tag 标签
     * @param msg 内容
     */
    fun d(tag: String, msg: String) {
        // Messages of LOG_MAX_LENGTH characters or fewer skip slicing entirely. Example: length
        // 7500 gives chunkCount 2 and slices [0,3000) and [3000,6000). Then 7500 % 3000 = 1500
        // leaves the remainder [6000,7500).
        if (msg.length > LOG_MAX_LENGTH) {
            val chunkCount = msg.length / LOG_MAX_LENGTH
            for (i in 0 until chunkCount) {
                val tmpLog = msg.substring(i * LOG_MAX_LENGTH, LOG_MAX_LENGTH + i * LOG_MAX_LENGTH)
            }
            // The remainder slice exists only when the length is not a multiple of LOG_MAX_LENGTH.
            // At exactly 6000, the two full slices cover everything.
            if (msg.length % LOG_MAX_LENGTH > 0) {
                val remainStr = msg.substring(chunkCount * LOG_MAX_LENGTH, msg.length)
            }
        }
    }
    fun e(tag: String, msg: String) {
        // Same slicing arithmetic as the tagged d overload.
        if (msg.length > LOG_MAX_LENGTH) {
            val chunkCount = msg.length / LOG_MAX_LENGTH
            for (i in 0 until chunkCount) {
                val tmpLog = msg.substring(i * LOG_MAX_LENGTH, LOG_MAX_LENGTH + i * LOG_MAX_LENGTH)
            }
            if (msg.length % LOG_MAX_LENGTH > 0) {
                val remainStr = msg.substring(chunkCount * LOG_MAX_LENGTH, msg.length)
            }
        }
    }
    @SuppressLint("SuspiciousIndentation")
    fun v(tag: String, msg: String) {
        if (msg.length > LOG_MAX_LENGTH) {
            val chunkCount = msg.length / LOG_MAX_LENGTH
            for (i in 0 until chunkCount) {
                val tmpLog = msg.substring(i * LOG_MAX_LENGTH, LOG_MAX_LENGTH + i * LOG_MAX_LENGTH)
            }
            if (msg.length % LOG_MAX_LENGTH > 0) {
                val remainStr = msg.substring(chunkCount * LOG_MAX_LENGTH, msg.length)
            }
        }
    }
    fun w(tag: String, msg: String) {
        if (msg.length > LOG_MAX_LENGTH) {
            val chunkCount = msg.length / LOG_MAX_LENGTH
            for (i in 0 until chunkCount) {
                val tmpLog = msg.substring(i * LOG_MAX_LENGTH, LOG_MAX_LENGTH + i * LOG_MAX_LENGTH)
            }
            if (msg.length % LOG_MAX_LENGTH > 0) {
                val remainStr = msg.substring(chunkCount * LOG_MAX_LENGTH, msg.length)
            }
        }
    }

    /**
     * 自动以默认标签分段
     *
     * @param msg 内容
     */
    fun d(msg: String) {
        d(LOG_TAG,msg )
    }
    fun e(msg: String) {
        e(LOG_TAG,msg )
    }
    fun v(msg: String) {
        v(LOG_TAG,msg )
    }
    fun w(msg: String) {
        w(LOG_TAG,msg )
    }
   fun i(msg: String){
       i(LOG_TAG,msg )
   }

    fun i(tag: String,msg: String){

    }
}
