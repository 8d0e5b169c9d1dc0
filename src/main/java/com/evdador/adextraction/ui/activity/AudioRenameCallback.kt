/*
 * After a rename completes, reports the old and new paths to the audio screen's shared listener,
 * then adopts the new path, refreshes the shown file name and starts a media scan of it.
 */
package com.evdador.adextraction.ui.activity

import com.evdador.adextraction.manager.MediaScanClient
import callback.FileRenameListener
import app.media.FileUtils

/**
 * 音频重命名回调
 */
class AudioRenameCallback(private val activity: ShowAudioActivity):
    FileRenameListener {
    override fun onRenamed(newPath: String) {
        ShowAudioActivity.callback?.onFileRenamed(activity.path!!, newPath)
        // The old path is read above before this overwrite, so the listener receives both names.
        activity.path = newPath
        activity.binding.playView.tvAudioName.text = FileUtils.instance.getFileName(activity.path)
        MediaScanClient(activity,activity.path,null)
    }
}
