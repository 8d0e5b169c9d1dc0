/*
 * Fixes small rules the screens depend on: where new outputs are saved and how they are named, how
 * a name splits from its extension, how the rename dialog reacts when the move fails, how
 * durations are formatted, and how the audio list reorders under each sort choice. setUp installs
 * the fake media store and makes the external storage root the public directory, so Music and DCIM
 * resolve under root as the path checks expect. The sort test seeds three files whose names,
 * dates, durations and sizes each come in a different order, so every sort choice and its reverse
 * gives a distinct order of first letters.
 */
package com.evdador.adextraction.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.media.FileUtils
import app.media.MediaStoreSaver
import callback.FileRenameListener
import com.evdador.adextraction.R
import com.evdador.adextraction.adapter.AudioAdapter
import com.evdador.adextraction.testutil.FakeMediaStore
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.ui.activity.AudioListActivity
import com.evdador.adextraction.ui.dialog.MediaFileRenameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Output paths, file-name rules, displayed times and the audio list's sort orders. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every access reads the current external storage root rather than a value cached
     * when the test object was built.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        FakeMediaStore.install()
        // On a device the public folders lie under external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
    }

    @Test
    fun newOutputsAreStampedAndSavedInTheAppFolders() {
        assertEquals(File(root, "Music/SampleMediaApp").path, MediaStoreSaver.getMusicDirPath())
        assertEquals(File(root, "DCIM/SampleMediaApp").path, MediaStoreSaver.getDcimDirPath())
        // The suffix comes before the extension; the name is an eight-digit and a six-digit group
        // joined by an underscore.
        val audio = File(MediaStoreSaver.createAudioPath(app, ".wav", "音量"))
        assertEquals(MediaStoreSaver.getMusicDirPath(), audio.parent)
        assertTrue(audio.name, audio.name.matches(Regex("\\d{8}_\\d{6}音量\\.wav")))
        val video = File(MediaStoreSaver.createVideoPath(app))
        assertEquals(MediaStoreSaver.getDcimDirPath(), video.parent)
        // Video names carry no suffix and always end in .mp4.
        assertTrue(video.name, video.name.matches(Regex("\\d{8}_\\d{6}\\.mp4")))
    }

    @Test
    fun renameSplitsNameFromExtensionAndReportsAFailedMove() {
        // The split is at the last dot, so "song.v2" stays whole.
        assertEquals("song.v2", FileUtils.getFileNameWithoutExtension("/m/song.v2.mp3"))
        assertEquals("mp3", FileUtils.getFileExtension("/m/song.v2.mp3"))
        // The only dot is in a directory name, so the extension is empty.
        assertEquals("", FileUtils.getFileExtension("/m/v1.2/memo"))

        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This file is never created, so the move behind the rename must fail.
        val gone = File(root, "Music/old.m4a").path
        var renamed: String? = null
        val dialog = MediaFileRenameDialog(act).setRenameListener(object : FileRenameListener {
            override fun onRenamed(newPath: String) { renamed = newPath }
        })
        dialog.showRename(gone, 0)
        // The field shows the name without its extension.
        assertEquals("old", dialog.binding.etName.text.toString())
        dialog.binding.etName.setText("new")
        dialog.binding.tvSave.performClick()
        assertEquals("重命名失败", ShadowToast.getTextOfLatestToast())
        // After a failed move the dialog stays open, the listener is not called and no new file
        // appears.
        assertTrue(dialog.isShowing)
        assertNull(renamed)
        assertFalse(File(MediaStoreSaver.getMusicDirPath(), "new.m4a").exists())
    }

    @Test
    fun durationsReadAsTheScreensShowThem() {
        // 125 000 ms is 2 min 5 s; 3 723 000 ms is 1 h 2 min 3 s, and the hours field shows up
        // once it is nonzero.
        assertEquals("02:05", DateUtil.getStringFromLong(125_000))
        assertEquals("01:02:03", DateUtil.getStringFromLong(3_723_000))
        assertEquals("01:02:03", DateUtil.getFormatTime(3_723_000))
        // 3 723 456 ms reads as 62 minutes, 3 s and 456 ms: the minutes are not carried into
        // hours.
        assertEquals("62:03:456", DateUtil.getFormatTime_ss(3_723_456L))
    }

    @Test
    fun eachSortChoiceReordersTheAudioList() {
        // name, date (s), duration (ms), size (bytes): every order is a different permutation.
        for ((n, date, ms, size) in listOf(listOf("a", 2, 3000, 200), listOf("b", 3, 1000, 100), listOf("c", 1, 2000, 300))) {
            // The file's byte count is the size the size sort uses.
            val f = File(root, "Music/$n.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size as Int)) }
            // The row is added with its duration, then its DATE_MODIFIED (in seconds) is
            // overwritten.
            app.contentResolver.update(FakeMediaStore.add(f, (ms as Int).toLong()),
                ContentValues().apply { put(MediaStore.MediaColumns.DATE_MODIFIED, date as Int) }, null, null)
        }
        // The list is opened with the cut tool's tag, as the app would open it.
        val list = Robolectric.buildActivity(AudioListActivity::class.java,
            Intent(app, AudioListActivity::class.java).putExtra("INTENT_TAG", "INTENT_AUDIO_CUT")).setup().get()
        val order = { (list.binding.mRecyclerView.adapter as AudioAdapter).items.joinToString("") { it.displayName.take(1) } }
        // The default order is newest first: b (3), a (2), c (1).
        Media.idleUntil(20_000) { order() == "bac" }
        // Each choice is tapped twice, and the second tap reverses it: size b100 a200 c300 gives
        // "bac" then "cab", duration gives "bca" then "acb", and date gives "cab" then "bac".
        for ((view, expected) in listOf(R.id.sort_name_view to "abc", R.id.sort_name_view to "cba",
                R.id.sort_size_view to "bac", R.id.sort_size_view to "cab", R.id.sort_duration_view to "bca",
                R.id.sort_duration_view to "acb", R.id.sort_date_view to "cab", R.id.sort_date_view to "bac")) {
            // Opens the sort dialog through the menu handler directly, without a real toolbar tap.
            list.onMenuItemClick(list.binding.titleView.toolbar.menu.findItem(R.id.action_sort))
            ShadowDialog.getLatestDialog().findViewById<View>(view)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(expected, order())
        }
    }
}
