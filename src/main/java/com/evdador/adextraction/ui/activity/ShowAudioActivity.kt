/*
 * Plays one audio file passed by path and offers share, rename, delete and set-as-ringtone actions
 * on it. A caller launches it through start, which stores a listener in the companion so the
 * rename and delete flows can report path changes; onDestroy clears it. initListener reads the
 * path from the intent and starts playback with a listener that drives the play button, labels and
 * seek bar, while initView makes releasing the seek bar seek and resume. initData wires the action
 * buttons only when the file exists. The ringtone setters hand the path to FileActions, which
 * answers through the ResultCallback methods here.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.format.Formatter
import android.widget.SeekBar
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityShowAudioBinding
import com.evdador.adextraction.ui.dialog.MediaFileRenameDialog
import com.evdador.adextraction.ui.dialog.RingSettingDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.ToastUtil
import listener.FileChangeListener
import listener.PlaybackListener
import ringtone.FileActions
import ringtone.ResultCallback
import app.media.FileUtils

/**
 * 音频播放界面
 */
class ShowAudioActivity : BaseMediaActivity<ActivityShowAudioBinding>(), ResultCallback {

    companion object {
        /**
         * Static, so one listener is shared by every instance; start sets it, onDestroy resets it
         * to null, and AudioRenameCallback reads it too.
         */
        var callback: FileChangeListener? = null

        fun start(context: Context,path:String,callback: FileChangeListener?) {
            this.callback = callback
            val intent = Intent(context, ShowAudioActivity::class.java)
            intent.putExtra("INTENT_TAG", path)
            context.startActivity(intent)
        }
    }

    var path : String? = ""

    /**
     * Built on first use; its selection is turned into a ringtone setter call by
     * AudioActionCallback.
     */
    private val actionSheet: RingSettingDialog by lazy {
        RingSettingDialog(this).setRingSettingListener(AudioActionCallback(this))
    }

    private val deleteDialog: TipMsgDialog by lazy {
        TipMsgDialog(this)
            .setDialogTitle("删除提示：")
            .setContent("删除之后不可再操作此文件!")
            .setConfirmText("确定")
            .setConfirmListener {
                val deleted =  FileUtils.instance.deleteFile(path)
                ToastUtil.showToast("文件删除${if (deleted) "成功" else "失败"}")
                // The media entry is removed and the listener told only after the file itself is
                // gone; on failure only the toast appears and the screen stays open.
                if(deleted){
                    FileUtils.instance.deleteAudioByPath(this,path!!)
                    callback?.onFileDeleted(path!!)
                    finish()
                }

            }
    }

    private val renameDialog: MediaFileRenameDialog by lazy {
        MediaFileRenameDialog(this).setRenameListener(AudioRenameCallback(this))
    }

    /**
     * These codes differ from the sheet positions: 1 is reported as the call ringtone, 4 as the
     * notification ringtone, and any other value as the alarm.
     */
    override fun onRingSetSuccess(ringType: Int, filePath: String?, fileName: String?) {
        ToastUtil.showToast("${ when(ringType){
            1 -> "来电铃声"
            4 -> "通知铃声"
            else -> "闹钟铃声"
            }
        }设置成功!")

    }

    override fun onPermissionDenied(ringType: Int, filePath: String?, fileName: String?) {
        ToastUtil.showToast("请检查权限是否开启!")
    }

    override fun onRingSetFailure(ringType: Int, filePath: String?, fileName: String?) {
        ToastUtil.showToast("${ when(ringType){
            1 -> "来电铃声"
            4 -> "通知铃声"
            else -> "闹钟铃声"
            }
        }设置失败!")
    }

    /**
     * Each setter passes the path, its file name and a true flag, and the outcome arrives in the
     * three callbacks above.
     */
    fun setCallRingtone(){
        FileActions.setCallRingtone(this,path,FileUtils.instance.getFileName(path),true, resultCallback = this)
    }

    fun setAlarmRingtone(){
        FileActions.setAlarmRingtone(this,path,FileUtils.instance.getFileName(path),true,this)
    }

    fun setNotificationRingtone(){
        FileActions.setNotificationRingtone(this,path,FileUtils.instance.getFileName(path),true,this)
    }

    private fun openWriteSettings() {
        // Opens this app's page for the modify-system-settings permission, which
        // Settings.System.canWrite checks before ringtone setting is offered.
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    override fun initData() {
        // Without an existing file no buttons get listeners, so share, rename, ringtone and delete
        // do nothing.
        if(!FileUtils.instance.fileExists(path)) return
        binding.playView.ivMediaPlay.setOnClickListener {
            togglePlayback()
        }

        binding.mediaShare.setOnClickListener {
            FileUtils.instance.shareFile(this,path!!)
        }
        binding.mediaRename.setOnClickListener {
            renameDialog.showRename(path!!, 0)
        }

        binding.mediaRing.setOnClickListener {
            // Setting ringtones needs the write-settings permission; without it a tip dialog
            // offers to open the settings page instead of showing the sheet.
            if(Settings.System.canWrite(this) ){
                actionSheet
                    .setRingName(FileUtils.instance.getFileName(path))
                    .show()
            }else{
                TipMsgDialog(this)
                    .setDialogTitle("温馨提示")
                    .setContent("设置设备铃声功能需要修改系统设置权限！")
                    .setConfirmListener {
                        openWriteSettings()
                    }
                    .show()
            }
        }

        binding.mediaDelet.setOnClickListener {
            deleteDialog.show()
        }
    }

    override fun initListener() {
        path = intent.getStringExtra("INTENT_TAG")
        // A missing file shows a not-found label and skips the animator and playback entirely.
        if(!FileUtils.instance.fileExists(path)) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }
        val animationView = binding.playView.animationView
        initAnimator(animationView)
        play(path, object: PlaybackListener{
            override fun onPrepared() {
                binding.playView.ivMediaPlay.isSelected = true
                binding.playView.tvAudioName.text = FileUtils.instance.getFileName(path)
                binding.playView.tvAudioDetails.text = "大小：" + Formatter.formatFileSize(this@ShowAudioActivity,FileUtils.instance.getFileSize(path)) +
                        "   " + "时间：" + DateUtil.getDateString(FileUtils.instance.getLastModified(path))
                // The seek bar's range is the player's duration, or 0 with no player, so positions
                // from onProgress and values passed to seekTo share one scale.
                binding.playView.seekBar.max = mediaPlayer?.duration ?: 0
                binding.playView.tvTotalTime.text = DateUtil.getStringFromLong(
                    mediaPlayer?.duration?.toLong() ?: 0
                )
            }

            override fun onStart() {
                binding.playView.ivMediaPlay.isSelected = true
            }

            override fun onProgress(position:Int) {
                // Posted to the UI thread; updates are skipped while the user holds the seek bar
                // so a drag in progress is not overwritten.
                runOnUiThread {
                    if (!binding.playView.seekBar.isPressed) {
                        binding.playView.seekBar.progress = position
                        binding.playView.tvRealTime.text = DateUtil.getStringFromLong(position.toLong())
                    }
                }
            }

            override fun onPause() {
                binding.playView.ivMediaPlay.isSelected = false
            }
        })
    }

    override fun initView() {
        setupToolbar(binding.titleView,"音频播放")
        binding.playView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            //拖动条进度改变的时候调用
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }
            //拖动条开始拖动的时候调用
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            //拖动条停止拖动的时候调用
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeking happens only on release, and a paused player is resumed, so dragging
                // while paused also restarts playback.
                seekTo(seekBar?.progress ?: 0)
                if(mediaPlayer?.isPlaying == false){
                    resumePlayback()
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

}
