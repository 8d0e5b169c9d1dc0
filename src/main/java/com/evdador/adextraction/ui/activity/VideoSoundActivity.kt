/*
 * Lets the user shift a video's audio level in decibels and save the result as a new MP4.
 * `initListener` reads the source path from `INTENT_TAG` and starts a looping preview when the
 * file exists. The seek bar drives `volume`, and the plus and minus buttons step it by one. Saving
 * builds an FFmpeg volume command and runs it through `FFmpegHelper`. When it finishes, the output
 * is passed to `MediaScanClient`, whose `VolumeResultCallback` opens the result screen.
 */
package com.evdador.adextraction.ui.activity

import android.widget.MediaController
import android.widget.SeekBar
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityVideoSoundBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegVideoCommands
import app.media.FileUtils
import app.media.MediaStoreSaver

class VideoSoundActivity : BaseActivity<ActivityVideoSoundBinding>() {

    private var videoPath: String? = null
    /**
     * Gain in dB, derived as seek-bar progress minus 30: progress 0 gives -30, 30 gives 0, and 35
     * gives +5.
     */
    var volume = 0

    override fun initData() {
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volume = progress - 30
                binding.tvVideoVolume.text = "${volume}dB"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.ivAdd.setOnClickListener {
            // A programmatic progress change also reaches `onProgressChanged`, so `volume` and the
            // label update; the seek bar clamps the value to its own range.
            binding.seekBarVolume.progress += 1
        }

        binding.ivReduce.setOnClickListener {
            binding.seekBarVolume.progress -= 1
        }

        binding.saveView.setOnClickListener {
            // Saving is ignored when the source file is missing.
            if (FileUtils.fileExists(videoPath)) {
                applyVolumeChange()
            }
        }
    }

    override fun initListener() {
        videoPath = intent.getStringExtra("INTENT_TAG")
        if (FileUtils.fileExists(videoPath)) {
            setupVideoPlayer()
        }
    }

    override fun initView() {
        setupToolbar(binding.titleView, "视频音量调整")
        // Progress 30 maps to 0 dB, the unchanged level.
        binding.seekBarVolume.progress = volume + 30

        if (AdAccessManager.isAdEnabled()) {
            BannerAdManager.init(this, binding.bannerView)
        }
    }

    override fun onDestroy() {
        // Playback is stopped before the base class tears the activity down.
        binding.videoView.stopPlayback()
        super.onDestroy()
    }

    private fun setupVideoPlayer() {
        binding.videoView.setVideoPath(videoPath)
        val controller = MediaController(this)
        binding.videoView.setMediaController(controller)
        controller.setMediaPlayer(binding.videoView)
        binding.videoView.start()

        // Once prepared, playback restarts and loops until the screen is left or saving pauses it.
        binding.videoView.setOnPreparedListener { mp ->
            mp.start()
            mp.isLooping = true
        }
    }

    private fun applyVolumeChange() {
        showLoading("正在操作中...0%")
        // The preview is paused while FFmpeg processes the file.
        binding.videoView.pause()

        val outputFile = MediaStoreSaver.createVideoPath(this, ".mp4", "视频音量调整")

        FFmpegHelper.executeKit(
            "INTENT_VIDEO_VOLUME",
            videoPath!!,
            FfmpegVideoCommands.buildVolumeCommand(videoPath, volume, outputFile),
            object : FFmpegHelper.FFmpegListener {
                override fun onProgress(percent: Int) {
                    showLoading("正在操作中...$percent%")
                }

                override fun onCancel() {
                    dismissLoading()
                }

                override fun onError(message: String?) {
                    dismissLoading()
                    showMessageDialog(message ?: "操作失败")
                }

                // The loading dialog stays open here; `VolumeResultCallback` dismisses it after
                // the media scan completes.
                override fun onFinish() {
                    MediaScanClient(
                        this@VideoSoundActivity,
                        outputFile,
                        VolumeResultCallback(this@VideoSoundActivity, outputFile)
                    )
                }
            })
    }
}
