/*
 * Previews an audio file, then denoises it with FFmpeg at a strength of 1 to 3 and opens the
 * result. The path comes from the "INTENT_TAG" extra and is played through the base class player,
 * which starts paused and is mirrored into the play view. The save button goes through
 * AdAccessManager.gateAdvert, keyed by "INTENT_AUDIO_DENOISE", and DenoiseStartCallback then runs
 * denoiseAudio. On success the free count for that key is raised and the output is media-scanned.
 * DenoiseResultCallback then hands the output path to ShowAudioActivity and closes this screen.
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
import com.evdador.adextraction.databinding.ActivityAudioDenoiseBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.utils.DateUtil
import callback.ActionCallback
import listener.PlaybackListener

class AudioDenoiseActivity : BaseMediaActivity<ActivityAudioDenoiseBinding>() {

    /**
     * Starts empty and is replaced by the "INTENT_TAG" extra in initListener, which may be null;
     * it is both the playback source and the FFmpeg input.
     */
    private var audioPath: String? = ""
    /**
     * Strength passed to denoiseCommand: 1 by default, 2 for rbMid, 3 for rbStrong, set by the
     * radio group in initView.
     */
    private var denoiseLevel = 1

    /**
     * A selected play icon means playing, so each callback keeps ivMediaPlay in step with the
     * player state.
     */
    private fun initPlayer() {
        val animationView = binding.playView.animationView
        initAnimator(animationView)
        play(audioPath, object : PlaybackListener {
            override fun onPrepared() {
                binding.playView.ivMediaPlay.setSelected(true)
                binding.playView.tvAudioName.text = FileUtils.getFileName(audioPath)
                binding.playView.tvAudioDetails.text = "大小：${Formatter.formatFileSize(this@AudioDenoiseActivity, FileUtils.getFileSize(audioPath))}   时间：${DateUtil.getDateString(FileUtils.getLastModified(audioPath))}"
                // The seek bar uses the player's duration units, so positions from onProgress and
                // seekTo map onto it with no scaling.
                binding.playView.seekBar.max = mediaPlayer?.duration ?: 0
                binding.playView.tvTotalTime.text = DateUtil.getStringFromLong(mediaPlayer?.duration?.toLong() ?: 0L)
                // Pausing right after prepare shows the details without starting sound.
                pausePlayback()
            }

            override fun onStart() {
                binding.playView.ivMediaPlay.setSelected(true)
            }

            override fun onProgress(pos: Int) {
                // Updates are skipped while the thumb is held, so it does not jump back;
                // onStopTrackingTouch does the seek.
                if (!binding.playView.seekBar.isPressed) {
                    binding.playView.seekBar.progress = pos
                    binding.playView.tvRealTime.text = DateUtil.getStringFromLong(pos.toLong())
                }
            }

            override fun onPause() {
                binding.playView.ivMediaPlay.setSelected(false)
            }
        })
    }

    /**
     * The output keeps the input's extension, so song.wav gives a ".wav" path under the "音频降噪"
     * label.
     */
    private fun denoiseAudio() {
        pausePlayback()
        showLoading("正在降噪...0%")
        val extension = FileUtils.getFileExtension(audioPath)
        val outputPath = MediaStoreSaver.getAudioPath(this, ".$extension", "音频降噪")
        val command = FfmpegCommands.denoiseCommand(audioPath!!, denoiseLevel, outputPath)
        FFmpegHelper.executeKit("INTENT_AUDIO_DENOISE", audioPath!!, command, object : FFmpegHelper.FFmpegListener {
            override fun onError(errorMsg: String?) {
                dismissLoading()
                showMessageDialog(errorMsg ?: "操作失败")
            }

            override fun onProgress(progress: Int) {
                showLoading("正在降噪...$progress%")
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onFinish() {
                // Only a finished run counts a free use, under the same key that gateAdvert
                // checks.
                AdAccessManager.incrementFreeCount("INTENT_AUDIO_DENOISE")
                // The loading dialog stays up until the scan ends; DenoiseResultCallback dismisses
                // it.
                MediaScanClient(this@AudioDenoiseActivity, outputPath, DenoiseResultCallback(this@AudioDenoiseActivity, outputPath))
            }
        })
    }

    override fun initData() {
        // Without an existing file neither button gets a handler, so the `!!` on audioPath in
        // denoiseAudio is only reached with a real path.
        if (!FileUtils.fileExists(audioPath)) {
            return
        }
        binding.playView.ivMediaPlay.setOnClickListener {
            togglePlayback()
        }
        binding.tvSave.setOnClickListener {
            AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_DENOISE", DenoiseStartCallback(this))
        }
    }

    override fun initListener() {
        audioPath = intent.getStringExtra("INTENT_TAG")
        if (!FileUtils.fileExists(audioPath)) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }
        initPlayer()
    }

    override fun initView() {
        setupToolbar(binding.titleView, "音频降噪")
        binding.playView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // do nothing
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // do nothing
            }

            // When the drag ends, playback seeks to the chosen spot and resumes if it was paused.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekTo(seekBar?.progress ?: 0)
                if (mediaPlayer?.isPlaying == false) {
                    resumePlayback()
                }
            }

        })

        binding.denoiseGroup.setOnCheckedChangeListener { group, checkedId ->
            denoiseLevel = when (checkedId) {
                binding.rbMid.id -> 2
                binding.rbStrong.id -> 3
                else -> 1
            }
        }
        if (AdAccessManager.isAdEnabled) {
            BannerAdManager.init(this, binding.bannerView)
        }
    }

    /**
     * Given to gateAdvert; its onAction starts the denoise run.
     */
    class DenoiseStartCallback(private val activity: AudioDenoiseActivity) : ActionCallback {
        override fun onAction() {
            activity.denoiseAudio()
        }
    }

    /**
     * Runs after the output file is scanned. It finishes this activity, so back does not return to
     * the finished job.
     */
    class DenoiseResultCallback(private val activity: AudioDenoiseActivity, private val outputPath: String) : MediaScanClient.ScanCallback {
        override fun onComplete() {
            activity.dismissLoading()
            val intent = Intent(activity, ShowAudioActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to outputPath))
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
