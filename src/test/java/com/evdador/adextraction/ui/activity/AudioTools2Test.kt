/*
 * Drives the merge, mix, pitch and tempo, and tag screens on real audio made by ffmpeg in a
 * temporary folder, then measures what they write with ffprobe and with a single-frequency
 * amplitude probe. tone registers each new file's length with ShadowMediaPlayer, and list packs
 * MediaInfo items into INTENT_TAG, the extra these screens read. amp(File) has ffmpeg decode the
 * left channel of a time window to 16-bit PCM at 44100 Hz, and amp(ByteArray) correlates that PCM
 * with one frequency. Tests compare the two tones' amplitudes by ratio to tell which one fills a
 * stretch of output. freeUses reads the per-tool counter that each export raises by one.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.content.Intent
import android.media.AudioFormat
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import com.evdador.adextraction.R
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.FakeMediaStore
import com.evdador.adextraction.testutil.Media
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/** Audio tools II from their screens: merge, mix, pitch and tempo, tags and cover. */
@RunWith(RobolectricTestRunner::class)
class AudioTools2Test {
    /**
     * TemporaryFolder gives each test fresh files and deletes them afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        FakeMediaStore.install()
        Backend.login()
    }

    private fun tone(name: String, seconds: Double = 3.0, hz: Int = 440): File =
        Media.tone(File(tmp.root, name), seconds, hz).also {
            // The length is registered in ms, e.g. 1.0 s becomes 1000, under the file's path, so
            // playback on each screen knows its duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.path), ShadowMediaPlayer.MediaInfo((seconds * 1000).toInt(), 0))
        }

    private fun list(vararg items: MediaInfo) = Intent().putParcelableArrayListExtra("INTENT_TAG", arrayListOf(*items))

    private inline fun <reified A : Activity> start(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** Amplitude of the [hz] component of [f]'s left channel between [from] and [to] seconds. */
    private fun amp(f: File, hz: Int, from: Double = 0.0, to: Double = 60.0): Double {
        // -ss and -t cut the window from to to; the default of 60 s covers all of these short
        // files. pan keeps channel 0 only.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-ss", "$from", "-t", "${to - from}", "-i", f.path,
            "-af", "pan=mono|c0=c0", "-ar", "44100", "-f", "s16le", "-").start()
        // The output is read to its end before waitFor, so ffmpeg never blocks on a full pipe; the
        // PCM is mono, so channels is 1.
        return amp(p.inputStream.readBytes().also { p.waitFor() }, hz, 1)
    }

    private fun amp(pcm: ByteArray, hz: Int, channels: Int): Double {
        // Frames, at 2 bytes per sample per channel; one second of stereo at 44100 Hz is 176400
        // bytes, giving n = 44100.
        val n = pcm.size / 2 / channels
        var re = 0.0
        var im = 0.0
        for (i in 0 until n) {
            val k = i * channels * 2
            // Little-endian signed 16-bit: the low byte is masked to unsigned, the high byte keeps
            // its sign when shifted, and dividing by 32768 scales the sample into [-1, 1).
            val s = ((pcm[k].toInt() and 0xff) or (pcm[k + 1].toInt() shl 8)) / 32768.0
            // The sample rate 44100 is fixed here and must match the PCM given: amp(File)
            // resamples to it, and the preview test's track is 44100 Hz.
            re += s * cos(2 * PI * hz * i / 44100)
            im += s * sin(2 * PI * hz * i / 44100)
        }
        // One DFT bin: a sine of amplitude A at hz sums to about A·n/2 in magnitude, so 2·|sum|/n
        // ≈ A; the 0.5-volume tones measure near 0.5.
        return 2 * hypot(re, im) / n
    }

    private fun freeUses(flag: String) = SpUtils.getInt("spKeyFreeCount$flag", 0)

    // merge

    @Test
    fun mergeJoinsTheFilesInTheOrderSet() {
        // a and c are 440 Hz and b is 1000 Hz, lasting 1 s, 2 s and 1 s.
        val a = tone("a.mp3", 1.0)
        val b = tone("b.mp3", 2.0, hz = 1000)
        val c = tone("c.mp3", 1.0)
        val screen = start<AudioMergeActivity>(list(Media.info(a, 1000), Media.info(b, 2000), Media.info(c, 1000)))
        val rv = screen.binding.viewMergeList
        shadowOf(Looper.getMainLooper()).idle()
        // a drag of the second row to the top, as ItemTouchHelper reports it
        val helper = rv.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onMove(rv, rv.findViewHolderForAdapterPosition(1)!!, rv.findViewHolderForAdapterPosition(0)!!)
        screen.binding.viewAudioMergeCon.performClick()
        val out = Media.result(screen)
        // 2 + 1 + 1 = 4 s; the first second is b's 1000 Hz and 3–4 s is c's 440 Hz.
        assertEquals(4.0, Media.duration(out), 0.15)
        assertTrue(amp(out, 1000, 0.0, 1.0) > 10 * amp(out, 440, 0.0, 1.0))
        assertTrue(amp(out, 440, 3.0, 4.0) > 10 * amp(out, 1000, 3.0, 4.0))
        assertEquals(1, freeUses("INTENT_AUDIO_MERGE"))
    }

    @Test
    fun mergeCrossfadeIsCappedAtHalfTheShortestAndGapAddsSilence() {
        val files = listOf(tone("a.mp3"), tone("b.mp3", hz = 1000))
        val fade = start<AudioMergeActivity>(list(Media.info(files[0]), Media.info(files[1])))
        fade.binding.viewStart.performClick()
        // Three taps leave the crossfade shown as 1 s; two 3 s files overlapping by 1 s give the 5
        // s checked below.
        repeat(3) { fade.binding.timeAdd.performClick() }
        assertEquals("1", fade.binding.viewTime.text.toString())
        fade.binding.viewAudioMergeCon.performClick()
        assertEquals(5.0, Media.duration(Media.result(fade)), 0.15)

        val gap = start<AudioMergeActivity>(list(Media.info(files[0]), Media.info(files[1])))
        gap.binding.viewKong.performClick()
        // Two taps add a silent gap; 3 + 2 + 3 = 8 s, with 3.2–4.8 s inside the gap and 5.5–7.5 s
        // inside b's tone.
        repeat(2) { gap.binding.timeAddWrite.performClick() }
        gap.binding.viewAudioMergeCon.performClick()
        val out = Media.result(gap)
        assertEquals(8.0, Media.duration(out), 0.15)
        assertTrue(amp(out, 1000, 3.2, 4.8) < amp(out, 1000, 5.5, 7.5) / 10)
    }

    // mix

    @Test
    fun mixLoopsTheShorterInputUnderTheLongerAndBothAreHeard() {
        val a = tone("a.mp3")
        val b = tone("b.mp3", 1.0, hz = 1000)
        val screen = start<AudioBlendActivity>(list(Media.info(a), Media.info(b, 1000)))
        // the other mode and back: the loop box, still ticked, applies again
        screen.binding.viewRadioShort.performClick()
        screen.binding.viewRadioLong.performClick()
        screen.binding.tvMix.performClick()
        val out = Media.result(screen)
        // The longer 3 s input sets the length, and the 1 s 1000 Hz tone must still sound in 2–3
        // s, so it was looped.
        assertEquals(3.0, Media.duration(out), 0.15)
        // The source tone's own amplitude is the reference; each tone must keep over a quarter of
        // it in the mix.
        val level = amp(a, 440)
        assertTrue(amp(out, 440) > level / 4)
        assertTrue(amp(out, 1000, 2.0, 3.0) > level / 4)
        assertEquals(1, freeUses("INTENT_AUDIO_MIX"))
    }

    @Test
    fun mixModesTrimsAndVolumes() {
        val a = tone("a.mp3")
        val b = tone("b.mp3", hz = 1000)
        // shortest mode: the first file trimmed to its first half (it goes second into the command) and muted
        val shortest = start<AudioBlendActivity>(list(Media.info(a), Media.info(b)))
        shortest.binding.viewRadioShort.performClick()
        // Right thumb at 50 of 3 s keeps 1.5 s; progress 0 mutes that input, so 440 Hz must fall
        // below a twentieth of 1000 Hz.
        shortest.binding.viewFirstTimeSeek.setRightThumb(50.0)
        shortest.binding.viewFirstVoiceSeek.progress = 0
        shortest.binding.tvMix.performClick()
        var out = Media.result(shortest)
        assertEquals(1.5, Media.duration(out), 0.1)
        assertTrue(amp(out, 440) < amp(out, 1000) / 20)

        // mix without loop: the longer first, the second trimmed to its first half and not repeated
        val mix = start<AudioBlendActivity>(list(Media.info(a), Media.info(b)))
        // Unticks the loop; with the second input cut to 1.5 s and not repeated, 1000 Hz must
        // nearly vanish in 2–3 s.
        mix.binding.viewCheckLoop.performClick()
        mix.binding.viewSecondTimeSeek.setRightThumb(50.0)
        mix.binding.tvMix.performClick()
        out = Media.result(mix)
        assertEquals(3.0, Media.duration(out), 0.15)
        assertTrue(amp(out, 1000, 2.0, 3.0) < amp(out, 1000, 0.0, 1.0) / 20)

        // free uses spent: the pay dialog instead of a mix
        SpUtils.put("spKeyFreeCountINTENT_AUDIO_MIX", 2)
        val gated = start<AudioBlendActivity>(list(Media.info(a), Media.info(b)))
        gated.binding.tvMix.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is VipPayDialog)
        assertNull(shadowOf(gated).nextStartedActivity)
    }

    // pitch and tempo

    /** The adjust screen on [f], whose track the device's extractor reports as [format] with [data]. */
    private fun adjust(f: File, format: MediaFormat, data: ByteArray): ActivityController<AudioAdjustActivity> {
        // KEY_DURATION is in microseconds, so 3_000_000 is 3 s, which the screen shows as 00:03.
        format.setLong(MediaFormat.KEY_DURATION, 3_000_000)
        // The shadow extractor serves data as this path's track in the given format.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(f.path), format, data)
        return Robolectric.buildActivity(AudioAdjustActivity::class.java, Intent().putExtras(bundleOf("INTENT_TAG" to f.path))).setup()
    }

    @Test
    fun adjustExportsTheTempoAndLeavesAnUntouchedPitch() {
        val f = tone("a.mp3")
        val controller = adjust(f, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 44100, 2), f.readBytes())
        val screen = controller.get()
        assertEquals("00:03", screen.binding.playView.tvTotalTime.text.toString())
        screen.binding.tempoSeekBar.progress = 150
        // The export lasts 1.5 s of the 3 s tone while staying at 440 Hz rather than 466 Hz, about
        // a semitone higher, so the tempo change left the pitch alone.
        screen.binding.tvConfirm.performClick()
        val out = Media.result(screen)
        // Destroying the screen releases its playback before the next test.
        controller.destroy()
        assertEquals(1.5, Media.duration(out), 0.1)
        assertTrue(amp(out, 440) > 10 * amp(out, 466))
        assertEquals(1, freeUses("INTENT_AUDIO_SPEED"))
    }

    @Test
    fun adjustOnAMissingFileDoesNothingOnConfirm() {
        val screen = start<AudioAdjustActivity>(Intent().putExtras(bundleOf("INTENT_TAG" to File(tmp.root, "gone.mp3").path)))
        // The file was never made, so confirm must start no result screen.
        screen.binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun adjustPreviewPlaysWithPitchAndTempo() {
        val wav = tone("a.wav")
        val pcm = ByteArrayOutputStream()
        // Collects every PCM buffer written to an AudioTrack; writes may come from the playback
        // thread, hence the lock shared with the read below.
        ShadowAudioTrack.addAudioDataListener { _, bytes: ByteArray, _: AudioFormat -> synchronized(pcm) { pcm.write(bytes) } }
        // the shadow codec passes raw PCM through as the decoder would give it
        val raw = ProcessBuilder("ffmpeg", "-v", "error", "-i", wav.path, "-f", "s16le", "-").start().inputStream.readBytes()
        val controller = adjust(wav, MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 44100, 2), raw)
        val screen = controller.get()
        // The preview is expected at 880 Hz, an octave above the 440 Hz tone, and 1.5 s long:
        // bytes / 4 (2 bytes × 2 channels) / 44100.
        screen.binding.pitchSeekBar.progress = 36
        screen.binding.tempoSeekBar.progress = 150
        screen.binding.playView.ivMediaPlay.performClick()
        assertTrue(screen.binding.playView.ivMediaPlay.isSelected)
        // The play button is deselected when playback ends on its own.
        Media.idleUntil(20_000) { !screen.binding.playView.ivMediaPlay.isSelected }
        controller.destroy()
        val played = synchronized(pcm) { pcm.toByteArray() }
        assertEquals(1.5, played.size / 4 / 44100.0, 0.1)
        assertTrue(amp(played, 880, 2) > 10 * amp(played, 440, 2))
    }

    // tags and cover

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tagsAndCoverAreWrittenToTheMp3() {
        val f = tone("a.mp3")
        // Metadata keyed by path: track 7 of 12; no title is set, so the title field opens empty.
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, "7")
        ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS, "12")
        val screen = start<AudioMessageActivity>(Intent().putExtras(bundleOf("INTENT_TAG" to f.path)))
        val b = screen.binding
        assertEquals("", b.textInputTitle.text.toString())
        assertEquals("7", b.textInputTrack.text.toString())
        b.textInputTitle.setText("Song")
        b.textInputArtist.setText("Singer")
        b.textInputAlbum.setText("Record")
        // cover: pick an image, then the crop writes the square picture where the screen asked
        b.textInputImg.performClick()
        // The image picker's intent, answered with a media URI, after which the screen starts a
        // crop whose output extra says where the picture must be written.
        val pick = shadowOf(screen).nextStartedActivity
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        val crop = shadowOf(screen).nextStartedActivity
        val cover = File(crop.getParcelableExtra<Uri>("output")!!.path!!)
        // ffmpeg writes a 64x64 red frame at the crop's output path before the crop result is
        // delivered.
        ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=red:s=64x64", "-frames:v", "1", cover.path).start().waitFor()
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Intent())
        b.fab.performClick()
        val out = Media.result(screen)
        val tags = Media.probe(out)
        // Media.probe gives tags as TAG:name keys from format_tags.
        assertEquals(listOf("Song", "Singer", "Record", "7"), listOf("TAG:title", "TAG:artist", "TAG:album", "TAG:track").map { tags[it] })
        val streams = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out.path)
            .start().inputStream.bufferedReader().readText().lines().filter { it.isNotBlank() }
        // The cover is stored in the mp3 as a video stream after the audio one.
        assertEquals(listOf("audio", "video"), streams)
    }

    @Test
    fun tagsOfANonMp3OfferFormatConversion() {
        val f = tone("a.wav")
        val screen = start<AudioMessageActivity>(Intent().putExtras(bundleOf("INTENT_TAG" to f.path)))
        screen.binding.fab.performClick()
        // For a non-mp3 file the save button asks first; confirming hands the same path to format
        // conversion and closes the tag screen.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_confirm)!!.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(AudioFormatConvertActivity::class.java.name, intent.component!!.className)
        assertEquals(f.path, intent.getStringExtra("INTENT_TAG"))
        assertTrue(screen.isFinishing)
    }
}
