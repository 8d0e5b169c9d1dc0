/*
 * Plays a video named by the INTENT_TAG extra on a loop and exports the span chosen on cutView.
 * initData reads the duration from the file's metadata before playback starts, and cutVideo scales
 * the cutView positions by that duration into the trim range for FFmpeg. The result is saved as a
 * new .mp4 and, once the media scan completes, ShowVideoActivity opens on it and this screen
 * finishes.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.core.os.bundleOf
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityVideoClipBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegVideoCommands

/**
 * 视频裁剪: keeps the range chosen on cutView and shows the result in ShowVideoActivity.
 */
class VideoClipActivity : BaseActivity<ActivityVideoClipBinding>() {

    private var videoPath: String? = null
    private var durationMs = 0L

    override fun initView() {
        setupToolbar(binding.titleView, "视频裁剪")
        binding.titleView.tvTitleButton.visibility = View.VISIBLE
        binding.titleView.tvTitleButton.text = "导出视频"
    }

    override fun initListener() {
        // The export button is wired even when no file was found; cutVideo then stops on its own
        // null check.
        binding.titleView.tvTitleButton.setOnClickListener { cutVideo() }
    }

    override fun initData() {
        videoPath = intent.getStringExtra("INTENT_TAG")
        // A missing file leaves the screen empty, with no duration and no playback.
        if (!FileUtils.fileExists(videoPath)) {
            return
        }
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        // Missing or unreadable metadata gives 0, and then every cut starts and ends at 0.
        durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        retriever.release()
        binding.videoView.setVideoPath(videoPath)
        // The preview restarts itself, so it loops while a range is chosen.
        binding.videoView.setOnPreparedListener { player ->
            player.start()
            player.isLooping = true
        }
        binding.videoView.start()
    }

    override fun onDestroy() {
        // Playback is stopped before the base teardown runs.
        binding.videoView.stopPlayback()
        super.onDestroy()
    }

    private fun cutVideo() {
        // Does nothing when no path was received.
        val source = videoPath ?: return
        // The positions are scaled by durationMs, so start 0.25 and end 0.75 on a 40000 ms video
        // give from 10000 and to 30000.
        val from = (binding.cutView.start * durationMs).toInt()
        val to = (binding.cutView.end * durationMs).toInt()
        binding.videoView.pause()
        showLoading("正在操作中...0%")
        // Output is always .mp4, whatever the source container.
        val outputPath = MediaStoreSaver.createVideoPath(this, ".mp4", "视频裁剪")
        FFmpegHelper.executeKit("INTENT_VIDEO_CUT", source, FfmpegVideoCommands.buildTrimCommand(source, from, to, outputPath), object : FFmpegHelper.FFmpegListener {
            override fun onProgress(percent: Int) {
                showLoading("正在操作中...$percent%")
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onError(error: String?) {
                dismissLoading()
                showMessageDialog(error ?: "操作失败")
            }

            override fun onFinish() {
                // The result screen opens only after the scan of the new file completes, and the
                // loading dialog stays up until then.
                MediaScanClient(this@VideoClipActivity, outputPath, object : MediaScanClient.ScanCallback {
                    override fun onComplete() {
                        dismissLoading()
                        startActivity(Intent(this@VideoClipActivity, ShowVideoActivity::class.java)
                            .putExtras(bundleOf("INTENT_TAG" to outputPath)))
                        finish()
                    }
                })
            }
        })
    }
}
