/*
 * Captures microphone audio into a WAV file through a start, pause, resume and stop state machine.
 * start() checks the path, the permission and the AudioRecord setup, and opens a WavWriter. It
 * then hands both to readLoop on the "audio-recorder" thread, which owns them until its finally
 * block finishes the file and releases the recorder. The volatile state field is the only signal
 * between the caller and the worker: pause() and stop() change it, and the loop checks it before
 * each read. A failure inside the loop posts onError and then onStop to the same main-thread
 * handler, so the listener gets them in that order.
 */
package audiorecord

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import audio.capture.AudioCapture
import audio.capture.WavWriter
import com.evdador.adextraction.utils.LogUtil

/**
 * Records the microphone as 44.1 kHz mono 16-bit PCM into a WAV file at [setAudioPath], reading on
 * a worker thread. Listener calls are posted to the main looper.
 */
class AudioRecorder {
    interface RecordListener {
        fun onStart()
        /** duration is the recorded length in ms (pauses excluded); level runs from 0 to 90 dB. */
        fun onProgress(duration: Double, level: Double)
        fun onError(error: Int)
        fun onStop()
        fun onResume()
        fun onPause()
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PAUSE = 1
        const val STATE_RECORDING = 2
        const val STATE_STOP = 3

        const val ERROR_START = 1
        const val ERROR_PERMISSION = 2
        const val ERROR_WRITE = 3

        private const val SAMPLE_RATE = 44100
    }

    /**
     * Volatile because the worker reads it on each pass and may set STATE_STOP itself, while
     * callers change it from their own thread.
     */
    @Volatile private var state = STATE_IDLE
    private var audioPath: String? = null
    private var maxDuration = 0
    private var listener: RecordListener? = null
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null
    private val handler = Handler(Looper.getMainLooper())

    fun getState(): Int = state

    fun setAudioPath(path: String): AudioRecorder = apply { audioPath = path }

    /** In seconds; the recording stops by itself at this length. 0 means no limit. */
    fun setMaxDuration(seconds: Int): AudioRecorder = apply { maxDuration = seconds }

    fun setRecordListener(listener: RecordListener?): AudioRecorder = apply { this.listener = listener }

    @SuppressLint("MissingPermission")
    fun start() {
        // Only a running or paused recording blocks a new start. After STATE_STOP the recorder can
        // start again, writing to the same path unless setAudioPath was called.
        if (state == STATE_RECORDING || state == STATE_PAUSE) return
        val path = audioPath ?: return fail(ERROR_START, "no path")
        val context = RecorderConfig.context
        // When RecorderConfig.init was never called, the context is null and the permission check
        // is skipped.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) return fail(ERROR_PERMISSION, "RECORD_AUDIO denied")
        // getMinBufferSize returns a negative error code for unsupported settings;
        // coerceAtLeast(4096) turns that into 4096. The AudioRecord's own buffer is twice the size
        // of each read.
        val minBuf = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBuf.coerceAtLeast(4096) * 2)
        } catch (e: Exception) {
            null
        }
        // Covers both a constructor that threw (record is null) and one that returned an
        // uninitialized recorder; the native recorder is released before the error is reported.
        if (record?.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            return fail(ERROR_START, "AudioRecord not initialized")
        }
        val writer = try {
            WavWriter(path, SAMPLE_RATE, 1)
        } catch (e: Exception) {
            record.release()
            return fail(ERROR_WRITE, "${e.message}")
        }
        record.startRecording()
        audioRecord = record
        state = STATE_RECORDING
        handler.post { listener?.onStart() }
        // The worker starts last, once the recorder is running and state is STATE_RECORDING; with
        // any other state its loop condition would end it at once.
        thread = Thread({ readLoop(record, writer, minBuf.coerceAtLeast(4096)) }, "audio-recorder").apply { start() }
    }

    fun pause() {
        if (state != STATE_RECORDING) return
        // State changes before the recorder stops, so a read that returns during the switch is
        // dropped by readLoop's state check instead of being written.
        state = STATE_PAUSE
        try { audioRecord?.stop() } catch (_: Exception) {}
        handler.post { listener?.onPause() }
    }

    fun resume() {
        if (state != STATE_PAUSE) return
        // While paused, the worker sleeps in 10 ms steps. Setting STATE_RECORDING after
        // startRecording means its next pass reads from a running recorder.
        audioRecord?.startRecording()
        state = STATE_RECORDING
        handler.post { listener?.onResume() }
    }

    /** Ends the recording and returns once the WAV file is complete; [reason] is only logged. */
    fun stop(reason: Int) {
        if (state != STATE_RECORDING && state != STATE_PAUSE) return
        if (RecorderConfig.showLog) LogUtil.i("AudioRecorder", "stop reason=$reason")
        // STATE_STOP ends the loop at its next check; the worker, not this method, finishes the
        // file and posts onStop.
        state = STATE_STOP
        try { audioRecord?.stop() } catch (_: Exception) {}
        // Waits at most one second for the worker, and ignores any exception from the join.
        try { thread?.join(1000) } catch (_: Exception) {}
        thread = null
    }

    private fun readLoop(record: AudioRecord, writer: WavWriter, bufSize: Int) {
        val buffer = ByteArray(bufSize)
        var bytes = 0L
        try {
            while (state == STATE_RECORDING || state == STATE_PAUSE) {
                if (state == STATE_PAUSE) {
                    Thread.sleep(10)
                    continue
                }
                val read = record.read(buffer, 0, buffer.size)
                // A zero or negative count (an error code) is skipped, and so is a buffer read
                // just after pause or stop.
                if (read <= 0 || state != STATE_RECORDING) continue
                writer.write(buffer, read)
                bytes += read
                // Mono 16-bit audio at 44.1 kHz is 88200 bytes per second, so 88200 bytes give
                // 1000.0 ms. Paused time adds no bytes, so it isn't counted.
                val duration = bytes * 1000.0 / (SAMPLE_RATE * 2)
                val level = AudioCapture.computeDecibels(buffer, read)
                handler.post { listener?.onProgress(duration, level) }
                // Reaching the limit only changes state; the loop then exits and the finally block
                // completes the file. For example, maxDuration 30 stops after the first buffer
                // that brings the duration to 30000 ms or more.
                if (maxDuration > 0 && duration >= maxDuration * 1000L) state = STATE_STOP
            }
        } catch (e: Exception) {
            state = STATE_STOP
            fail(ERROR_WRITE, "${e.message}")
        } finally {
            // Runs on every exit, normal or failed, so the WAV is finished and the recorder
            // released even after an error; failures in these steps are ignored.
            try { writer.finish() } catch (_: Exception) {}
            try { record.release() } catch (_: Exception) {}
            audioRecord = null
            handler.post { listener?.onStop() }
        }
    }

    /**
     * onError is posted, so it reaches the listener after any callbacks already queued.
     */
    private fun fail(error: Int, message: String) {
        if (RecorderConfig.showLog) LogUtil.e("AudioRecorder", message)
        handler.post { listener?.onError(error) }
    }
}
