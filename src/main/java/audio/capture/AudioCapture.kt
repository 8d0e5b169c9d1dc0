/*
 * Records microphone audio, system playback audio or both into WAV files, depending on the record
 * mode, and reports progress to a listener on the main thread. start opens each needed
 * AudioRecord, creates one WavWriter per source, sets the shared running flag, starts recording
 * and spawns one reader thread per source. Each thread copies PCM into its writer and posts a
 * decibel level until the flag clears. stop clears the flag, stops the records so blocked reads
 * return, waits briefly for the threads, then releases the records and writers.
 */
package audio.capture

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.evdador.adextraction.utils.LogUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.log10

@SuppressLint("MissingPermission")
class AudioCapture(
    private val mode: RecordMode,
    private val projection: MediaProjection?,
    private val callback: CaptureListener
) {
    /**
     * Every callback is posted through the main-looper handler, so it runs on the main thread and
     * never on a reader thread.
     */
    interface CaptureListener {
        fun onStart()
        fun onLevel(elapseMs: Double, decibel: Double)
        fun onError(msg: String)
        fun onStop()
    }

    /**
     * channels is the count written into the system WAV header and has to agree with channelMask.
     */
    private data class RecordSpec(
        val sampleRate: Int,
        val channelMask: Int,
        val channels: Int
    )

    private var micRecord: AudioRecord? = null
    private var systemRecord: AudioRecord? = null
    private var micWriter: WavWriter? = null
    private var systemWriter: WavWriter? = null
    private var startTime = 0L
    private var micPath: String? = null
    private var systemPath: String? = null
    /**
     * Shared by the caller's thread and the reader threads; each read loop exits once it sees
     * false.
     */
    private val isRunning = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())
    private val threads = mutableListOf<Thread>()
    /**
     * Overwritten by buildPlaybackRecord with the spec that initialized; start and the system
     * reader thread read it afterwards.
     */
    private var currentSpec = RecordSpec(SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO, 2)

    companion object {

        private const val SAMPLE_RATE = 44100
        private const val PCM_ENCODING = AudioFormat.ENCODING_PCM_16BIT

        // 16 位小端 PCM 的平均振幅换算为分贝，上限 90
        internal fun computeDecibels(buf: ByteArray, len: Int): Double {
            // Bytes are paired as little-endian signed 16-bit samples, an odd trailing byte is
            // skipped, and len under 2 yields 0.0. Example: a mean absolute amplitude of 1000
            // gives 20·log10(1000) = 60 dB, full scale 32768 gives about 90.3 and is clipped to
            // 90, and a mean of 1 or less gives 0.
            var sum = 0.0
            var count = 0
            for (i in 0 until len - 1 step 2) {
                val lo = buf[i].toInt() and 0xFF
                val hi = buf[i + 1].toInt()
                // Converting to Short before abs keeps the sign of the high byte, so 0xFFFF counts
                // as amplitude 1, not 65535.
                val amp = abs(((hi shl 8) or lo).toShort().toInt())
                sum += amp.toDouble()
                count++
            }
            if (count == 0) return 0.0
            val avg = sum / count
            return if (avg > 1.0) (20 * log10(avg)).coerceAtMost(90.0) else 0.0
        }
    }

    /**
     * Ignored while a session is running. Any failure posts one onError message and releases
     * everything opened so far, so in MIX a system-capture failure also closes the microphone. A
     * null path for a needed source throws at the !! and is handled by the outer catch.
     */
    fun start(micPath: String?, systemPath: String?) {
        if (isRunning.get()) return
        this.micPath = micPath
        this.systemPath = systemPath
        try {
            if (mode == RecordMode.MIC || mode == RecordMode.MIX) {
                micRecord = buildMicRecord()
                // buildMicRecord returns null on failure, and a null state is not
                // STATE_INITIALIZED, so both cases take this branch.
                if (micRecord?.state != AudioRecord.STATE_INITIALIZED) {
                    postError("无法打开麦克风")
                    releaseRecords()
                    return
                }
                // Microphone output is mono at 44100 Hz, matching the format used in
                // buildMicRecord.
                micWriter = WavWriter(micPath!!, SAMPLE_RATE, 1)
            }

            if (mode == RecordMode.SYSTEM || mode == RecordMode.MIX) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || projection == null) {
                    postError("当前系统不支持内录")
                    releaseRecords()
                    return
                }
                systemRecord = buildPlaybackRecord(projection)
                if (systemRecord == null || systemRecord?.state != AudioRecord.STATE_INITIALIZED) {
                    postError("无法启动系统内录，请重新授权屏幕捕获")
                    releaseRecords()
                    return
                }
                // currentSpec was just set by buildPlaybackRecord, so the header matches the
                // format actually being captured.
                val spec = currentSpec
                systemWriter = WavWriter(
                    systemPath!!,
                    spec.sampleRate,
                    spec.channels
                )
            }

            // Set before the reader threads start, since readLoop exits at once while the flag is
            // false; startTime is the zero point for the elapsed times passed to onLevel.
            isRunning.set(true)
            startTime = System.currentTimeMillis()
            threads.clear()
            try {
                micRecord?.startRecording()
            } catch (e: Exception) {
                postError("麦克风启动失败")
                isRunning.set(false)
                releaseRecords()
                return
            }
            try {
                systemRecord?.startRecording()
            } catch (e: Exception) {
                postError("系统内录启动失败")
                isRunning.set(false)
                releaseRecords()
                return
            }

            // Posted before any reader thread exists, so onStart is queued ahead of every onLevel.
            handler.post { callback.onStart() }

            micRecord?.let { r ->
                val t = Thread(
                    { readLoop(r, micWriter, AudioFormat.CHANNEL_IN_MONO) },
                    "mic-record"
                )
                threads.add(t)
                t.start()
            }
            systemRecord?.let { r ->
                val t = Thread(
                    { readLoop(r, systemWriter, currentSpec.channelMask) },
                    "play-record"
                )
                threads.add(t)
                t.start()
            }

        } catch (e: Exception) {
            LogUtil.e("CaptureAudio", "start: ${e.message}")
            isRunning.set(false)
            releaseRecords()
            postError("启动录音失败，请重试")
        }
    }

    fun stop() {
        // getAndSet lets only the first of several concurrent calls continue.
        if (!isRunning.getAndSet(false)) return

        try {
            // Stopping the records before joining lets reads blocked in the reader threads return,
            // so the threads can leave their loops.
            micRecord?.stop()
        } catch (_: Exception) {
        }
        try {
            systemRecord?.stop()
        } catch (_: Exception) {
        }

        threads.forEach {
            try {
                // Each thread gets up to 800 ms; the records are released afterwards whether or
                // not it has ended.
                it.join(800)
            } catch (_: Exception) {
            }
        }
        threads.clear()

        releaseRecords()
        // Queued after any pending onLevel posts, which then see the cleared flag and are dropped.
        handler.post { callback.onStop() }
    }

    fun isRecording(): Boolean = isRunning.get()

    // region AudioRecord 构建

    @SuppressLint("MissingPermission")
    private fun buildMicRecord(): AudioRecord? {
        // The record buffer is twice the platform minimum; a non-positive minimum means the format
        // is unsupported and yields null.
        val minBuf = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, PCM_ENCODING)
        if (minBuf <= 0) return null
        return try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                PCM_ENCODING,
                minBuf * 2
            )
        } catch (e: Exception) {
            LogUtil.e("CaptureAudio", "buildMicRecord: ${e.message}")
            null
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun buildPlaybackRecord(projection: MediaProjection): AudioRecord? {
        // 多种采样率和声道组合尝试
        val specList = listOf(
            RecordSpec(SAMPLE_RATE, AudioFormat.CHANNEL_IN_STEREO, 2),
            RecordSpec(48000, AudioFormat.CHANNEL_IN_STEREO, 2),
            RecordSpec(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, 1),
            RecordSpec(16000, AudioFormat.CHANNEL_IN_MONO, 1)
        )

        // Specs are tried in list order and the first that initializes wins, e.g. 44100 Hz stereo
        // before 48000 Hz stereo; a record that builds but does not initialize is released before
        // the next try. Returns null when all four fail.
        for (spec in specList) {
            val record = createPlaybackRecord(projection, spec)
            if (record != null) {
                // 严格状态验证
                if (record.state == AudioRecord.STATE_INITIALIZED) {
                    currentSpec = spec
                    return record
                } else {
                    // 释放失败的实例
                    try {
                        record.release()
                    } catch (_: Exception) {
                    }
                }
            }
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("MissingPermission")
    private fun createPlaybackRecord(projection: MediaProjection, spec: RecordSpec): AudioRecord? {
        // Any exception from the builders is logged with the spec's rate and channel count and
        // turned into null, so the caller moves on to the next spec.
        return try {
            val minBuf =
                AudioRecord.getMinBufferSize(spec.sampleRate, spec.channelMask, PCM_ENCODING)
            if (minBuf <= 0) return null

            // 最大化使用内录用途
            val config = AudioPlaybackCaptureConfiguration.Builder(projection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)       // 音乐 / 视频
                .addMatchingUsage(AudioAttributes.USAGE_GAME)        // 游戏
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)     // 未定义
                .addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .addMatchingUsage(AudioAttributes.USAGE_ASSISTANT)
                .addMatchingUsage(AudioAttributes.USAGE_NOTIFICATION) // 通知
                .addMatchingUsage(AudioAttributes.USAGE_ALARM)        // 闹钟
                .build()

            val fmt = AudioFormat.Builder()
                .setEncoding(PCM_ENCODING)
                .setSampleRate(spec.sampleRate)
                .setChannelMask(spec.channelMask)
                .build()

            AudioRecord.Builder()
                .setAudioFormat(fmt)
                .setBufferSizeInBytes(minBuf * 2)
                .setAudioPlaybackCaptureConfig(config)
                .build()
        } catch (e: Exception) {
            LogUtil.e("CaptureAudio", "createPlaybackRecord ${spec.sampleRate}/${spec.channels}: ${e.message}")
            null
        }
    }

    // endregion

    // region 读取循环

    private fun readLoop(record: AudioRecord, writer: WavWriter?, channelMask: Int) {
        // The buffer size is the minimum for 44100 Hz with the given mask, falling back to 4096
        // bytes when the query returns an error code.
        val minBuf = AudioRecord.getMinBufferSize(SAMPLE_RATE, channelMask, PCM_ENCODING)
        val bufSize = if (minBuf > 0) minBuf else 4096
        val buffer = ByteArray(bufSize)

        try {
            while (isRunning.get()) {
                // A throwing read counts as -1 and is skipped; the loop keeps polling until the
                // flag clears.
                val read = try {
                    record.read(buffer, 0, buffer.size)
                } catch (e: Exception) {
                    -1
                }
                if (read > 0) {
                    writer?.write(buffer, read)
                    val db = computeDecibels(buffer, read)
                    val elapse = (System.currentTimeMillis() - startTime).toDouble()
                    // elapse and db are fixed now; the flag is checked again on the main thread so
                    // no level arrives after stop.
                    handler.post {
                        if (isRunning.get()) callback.onLevel(
                            elapse,
                            db
                        )
                    }
                }
            }
        } finally {
            // Finishing in finally rewrites the WAV header with the final size even when the loop
            // throws.
            try {
                writer?.finish()
            } catch (_: Exception) {
            }
        }
    }

    // endregion

    // region 辅助方法

    private fun postError(msg: String) {
        handler.post { callback.onError(msg) }
    }

    /**
     * Called on every failure path and by stop; each step tolerates nulls and exceptions, so it
     * works when only part of the session was opened.
     */
    private fun releaseRecords() {
        try {
            micRecord?.release()
        } catch (_: Exception) {
        }
        try {
            systemRecord?.release()
        } catch (_: Exception) {
        }
        micRecord = null
        systemRecord = null
        // A writer the reader thread already finished throws here, which is ignored.
        listOf(micWriter, systemWriter).forEach { try { it?.finish() } catch (_: Exception) {} }
        micWriter = null
        systemWriter = null
    }

    // endregion
}
