/*
 * Checks the home screen's navigation: each tile click must start a given activity class with a
 * given INTENT_TAG extra, or with none. A second test checks that refusing the storage prompt
 * starts nothing. Storage access is set through the AppOpsManager shadow, for the
 * MANAGE_EXTERNAL_STORAGE op of this process and package, before MainActivity is built.
 */
package com.evdador.adextraction.ui.activity

import android.Manifest
import android.app.AppOpsManager
import android.os.Process
import android.view.View
import com.evdador.adextraction.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each home tile reaches its screen with its tag once the permissions are granted, and nothing when refused. */
@RunWith(RobolectricTestRunner::class)
class MainTilesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets the all-files-access mode for this uid and package. MODE_ALLOWED lets tile clicks go
     * through, while MODE_IGNORED makes the screen show its storage tip.
     */
    private fun storage(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, mode)

    @Test
    fun tilesOpenTheirScreensWithTheirTags() {
        storage(AppOpsManager.MODE_ALLOWED)
        // Microphone permission is granted as well, since the recording tile is in the list below.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pairs each view id with the expected class and tag. A null tag means the screen starts
        // with no INTENT_TAG extra, which getStringExtra reports as null.
        val tiles = listOf(
            R.id.audio_extract_view to (VideoListActivity::class.java to "INTENT_AUDIO_EXTRACT"),
            R.id.video_extract_view to (VideoExtractActivity::class.java to null),
            R.id.audio_cut_view to (AudioListActivity::class.java to "INTENT_AUDIO_CUT"),
            R.id.audio_format_view to (AudioListActivity::class.java to "INTENT_AUDIO_FORMAT"),
            R.id.audio_merge_view to (AudioMultipleListActivity::class.java to "INTENT_AUDIO_MERGE"),
            R.id.audio_mix_view to (AudioMultipleListActivity::class.java to "INTENT_AUDIO_MIX"),
            R.id.audio_accompany_view to (AudioListActivity::class.java to "INTENT_AUDIO_ACCOMPANY"),
            R.id.audio_volume_view to (AudioListActivity::class.java to "INTENT_AUDIO_VOLUME"),
            R.id.audio_compress_view to (AudioListActivity::class.java to "INTENT_AUDIO_COMPRESS"),
            R.id.audio_speed_view to (AudioListActivity::class.java to "INTENT_AUDIO_SPEED"),
            R.id.audio_fade_view to (AudioListActivity::class.java to "INTENT_AUDIO_FADE"),
            R.id.audio_denoise_view to (AudioListActivity::class.java to "INTENT_AUDIO_DENOISE"),
            R.id.audio_record_view to (AudioTapeActivity::class.java to null),
            R.id.audio_info_view to (AudioListActivity::class.java to "INTENT_AUDIO_INFO"),
            R.id.video_cut_view to (VideoListActivity::class.java to "INTENT_VIDEO_CUT"),
            R.id.video_volume_view to (VideoListActivity::class.java to "INTENT_VIDEO_VOLUME"),
            R.id.iv_mine to (PersonalMessageActivity::class.java to null),
            R.id.iv_vip to (PayVipActivity::class.java to null),
        )
        // nextStartedActivity takes one started intent per call, so each click must start exactly
        // one activity for the pairs to stay aligned. A click that starts none gives null, and
        // reading its component throws.
        for ((id, target) in tiles) {
            home.findViewById<View>(id)!!.performClick()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(target.first.name, started.component!!.className)
            assertEquals(target.second, started.getStringExtra("INTENT_TAG"))
        }
    }

    @Test
    fun refusedPermissionOpensNothing() {
        // MODE_IGNORED makes the tile click show the storage tip instead of navigating.
        storage(AppOpsManager.MODE_IGNORED)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.audio_cut_view)!!.performClick()
        // the storage tip: "cancel" refuses
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_cancel)!!.performClick()
        // After the tip is cancelled, no activity has been started.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
