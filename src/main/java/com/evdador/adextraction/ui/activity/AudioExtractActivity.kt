/*
 * Plays a looping preview of a video and extracts its audio with FFmpeg into a format picked from
 * a grid, default "mp3". The video path comes from "INTENT_TAG" and a source type from
 * "INTENT_TAG_2". The type "INTENT_VIDEO_EXTRACT" runs at once, with no ad gate and no free-count
 * change. Any other value goes through AdAccessManager.gateAdvert and is counted under that same
 * value when the run finishes. After the media scan, ExtractResultCallback opens ShowAudioActivity
 * with the output path.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.view.View
import android.widget.MediaController
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.adapter.AudioFormatSelectedAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityAudioExtractBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import config.BitRateOptions
import callback.ActionCallback

class AudioExtractActivity : BaseActivity<ActivityAudioExtractBinding>() {

    private var inputPath: String? = null
    /**
     * Decides the gating route; any value other than "INTENT_VIDEO_EXTRACT" is also used as the
     * AdAccessManager key.
     */
    private var sourceType: String? = null
    private var formatAdapter: AudioFormatSelectedAdapter? = null
    /**
     * Output format, which is both the file extension and the encode target; the grid adapter
     * changes it.
     */
    private var format = "mp3"

    override fun finish() {
        // Stopping the VideoView first keeps the preview from running past the screen.
        binding.videoView.stopPlayback()
        super.finish()
    }

    override fun initData() {
        if (!FileUtils.fileExists(inputPath)) {
            return
        }
        binding.tvExtract.setOnClickListener {
            if (sourceType == "INTENT_VIDEO_EXTRACT") {
                extractAudio()
            } else {
                // sourceType must be present here, because the gate and later the free counter are
                // both keyed by it.
                AdAccessManager.gateAdvert(this, this, sourceType!!, StartExtractCallback(this))
            }
        }
    }

    override fun initListener() {
        inputPath = intent.getStringExtra("INTENT_TAG")
        sourceType = intent.getStringExtra("INTENT_TAG_2")
        if (!FileUtils.fileExists(inputPath)) {
            return
        }
        binding.videoView.setVideoPath(inputPath)
        val controller = MediaController(this)
        binding.videoView.setMediaController(controller)
        controller.visibility = View.VISIBLE
        controller.setMediaPlayer(binding.videoView)
        binding.videoView.start()
        // Both the direct start above and this prepare listener start playback; the listener also
        // sets looping, which only the prepared player can take.
        binding.videoView.setOnPreparedListener { player ->
            player.start()
            player.isLooping = true
        }
    }

    override fun initView() {
        setupToolbar(binding.titleView, "视频提取音频")
        setupFormatList()
        if (AdAccessManager.isAdEnabled) {
            BannerAdManager.init(this, binding.bannerView)
        }
    }

    private fun extractAudio() {
        binding.videoView.pause()
        showLoading("正在操作中...0%")
        // With format "aac" the output path ends in ".aac" under the "音频提取" label.
        val outputPath = MediaStoreSaver.getAudioPath(this, ".$format", "音频提取")
        val command = FfmpegCommands.encodeCommand(inputPath!!, format, "0", "0", outputPath)
        FFmpegHelper.executeKit("INTENT_AUDIO_EXTRACT", inputPath!!, command, object : FFmpegHelper.FFmpegListener {
            override fun onError(errorMsg: String?) {
                dismissLoading()
                showMessageDialog(errorMsg ?: "操作失败")
            }

            override fun onProgress(progress: Int) {
                showLoading("正在操作中...$progress%")
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onFinish() {
                // This repeats the check in initData, so the ungated route never uses a free
                // count.
                if (sourceType != "INTENT_VIDEO_EXTRACT") {
                    AdAccessManager.incrementFreeCount(sourceType!!)
                }
                // Loading stays visible until the scan calls back.
                MediaScanClient(this@AudioExtractActivity, outputPath, ExtractResultCallback(this@AudioExtractActivity, outputPath))
            }
        })
    }

    private fun setupFormatList() {
        // Five columns, one per format cell.
        binding.mRecyclerView.setLayoutManager(GridLayoutManager(this, 5))
        formatAdapter = AudioFormatSelectedAdapter()
        // A click updates both the field used by extractAudio and the highlighted cell.
        formatAdapter!!.setOnItemClickListener { adapter, _, position ->
            format = adapter.getItem(position) as String
            formatAdapter?.setSelectedItem(format)
        }
        // The default "mp3" is marked before the list is submitted, so it shows selected from the
        // first layout.
        formatAdapter?.setSelectedItem(format)
        binding.mRecyclerView.setAdapter(formatAdapter)
        formatAdapter?.submitList(BitRateOptions.getFormats())
    }

    /**
     * Given to gateAdvert; its onAction starts the extraction.
     */
    class StartExtractCallback(private val activity: AudioExtractActivity) : ActionCallback {
        override fun onAction() {
            activity.extractAudio()
        }
    }

    /**
     * Opens the result screen with the output path and finishes this one, which also stops the
     * preview through finish().
     */
    class ExtractResultCallback(private val activity: AudioExtractActivity, private val outputPath: String) : MediaScanClient.ScanCallback {
        override fun onComplete() {
            activity.dismissLoading()
            val intent = Intent(activity, ShowAudioActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to outputPath))
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
