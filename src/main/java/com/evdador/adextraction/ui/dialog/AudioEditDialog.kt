/*
 * Bottom sheet offering actions on one audio item: merge, mix, format conversion, cutting,
 * renaming, deleting and sharing. showMedia stores the item, fills in its name, shows or hides the
 * editing entries, and then shows the dialog. The click handlers wired in onCreate all read that
 * stored item, so showMedia must run before any action is clicked. Editing actions hand the path,
 * or a one-item list, to another activity, while delete and rename results go back through the
 * AudioActionListener. Every action, including close, dismisses this dialog after starting its
 * work.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.DialogAudioEditBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.ui.activity.AudioClipActivity
import com.evdador.adextraction.ui.activity.AudioFormatConvertActivity
import com.evdador.adextraction.ui.activity.AudioMultipleListActivity
import base.BaseBindingDialog
import callback.AudioActionListener
import callback.FileRenameListener

/**
 * Description: 音频编辑弹窗
 */
class AudioEditDialog(context: Context, val listener: AudioActionListener?) : BaseBindingDialog<DialogAudioEditBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    /**
     * Set only by showMedia. The handlers dereference it with !!, so it must be non-null before
     * any of them runs.
     */
    var media: MediaInfo? = null
        private set

    /**
     * Created on the first rename and reused after that. Its callback updates the shown name at
     * once but reports the rename only after the new file has been scanned.
     */
    private val renameDialog: MediaFileRenameDialog by lazy {
        MediaFileRenameDialog(context).setRenameListener(object : FileRenameListener {
            override fun onRenamed(newPath: String) {
                binding.tvAudioName.text = FileUtils.getFileName(newPath)
                // 扫描新文件完成后再通知重命名结果
                MediaScanClient(context, newPath, object : MediaScanClient.ScanCallback {
                    override fun onComplete() {
                        // The rename does not replace media, so its path is still the path before
                        // renaming (unless showMedia has run again meanwhile). The listener
                        // therefore gets the old path and the new one.
                        listener?.onRename(media!!.path, newPath)
                    }
                })
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGravity(Gravity.BOTTOM)
        // Shows the music directory path in the location label.
        binding.tvAudioPosition.text = MediaStoreSaver.getMusicDirPath()
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.audioMergeView.setOnClickListener(::onMergeClick)
        binding.audioMixView.setOnClickListener(::onMixClick)
        binding.audioFormatView.setOnClickListener(::onFormatClick)
        binding.audioCutView.setOnClickListener(::onCutClick)
        binding.audioRenameView.setOnClickListener(::onRenameClick)
        binding.audioDeletView.setOnClickListener(::onDeleteClick)
        binding.audioShareView.setOnClickListener(::onShareClick)
    }

    private fun onCloseClick(v: View) {
        dismissDialog()
    }

    private fun onMergeClick(v: View) {
        val intent = Intent(context, AudioMultipleListActivity::class.java)
        // Merge and mix open the same list screen and differ only in this mode tag. The current
        // item is sent as a one-element starting list.
        intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_MERGE"))
        intent.putParcelableArrayListExtra("INTENT_TAG_LIST", arrayListOf(media!!))
        context.startActivity(intent)
        dismissDialog()
    }

    private fun onMixClick(v: View) {
        val intent = Intent(context, AudioMultipleListActivity::class.java)
        intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_MIX"))
        intent.putParcelableArrayListExtra("INTENT_TAG_LIST", arrayListOf(media!!))
        context.startActivity(intent)
        dismissDialog()
    }

    private fun onFormatClick(v: View) {
        val intent = Intent(context, AudioFormatConvertActivity::class.java)
        // Format conversion and cutting receive only the file path, under the same extra key.
        intent.putExtras(bundleOf("INTENT_TAG" to media!!.path))
        context.startActivity(intent)
        dismissDialog()
    }

    private fun onCutClick(v: View) {
        val intent = Intent(context, AudioClipActivity::class.java)
        intent.putExtras(bundleOf("INTENT_TAG" to media!!.path))
        context.startActivity(intent)
        dismissDialog()
    }

    private fun onRenameClick(v: View) {
        val path = media!!.path
        // Hands the path and file type to the rename dialog. The result comes back through the
        // FileRenameListener defined above.
        renameDialog.showRename(path, media!!.fileType)
        dismissDialog()
    }

    private fun onDeleteClick(v: View) {
        // Deletion itself is left to the listener. With no listener set, the dialog just closes.
        listener?.onDelete(media!!.path)
        dismissDialog()
    }

    private fun onShareClick(v: View) {
        FileUtils.shareFile(context, media!!.path)
        dismissDialog()
    }

    fun showMedia(info: MediaInfo) {
        media = info
        binding.tvAudioName.text = info.displayName
        // For fileType 1 the four editing entries are hidden, and any other value shows them
        // again. This means a hidden state does not carry over when showMedia is called with
        // another item. Rename, delete and share are not toggled here.
        if (info.fileType == 1) {
            binding.audioMergeView.visibility = View.GONE
            binding.audioMixView.visibility = View.GONE
            binding.audioFormatView.visibility = View.GONE
            binding.audioCutView.visibility = View.GONE
        } else {
            binding.audioMergeView.visibility = View.VISIBLE
            binding.audioMixView.visibility = View.VISIBLE
            binding.audioFormatView.visibility = View.VISIBLE
            binding.audioCutView.visibility = View.VISIBLE
        }
        // Shows the dialog only after the item and the views are filled in.
        super.show()
    }

}
