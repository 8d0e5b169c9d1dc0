/*
 * Waits for the media scan of a volume-adjusted video to complete, then closes the loading dialog.
 * It then opens `ShowVideoActivity` with the new file's path.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.evdador.adextraction.manager.MediaScanClient

class VolumeResultCallback(
    private val activity: VideoSoundActivity,
    private val path: String
) : MediaScanClient.ScanCallback {
    override fun onComplete() {
        activity.dismissLoading()
        val context: Context = activity
        val intent = Intent(context, ShowVideoActivity::class.java)
        intent.putExtras(bundleOf("INTENT_TAG" to path))
        context.startActivity(intent)
        // Finishing removes the editor from the back stack.
        activity.finish()
    }
}
