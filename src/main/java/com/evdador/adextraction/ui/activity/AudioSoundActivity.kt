/*
 * Previews an audio file whose path arrives in INTENT_TAG, lets the user pick a volume offset on a
 * seek bar, then runs an FFmpeg job that writes a new file to the media store. initListener stores
 * filePath and starts playback; initData checks that same path, so it expects to run after
 * initListener. A save tap goes through applyVolumeChange and FFmpegHelper, then MediaScanClient.
 * ShowAudioOpener's scan callback then opens the result and closes this screen.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.os.bundleOf
import listener.PlaybackListener
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioSoundBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.utils.DateUtil
import app.media.FileUtils
import app.media.MediaStoreSaver

class AudioSoundActivity : BaseMediaActivity<ActivityAudioSoundBinding>() {
    /**
     * Derived as seek-bar progress minus 30, so progress 30 gives 0, 45 gives +15 and 0 gives -30.
     * The value is passed unchanged to volumeCommand.
     */
    private var volumeOffset = 0
    private var filePath: String? = ""

    override fun initView() {
        setupToolbar(binding.titleView, "音量调整")

        binding.playView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeking waits until the thumb is released, and a paused player resumes from the
                // new position.
                seekTo(seekBar?.progress ?: 0)
                if (mediaPlayer?.isPlaying == false) {
                    resumePlayback()
                }
            }
        })

        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volumeOffset = progress - 30
                binding.tvVolumeShow.text = volumeOffset.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        if (AdAccessManager.isAdEnabled()) {
            // The banner is set up only when ads are enabled.
            BannerAdManager.init(this, binding.bannerView)
        }
    }

    override fun initListener() {
        filePath = intent.getStringExtra("INTENT_TAG")
        // With no file, the screen shows the not-found text and skips playback setup. initData
        // then returns too, leaving save, play and volume buttons without handlers.
        if (!FileUtils.fileExists(filePath)) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }
        setupPlayView()
    }

    override fun initData() {
        if (!FileUtils.fileExists(filePath)) {
            return
        }
        binding.tvSave.setOnClickListener {
            applyVolumeChange()
        }
        binding.playView.ivMediaPlay.setOnClickListener {
            togglePlayback()
        }
        binding.imVolumeReduce.setOnClickListener {
            val currentProgress = binding.volumeSeekBar.progress
            // SeekBar clamps progress to its range, so tapping at either end changes nothing. Any
            // change goes through onProgressChanged, which updates volumeOffset.
            binding.volumeSeekBar.progress = currentProgress - 1
        }
        binding.imVolumeAdd.setOnClickListener {
            val currentProgress = binding.volumeSeekBar.progress
            binding.volumeSeekBar.progress = currentProgress + 1
        }
    }

    private fun setupPlayView() {
        val animationView: ImageView = binding.playView.animationView
        initAnimator(animationView)
        play(filePath, object : PlaybackListener {
            override fun onStart() {
                binding.playView.ivMediaPlay.isSelected = (true)
            }

            override fun onPrepared() {
                binding.playView.ivMediaPlay.isSelected = (true)
                binding.playView.tvAudioName.text = FileUtils.getFileName(filePath)
                binding.playView.tvAudioDetails.text = ("大小：" + Formatter.formatFileSize(this@AudioSoundActivity, FileUtils.getFileSize(filePath)) + "   时间：" + DateUtil.getDateString(
                    FileUtils.getLastModified(filePath)))
                // Sets the bar's max to the duration, so its progress uses the same position units
                // that onProgress reports.
                binding.playView.seekBar.max = mediaPlayer?.duration ?: 0
                binding.playView.tvTotalTime.text = DateUtil.getStringFromLong(
                    mediaPlayer?.duration?.toLong() ?: 0.toLong())
            }

            override fun onPause() {
                binding.playView.ivMediaPlay.isSelected = (false)
            }

            override fun onProgress(currentPosition: Int) {
                // Skips updates while the user holds the thumb, so playback does not pull it away
                // mid-drag.
                if (!binding.playView.seekBar.isPressed) {
                    binding.playView.seekBar.progress = (currentPosition)
                    binding.playView.tvRealTime.text = DateUtil.getStringFromLong(currentPosition.toLong())
                }
            }
        })
    }

    private fun applyVolumeChange() {
        showLoading("正在操作中...0%")
        // The output keeps the input file's extension.
        val outputFile = MediaStoreSaver.createAudioPath(this,
            ".${FileUtils.getFileExtension(filePath)}",
            "音量调整")

        // Both `!!` uses rely on the file-existence check in initData, which guards the save
        // button's wiring.
        FFmpegHelper.executeKit("INTENT_AUDIO_VOLUME", filePath!!, FfmpegCommands.volumeCommand(filePath!!, volumeOffset, outputFile), object : FFmpegHelper.FFmpegListener {
            override fun onProgress(percent: Int) {
                showLoading("正在操作中..." + percent + "%")
            }

            override fun onFinish() {
                // The loading dialog stays up through the media scan and is closed by
                // ShowAudioOpener once the scan finishes.
                MediaScanClient(this@AudioSoundActivity, outputFile, ShowAudioOpener(this@AudioSoundActivity, outputFile))
            }

            override fun onCancel() {
                // Cancelling only closes the dialog. Nothing is opened and no message is shown.
                dismissLoading()
            }

            override fun onError(error: String?) {
                dismissLoading()
                showMessageDialog(error ?: "操作失败")
            }
        })
    }

    /**
     * A nested class holding the activity explicitly, used as the scan callback after a successful
     * FFmpeg run.
     */
    class ShowAudioOpener(private val activity: AudioSoundActivity, private val path: String) : MediaScanClient.ScanCallback {

        override fun onScanFinished() {
            activity.dismissLoading()
            val intent = Intent(activity, ShowAudioActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to path))
            activity.startActivity(intent)
            // Finishing means Back from the result screen skips this editor.
            activity.finish()
        }
    }

}
