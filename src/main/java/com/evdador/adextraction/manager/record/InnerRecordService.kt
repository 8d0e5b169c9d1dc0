/*
 * A bound foreground service that records audio played by other apps through MediaProjection
 * playback capture and writes it to a WAV file. A client binds, sets a RecordCallback, and calls
 * startRecording with the screen-capture result Intent. That call shows the notification, obtains
 * the projection, builds a 16 kHz mono AudioRecord, and starts a worker thread that writes buffers
 * and posts progress to the main thread. The volatile recording flag is shared between the caller
 * and the worker: clearing it in stopRecording, in releaseResources, or by unbinding ends the
 * loop. The worker then finishes the writer.
 */
package com.evdador.adextraction.manager.record

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.evdador.adextraction.R
import com.evdador.adextraction.ui.activity.AudioTapeActivity
import com.evdador.adextraction.utils.LogUtil

import audio.capture.WavWriter

import kotlin.math.abs
import kotlin.math.log10

class InnerRecordService : Service() {

    companion object

    private val binder = LocalBinder()
    private var mediaProjection: MediaProjection? = null
    private var audioRecord: AudioRecord? = null
    private var fileWriter: WavWriter? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var outputPath: String? = null
    /**
     * This flag is written on the caller's thread and read in the worker loop and in main-thread
     * posts, which is why it is volatile.
     */
    @Volatile private var recording = false
    private var startTime = 0L
    private var recordThread: Thread? = null
    /**
     * The callback is only ever invoked through mainHandler, so its methods run on the main
     * thread.
     */
    private var callback: RecordCallback? = null

    inner class LocalBinder : Binder() {
        fun getService(): InnerRecordService = this@InnerRecordService
    }

    interface RecordCallback {
        fun onStart()
        fun onProgress(durationMs: Double, decibels: Double)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Unbinding always stops any capture in progress, so a recording lasts only as long as a
     * client stays bound.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        stopRecording()
        return super.onUnbind(intent)
    }

    fun setCallback(cb: RecordCallback?) {
        this.callback = cb
    }

    fun isRecording(): Boolean = recording

    private fun showForegroundNotification() {
        val intent = Intent(this, AudioTapeActivity::class.java)
        // Tapping the notification opens AudioTapeActivity, and the immutable flag keeps the
        // PendingIntent from being altered.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = Notification.Builder(applicationContext).apply {
            setContentIntent(pendingIntent)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.app_icon))
            setSmallIcon(R.mipmap.app_icon)
            setContentText("正在录制中......")
            setWhen(System.currentTimeMillis())
        }
        val currentapiVersion: Int = Build.VERSION.SDK_INT
        // From Android O a notification needs a channel, and creating a channel that already
        // exists with the same id performs no operation.
        if (currentapiVersion >= Build.VERSION_CODES.O) {
            val channelId = "default_channel"
            val channelName = "notification_name"
            val importance: Int = NotificationManager.IMPORTANCE_LOW
            notificationBuilder.setChannelId(channelId)
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(notificationChannel)
        }
        val notification: Notification = notificationBuilder.build()
        notification.defaults = Notification.DEFAULT_SOUND

        // On Q and above the service declares the media-projection foreground type. startRecording
        // calls this before getMediaProjection because the platform requires such a foreground
        // service to be running for that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(110, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(110, notification)
        }
    }

    /**
     * Clears the flag first so that the worker loop exits, then releases each resource on its own.
     * A failure in one release does not block the next.
     */
    private fun releaseResources() {
        recording = false
        try { audioRecord?.release() } catch (_: Exception) {}
        audioRecord = null
        try { mediaProjection?.stop() } catch (_: Exception) {}
        mediaProjection = null
        try { fileWriter?.finish() } catch (_: Exception) {}
        fileWriter = null
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun startRecording(path: String, data: Intent): Boolean {
        // A second call during an active recording returns true at once, and its path and Intent
        // are ignored.
        if (recording) return true
        showForegroundNotification()
        this.outputPath = path
        return try {
            // The data Intent must be the result of the user's screen-capture consent, which is
            // why it is paired with RESULT_OK.
            mediaProjection = getSystemService(MediaProjectionManager::class.java)
                ?.getMediaProjection(Activity.RESULT_OK, data)
            if (mediaProjection == null) {
                LogUtil.e("InnerRecord", "getMediaProjection returned null")
                stopForegroundNotification()
                return false
            }
            // A false result from startAudioCapture releases everything set so far. Its failure
            // paths have already removed the foreground notification.
            startAudioCapture(path, mediaProjection!!).also { if (!it) releaseResources() }
        } catch (e: Exception) {
            LogUtil.e("InnerRecord", "startRecorder: ${e.javaClass.simpleName} ${e.message}")
            releaseResources()
            stopForegroundNotification()
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun startAudioCapture(outputPath: String, projection: MediaProjection): Boolean {
        // At 16000 Hz, mono and 16-bit, the stream is 32000 bytes per second.
        val sampleRate = 16000
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        // The size is queried for a stereo layout. That same byte count then sizes both the
        // AudioRecord buffer and the read buffer below.
        val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_STEREO, audioFormat)
        // getMinBufferSize reports errors as non-positive codes, so any value of zero or less
        // aborts before building anything.
        if (minBufferSize <= 0) {
            LogUtil.e("InnerRecord", "invalid minBufferSize=$minBufferSize")
            stopForegroundNotification()
            return false
        }

        val recordFormat = AudioFormat.Builder()
            .setSampleRate(sampleRate)
            .setChannelMask(channelConfig)
            .setEncoding(audioFormat)
            .build()

        // Only playback tagged with these three usages is captured. Audio with other usages is not
        // included.
        val configBuilder = AudioPlaybackCaptureConfiguration.Builder(projection)
        configBuilder.addMatchingUsage(AudioAttributes.USAGE_MEDIA)
        configBuilder.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
        configBuilder.addMatchingUsage(AudioAttributes.USAGE_GAME)
        val captureConfig = configBuilder.build()

        val audioRecordBuilder = AudioRecord.Builder()
            .setAudioFormat(recordFormat)
            .setBufferSizeInBytes(minBufferSize)
        audioRecordBuilder.setAudioPlaybackCaptureConfig(captureConfig)

        // Playback capture needs the RECORD_AUDIO permission
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("InnerRecord", "RECORD_AUDIO denied")
            stopForegroundNotification()
            return false
        }

        var record: AudioRecord? = null
        // A build exception is logged and leaves record null, so it is handled by the same failure
        // branch as an uninitialized record.
        try {
            record = audioRecordBuilder.build()
        } catch (e: Exception) {
            LogUtil.e("InnerRecord", "AudioRecord build: ${e.message}")
        }
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            LogUtil.e("InnerRecord", "AudioRecord not initialized")
            try { record?.release() } catch (_: Exception) {}
            stopForegroundNotification()
            return false
        }
        audioRecord = record
        // The channel count of 1 must match the mono mask in recordFormat, or the WAV header would
        // describe the data wrongly.
        fileWriter = WavWriter(outputPath, sampleRate, 1)
        // The flag must be true before the thread starts, or the loop would exit on its first
        // check. startTime is the base for every duration reported.
        recording = true
        startTime = System.currentTimeMillis()

        record.startRecording()
        // onStart is queued to the main thread and runs after this method has returned.
        mainHandler.post { callback?.onStart() }

        // Only the worker thread uses this buffer, and it is reused for every read.
        val buffer = ByteArray(minBufferSize)
        recordThread = Thread {
            try {
                while (recording) {
                    // A thrown or failed read, or a record that is already null, gives -1. That
                    // value is skipped and the loop tries again while recording stays true.
                    val read = try {
                        audioRecord?.read(buffer, 0, buffer.size) ?: -1
                    } catch (_: Exception) { -1 }
                    if (read > 0) {
                        fileWriter?.write(buffer, read)
                        val db = calculateDecibels(buffer, read)
                        // Elapsed wall-clock time since start: a read finishing 2500 ms after
                        // startTime reports 2500.0.
                        val durationMs = System.currentTimeMillis() - startTime
                        // The flag is checked again on the main thread, so progress queued just
                        // before a stop is dropped instead of delivered.
                        mainHandler.post { if (recording) callback?.onProgress(durationMs.toDouble(), db) }
                    }
                }
            } catch (e: Exception) {
                LogUtil.e("InnerRecord", "record loop: ${e.message}")
            } finally {
                // The writer is finished in finally, so it is closed whether the loop ends
                // normally or by an exception.
                try { fileWriter?.finish() } catch (_: Exception) {}
                fileWriter = null
            }
        }
        recordThread?.start()
        return true
    }

    private fun stopForegroundNotification() {
        try { stopForeground(true) } catch (_: Exception) {}
    }

    /**
     * The flag is cleared first and the record stopped next, so the worker leaves its loop.
     * Release happens only after the join, so the worker is not left reading a released record
     * within that wait.
     */
    fun stopRecording() {
        recording = false
        try { audioRecord?.stop() } catch (_: Exception) {}
        // The wait is capped at one second. If the thread is still running after that, teardown
        // continues anyway.
        try { recordThread?.join(1000) } catch (_: Exception) {}
        recordThread = null
        try { audioRecord?.release() } catch (_: Exception) {}
        audioRecord = null
        try { mediaProjection?.stop() } catch (_: Exception) {}
        mediaProjection = null
        stopForegroundNotification()
    }

    /**
     * Reads the buffer as little-endian 16-bit samples, averages their absolute values, and
     * returns 20·log10 of that mean, capped at 90. A mean of 1000 gives 60 dB. Full scale, 32768,
     * would give about 90.3 and is capped to 90.0. A mean of 1 or less returns 0.0.
     */
    private fun calculateDecibels(buffer: ByteArray, length: Int): Double {
        var sum = 0.0
        var count = 0
        var i = 0
        // A trailing odd byte is ignored because each step needs a full two-byte sample.
        while (i + 1 < length) {
            // The low byte is masked so it adds no sign bits, while the high byte carries the
            // sign. For example, the bytes 0x00 and 0x80 decode to -32768.
            val sample = (((buffer[i].toInt() and 0xFF) or (buffer[i + 1].toInt() shl 8)).toShort()).toInt()
            sum += abs(sample)
            count++
            i += 2
        }
        if (count == 0) return 0.0
        val mean = sum / count
        return if (mean > 1) (20 * log10(mean)).coerceAtMost(90.0) else 0.0
    }
}
