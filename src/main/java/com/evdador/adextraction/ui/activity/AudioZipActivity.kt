/*
 * Plays an audio file whose path arrives in the intent, and re-encodes it to a new MP3 with
 * FFmpeg. initListener reads the path and starts playback only if the file exists. initData
 * repeats that check before wiring the compress and play buttons, so it depends on audioPath
 * already being set. Compression runs only when AdAccessManager.gateAdvert fires its callback. It
 * then shows progress in a loading dialog, scans the output, opens ShowAudioActivity with the new
 * path and closes this screen.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioZipBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.utils.DateUtil
import app.media.FileUtils
import app.media.MediaStoreSaver
import callback.ActionCallback
import listener.PlaybackListener

class AudioZipActivity : BaseMediaActivity<ActivityAudioZipBinding>() {

    /**
     * Set from the "INTENT_TAG" extra and may become null if that extra is absent. The non-null
     * assertions in compressAudio are reached only through listeners that are attached after the
     * existence check passes.
     */
    private var audioPath: String? = ""

    override fun initView() {
        setupToolbar(binding.titleView, "音频压缩")
        binding.playView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Seeking happens only when the finger lifts, not on every progress change, and a
            // paused player is resumed after the seek.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekTo(seekBar?.progress ?: 0)
                if (mediaPlayer?.isPlaying == false) resumePlayback()
            }
        })
        if (AdAccessManager.isAdEnabled()) BannerAdManager.init(this, binding.bannerView)
    }

    override fun initListener() {
        audioPath = intent.getStringExtra("INTENT_TAG")
        // For a missing file the name label shows the error text and no player or animation is set
        // up.
        if (!FileUtils.fileExists(audioPath)) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }
        initPlayView()
    }

    override fun initData() {
        // The same check as in initListener, so for a missing file neither button gets a click
        // listener.
        if (!FileUtils.fileExists(audioPath)) return
        binding.tvCompress.setOnClickListener { onCompressClick(it) }
        binding.playView.ivMediaPlay.setOnClickListener { onPlayClick(it) }
    }

    fun onCompressClick(v: View) {
        // The "INTENT_AUDIO_COMPRESS" key is also used for the FFmpeg task and the free-use count,
        // so all three refer to the same feature.
        AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_COMPRESS", object : ActionCallback {
            override fun onAction() { compressAudio() }
        })
    }

    fun onPlayClick(v: View) { togglePlayback() }

    private fun initPlayView() {
        val animationView = binding.playView.animationView
        initAnimator(animationView)
        play(audioPath, object : PlaybackListener {
            override fun onStart() { binding.playView.ivMediaPlay.isSelected = true }
            override fun onPrepared() {
                binding.playView.ivMediaPlay.isSelected = true
                binding.playView.tvAudioName.text = FileUtils.getFileName(audioPath)
                binding.playView.tvAudioDetails.text = "大小：" + Formatter.formatFileSize(this@AudioZipActivity, FileUtils.getFileSize(audioPath)) + "   时间：" + DateUtil.getDateString(FileUtils.getLastModified(audioPath))
                // The bar's max is the player's duration, so onProgress times map straight onto
                // it; with no player the max is 0.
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

    private fun compressAudio() {
        pausePlayback()
        showLoading("正在操作中...0%")
        // The output path exists before the command is built, and the command reads audioPath and
        // writes to target.
        val target = MediaStoreSaver.createAudioPath(this, ".mp3", "音频压缩")
        val cmd = FfmpegCommands.mp3ConvertCommand(audioPath!!, target)
        FFmpegHelper.executeKit("INTENT_AUDIO_COMPRESS", audioPath!!, cmd, object : FFmpegHelper.FFmpegListener {
            // Each progress callback replaces the dialog text, e.g. 42 gives "正在操作中...42%".
            override fun onProgress(progress: Int) { showLoading("正在操作中..." + progress + "%") }
            override fun onCancel() { dismissLoading() }
            override fun onError(message: String?) {
                dismissLoading()
                showResult(message ?: "操作失败")
            }
            override fun onFinish() {
                // Scan the output file before opening it in the result screen
                MediaScanClient(this@AudioZipActivity, target, object : MediaScanClient.ScanCallback {
                    override fun onComplete() {
                        dismissLoading()
                        // Only a completed, scanned output counts as a use; cancel and error paths
                        // skip this.
                        AdAccessManager.incrementFreeCount("INTENT_AUDIO_COMPRESS")
                        val context: Context = this@AudioZipActivity
                        val intent = Intent(context, ShowAudioActivity::class.java)
                        intent.putExtras(bundleOf("INTENT_TAG" to target))
                        context.startActivity(intent)
                        // Closing here means Back from the result screen does not return to this
                        // one.
                        finish()
                    }
                })
            }
        })
    }
}
