/*
 * Previews an audio file named by the INTENT_TAG extra and saves a copy with a fade-in and
 * fade-out. initListener reads the path and starts playback, whose onPrepared records the duration
 * and caps both fade sliders; initData wires the play and save buttons, but only when the file
 * exists. Saving passes through AdAccessManager.gateAdvert, then FFmpeg writes to a new media
 * path, and once the media scan completes ShowAudioActivity opens on the result and this screen
 * finishes. The sliders write the chosen seconds into fadeIn and fadeOut.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.text.format.Formatter
import android.widget.SeekBar
import androidx.core.os.bundleOf
import app.media.AudioTimeUtil
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioFadeBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.utils.DateUtil
import callback.ActionCallback
import listener.PlaybackListener

class AudioFadeActivity : BaseMediaActivity<ActivityAudioFadeBinding>() {

    private var audioPath: String? = ""
    /**
     * Track length in milliseconds from the player, set in onPrepared; it stays 0 until then and
     * is handed to the fade command.
     */
    private var durationMs = 0L
    /**
     * Fade lengths in whole seconds, copied straight from slider progress, so 0 up to the limit
     * set in onPrepared; both default to 0.
     */
    private var fadeIn = 0
    private var fadeOut = 0

    override fun initView() {
        setupToolbar(binding.titleView, "音频淡入淡出")
        binding.playView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Seeks only when the drag ends, not on every progress tick, and resumes a paused
            // player afterwards.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekTo(seekBar?.progress ?: 0)
                if (mediaPlayer?.isPlaying == false) resumePlayback()
            }
        })
        binding.fadeInSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                fadeIn = progress
                binding.tvFadeIn.text = "淡入：${progress}秒"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.fadeOutSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                fadeOut = progress
                binding.tvFadeOut.text = "淡出：${progress}秒"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The banner is set up only when ads are enabled.
        if (AdAccessManager.isAdEnabled()) BannerAdManager.init(this, binding.bannerView)
    }

    override fun initListener() {
        audioPath = intent.getStringExtra("INTENT_TAG")
        // With no file, the name label shows the error and playback is never set up; initData
        // makes the same check, so the buttons stay unwired too.
        if (!FileUtils.fileExists(audioPath)) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }
        initPlayView()
    }

    override fun initData() {
        if (!FileUtils.fileExists(audioPath)) return
        binding.playView.ivMediaPlay.setOnClickListener { togglePlayback() }
        binding.tvSave.setOnClickListener {
            AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_FADE", object : ActionCallback {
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
                binding.playView.tvAudioDetails.text = "大小：" + Formatter.formatFileSize(this@AudioFadeActivity, FileUtils.getFileSize(audioPath)) + "   时间：" + DateUtil.getDateString(FileUtils.getLastModified(audioPath))
                durationMs = mediaPlayer?.duration?.toLong() ?: 0
                // The seek bar works in milliseconds, the same unit onProgress receives, so a
                // 185000 ms track gives max 185000.
                binding.playView.seekBar.max = durationMs.toInt()
                binding.playView.tvTotalTime.text = DateUtil.getStringFromLong(durationMs)
                // Each fade may take at most half the track, and never more than 10 s.
                val limit = AudioTimeUtil.maxFadeTime(durationMs)
                binding.tvFadeLimit.text = "淡入淡出最长${limit}秒"
                // Both sliders get the same limit, so each fade on its own may reach it.
                binding.fadeInSeekBar.max = limit
                binding.fadeOutSeekBar.max = limit
            }
            override fun onProgress(time: Int) {
                binding.playView.seekBar.progress = time
                binding.playView.tvRealTime.text = DateUtil.getStringFromLong(time.toLong())
            }
            override fun onPause() { binding.playView.ivMediaPlay.isSelected = false }
        })
    }

    private fun saveAudio() {
        // Playback is paused before the loading dialog covers the screen.
        pausePlayback()
        showLoading("正在操作中...0%")
        // The output keeps the source's extension, so an .mp3 input is saved as an .mp3.
        val target = MediaStoreSaver.createAudioPath(this, ".${FileUtils.getFileExtension(audioPath)}", "淡入淡出")
        // The !! relies on the save button having been wired only after fileExists(audioPath)
        // passed in initData.
        val cmd = FfmpegCommands.fadeCommand(audioPath!!, fadeIn, fadeOut, durationMs, target)
        FFmpegHelper.executeKit("INTENT_AUDIO_FADE", audioPath!!, cmd, object : FFmpegHelper.FFmpegListener {
            override fun onProgress(percent: Int) { showLoading("正在操作中...$percent%") }
            override fun onCancel() { dismissLoading() }
            override fun onError(error: String?) {
                dismissLoading()
                showMessageDialog(error ?: "操作失败")
            }
            override fun onFinish() {
                // The free-use count grows only on a finished run; errors and cancels leave it as
                // it was.
                AdAccessManager.incrementFreeCount("INTENT_AUDIO_FADE")
                // The loading dialog stays up and the result screen opens only after the scan of
                // the new file completes.
                MediaScanClient(this@AudioFadeActivity, target, object : MediaScanClient.ScanCallback {
                    override fun onComplete() {
                        dismissLoading()
                        startActivity(Intent(this@AudioFadeActivity, ShowAudioActivity::class.java).apply {
                            putExtras(bundleOf("INTENT_TAG" to target))
                        })
                        finish()
                    }
                })
            }
        })
    }
}
