/*
 * Exercises the audio pickers (the device list, the whole-disk search and multi-select) and
 * accompaniment separation by clicking through real screens. setUp installs a FakeMediaStore and
 * makes the shadowed MediaPlayer and MediaMetadataRetriever report 3000 ms, so every test file
 * reads as three seconds whether it is found through MediaStore or opened by file descriptor. song
 * writes files under external storage and gives a file a MediaStore row only when a date is
 * passed, so files without one can be reached only by the disk search. The other helpers open
 * screens from intents, wait for list rows, tap rows or their buttons, fire toolbar menu items and
 * read each started intent back after a parcel round trip, so that extras are checked as the next
 * screen would receive them.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.manager.AudioPlayer
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.FakeMediaStore
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The audio pickers (device list, whole-disk search, multi-select) and accompaniment separation. */
@RunWith(RobolectricTestRunner::class)
class AudioListsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the storage root is fetched again on each use rather than kept from
     * construction.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        FakeMediaStore.install()
        // Every data source reports a 3000 ms length to MediaPlayer, so preview playback can start
        // on the placeholder files.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The disk search reads durations through a file descriptor.
        DataSource.setFileDescriptorTransform { _, _ -> "fd" }
        // Because every descriptor maps to the one source "fd", this single entry gives any file
        // read by descriptor a 3000 ms duration.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("fd"), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
    }

    /** A file on the device; with [date] (seconds) also a MediaStore row. */
    private fun song(path: String, date: Long? = null): File {
        // The file is 2000 zero bytes, not real audio; durations come only from the shadows set up
        // above.
        val f = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2000)) }
        // DATE_MODIFIED is set on the row that FakeMediaStore.add returns; the date sort reads it,
        // so old.mp3 at 1000 s and new.mp3 at 2000 s list newest first by default.
        if (date != null) app.contentResolver.update(FakeMediaStore.add(f, 3000),
            ContentValues().apply { put(MediaStore.MediaColumns.DATE_MODIFIED, date) }, null, null)
        return f
    }

    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Any?>): A =
        open(Intent(app, A::class.java).putExtras(bundleOf(*extras)))

    /**
     * The class is taken from the intent's component so that intents popped by next can be opened
     * as they are.
     */
    private fun <A : Activity> open(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun names(rv: RecyclerView) = (rv.adapter as AudioAdapter).items.map { it.displayName }

    /** Waits for [n] rows (an empty list shows the empty view as its one child). */
    private fun loaded(rv: RecyclerView, n: Int) = Media.idleUntil(20_000) { (rv.adapter as AudioAdapter).items.size == n && rv.childCount == n }

    private fun tapRow(rv: RecyclerView, i: Int, child: Int? = null) {
        // findViewHolderForAdapterPosition gives a holder only for rows already laid out, so
        // loaded is called first.
        val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
        (if (child == null) row else row.findViewById<View>(child)!!).performClick()
        idle()
    }

    private fun menu(a: Activity, toolbar: Toolbar, id: Int) {
        (a as Toolbar.OnMenuItemClickListener).onMenuItemClick(toolbar.menu.findItem(id))
        idle()
    }

    /** The screen [a] started, as the system delivers it: a parcelled copy. */
    private fun next(a: Activity): Intent {
        // The data position is reset to 0 so createFromParcel reads from the start; the copy keeps
        // only what survives parcelling.
        val p = Parcel.obtain().apply { shadowOf(a).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        return Intent.CREATOR.createFromParcel(p)
    }

    @Test
    fun listSearchesSortsPreviewsAndRoutesThePickByTag() {
        val old = song("Music/old.mp3", 1000)
        song("Music/new.mp3", 2000)
        val list = open<AudioListActivity>("INTENT_TAG" to "INTENT_AUDIO_CUT")
        val rv = list.binding.mRecyclerView
        loaded(rv, 2)
        // Default order is newest first: 2000 s before 1000 s.
        assertEquals(listOf("new.mp3", "old.mp3"), names(rv))
        list.binding.etSearch.setText("old")
        // Search filtering is checked without idling, so it takes effect synchronously on the text
        // change.
        assertEquals(listOf("old.mp3"), names(rv))
        list.binding.ivSearchClose.performClick()
        menu(list, list.binding.titleView.toolbar, R.id.action_sort)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sort_date_view)!!.performClick()
        idle()
        // Picking the date sort again flips it to oldest first.
        assertEquals(listOf("old.mp3", "new.mp3"), names(rv))
        menu(list, list.binding.titleView.toolbar, R.id.action_sort)
        assertEquals(0f, ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_sort_date)!!.rotation) // the ascending arrow
        tapRow(rv, 0, R.id.ivPlay)
        assertTrue(AudioPlayer.getInstance()!!.isPlaying())
        // After the flip, row 0 is old.mp3, so the cut tag hands its path on to AudioClipActivity.
        tapRow(rv, 0)
        next(list).let {
            assertEquals(AudioClipActivity::class.java.name, it.component!!.className)
            assertEquals(old.path, it.getStringExtra("INTENT_TAG"))
        }
        menu(list, list.binding.titleView.toolbar, R.id.action_help)
        assertEquals(HelpActivity::class.java.name, next(list).component!!.className)

        // Each tag must route row 0 to its own tool; the tag doubles as the assertion message so a
        // failure names the route.
        for ((tag, screen) in listOf("INTENT_AUDIO_FORMAT" to AudioFormatConvertActivity::class, "INTENT_AUDIO_DENOISE" to AudioDenoiseActivity::class,
            "INTENT_AUDIO_VOLUME" to AudioSoundActivity::class, "INTENT_AUDIO_SPEED" to AudioSpeedActivity::class,
            "INTENT_AUDIO_FADE" to AudioFadeActivity::class, "INTENT_AUDIO_INFO" to AudioMessageActivity::class,
            "INTENT_AUDIO_COMPRESS" to AudioZipActivity::class, "INTENT_AUDIO_RECRED" to AudioTapeActivity::class)) {
            val other = open<AudioListActivity>("INTENT_TAG" to tag)
            loaded(other.binding.mRecyclerView, 2)
            tapRow(other.binding.mRecyclerView, 0)
            assertEquals(tag, screen.java.name, next(other).component!!.className)
        }
    }

    @Test
    fun wholeDiskSearchFindsAFileAndRoutesIt() {
        // No date, so no MediaStore row: only the disk search can find it. memo.txt also matches
        // "memo" but is not audio, so the single result shows it was left out.
        val memo = song("Download/deep/voice_memo.mp3")
        song("Download/memo.txt")
        val list = open<AudioListActivity>("INTENT_TAG" to "INTENT_AUDIO_INFO")
        menu(list, list.binding.titleView.toolbar, R.id.action_extractor)
        // The disk-search screen is opened from the parcelled intent the list started, so it keeps
        // the list's INTENT_AUDIO_INFO tag.
        val overall = open<AudioOverallActivity>(next(list))
        overall.binding.etSearch.setText("memo")
        overall.binding.tvSearchStatus.performClick()
        // The status text returns to its start-search label when the search is over.
        Media.idleUntil(20_000) { overall.binding.tvSearchStatus.text == "开始搜索" }
        assertEquals("搜索结果：1个", overall.binding.tvSearchPath.text.toString())
        // No descriptor may stay open on the file after its duration was read through one.
        assertEquals(0, Media.openFds(memo))
        tapRow(overall.binding.mRecyclerView, 0)
        next(overall).let {
            assertEquals(AudioMessageActivity::class.java.name, it.component!!.className)
            assertEquals(memo.path, it.getStringExtra("INTENT_TAG"))
        }
    }

    @Test
    fun multiSelectFromListAndDiskSearchHandsTheListToMerge() {
        val a = song("Music/a.mp3", 1000)
        val b = song("Download/b_take.mp3")
        val list = open<AudioMultipleListActivity>("INTENT_TAG" to "INTENT_AUDIO_MERGE")
        val rv = list.binding.mRecyclerView
        loaded(rv, 1)
        tapRow(rv, 0, R.id.audioAdd)
        list.binding.tvSelectConfirm.performClick()
        // With a single file selected, confirming starts no screen.
        assertEquals(null, shadowOf(list).peekNextStartedActivity())

        menu(list, list.binding.titleView.toolbar, R.id.action_overall)
        val overall = open<AudioMultipleOverallActivity>(next(list))
        // The disk-search screen starts with the one pick the list already holds.
        assertEquals("1", overall.binding.tvSelectNumber.text.toString())
        // ".mp3" matches both files on disk, a.mp3 and b_take.mp3, hence two rows.
        overall.binding.etSearch.setText(".mp3")
        overall.binding.tvSearchStatus.performClick()
        Media.idleUntil(20_000) { overall.binding.tvSearchStatus.text == "开始搜索" }
        loaded(overall.binding.mRecyclerView, 2)
        // a second search shows only its own finds
        overall.binding.etSearch.setText("b_take")
        overall.binding.tvSearchStatus.performClick()
        // The second search replaces the first one's rows rather than adding to them.
        loaded(overall.binding.mRecyclerView, 1)
        tapRow(overall.binding.mRecyclerView, 0, R.id.audioAdd)
        overall.binding.tvSelectConfirm.performClick()
        idle()
        assertTrue(overall.isFinishing)
        // Once the search screen has closed, its pick is counted on the list as well, making two.
        assertEquals("2", list.binding.tvSelectNumber.text.toString())

        list.binding.tvSelectConfirm.performClick()
        val merge = next(list)
        assertEquals(AudioMergeActivity::class.java.name, merge.component!!.className)
        // The merge screen gets the picks as parcelled MediaInfo in the order they were selected:
        // a from the list, then b from the disk search.
        assertEquals(listOf(a.path, b.path),
            merge.getParcelableArrayListExtra("INTENT_TAG", MediaInfo::class.java)!!.map { it.path })
    }

    @Test
    fun separationUploadsThePickAndSavesBothTracksFromTheStandIn() {
        Backend.start()
        Backend.login()
        // A real wav made by ffmpeg, because both separated tracks are later measured with
        // ffprobe.
        val duet = Media.tone(File(root, "Music/duet.wav"))
        FakeMediaStore.add(duet, 3000)
        val list = open<AudioListActivity>("INTENT_TAG" to "INTENT_AUDIO_ACCOMPANY")
        loaded(list.binding.mRecyclerView, 1)
        tapRow(list.binding.mRecyclerView, 0)
        // Waits up to 60 s for the upload and the separation before the audition screen is
        // started.
        Media.idleUntil(60_000) { shadowOf(list).peekNextStartedActivity() != null }
        // The separation uses up one free use of its tool.
        assertEquals(1, SpUtils.getInt("spKeyFreeCountINTENT_AUDIO_ACCOMPANY", 0))

        val audition = open<AuditionAudioActivity>(next(list))
        // play, pause, play again: the track goes on where it was paused
        val play = audition.binding.viewTopPlay
        play.performClick()
        // idleFor moves the looper clock on by one second, so playback advances before the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        play.performClick()
        // The second click paused playback; the position is taken while paused, and the third
        // click resumes from it with no clock advance in between.
        val at = AudioPlayer.getInstance()!!.getCurrentPosition()
        play.performClick()
        assertTrue(at > 0)
        assertEquals(at, AudioPlayer.getInstance()!!.getCurrentPosition())
        assertTrue(play.isSelected)
        audition.binding.viewSave.performClick()
        Media.idleUntil(30_000) { shadowOf(audition).peekNextStartedActivity() != null }
        // Saving opens two result screens, one per track; each is popped in turn and its
        // INTENT_TAG path read.
        val shown = listOf(next(audition), next(audition)).map {
            assertEquals(ShowAudioActivity::class.java.name, it.component!!.className)
            File(it.getStringExtra("INTENT_TAG")!!)
        }
        // Newest first: the accompaniment opens above the vocals.
        assertEquals(listOf("_伴奏提取.mp3", "_人声分离.mp3"), shown.map { it.name.takeLast(9) })
        shown.forEach { assertEquals(3.0, Media.duration(it), 0.2) }
    }
}
