/*
 * Tests microphone recording with ShadowAudioRecord fed by a generated sine, both through
 * AudioTapeActivity and by driving AudioRecorder directly. setUp grants the record permission,
 * installs the sine as the audio source, initialises RecorderConfig, and registers a real
 * InnerRecordService so that the screen's bindService reaches it. Waits are counted in bytes the
 * sine has delivered, so recordedFor(2.0) means two seconds of audio have been read. The recorder
 * tests check which calls change state, the listener events in order, and the WAV written at the
 * end.
 */
package com.evdador.adextraction.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import audio.capture.RecordMode
import audiorecord.AudioRecorder
import audiorecord.RecorderConfig
import com.evdador.adextraction.manager.record.InnerRecordService
import com.evdador.adextraction.testutil.FakeMediaStore
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.ui.dialog.RecordModeDialog
import com.evdador.adextraction.ui.dialog.RecordOptionDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.PI
import kotlin.math.sin

/** Microphone recording: the screen's job with a fed sine, and the recorder's rules. */
@RunWith(RobolectricTestRunner::class)
class RecordTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()

    /** A 440 Hz sine at 44.1 kHz mono 16-bit, delivered in real time. */
    private class Sine : ShadowAudioRecord.AudioRecordSource {
        // Marked @Volatile because the recording thread adds to it while the test thread polls it.
        @Volatile var bytes = 0L
        private var phase = 0.0
        override fun readInByteArray(buf: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            // Caps a read at 4096 bytes and clears the low bit so that only whole 16-bit samples
            // are returned: a request for 4097 gives 4096, and 7 gives 6.
            val n = minOf(size, 4096) and 1.inv()
            for (i in 0 until n / 2) {
                // An amplitude of 16000 stays inside the 16-bit range of ±32767.
                val s = (sin(phase) * 16000).toInt()
                phase += 2 * PI * 440 / 44100
                // Little-endian: low byte first, then high byte.
                buf[offset + 2 * i] = s.toByte()
                buf[offset + 2 * i + 1] = (s shr 8).toByte()
            }
            // Sleeps for as long as the bytes play at 88 200 bytes a second (44 100 samples × 2
            // bytes), so 4096 bytes take about 46 ms and recording keeps pace with real time.
            Thread.sleep(n * 1000L / 88200)
            bytes += n
            return n
        }
    }

    private val sine = Sine()
    private lateinit var service: InnerRecordService

    @Before
    fun setUp() {
        FakeMediaStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(sine)
        RecorderConfig.init(app, false)
        // The service is created here and its binder is registered for its component, so the
        // screen binds to this very instance and the test can ask it isRecording.
        service = Robolectric.buildService(InnerRecordService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, InnerRecordService::class.java), service.onBind(null))
    }

    /**
     * One second of mono 16-bit audio at 44.1 kHz is 88 200 bytes, so 2.0 waits for 176 400 bytes,
     * for at most 15 s.
     */
    private fun recordedFor(seconds: Double) = Media.idleUntil(15_000) { sine.bytes >= seconds * 88200 }

    /** Taps [option] in the option dialog the screen shows. */
    private fun pick(option: String) =
        (ShadowDialog.getLatestDialog() as RecordOptionDialog).binding.optionContainer.children
            .first { (it as TextView).text == option }.performClick()

    @Test
    fun microphoneRecordingIsEncodedInTheChosenFormatAndChannelAndOpened() {
        val activity = Robolectric.buildActivity(AudioTapeActivity::class.java).setup().get()
        activity.binding.moreParamHeader.performClick()
        activity.binding.formatView.performClick()
        pick("wav")
        activity.binding.channelView.performClick()
        // With this channel option the output still has two channels, with signal only in channel
        // 0; channel 1 must be below −80 dB.
        pick("左声道")
        val record = activity.binding.tvRecord
        record.performClick()
        recordedFor(2.0)
        assertEquals("停止录音", record.text)
        record.performClick()
        val out = Media.result(activity)
        // Saved under Music/SampleMediaApp with a .wav name.
        assertTrue(out.path, out.path.contains("Music/SampleMediaApp/") && out.name.endsWith(".wav"))
        val info = Media.probe(out)
        assertEquals("wav", info["format_name"])
        assertEquals("2", info["channels"])
        assertEquals(2.0, Media.duration(out), 0.4)
        assertTrue(Media.meanVolume(out, 0) > -20)
        assertTrue(Media.meanVolume(out, 1) < -80)
        // The record cache folder is emptied, and the screen finishes after handing on the result.
        assertTrue(File(activity.cacheDir, "record").listFiles()!!.isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recordingUnderASecondIsDiscarded() {
        val activity = Robolectric.buildActivity(AudioTapeActivity::class.java).setup().get()
        val record = activity.binding.tvRecord
        // Two taps in a row stop the recording well under a second in.
        record.performClick()
        record.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The label is back to its idle text, a dialog is showing, nothing is kept in the cache,
        // and no screen is opened.
        assertEquals("开始录音", record.text)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(File(activity.cacheDir, "record").listFiles()!!.isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun systemSoundHandsTheProjectionGrantToTheService() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(AudioTapeActivity::class.java).setup().get()
        activity.binding.recordModeView.performClick()
        (ShadowDialog.getLatestDialog() as RecordModeDialog).binding.itemSystem.performClick()
        assertEquals(RecordMode.SYSTEM.getTitle(), activity.binding.tvRecordMode.text)
        activity.binding.tvRecord.performClick()
        // System mode first asks for screen capture; answering with RESULT_OK and an empty Intent
        // carries no grant data.
        val prompt = shadowOf(activity).nextStartedActivityForResult
        // No projection token can exist here, so the service must refuse and the screen say so.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        // The service is not recording, the tip explains the failure, and the button is back to
        // its idle label.
        assertFalse(service.isRecording())
        val tip = ShadowDialog.getLatestDialog() as TipMsgDialog
        assertEquals("无法启动系统内录，请重新授权屏幕捕获", tip.binding.tvContent.text)
        assertEquals("开始录音", activity.binding.tvRecord.text)
    }

    /**
     * Records the lifecycle events in order; onProgress only counts levels above 70 instead of
     * logging them.
     */
    private class Events : AudioRecorder.RecordListener {
        val list = mutableListOf<String>()
        var loud = 0
        override fun onStart() { list += "start" }
        override fun onProgress(duration: Double, level: Double) { if (level > 70) loud++ }
        override fun onError(error: Int) { list += "error$error" }
        override fun onStop() { list += "stop" }
        override fun onResume() { list += "resume" }
        override fun onPause() { list += "pause" }
        /**
         * Returns a copy and then clears the list, so each check sees only the events since the
         * previous call.
         */
        fun seen() = list.toList().also { list.clear() }
    }

    @Test
    fun recorderStartPauseResumeStopRules() {
        val wav = File(tmp.root, "mic.wav")
        val events = Events()
        val recorder = AudioRecorder().setRecordListener(events)
        // No path is set yet, so start reports ERROR_START and nothing else.
        recorder.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error${AudioRecorder.ERROR_START}"), events.seen())

        // With the permission denied, start reports ERROR_PERMISSION even though a path is set,
        // and the state stays idle.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        recorder.setAudioPath(wav.path).start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error${AudioRecorder.ERROR_PERMISSION}"), events.seen())
        assertEquals(AudioRecorder.STATE_IDLE, recorder.getState())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // resume and pause before any start are ignored, and the second start while recording is
        // ignored too, so only one start event appears.
        recorder.resume()
        recorder.pause()
        recorder.start()
        recorder.start()
        assertEquals(AudioRecorder.STATE_RECORDING, recorder.getState())
        recordedFor(1.0)
        // A second pause is ignored. While paused, at most one 4096-byte read may finish, so over
        // a full second the byte count grows by 4096 at most.
        recorder.pause()
        recorder.pause()
        assertEquals(AudioRecorder.STATE_PAUSE, recorder.getState())
        val paused = sine.bytes
        Thread.sleep(1000)
        assertTrue(sine.bytes - paused <= 4096)
        recorder.resume()
        assertEquals(AudioRecorder.STATE_RECORDING, recorder.getState())
        recordedFor(2.0)
        // Repeating stop(3) and calling resume after the stop are ignored: the state stays STOP
        // and only one stop event appears.
        recorder.stop(3)
        recorder.stop(3)
        recorder.resume()
        assertEquals(AudioRecorder.STATE_STOP, recorder.getState())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start", "pause", "resume", "stop"), events.seen())
        // Some reported levels went above 70, so progress reached the listener.
        assertTrue(events.loud > 0)

        val info = Media.probe(wav)
        assertEquals("wav", info["format_name"])
        assertEquals("44100", info["sample_rate"])
        // One second before the pause plus one after the resume gives about 2 s; the paused time
        // is not in the file.
        assertEquals(2.0, Media.duration(wav), 0.2)
        assertTrue(Media.meanVolume(wav) > -20)
    }

    @Test
    fun recorderStopsItselfAtTheMaximumDuration() {
        val wav = File(tmp.root, "max.wav")
        val events = Events()
        // A maximum of 1 (second) with no stop call from the test: the recorder has to stop itself
        // and leave a 1 s file.
        val recorder = AudioRecorder().setAudioPath(wav.path).setMaxDuration(1).setRecordListener(events)
        recorder.start()
        // Waits until the recorder reports stop on its own, for at most 10 s.
        Media.idleUntil(10_000) { "stop" in events.list }
        assertEquals(AudioRecorder.STATE_STOP, recorder.getState())
        assertEquals(listOf("start", "stop"), events.seen())
        assertEquals(1.0, Media.duration(wav), 0.1)
    }
}
