/*
 * Previews an audio file named by the INTENT_TAG extra and saves a copy at another playback speed.
 * initListener reads the path and starts playback, filling the name, size, date and duration once
 * the player is prepared; initData wires play, preview and save only when the file exists. The
 * speed slider keeps tempo current, preview applies it to the live player, and saving passes
 * through AdAccessManager.gateAdvert before FFmpeg writes the new file. After the media scan
 * completes, ShowAudioActivity opens on the result and this screen finishes.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.text.format.Formatter
import android.widget.SeekBar
import androidx.core.os.bundleOf
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioSpeedBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.utils.DateUtil
import callback.ActionCallback
import listener.PlaybackListener

class AudioSpeedActivity : BaseMediaActivity<ActivityAudioSpeedBinding>() {

    private var audioPath: String? = ""
    /** 0.5X to 2.0X: slider progress 0..150 plus 50, over 100. */
    private var tempo = 1.0f

    override fun initView() {
        setupToolbar(binding.titleView, "音频变速")
        binding.playView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Seeks only when the drag ends and then resumes a paused player.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekTo(seekBar?.progress ?: 0)
                if (mediaPlayer?.isPlaying == false) resumePlayback()
            }
        })
        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 0 gives 0.5, 75 gives 1.25 and 150 gives 2.0, shown as for example
                // 1.25X.
                tempo = (progress + 50) / 100f
                binding.tvSpeedShow.text = tempo.toString() + "X"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The banner is set up only when ads are enabled.
        if (AdAccessManager.isAdEnabled()) BannerAdManager.init(this, binding.bannerView)
    }

    override fun initListener() {
        audioPath = intent.getStringExtra("INTENT_TAG")
        // With no file, the error text is shown and neither playback nor the buttons are set up.
        if (!FileUtils.fileExists(audioPath)) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }
        initPlayView()
    }

    override fun initData() {
        if (!FileUtils.fileExists(audioPath)) return
        binding.playView.ivMediaPlay.setOnClickListener { togglePlayback() }
        binding.tvPreview.setOnClickListener {
            // Only this button changes the live speed; moving the slider alone leaves playback as
            // it is, while saving always uses the current tempo whether or not it was previewed.
            setPlaybackSpeed(tempo)
            if (mediaPlayer?.isPlaying == false) resumePlayback()
        }
        binding.tvSave.setOnClickListener {
            AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_SPEED", object : ActionCallback {
                override fun onAction() { saveAudio() }
            })
        }
    }

    private fun initPlayView() {
        initAnimator(binding.playView.animationView)
        play(audioPath, object : PlaybackListener {
            override fun onStart() { binding.playView.ivMediaPlay.isSelected = true }
            override fun onPrepared() {
                binding.playView.ivMediaPlay.isSelected = true
                binding.playView.tvAudioName.text = FileUtils.getFileName(audioPath)
                binding.playView.tvAudioDetails.text = "大小：" + Formatter.formatFileSize(this@AudioSpeedActivity, FileUtils.getFileSize(audioPath)) + "   时间：" + DateUtil.getDateString(FileUtils.getLastModified(audioPath))
                // Before a player exists the duration falls back to 0, giving an empty seek bar
                // and a zero total time.
                binding.playView.seekBar.max = mediaPlayer?.duration ?: 0
                binding.playView.tvTotalTime.text = DateUtil.getStringFromLong(mediaPlayer?.duration?.toLong() ?: 0)
            }
            override fun onProgress(time: Int) {
                binding.playView.seekBar.progress = time
                binding.playView.tvRealTime.text = DateUtil.getStringFromLong(time.toLong())
            }
            override fun onPause() { binding.playView.ivMediaPlay.isSelected = false }
        })
    }

    private fun saveAudio() {
        // Playback is paused before the loading dialog is shown.
        pausePlayback()
        showLoading("正在操作中...0%")
        // The output keeps the source's extension, so the container format stays the same.
        val target = MediaStoreSaver.createAudioPath(this, ".${FileUtils.getFileExtension(audioPath)}", "音频变速")
        // The !! relies on the save button having been wired only after the existence check in
        // initData.
        val cmd = FfmpegCommands.tempoCommand(audioPath!!, tempo, target)
        FFmpegHelper.executeKit("INTENT_AUDIO_SPEED", audioPath!!, cmd, object : FFmpegHelper.FFmpegListener {
            override fun onProgress(percent: Int) { showLoading("正在操作中...$percent%") }
            override fun onCancel() { dismissLoading() }
            override fun onError(error: String?) {
                dismissLoading()
                showMessageDialog(error ?: "操作失败")
            }
            override fun onFinish() {
                // The free-use count grows only on a finished run, not on error or cancel.
                AdAccessManager.incrementFreeCount("INTENT_AUDIO_SPEED")
                // The result screen opens only after the scan of the new file completes, and the
                // loading dialog stays up until then.
                MediaScanClient(this@AudioSpeedActivity, target, object : MediaScanClient.ScanCallback {
                    override fun onComplete() {
                        dismissLoading()
                        startActivity(Intent(this@AudioSpeedActivity, ShowAudioActivity::class.java).apply {
                            putExtras(bundleOf("INTENT_TAG" to target))
                        })
                        finish()
                    }
                })
            }
        })
    }
}
