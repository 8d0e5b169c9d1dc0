package com.evdador.adextraction.testutil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.ui.activity.ShowAudioActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Test media made and measured with Debian's ffmpeg/ffprobe. */
object Media {
    private fun run(vararg cmd: String): String {
        val p = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        check(p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0) { cmd.joinToString(" ") + "\n" + out }
        return out
    }

    /** A stereo sine tone of [seconds] at [hz]. */
    fun tone(file: File, seconds: Double = 3.0, hz: Int = 440, volume: Double = 0.5): File {
        file.parentFile?.mkdirs()
        run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
            "sine=frequency=$hz:duration=$seconds", "-af", "volume=$volume", "-ac", "2", file.path)
        return file
    }

    /** A small test video with a tone. */
    fun video(file: File, seconds: Int = 3): File {
        file.parentFile?.mkdirs()
        run("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
            "testsrc=size=160x120:rate=10:duration=$seconds", "-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds",
            "-c:v", "mpeg4", "-c:a", "aac", "-shortest", file.path)
        return file
    }

    /** ffprobe's format and first-stream fields, flattened: duration, format_name, codec_name, sample_rate, channels, TAG:x. */
    fun probe(file: File): Map<String, String> =
        run("ffprobe", "-v", "error", "-show_entries",
            "format=duration,format_name:format_tags:stream=codec_name,codec_type,sample_rate,channels",
            "-of", "default=nw=1", file.path)
            .lines().filter { '=' in it }.reversed().associate { it.substringBefore('=') to it.substringAfter('=') }

    /** [file] as the app's lists hand it on, lasting [ms]. */
    fun info(file: File, ms: Long = 3000) = MediaInfo(0, 0, file.path, null, 0, file.length(), ms, file.name, false, false)

    fun duration(file: File): Double = probe(file).getValue("duration").toDouble()

    /** How many of this process's file descriptors are open on [file]. */
    fun openFds(file: File): Int =
        File("/proc/self/fd").listFiles()!!.count { runCatching { it.canonicalFile == file.canonicalFile }.getOrDefault(false) }

    /** Mean volume in dB, of [channel] alone when given. */
    fun meanVolume(file: File, channel: Int? = null): Double =
        Regex("mean_volume: (-?[\\d.]+) dB").find(
            run("ffmpeg", "-hide_banner", "-i", file.path, "-af",
                (channel?.let { "pan=mono|c0=c$it," } ?: "") + "volumedetect", "-f", "null", "-")
        )!!.groupValues[1].toDouble()

    /** Runs [cmd] through the app's FFmpegHelper and the engine, idling the main looper until it ends. */
    fun ffmpeg(cmd: String, durationMs: Long = 3000): String {
        var result: String? = null
        FFmpegHelper.execute(cmd, durationMs, object : FFmpegHelper.FFmpegListener {
            override fun onFinish() { result = "finish" }
            override fun onProgress(percent: Int) {}
            override fun onCancel() { result = "cancel" }
            override fun onError(error: String?) { if (result == null) result = "error: $error" }
        })
        idleUntil(60_000) { result != null }
        return result!!
    }

    /** Idles the main looper until [done] or the timeout; its clock moves on with the time waited, as a device's would. */
    fun idleUntil(timeoutMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out" }
    }

    /** Idles until [activity] starts the next screen; returns that intent. */
    fun next(activity: Activity, timeoutMs: Long = 60_000): Intent {
        idleUntil(timeoutMs) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Idles until [activity] opens [screen]; returns the file it hands on. */
    fun result(activity: Activity, screen: Class<*> = ShowAudioActivity::class.java): File {
        val intent = next(activity)
        assertEquals(screen.name, intent.component!!.className)
        return File(intent.getStringExtra("INTENT_TAG")!!)
    }
}
