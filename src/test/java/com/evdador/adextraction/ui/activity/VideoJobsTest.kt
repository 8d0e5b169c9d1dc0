/*
 * Runs the video tool screens under Robolectric against a fake media store and a test backend.
 * Each test starts an activity with string extras, clicks its controls, then checks either the
 * next started intent or the output file handed to a result screen. setUp registers a 3000 ms
 * duration for the test clip, so every screen sees a three-second video. Output files are judged
 * by codec, duration and mean volume as read by the Media helper. The link tests paste into the
 * clipboard before the extraction screen starts and then idle 300 ms, which gives the screen time
 * to copy the link into its field.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.os.bundleOf
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.FakeMediaStore
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** The video jobs from their screens: list routing, audio from video, cut, volume, and a share link. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    /**
     * A fresh folder for each test, so the clip written in setUp never carries over between tests.
     */
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var video: File

    @Before
    fun setUp() {
        FakeMediaStore.install()
        Backend.login()
        video = Media.video(File(tmp.root, "clip.mp4"))
        // The shadow retriever reports only what is registered for this exact path; "3000" is the
        // duration every screen reads for the clip, and the cut test halves it.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
    }

    /**
     * The extras go in as strings through bundleOf, so a null value is stored as a null extra.
     * setup() runs the lifecycle through resume before the activity is returned.
     */
    private inline fun <reified A : Activity> start(vararg extras: Pair<String, String?>): A =
        Robolectric.buildActivity(A::class.java, Intent().putExtras(bundleOf(*extras))).setup().get()

    @Test
    fun videoListRoutesThePickByTag() {
        FakeMediaStore.add(video, 3000, video = true)
        // The list screen is shared by three tools; the tag alone decides which screen a tapped
        // row opens.
        for ((tag, screen) in listOf("INTENT_AUDIO_EXTRACT" to AudioExtractActivity::class.java,
            "INTENT_VIDEO_CUT" to VideoClipActivity::class.java, "INTENT_VIDEO_VOLUME" to VideoSoundActivity::class.java)) {
            val list = start<VideoListActivity>("INTENT_TAG" to tag)
            val rv = list.binding.mediaRecyclerView
            // The rows load asynchronously from the fake store, so the test waits up to 10 s for
            // the first row before clicking it.
            Media.idleUntil(10_000) { rv.childCount > 0 }
            rv.getChildAt(0).performClick()
            val intent = Media.next(list)
            assertEquals(screen.name, intent.component!!.className)
            // The path travels in INTENT_TAG and the tool tag moves to INTENT_TAG_2; the next two
            // tests start their screens with the same pair.
            assertEquals(video.path, intent.getStringExtra("INTENT_TAG"))
            assertEquals(tag, intent.getStringExtra("INTENT_TAG_2"))
        }
    }

    @Test
    fun audioExtractWritesTheSoundTrackOnly() {
        // Same extras the list sends for the audio tag, so the screen starts exactly as it would
        // after a pick.
        val screen = start<AudioExtractActivity>("INTENT_TAG" to video.path, "INTENT_TAG_2" to "INTENT_AUDIO_EXTRACT")
        screen.binding.tvExtract.performClick()
        val out = Media.result(screen, ShowAudioActivity::class.java)
        val probe = Media.probe(out)
        assertEquals("mp3", probe["codec_name"])
        // The whole 3 s track is kept, within 0.2 s.
        assertEquals(3.0, Media.duration(out), 0.2)
    }

    @Test
    fun videoCutKeepsTheRangeOnTheCutView() {
        val screen = start<VideoClipActivity>("INTENT_TAG" to video.path)
        val cut = screen.binding.cutView
        // One timestamp serves as both down time and event time for the three events of the
        // gesture.
        val t = SystemClock.uptimeMillis()
        // drag the start handle to the middle: 1500 ms
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to cut.width / 2f, MotionEvent.ACTION_UP to cut.width / 2f))
            // x runs from 0 to half the width: on the 3000 ms clip the start handle lands at 1500
            // ms. y = 10 keeps the touch inside the view.
            cut.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        // The title bar's button saves the cut.
        screen.binding.titleView.tvTitleButton.performClick()
        val out = Media.result(screen, ShowVideoActivity::class.java)
        assertEquals("video", Media.probe(out)["codec_type"])
        // 3000 − 1500 = 1500 ms remain, so 1.5 s within 0.2 s.
        assertEquals(1.5, Media.duration(out), 0.2)
    }

    @Test
    fun videoVolumeChangesTheGainAndKeepsThePicture() {
        val screen = start<VideoSoundActivity>("INTENT_TAG" to video.path)
        // The assertion below expects progress 24 to lower the mean volume by 6 dB relative to the
        // source, within 0.5 dB.
        screen.binding.seekBarVolume.progress = 24
        screen.binding.saveView.performClick()
        val out = Media.result(screen, ShowVideoActivity::class.java)
        assertEquals("video", Media.probe(out)["codec_type"])
        assertEquals(Media.meanVolume(video) - 6, Media.meanVolume(out), 0.5)
    }

    @Test
    fun videoVolumeWithoutAVideoDoesNothing() {
        // No extras at all, so the screen has no file path.
        val screen = start<VideoSoundActivity>()
        screen.binding.saveView.performClick()
        // Runs anything the click posted before the checks look for dialogs or started activities.
        shadowOf(Looper.getMainLooper()).idle()
        // no job on a missing file: no progress dialog, nothing started
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    /**
     * The link is wrapped in other text, so the screen has to find it inside the clip rather than
     * take the whole clip.
     */
    private fun paste(link: String) = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        .setPrimaryClip(ClipData.newPlainText("link", "看看这个 $link 复制链接"))

    /**
     * Pastes first, then starts the screen; the 300 ms idle lets it fill the link field before
     * submit is clicked.
     */
    private fun submit(link: String): VideoExtractActivity {
        paste(link)
        val screen = start<VideoExtractActivity>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        screen.binding.viewSubmitLink.performClick()
        return screen
    }

    @Test
    fun videoLinkIsDownloadedThenOpenedForExtraction() {
        Backend.start()
        // Writes a video into the backend's media folder, where it is served under /media/x.mp4.
        Media.video(Backend.media("x.mp4"))
        val screen = submit("${Backend.url}/media/x.mp4")
        val intent = Media.next(screen)
        assertEquals(AudioExtractActivity::class.java.name, intent.component!!.className)
        // A downloaded video opens the extract screen with INTENT_VIDEO_EXTRACT instead of the
        // list's INTENT_AUDIO_EXTRACT.
        assertEquals("INTENT_VIDEO_EXTRACT", intent.getStringExtra("INTENT_TAG_2"))
        val saved = File(intent.getStringExtra("INTENT_TAG")!!)
        // Equal lengths show that the whole file was saved.
        assertEquals(Backend.media("x.mp4").length(), saved.length())
        // the screen it opens extracts without the gate
        val extract = Robolectric.buildActivity(AudioExtractActivity::class.java, intent).setup().get()
        extract.binding.tvExtract.performClick()
        assertEquals(3.0, Media.duration(Media.result(extract, ShowAudioActivity::class.java)), 0.2)
    }

    @Test
    fun musicLinkIsDownloadedAndShown() {
        Backend.start()
        // An audio link skips extraction and goes straight to the audio result screen.
        Media.tone(Backend.media("x.mp3"))
        val screen = submit("${Backend.url}/media/x.mp3")
        val saved = Media.result(screen, ShowAudioActivity::class.java)
        assertEquals(Backend.media("x.mp3").length(), saved.length())
    }

    @Test
    fun unknownLinkShowsTheServerMessage() {
        Backend.start()
        // A link the backend can't resolve; the test waits up to 30 s for the tip dialog with the
        // server's message.
        val screen = submit("http://example.com/v.mp4")
        Media.idleUntil(30_000) { ShadowDialog.getShownDialogs().any { it is TipMsgDialog && it.isShowing } }
        // Takes the last tip dialog shown, in case more than one has appeared.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<TipMsgDialog>().last()
        assertTrue(dialog.binding.tvContent.text.contains("无法解析该链接"))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun clipboardDoesNotOverwriteAnEditedLink() {
        // The first resume fills the empty field from the clipboard.
        paste("http://example.com/a")
        val controller = Robolectric.buildActivity(VideoExtractActivity::class.java).setup()
        val field = controller.get().binding.viewEdLink
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(field.text.contains("http://example.com/a"))
        field.setText("edited")
        // The clipboard is unchanged, so after pause and resume the user's text stays.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("edited", field.text.toString())
        paste("http://example.com/b")
        // A new clipboard link replaces the edited text on the next resume.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(field.text.contains("http://example.com/b"))
    }
}
