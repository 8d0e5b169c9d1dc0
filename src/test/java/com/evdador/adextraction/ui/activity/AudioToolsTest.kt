/*
 * Drives each audio tool screen through Robolectric from a real WAV tone written into a temporary
 * folder, then checks the exported file by probing its format, duration and loudness. setUp makes
 * every shadowed MediaPlayer report durationMs, so tone has to run before open for a screen to see
 * the file's length. Each test opens a screen with the source path under INTENT_TAG, works its
 * dialogs and buttons, and takes the output file from Media.result. Free-use counters kept in
 * SpUtils, under spKeyFreeCount followed by the tool tag, are checked after success, after failure
 * and once they are used up.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.FakeMediaStore
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.ui.dialog.BitRateDialog
import com.evdador.adextraction.ui.dialog.SelectTimeDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.ui.dialog.VipPayDialog
import com.evdador.adextraction.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The audio tool screens, each started as AudioListActivity starts it, run through Debian's ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class AudioToolsTest {
    /**
     * A fresh directory for each test; every tone and bad file is written here, so tests never
     * share sources.
     */
    @get:Rule val tmp = TemporaryFolder()
    /**
     * The duration in milliseconds that the MediaPlayer shadow reports. The provider set in setUp
     * reads it on each use, so changing it after tone changes what the screen sees.
     */
    private var durationMs = 3000

    @Before
    fun setUp() {
        FakeMediaStore.install()
        Backend.login()
        // The lambda reads durationMs each time media is prepared, not once here; the second
        // argument is 0.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(durationMs, 0) }
    }

    private fun tone(seconds: Double = 3.0, hz: Int = 440, name: String = "tone.wav"): File {
        // Keeps the reported length in step with the written file: 4.0 s gives 4000 ms.
        durationMs = (seconds * 1000).toInt()
        return Media.tone(File(tmp.root, name), seconds, hz)
    }

    /**
     * Passes the source path under INTENT_TAG and runs the activity through setup (create, start,
     * resume, visible) before returning it.
     */
    private inline fun <reified A : Activity> open(src: File): A =
        Robolectric.buildActivity(A::class.java, Intent().putExtras(bundleOf("INTENT_TAG" to src.path))).setup().get()

    private fun RecyclerView.clickItem(position: Int) {
        // Idling first lets the adapter bind its rows; without it the view holder lookup can be
        // null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns the probed values in the order of keys, with null for any key the probe lacks, so
     * whole lists compare in one assertEquals.
     */
    private fun probe(f: File, vararg keys: String) = Media.probe(f).let { p -> keys.map { p[it] } }

    @Test
    fun cutKeepsTheChosenSpanWithFadeAndSpeed() {
        val src = tone(4.0)
        val a = open<AudioClipActivity>(src)
        // A start at epv2 index 1 and an end at index 3 mark 1 s to 3 s, a 2 s span.
        a.binding.tvStartTime.performClick()
        (ShadowDialog.getLatestDialog() as SelectTimeDialog).binding.apply { epv2.setCurIndex(1); viewConfirm.performClick() }
        a.binding.tvEndTime.performClick()
        (ShadowDialog.getLatestDialog() as SelectTimeDialog).binding.apply { epv2.setCurIndex(3); epv3.setCurIndex(0); viewConfirm.performClick() }
        a.binding.ivFadeinAdd.performClick()
        // The 1.0 s expected below is the 2 s span at double speed, so this step position has to
        // mean 2x.
        a.binding.seekbarAudioStep.progress = 150
        // Export waits for the waveform image; until then the screen only asks to wait.
        var exporting = false
        // Each poll taps export while it still answers with a toast; the first tap with no toast
        // sets exporting, and from then on the predicate is true and the wait ends.
        Media.idleUntil(60_000) {
            if (!exporting) {
                // Cleared before each tap so that a toast from an earlier try is not read as this
                // tap's answer.
                ShadowToast.reset()
                a.binding.titleView.tvTitleButton.performClick()
                exporting = ShadowToast.getLatestToast() == null
            }
            exporting
        }
        val out = Media.result(a)
        assertEquals("mp3", out.extension)
        assertEquals(1.0, Media.duration(out), 0.1)
        // A successful cut counts exactly one free use under its tool tag.
        assertEquals(1, SpUtils.getInt("spKeyFreeCountINTENT_AUDIO_CUT", 0))
    }

    @Test
    fun timeDialogReopensAtTheChosenSecondsOnATrackOfWholeMinutes() {
        val src = tone()
        // Set after tone, so the screen sees a 120 s track while the file stays 3 s; only the
        // reported length matters to the time dialog.
        durationMs = 120_000
        val a = open<AudioClipActivity>(src)
        a.binding.tvStartTime.performClick()
        (ShadowDialog.getLatestDialog() as SelectTimeDialog).binding.apply { epv1.setCurIndex(1); epv2.setCurIndex(5); viewConfirm.performClick() }
        // Reopening the dialog and confirming without changes must leave the label as first
        // chosen, so the dialog has to open at the current value and not reset its columns.
        val chosen = a.binding.tvStartTime.text.toString()
        a.binding.tvStartTime.performClick()
        (ShadowDialog.getLatestDialog() as SelectTimeDialog).binding.viewConfirm.performClick()
        assertEquals(chosen, a.binding.tvStartTime.text.toString())
    }

    @Test
    fun deleteModeFadeIsLimitedByTheKeptAudio() {
        // An 8 s tone; the span is set to 1–3 s below.
        val a = open<AudioClipActivity>(tone(8.0))
        a.binding.tvStartTime.performClick()
        (ShadowDialog.getLatestDialog() as SelectTimeDialog).binding.apply { epv2.setCurIndex(1); viewConfirm.performClick() }
        a.binding.tvEndTime.performClick()
        (ShadowDialog.getLatestDialog() as SelectTimeDialog).binding.apply { epv2.setCurIndex(3); epv3.setCurIndex(0); viewConfirm.performClick() }
        // Switches to the mode where the chosen span is removed, not kept.
        a.binding.modeSelectUn.performClick()
        // Four taps ask for more fade than the limit allows, so the label shows the limit.
        repeat(4) { a.binding.ivFadeinAdd.performClick() }
        // 1 s before and 5 s after the deleted span are kept: up to 3 s of fade
        assertEquals("3", a.binding.tvFadeIn.text.toString())
    }

    @Test
    fun formatConversionWritesTheChosenFormatAndRates() {
        val a = open<AudioFormatConvertActivity>(tone())
        // Row 0 selects the output format that the probe below expects to be mp3.
        a.binding.mRecyclerView.clickItem(0)
        a.binding.selectBitRate.performClick()
        (ShadowDialog.getLatestDialog() as BitRateDialog).binding.mRecyclerView.clickItem(0)
        // The bit-rate row 0 tapped above is checked below as about 64 kbit/s, and sampling row 2
        // as 22050 Hz.
        a.binding.selectSamplingRate.performClick()
        (ShadowDialog.getLatestDialog() as BitRateDialog).binding.mRecyclerView.clickItem(2)
        a.binding.tvFormat.performClick()
        val out = Media.result(a)
        assertEquals(listOf("mp3", "mp3", "22050", "2"), probe(out, "format_name", "codec_name", "sample_rate", "channels"))
        // Average bit rate from size: bytes × 8 / seconds / 1000 gives kbit/s, so a 3 s file of 24
        // 000 bytes gives 64. The 6 kbit/s slack covers headers and frame rounding.
        assertEquals(64.0, out.length() * 8 / Media.duration(out) / 1000, 6.0)
    }

    @Test
    fun compressionWritesMonoMp3() {
        // A quote in the name reaches ffmpeg intact, and the source is left closed.
        val src = tone(name = "Bob's song.wav")
        // After export, openFds on the source must be 0, so no descriptor on the input is left
        // open.
        val a = open<AudioZipActivity>(src)
        a.binding.tvCompress.performClick()
        val out = Media.result(a)
        // One channel is the mono the test name requires; the sample rate stays at 44100.
        assertEquals(listOf("mp3", "1", "44100"), probe(out, "codec_name", "channels", "sample_rate"))
        assertEquals(3.0, Media.duration(out), 0.15)
        assertEquals(0, Media.openFds(src))
    }

    @Test
    fun volumeAppliesTheSliderGainInDb() {
        val src = tone()
        val a = open<AudioSoundActivity>(src)
        // Progress 24 has to map to −6 dB; the output's mean volume is compared with the source's,
        // with 0.5 dB slack.
        a.binding.volumeSeekBar.progress = 24
        a.binding.tvSave.performClick()
        val out = Media.result(a)
        assertEquals(-6.0, Media.meanVolume(out) - Media.meanVolume(src), 0.5)
    }

    @Test
    fun denoiseStrongCutsTheLowBand() {
        // A 100 Hz tone lies in the low band that the strong setting cuts, so the mean level must
        // fall by more than 5 dB while the length stays 3 s.
        val src = tone(hz = 100)
        val a = open<AudioDenoiseActivity>(src)
        a.binding.rbStrong.performClick()
        a.binding.tvSave.performClick()
        val out = Media.result(a)
        assertEquals("wav", out.extension)
        assertEquals(3.0, Media.duration(out), 0.15)
        assertTrue(Media.meanVolume(out) < Media.meanVolume(src) - 5)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun speedChangesTheLength() {
        // Under a locale with a decimal comma the tempo is still written with a point.
        val a = open<AudioSpeedActivity>(tone())
        // Progress 150 is shown as 2.0X, so the 3 s tone should export as 1.5 s.
        a.binding.speedSeekBar.progress = 150
        assertEquals("2.0X", a.binding.tvSpeedShow.text.toString())
        a.binding.tvSave.performClick()
        assertEquals(1.5, Media.duration(Media.result(a)), 0.1)
        // A successful speed change counts one free use under its tag.
        assertEquals(1, SpUtils.getInt("spKeyFreeCountINTENT_AUDIO_SPEED", 0))
    }

    @Test
    fun fadeIsLimitedToHalfTheTrackAndLowersTheLevel() {
        val src = tone(4.0)
        val a = open<AudioFadeActivity>(src)
        // A 4 s tone allows at most 2 s of fade, half the track, so the bar's maximum is 2.
        assertEquals(2, a.binding.fadeInSeekBar.max)
        a.binding.fadeInSeekBar.progress = 2
        a.binding.fadeOutSeekBar.progress = 2
        a.binding.tvSave.performClick()
        val out = Media.result(a)
        assertEquals(4.0, Media.duration(out), 0.15)
        // A 2 s fade at each end keeps the length but must lower the average level by more than 2
        // dB.
        assertTrue(Media.meanVolume(out) < Media.meanVolume(src) - 2)
    }

    @Test
    fun ffmpegFailureShowsTheErrorAndCountsNothing() {
        // Plain text saved under an .mp3 name makes processing fail for both tools.
        val bad = File(tmp.root, "bad.mp3").apply { writeText("not audio") }
        // Each lambda opens one screen and taps its action, so the same checks run on both tools.
        for (start in listOf<() -> Activity>(
            { open<AudioSoundActivity>(bad).also { it.binding.tvSave.performClick() } },
            { open<AudioZipActivity>(bad).also { it.binding.tvCompress.performClick() } })) {
            // Reset so that the dialog found belongs to this screen and not to the previous one.
            ShadowDialog.reset()
            val a = start()
            Media.idleUntil(60_000) { ShadowDialog.getLatestDialog() is TipMsgDialog }
            val msg = (ShadowDialog.getLatestDialog() as TipMsgDialog).binding.tvContent.text.toString()
            // Any of the three error texts is accepted; if the check fails, the shown message
            // becomes the assertion text.
            assertTrue(msg, msg in listOf("转换错误", "转换失败", "参数错误"))
            // A failure must not open a result screen.
            assertNull(shadowOf(a).nextStartedActivity)
        }
        // The failed compression counted no free use.
        assertEquals(0, SpUtils.getInt("spKeyFreeCountINTENT_AUDIO_COMPRESS", 0))
    }

    @Test
    fun usedUpFreeUsesShowTheVipDialogInsteadOfRunning() {
        for ((flag, start) in listOf<Pair<String, () -> Activity>>(
            "INTENT_AUDIO_SPEED" to { open<AudioSpeedActivity>(tone()).also { it.binding.tvSave.performClick() } },
            "INTENT_AUDIO_FADE" to { open<AudioFadeActivity>(tone()).also { it.binding.tvSave.performClick() } })) {
            // Sets this tool's used count to the limit stored under spKeyFreeCount (2 when
            // absent), so the next tap finds no free use left.
            SpUtils.put("spKeyFreeCount$flag", SpUtils.getInt("spKeyFreeCount", 2))
            val a = start()
            // The tap shows the VIP dialog at once instead of running the tool.
            assertTrue(ShadowDialog.getLatestDialog() is VipPayDialog)
            // Idling lets any posted work run, so a delayed start would still show up in
            // nextStartedActivity.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(a).nextStartedActivity)
        }
    }
}
