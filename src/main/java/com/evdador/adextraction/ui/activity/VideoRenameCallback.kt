/*
 * After a rename completes, reports the old and new paths to the video screen's shared listener,
 * adopts the new path, updates the toolbar title, shows a toast with the new name and starts a
 * media scan.
 */
package com.evdador.adextraction.ui.activity

import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.utils.ToastUtil
import callback.FileRenameListener
import app.media.FileUtils

/**
 * 视频重命名回调
 */
class VideoRenameCallback(private val activity: ShowVideoActivity):
    FileRenameListener {
    override fun onRenamed(newPath: String) {
        ShowVideoActivity.callback?.onFileRenamed(activity.path!!, newPath)
        activity.path = newPath
        activity.setupToolbar(activity.binding.titleView, FileUtils.instance.getFileName(activity.path))
        ToastUtil.showToast("文件重命名为 "+FileUtils.instance.getFileName(activity.path))
        MediaScanClient(activity,activity.path,null)
    }
}
