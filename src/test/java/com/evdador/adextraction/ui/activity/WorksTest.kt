/*
 * Covers the screens that show a finished work and the works list, using real files written into
 * the app's Music and DCIM folders and registered in a fake MediaStore. setUp points the public
 * directories at external storage, empties FileProvider's root cache, gives every MediaPlayer a
 * 3000 ms duration and grants all-files access. Result screens are opened either directly or by
 * replaying the intent an opener activity started. When the opener path is used, the
 * FileChangeListener passed to start writes rename and delete events into events in order. Dialog
 * buttons are found on the latest shown dialog, and the main looper is idled after every tap so
 * posted work finishes before the checks.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import app.media.MediaStoreSaver
import com.evdador.adextraction.R
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.testutil.FakeMediaStore
import com.evdador.adextraction.testutil.Media
import listener.FileChangeListener
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The result screens (play, share, rename, ringtone, delete), the works list and open-with, on files the tests save. */
@RunWith(RobolectricTestRunner::class)
class WorksTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Events are appended in the order the screens report them and compared as an exact list.
     */
    private val events = mutableListOf<String>()
    /**
     * Turns each callback into a line of text, so one assertion checks both the order and the
     * paths.
     */
    private val listener = object : FileChangeListener {
        override fun onFileDeleted(path: String) { events += "deleted $path" }
        override fun onFileRenamed(oldPath: String, newPath: String) { events += "renamed $oldPath -> $newPath" }
    }

    @Before
    fun setUp() {
        // the public folders sit under the external storage root, as on a device (FileProvider's external-path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // FileProvider keeps its roots in a static cache, which would hold the previous test's storage folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        FakeMediaStore.install()
        // Every prepared player reports 3000 ms, which the audio screen shows as its seek-bar max
        // and as "00:03".
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // Grants all-files access for this app's uid; the rename and delete tests need it to move
        // and remove files in the shared folders.
        allow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE)
    }

    /**
     * Sets an app-op mode for this app's uid and package; the default is allowed, and tests pass
     * MODE_ERRORED to deny an op.
     */
    private fun allow(op: String, mode: Int = AppOpsManager.MODE_ALLOWED) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, mode)

    /** The screen that opens a result screen with a listener (the works list in the app). */
    private val opener by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** A work as the tools leave it: a file in the app's folder, scanned into MediaStore. */
    private fun saved(name: String, video: Boolean = false): Pair<File, Uri> {
        // Audio goes to the app's music folder and video to its DCIM folder, the same places the
        // tools write to.
        val f = File(if (video) MediaStoreSaver.getDcimDirPath() else MediaStoreSaver.getMusicDirPath(), name)
        if (video) Media.video(f) else Media.tone(f)
        // Returns the file together with the MediaStore URI of its row; the ringtone test compares
        // that URI with the system default.
        return f to FakeMediaStore.add(f, 3000, video)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each tap is followed by an idle so any dialog it opens is shown before the next lookup.
     */
    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id)!!.performClick(); idle() }

    /**
     * Always acts on the most recently shown dialog, so it must follow the tap that opened that
     * dialog.
     */
    private fun tapDialog(id: Int) { ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick(); idle() }

    /**
     * Only the base name is typed; the dialog keeps the extension, so "song" becomes song.wav.
     */
    private fun rename(to: String) {
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_name)!!.setText(to)
        tapDialog(R.id.tv_save)
    }

    private inline fun <reified A : Activity> open(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /**
     * Opens the audio result screen directly, with no listener.
     */
    private fun result(f: File) = open<ShowAudioActivity>(Intent(app, ShowAudioActivity::class.java).putExtra("INTENT_TAG", f.path))

    /** The chooser's ACTION_SEND carries a FileProvider URI that reads back the file. */
    private fun assertSharedAsContent(from: Activity, f: File) {
        // The screen starts a chooser; the real send intent sits inside it as EXTRA_INTENT.
        val send = shadowOf(from).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Scheme and authority together must name the app's FileProvider.
        assertEquals("content://com.evdador.adextraction.fileprovider", "${uri.scheme}://${uri.authority}")
        // Reading the URI back through the resolver proves it resolves to the same bytes, not just
        // that it is well formed.
        assertArrayEquals(f.readBytes(), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun audioResultPlaysWithProgressAndShares() {
        val (f, _) = saved("tone.wav")
        val screen = result(f)
        val play = screen.binding.playView
        assertEquals("tone.wav", play.tvAudioName.text)
        assertEquals(3000, play.seekBar.max)
        assertEquals("00:03", play.tvTotalTime.text)
        // A second of looper time lets the progress updater run; the range is loose because the
        // exact tick spacing isn't fixed here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(play.seekBar.progress in 500..3000)
        tap(screen, R.id.media_share)
        assertSharedAsContent(screen, f)
    }

    @Test
    fun audioResultRenamesAndDeletesAndTellsTheOpener() {
        val (f, _) = saved("tone.wav")
        // Starting through the opener attaches the listener; the intent it starts is then built
        // into the screen.
        ShowAudioActivity.start(opener, f.path, listener)
        val screen = open<ShowAudioActivity>(shadowOf(opener).nextStartedActivity)
        tap(screen, R.id.media_rename)
        rename("song")
        // The new name keeps .wav and stays in the music folder.
        val renamed = File(MediaStoreSaver.getMusicDirPath(), "song.wav")
        assertTrue(renamed.exists() && !f.exists())
        assertEquals("song.wav", screen.binding.playView.tvAudioName.text)
        tap(screen, R.id.media_delet)
        tapDialog(R.id.dialog_confirm)
        assertFalse(renamed.exists())
        // Deleting the file closes the screen.
        assertTrue(screen.isFinishing)
        assertEquals(listOf("renamed ${f.path} -> ${renamed.path}", "deleted ${renamed.path}"), events)
    }

    @Test
    fun ringtoneAsksForWriteSettingsThenSetsEachKind() {
        val (f, row) = saved("tone.wav")
        // Write-settings is denied first, so confirming the ringtone dialog has to send the user
        // to the system settings page.
        allow(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_ERRORED)
        val screen = result(f)
        tap(screen, R.id.media_ring)
        tapDialog(R.id.dialog_confirm)
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.action)
        // The settings page is opened for this package only.
        assertEquals("package:${app.packageName}", settings.dataString)
        // Once the op is allowed, each checkbox sets its own default type to the work's MediaStore
        // row.
        allow(AppOpsManager.OPSTR_WRITE_SETTINGS)
        for ((button, type) in listOf(R.id.cb_ring to RingtoneManager.TYPE_RINGTONE, R.id.cb_alarm to RingtoneManager.TYPE_ALARM,
                R.id.cb_notify to RingtoneManager.TYPE_NOTIFICATION)) {
            tap(screen, R.id.media_ring)
            tapDialog(button)
            tapDialog(R.id.tv_confirm)
            assertEquals(row, RingtoneManager.getActualDefaultRingtoneUri(app, type))
        }
        // The toast comes from the last pass of the loop, the notification one.
        assertEquals("通知铃声设置成功!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoResultSharesRenamesAndDeletes() {
        val (v, _) = saved("clip.mp4", video = true)
        ShowVideoActivity.start(opener, v.path, listener)
        val screen = open<ShowVideoActivity>(shadowOf(opener).nextStartedActivity)
        // The action bar shows the file name without its extension.
        assertEquals("clip", screen.supportActionBar!!.title)
        tap(screen, R.id.mediaShare)
        assertSharedAsContent(screen, v)
        tap(screen, R.id.mediaRename)
        rename("movie")
        val renamed = File(MediaStoreSaver.getDcimDirPath(), "movie.mp4")
        assertTrue(renamed.exists() && !v.exists())
        tap(screen, R.id.mediaDelet)
        tapDialog(R.id.dialog_confirm)
        assertFalse(renamed.exists())
        assertEquals(listOf("renamed ${v.path} -> ${renamed.path}", "deleted ${renamed.path}"), events)
    }

    /**
     * The list loads asynchronously, so the helper waits up to 10 s until the adapter holds items.
     */
    private fun works() = Robolectric.buildActivity(AudioWorkListActivity::class.java).setup()
        .also { c -> Media.idleUntil(10_000) { c.get().adapter!!.items.isNotEmpty() } }

    private fun names(w: AudioWorkListActivity) = w.adapter!!.items.map { it.displayName }

    /**
     * The short idle lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition
     * returns null for a row that has not been laid out.
     */
    private fun row(w: AudioWorkListActivity, i: Int): View {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return w.binding.mRecyclerView.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun worksListShowsTheSavedWorksNewestFirstAndFollowsTheResultScreens() {
        val (old, oldRow) = saved("old.wav")
        // DATE_MODIFIED is in seconds; 1000 puts old.wav before the clip saved just after it, so
        // the clip sorts first.
        app.contentResolver.update(oldRow, ContentValues().apply { put(MediaStore.MediaColumns.DATE_MODIFIED, 1000) }, null, null)
        val (clip, _) = saved("clip.mp4", video = true)
        // A file in the public Music folder but outside the app's folder, so it must not show in
        // the list.
        val elsewhere = Media.tone(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "other.wav"))
        FakeMediaStore.add(elsewhere, 3000)
        val works = works()
        val list = works.get()
        // Newest first, and only files from the app's folders.
        assertEquals(listOf("clip.mp4", "old.wav"), names(list))

        // Row 1 is old.wav under the newest-first order.
        row(list, 1).performClick()
        val audio = open<ShowAudioActivity>(shadowOf(list).nextStartedActivity)
        assertEquals(old.path, audio.path)
        tap(audio, R.id.media_rename)
        rename("new")
        idle()
        // The rename comes back through the listener; the row changes in place and the order
        // holds.
        assertEquals(listOf("clip.mp4", "new.wav"), names(list))

        row(list, 0).performClick()
        val video = open<ShowVideoActivity>(shadowOf(list).nextStartedActivity)
        assertEquals(clip.path, video.path)
        tap(video, R.id.mediaDelet)
        tapDialog(R.id.dialog_confirm)
        // The delete in the video screen removes the clip's row.
        assertEquals(listOf("new.wav"), names(list))

        // the scanner's row for the renamed work and a work saved meanwhile are drawn when the list comes back
        FakeMediaStore.add(File(audio.path!!), 3000)
        saved("later.wav")
        works.pause().resume()
        Media.idleUntil(10_000) { list.adapter!!.items.size == 2 }
        row(list, 0)
        // Both rows are drawn as views, not only held by the adapter.
        assertEquals(2, list.binding.mRecyclerView.childCount)
    }

    @Test
    fun itemMenuAndBatchDialogDelete() {
        // Maps each display name to its file, so deletions can be checked by the name the list
        // shows.
        val files = listOf("a.wav", "b.wav", "c.wav").associateWith { saved(it).first }
        val list = works().get()
        val first = names(list)[0]
        // The row's edit button opens the per-item menu dialog.
        row(list, 0).findViewById<View>(R.id.editView)!!.performClick()
        idle()
        tapDialog(R.id.audio_delet_view)
        tapDialog(R.id.dialog_confirm)
        assertFalse(files.getValue(first).exists())
        // The two names still listed, in list order; both are checked again after the batch
        // delete.
        val (kept, gone) = names(list)
        assertEquals(2, names(list).size)

        // batch: one file is already gone from the disk, so the dialog reports the failure and keeps that entry
        files.getValue(kept).delete()
        // The title's right button switches the list into batch selection.
        tap(list, R.id.tv_title_right)
        tapDialog(R.id.tv_all_select)
        tapDialog(R.id.audio_delet_view)
        tapDialog(R.id.dialog_confirm)
        assertFalse(files.getValue(gone).exists())
        // Only the entry whose delete failed stays listed.
        assertEquals(listOf(kept), names(list))
        assertEquals("文件删除失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun batchDialogMergesOneToTenAndMixesExactlyTwo() {
        saved("a.wav")
        saved("b.wav")
        saved("c.wav")
        val list = works().get()
        tap(list, R.id.tv_title_right)
        tapDialog(R.id.tv_all_select)
        tapDialog(R.id.audio_mix_view)
        // Mixing needs exactly two files; with three selected it shows a toast and starts nothing.
        assertEquals("音频混合请选择2文件", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(list).nextStartedActivity)
        tapDialog(R.id.audio_merge_view)
        val merge = shadowOf(list).nextStartedActivity
        assertEquals("INTENT_AUDIO_MERGE", merge.getStringExtra("INTENT_TAG"))
        // Merge receives all three selected works.
        assertEquals(3, merge.getParcelableArrayListExtra("INTENT_TAG_LIST", MediaInfo::class.java)!!.size)
    }

    @Test
    fun openWithCopiesVideosToDcimAndAudioToMusicThenOpensHome() {
        // An upper-case name, to show that the copy's name is lower-cased.
        val shared = Media.video(File(app.cacheDir, "Holiday.MP4"))
        val uri = FakeMediaStore.add(shared, 3000, video = true)
        // Lets the resolver open the content URI from the file's bytes.
        shadowOf(app.contentResolver).registerInputStream(uri, shared.inputStream())
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }

        val screen = open<OverallMediaActivity>(Intent(Intent.ACTION_VIEW, uri))
        assertEquals(MainActivity::class.java.name, Media.next(screen).component!!.className)
        assertTrue(screen.isFinishing)
        // The video is copied to DCIM under a prefixed, lower-case name, and the screen hands off
        // to home and finishes.
        assertArrayEquals(shared.readBytes(), File(dcim, "文件分享_holiday.mp4").readBytes())

        val song = Media.tone(File(app.cacheDir, "Song.mp3"))
        Media.next(open<OverallMediaActivity>(Intent(Intent.ACTION_VIEW, Uri.fromFile(song))))
        assertArrayEquals(song.readBytes(), File(music, "文件分享_song.mp3").readBytes())

        // A file that can't be read still leaves for home, with a word.
        Media.next(open<OverallMediaActivity>(Intent(Intent.ACTION_VIEW, Uri.fromFile(File(app.cacheDir, "gone.mp3")))), 5_000)
        assertEquals("文件读取失败", ShadowToast.getTextOfLatestToast())
    }
}
