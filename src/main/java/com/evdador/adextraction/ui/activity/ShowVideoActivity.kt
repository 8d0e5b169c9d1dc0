/*
 * Shows one video file in a looping VideoView with a MediaController and offers share, rename and
 * delete actions. start stores a shared listener in the companion that the delete dialog and
 * VideoRenameCallback notify; onDestroy stops playback and clears it. initView reads the path from
 * the intent, sets the toolbar title and starts the video, while initData wires the buttons.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.MediaController
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityShowVideoBinding
import com.evdador.adextraction.ui.dialog.MediaFileRenameDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.ToastUtil
import listener.FileChangeListener
import app.media.FileUtils

/**
 * 视频播放
 */
class ShowVideoActivity : BaseActivity<ActivityShowVideoBinding>() {

    companion object {
        var callback: FileChangeListener? = null

        fun start(context: Context,path:String,callback: FileChangeListener?) {
            this.callback = callback
            val intent = Intent(context, ShowVideoActivity::class.java)
            intent.putExtra("INTENT_TAG", path)
            context.startActivity(intent)
        }
    }

    var path : String? = null

    private val deleteDialog: TipMsgDialog by lazy {
        TipMsgDialog(this)
            .setDialogTitle("删除提示：")
            .setContent("删除之后不可再操作此文件!")
            .setConfirmText("确定")
            .setConfirmListener {
                val deleted =  FileUtils.instance.deleteFile(path)
                ToastUtil.showToast("文件删除${if (deleted) "成功" else "失败"}")
                // Only a successful delete removes the media entry, notifies the listener and
                // closes the screen; a failure just shows the toast.
                if(deleted){
                    FileUtils.instance.deleteVideoByPath(this,path!!)
                    callback?.onFileDeleted(path!!)
                    finish()
                }
            }
    }

    private val renameDialog: MediaFileRenameDialog by lazy {
        MediaFileRenameDialog(this).setRenameListener(VideoRenameCallback(this))
    }

    override fun initData() {
        binding.mediaShare.setOnClickListener {
            // Share and rename do nothing while path is null.
            path?.let {
                FileUtils.instance.shareFile(this,it)
            }
        }
        binding.mediaRename.setOnClickListener {
            path?.let { currentPath ->
                renameDialog.showRename(currentPath, 1)
            }
        }
        binding.mediaDelet.setOnClickListener {
            deleteDialog.show()
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        path = intent.getStringExtra("INTENT_TAG").toString()
        setupToolbar(binding.titleView, FileUtils.instance.getFileNameWithoutExtension(path))
        setupVideo()
    }

    private fun startLooping(player: MediaPlayer) {
        player.start()
        player.isLooping = true
    }

    override fun onDestroy() {
        // Playback is stopped before the base teardown runs, and the shared listener is dropped so
        // it is not held after this screen ends.
        binding.videoView.stopPlayback()
        callback = null
        super.onDestroy()
    }

    private fun setupVideo(){
        binding.videoView.setVideoPath(path)
        MediaController(this).apply {
            binding.videoView.setMediaController(this)
            visibility = View.VISIBLE
            setMediaPlayer(binding.videoView)
            binding.videoView.start()
        }
        // start is called above before preparation; once prepared the player is started again with
        // looping on, so the video repeats.
        binding.videoView.setOnPreparedListener {startLooping(it)}
    }



}
