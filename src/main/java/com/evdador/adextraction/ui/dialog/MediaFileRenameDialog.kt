/*
 * Lets the user rename a saved media file. showRename stores the path and kind and puts the name
 * without its extension in the edit box. Save builds a new path in the audio save location (kind
 * 0) or the video one (any other kind), keeping the old extension. It renames the file, deletes
 * the old file and its media-store entry, and reports the new path. showRename must run before
 * Save is tapped, because filePath is lateinit.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.databinding.DialogFileRenameBinding
import com.evdador.adextraction.utils.ToastUtil
import base.BaseBindingDialog
import callback.FileRenameListener

/**
 * @description 文件重命名
 *
 */
class MediaFileRenameDialog(context: Context) : BaseBindingDialog<DialogFileRenameBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {
    lateinit var filePath: String
    private var originalName = ""
    /**
     * 0 selects the audio paths; every other value is handled as video.
     */
    private var fileKind = 0
    private var renameListener: FileRenameListener? = null
    fun setRenameListener(renameListener: FileRenameListener?): MediaFileRenameDialog {
        this.renameListener = renameListener
        return this
    }

    /**
     * @description 文件重命名
     * @param filePath 文件path
     */
    fun showRename(filePath: String, fileKind: Int) {
        this.fileKind = fileKind
        this.filePath = filePath
        originalName = FileUtils.getFileNameWithoutExtension(filePath)
        binding.etName.setText(originalName)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { closeDialog() }
        binding.etName.setText(originalName)
        //确认按钮
        binding.tvSave.setOnClickListener {
            val toExtractName = binding.etName.text.toString()
            // An empty name does nothing, and the dialog stays open.
            if (TextUtils.isEmpty(toExtractName)) {
                return@setOnClickListener
            }
            // If the name is unchanged, the rename is skipped and the dialog just closes.
            if (originalName != toExtractName) {
                //重命名
                val newFilePath = if (fileKind == 0) {
                    //音频存储路径
                    MediaStoreSaver.getAudioPath(context, "." + FileUtils.getFileExtension(filePath), toExtractName)
                } else {
                    //视频存储路径
                    MediaStoreSaver.getVideoPath(context, "." + FileUtils.getFileExtension(filePath), toExtractName)
                }
                //重命名文件
                if (!FileUtils.renameFile(filePath, newFilePath)) {
                    // On failure the dialog stays open, and the old file and its media entry are
                    // left in place.
                    ToastUtil.showToast("重命名失败")
                    return@setOnClickListener
                }
                //删除之前的文件
                FileUtils.deleteFile(filePath)
                //删除媒体库中存储过的文件
                if (fileKind == 0) {
                    // The media entry is looked up by the old path. For example, "song.mp3"
                    // renamed to "clip" asks for an audio path built from ".mp3" and "clip".
                    FileUtils.deleteAudioByPath(context, filePath)
                } else {
                    FileUtils.deleteVideoByPath(context, filePath)
                }
                //重命名回调
                renameListener?.onRenamed(newFilePath)
            }
            closeDialog()
        }
    }
}
