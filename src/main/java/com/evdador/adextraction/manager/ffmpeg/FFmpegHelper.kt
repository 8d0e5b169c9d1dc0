/*
 * Runs a command string through d_2.b and turns its three callbacks into FFmpegListener calls on
 * the main thread: one gets a session when the command ends, one gets log entries, and one gets
 * statistics. execute hops threads with a Handler and drops repeated progress values. executeKit
 * launches main-dispatcher coroutines, takes its duration from the source file and reports a usage
 * event on success. In both paths progress is statistics.a() times 100 divided by the duration,
 * and only 1..99 is forwarded, so completion is signalled only through onFinish. A matching log
 * line raises onError on its own, so a listener can get onError and then the final result callback
 * as well.
 */
package com.evdador.adextraction.manager.ffmpeg

import android.os.Handler
import android.os.Looper
import com.evdador.adextraction.base.BaseApplication
import com.evdador.adextraction.utils.LogUtil
import com.evdador.adextraction.utils.UMengTools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.FileUtils
import x0.d_2
import x0.e_2
import x0.h_2
import x0.m_2
import x0.p_2

object FFmpegHelper {
    interface FFmpegListener {
        fun onFinish()
        fun onProgress(percent: Int)
        fun onCancel()
        fun onError(error: String?)
    }

    /**
     * Used only by the execute path.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(cmds: String, duration: Long, listener: FFmpegListener?) {
        // A zero or negative duration becomes 1, which keeps the divisor positive.
        val safeDuration = duration.coerceAtLeast(1L)
        // The statistics lambda captures lastPercent and replaces it on each report. It starts at
        // -1, so the first value in 1..99 always passes.
        var lastPercent = -1
        d_2.b(
            cmds,
            { session -> executeAsync(listener, session) },
            { log -> dispatchLogError(listener, log) },
            { statistics ->
                lastPercent = dispatchProgress(safeDuration, lastPercent, listener, statistics)
            }
        )
    }

    private fun executeAsync(listener: FFmpegListener?, session: e_2) {
        LogUtil.i("FFmpegHelper", "executeAsync  $session")
        mainHandler.post { dispatchResult(session, listener) }
    }

    private fun dispatchResult(session: e_2, listener: FFmpegListener?) {
        // The code from session.j() is checked with m_2.c first (onFinish), then m_2.b (onCancel),
        // and any other code gives onError.
        if (m_2.c(session.j())) {
            listener?.onFinish()
        } else if (m_2.b(session.j())) {
            listener?.onCancel()
        } else {
            listener?.onError("转换错误")
        }
    }

    private fun dispatchLogError(listener: FFmpegListener?, log: h_2) {
        // Log entries whose a() is null are ignored.
        val message = log.a() ?: return
        // Only lines containing one of the two texts are posted. The rest are dropped on the
        // calling thread.
        if (message.contains("Conversion failed") || message.contains("Invalid argument")) {
            mainHandler.post { notifyLogError(message, listener) }
        }
    }

    private fun notifyLogError(message: String, listener: FFmpegListener?) {
        // If a line contains both texts, "Conversion failed" wins.
        if (message.contains("Conversion failed")) {
            listener?.onError("转换失败")
        } else if (message.contains("Invalid argument")) {
            listener?.onError("参数错误")
        }
    }

    private fun dispatchProgress(duration: Long, lastPercent: Int, listener: FFmpegListener?, statistics: p_2): Int {
        // The value is truncated. Example: a() = 2500 with duration 10000 gives 25, which is
        // posted and returned as the new lastPercent. A second report of 25 is then not posted.
        val percent = (statistics.a() * 100 / duration).toInt()
        // 0 and anything at or above 100 are skipped, and lastPercent is returned unchanged.
        if (percent in 1..99 && percent != lastPercent) {
            mainHandler.post { notifyProgress(listener, percent) }
            return percent
        }
        return lastPercent
    }

    private fun notifyProgress(listener: FFmpegListener?, percent: Int) {
        listener?.onProgress(percent)
    }

    // Callbacks are delivered on the main thread
    fun executeKit(tag: String, sourcePath: String, cmds: String, listener: FFmpegListener) {
        // Like execute, a zero duration (no source, as for merge and mix) becomes 1; every progress
        // report in 1..99 is forwarded, repeats included.
        val duration = FileUtils.getAudioDuration(sourcePath).coerceAtLeast(1L)
        LogUtil.i("FFmpegHelper", "FFmpegHelper cmds=$cmds")

        d_2.b(
            cmds,
            { session -> launchResult(tag, listener, session) },
            { log -> launchLogError(listener, log) },
            { statistics -> launchProgress(duration, listener, statistics) }
        )
    }

    private fun launchProgress(duration: Long, listener: FFmpegListener, statistics: p_2) {
        // The percentage is computed on the calling thread, and the range check runs inside the
        // coroutine.
        val percent = (statistics.a() * 100 / duration).toInt()
        CoroutineScope(Dispatchers.Main).launch {
            if (percent in 1..99) {
                listener.onProgress(percent)
            }
        }
    }

    private fun launchLogError(listener: FFmpegListener, log: h_2) {
        CoroutineScope(Dispatchers.Main).launch {
            // This path launches a coroutine for every log entry, even when neither text matches.
            // "Conversion failed" takes priority here too.
            if (log.a()?.contains("Conversion failed") == true) {
                listener.onError("转换失败")
            } else if (log.a()?.contains("Invalid argument") == true) {
                listener.onError("参数错误")
            }
        }
    }

    private fun launchResult(tag: String, listener: FFmpegListener, session: e_2) {
        LogUtil.i("FFmpegHelper", "executeAsync  $session")

        CoroutineScope(Dispatchers.Main).launch {
            // Same order of checks as dispatchResult. The only difference is that success records
            // usage before onFinish.
            val rc = session.j()
            if (m_2.c(rc)) {
                reportUsage(tag)
                listener.onFinish()
                return@launch
            }
            if (m_2.b(rc)) {
                listener.onCancel()
                return@launch
            }
            listener.onError("转换错误")
        }
    }

    /**
     * Maps an operation tag to an analytics event name. An unknown tag sends nothing.
     * INTENT_VIDEO_EXTRACT maps to EVENT_EXTRACT_AUDIO_ONLINI, while INTENT_AUDIO_EXTRACT maps to
     * EVENT_EXTRACT_AUDIO.
     */
    fun reportUsage(tag: String) {
        when (tag) {
            "INTENT_AUDIO_EXTRACT" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_EXTRACT_AUDIO"
            )

            "INTENT_AUDIO_COMPRESS" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_ZIP"
            )

            "INTENT_AUDIO_DENOISE" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_DENOISE"
            )

            "INTENT_AUDIO_FORMAT" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_FORMAT"
            )

            "INTENT_AUDIO_VOLUME" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_VOICE"
            )

            "INTENT_AUDIO_CUT" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_CUT"
            )

            "INTENT_AUDIO_MIX" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_MIX"
            )

            "INTENT_AUDIO_MERGE" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_MERGE"
            )

            "INTENT_AUDIO_SPEED" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_STEP"
            )

            "INTENT_AUDIO_ACCOMPANY" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_ACCOMPANY"
            )

            "INTENT_AUDIO_FADE" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_FADE"
            )

            "INTENT_AUDIO_INFO" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_AUDIO_INFO"
            )

            "INTENT_VIDEO_VOLUME" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_VIDEO_VOLUME"
            )

            "INTENT_VIDEO_CUT" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_VIDEO_CUT"
            )

            "INTENT_VIDEO_EXTRACT" -> UMengTools.singleMobClick(
                BaseApplication.application, "EVENT_EXTRACT_AUDIO_ONLINI"
            )
        }
    }
}
