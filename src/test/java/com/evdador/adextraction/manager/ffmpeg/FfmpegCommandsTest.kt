/*
 * Checks the FfmpegCommands and FfmpegVideoCommands builders by running each built command through
 * Media.ffmpeg and inspecting the file it writes. Inputs are generated in a TemporaryFolder, by
 * default a 3 s tone at volume 0.5. Results are judged by duration within 0.15 s, by probed stream
 * fields, or by mean volume. Each step first asserts the "finish" status that Media.ffmpeg
 * returns, so a failing command stops the test with that status instead of a later, less clear
 * assertion.
 */
package com.evdador.adextraction.manager.ffmpeg

import com.evdador.adextraction.testutil.Media
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The command builders the audio and video jobs use, run through FFmpegHelper and Debian's ffmpeg. */
@RunWith(RobolectricTestRunner::class)
class FfmpegCommandsTest {
    /**
     * A fresh folder for each test, deleted afterwards, so output names can repeat across tests.
     */
    @get:Rule val tmp = TemporaryFolder()

    private fun tone(name: String = "tone.wav", seconds: Double = 3.0, volume: Double = 0.5) =
        Media.tone(File(tmp.root, name), seconds, volume = volume)

    private fun out(name: String) = File(tmp.root, name)

    /**
     * The file name is the assertion message, so a failure says which output had the wrong length;
     * 0.15 is the tolerance in seconds.
     */
    private fun assertDuration(expected: Double, f: File) =
        assertEquals(f.name, expected, Media.duration(f), 0.15)

    @Test
    fun trimKeepsTheSpanAndDropsTheMiddle() {
        val src = tone()
        val kept = out("kept.mp3")
        // Keeping 500 to 2500 ms of the 3 s tone leaves 2.0 s.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.trimCommand(src.path, 500, 2500, 1, 1, 1f, 1f, kept.path)))
        assertDuration(2.0, kept)
        val joined = out("joined.mp3")
        // Dropping the 1000 to 2000 ms middle of a 3000 ms source keeps 0 to 1 s plus 2 to 3 s,
        // 2.0 s in all.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.segmentConcatCommand(src.path, 1000, 2000, 3000, 0, 0, 1f, 1f, joined.path)))
        assertDuration(2.0, joined)
    }

    @Test
    fun tempoAndProcessChangeTheLength() {
        val src = tone()
        val fast = out("fast.mp3")
        // Tempo 2 halves the length, so 3 s becomes 1.5 s.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.tempoCommand(src.path, 2f, fast.path)))
        assertDuration(1.5, fast)
        val slow = out("slow.wav")
        // Speed 0.5 doubles 3 s to 6 s, and the output must also carry the requested 22050 Hz
        // sample rate.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.processCommand(src.path, slow.path, 0.5f, 1, 1, 3000, 2, "wav", 22050, "left", 128)))
        assertDuration(6.0, slow)
        assertEquals("22050", Media.probe(slow)["sample_rate"])
        val pitched = out("pitched.mp3")
        // A pitch shift must leave the length at 3 s.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.pitchShiftCommand(src.path, 2f, 1f, 44100, pitched.path)))
        assertDuration(3.0, pitched)
    }

    @Test
    fun levelBuildersChangeTheLoudness() {
        // A quieter tone leaves room for the +6 dB step below.
        val src = tone(volume = 0.25)
        val before = Media.meanVolume(src)
        val louder = out("louder.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.volumeCommand(src.path, 6, louder.path)))
        // The gain of 6 is in dB, so the mean volume must rise by 6 within 1 dB.
        assertEquals(before + 6, Media.meanVolume(louder), 1.0)
        val faded = out("faded.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.fadeCommand(src.path, 1, 1, 3000, faded.path)))
        // The fade must lower the mean volume by more than 1 dB.
        assertTrue(Media.meanVolume(faded) < before - 1)
        val clean = out("clean.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.denoiseCommand(src.path, 3, clean.path)))
        assertDuration(3.0, clean)
        val small = out("small.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.mp3ConvertCommand(src.path, small.path)))
        // The mp3 conversion must give a mono 44100 Hz stream, whatever the source layout.
        assertEquals(listOf("mp3", "1", "44100"), Media.probe(small).let { listOf(it["codec_name"], it["channels"], it["sample_rate"]) })
    }

    @Test
    fun formatBuildersWriteTheChosenFormat() {
        val src = tone()
        val wav = out("conv.wav")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.convertCommand(src.path, wav.path, "wav", 16000, "stereo", 128)))
        // pcm_s16le is the ffmpeg codec name for 16-bit little-endian PCM, the usual content of a
        // WAV file.
        assertEquals(listOf("pcm_s16le", "16000"), Media.probe(wav).let { listOf(it["codec_name"], it["sample_rate"]) })
        val mp3 = out("enc.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.encodeCommand(src.path, "mp3", "128", "22050", mp3.path)))
        assertEquals(listOf("mp3", "22050"), Media.probe(mp3).let { listOf(it["codec_name"], it["sample_rate"]) })
        val tagged = out("tagged.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.metadataCommand(mp3.path, null, "Title", "Artist", "Album", null, "", null, "3", null, "128", "44100", tagged.path)))
        val tags = Media.probe(tagged)
        // ffprobe reports container tags under TAG:-prefixed keys.
        assertEquals(listOf("Title", "Artist", "Album", "3"), listOf(tags["TAG:title"], tags["TAG:artist"], tags["TAG:album"], tags["TAG:track"]))
        val png = out("wave.png")
        // The waveform image is probed like media, and its codec name shows that a PNG was
        // written.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.waveformImageCommand(src.path, png.path)))
        assertEquals("png", Media.probe(png)["codec_name"])
    }

    @Test
    fun mixBuildersUseBothTrimmedInputs() {
        val a = tone("a.wav", 3.0)
        val b = tone("b.wav", 2.0)
        val both = out("both.mp3")
        // Mixing a 3 s and a 2 s input lasts as long as the longer one, 3 s.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.mixTwoCommand(a.path, b.path, both.path)))
        assertDuration(3.0, both)
        val first = out("first.mp3")
        // Input a is trimmed to 0 to 2500 ms (2.5 s) and b to 500 to 1500 ms (1 s); this mix lasts
        // as long as the trimmed a, 2.5 s.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.mixCommand(a.path, 0.0, 2500.0, 1.0, b.path, 500.0, 1500.0, 1.0, first.path)))
        assertDuration(2.5, first)
        val shortest = out("shortest.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.shortestMixCommand(a.path, 0.0, 2500.0, 1.0, b.path, 500.0, 1500.0, 1.0, shortest.path)))
        // The shortest variant ends with the 1 s trimmed b.
        assertDuration(1.0, shortest)
        val looped = out("looped.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.loopMixCommand(a.path, 0.0, 2500.0, 1.0, b.path, 500.0, 1500.0, 1.0, looped.path)))
        // Looping the 1 s b under the 2.5 s a keeps a's length.
        assertDuration(2.5, looped)
    }

    @Test
    fun mergeBuildersJoinEveryInput() {
        val list = arrayListOf(Media.info(tone("1.wav", 2.0)), Media.info(tone("2.wav", 2.0)), Media.info(tone("3.wav", 2.0)))
        val concat = out("concat.mp3")
        // Three 2 s inputs back to back give 6 s.
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.concatCommand(list, concat.path)))
        assertDuration(6.0, concat)
        val cross = out("cross.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.crossfadeCommand(list, 1, cross.path)))
        // Each of the two joins overlaps by 1 s, so 6 - 2 = 4 s.
        assertDuration(4.0, cross)
        val gap = out("gap.mp3")
        assertEquals("finish", Media.ffmpeg(FfmpegCommands.delayedMixCommand(list, 1, gap.path)))
        // 8 s is 6 s of audio plus 1 s before each of the second and third inputs.
        assertDuration(8.0, gap)
    }

    @Test
    fun videoBuildersTrimAndKeepTheVideo() {
        // A 4 s video that also carries sound, because the volume check below measures its mean
        // volume.
        val src = Media.video(File(tmp.root, "v.mp4"), 4)
        val cut = out("cut.mp4")
        assertEquals("finish", Media.ffmpeg(FfmpegVideoCommands.buildTrimCommand(src.path, 1000, 3000, cut.path)))
        assertDuration(2.0, cut)
        val loud = out("loud.mp4")
        assertEquals("finish", Media.ffmpeg(FfmpegVideoCommands.buildVolumeCommand(src.path, 6, loud.path)))
        // The volume command must keep the video stream, probed here as codec_type video.
        assertEquals("video", Media.probe(loud)["codec_type"])
        assertEquals(Media.meanVolume(src) + 6, Media.meanVolume(loud), 1.0)
    }

    @Test
    fun aFailingCommandReachesOnError() {
        // A missing input makes ffmpeg fail, and the returned status must start with error.
        assertTrue(Media.ffmpeg("-i '${out("missing.wav").path}' '${out("x.mp3").path}'").startsWith("error"))
    }
}
