/*
 * Plays one audio file, shows its size, modification date, duration, bit rate and sampling rate,
 * and lets the user re-encode it with FFmpeg into a chosen format, bit rate and sampling rate. The
 * fields format, bitRate and samplingRate hold the current choice. They start at defaults, are
 * replaced from the file's own extension and metadata once playback is prepared, and are then
 * changed by the format grid and the rate dialog. initListener reads the path from the
 * "INTENT_TAG" extra and starts playback, while initData wires the buttons only if that path names
 * an existing file. Conversion runs only after the ad gate's callback. It writes a new file,
 * counts a free use, scans the result, then opens it in ShowAudioActivity and closes this screen.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.text.format.Formatter
import android.widget.SeekBar

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager

import com.evdador.adextraction.adapter.AudioFormatSelectedAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioFormatConvertBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.ui.dialog.BitRateDialog
import com.evdador.adextraction.utils.DateUtil

import config.BitRateOptions

import callback.ActionCallback
import listener.PlaybackListener

import app.media.FileUtils
import app.media.MediaStoreSaver

class AudioFormatConvertActivity : BaseMediaActivity<ActivityAudioFormatConvertBinding>() {
    /**
     * Built on first tap and reused. One dialog serves both rate kinds, and the callback tells
     * them apart by rateType: a value equal to BitRateOptions.bitRateType() sets the bit rate, and
     * any other value sets the sampling rate.
     */
    private val rateDialog: Lazy<BitRateDialog> = lazy {
        BitRateDialog(this)
            .setSelectRateListener(object : BitRateDialog.SelectRateListener {
                override fun onRateSelected(selectRate: Int, rateType: String) {
                    if (rateType == BitRateOptions.bitRateType()) {
                        bitRate = selectRate.toString()
                        binding.tvBitRate.text = bitRate
                    } else {
                        samplingRate = selectRate.toString()
                        binding.tvSamplingRate.text = samplingRate
                    }
                }
            })
    }
    private var formatAdapter: AudioFormatSelectedAdapter? = null
    /**
     * Stays "" until initListener replaces it with the extra, which may be null if the extra is
     * absent.
     */
    private var audioPath: String? = ""
    private var format = "mp3"
    /**
     * Held as text in kbps, the unit the encode command and the label both receive.
     */
    private var bitRate = "256"
    /**
     * Held as text in Hz, the unit of the sample rate read from metadata.
     */
    private var samplingRate = "16000"


    private fun initPlayView() {
        initAnimator(binding.playView.animationView)
        play(audioPath, object : PlaybackListener {
            override fun onPrepared() {
                binding.playView.ivMediaPlay.isSelected = true
                // Loading the metadata here overwrites any defaults. The source extension then
                // becomes the selected format, so converting without a new pick keeps the original
                // container.
                loadAudioInfo()
                format = FileUtils.getFileExtension(audioPath)
                formatAdapter?.setSelectedItem(format)
                binding.playView.tvAudioName.text = FileUtils.getFileName(audioPath)
                binding.playView.tvAudioDetails.text =
                    "大小：${
                        Formatter.formatFileSize(
                            this@AudioFormatConvertActivity,
                            FileUtils.getFileSize(audioPath)
                        )
                    }   时间：${DateUtil.getDateString(FileUtils.getLastModified(audioPath))}"
                // The seek bar range is the player's duration, or 0 when there is no player. The
                // onProgress positions and the seekTo call in initView use this same scale.
                binding.playView.seekBar.max = getMediaPlayer()?.duration ?: 0
                binding.playView.tvTotalTime.text =
                    DateUtil.getStringFromLong(getMediaPlayer()?.duration?.toLong() ?: 0)
            }

            override fun onStart() {
                binding.playView.ivMediaPlay.isSelected = true
            }

            override fun onProgress(progress: Int) {
                binding.playView.seekBar.progress = progress
                binding.playView.tvRealTime.text =
                    DateUtil.getStringFromLong(progress.toLong())
            }

            override fun onPause() {
                binding.playView.ivMediaPlay.isSelected = false
            }
        })
    }


    private fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 5)
        formatAdapter = AudioFormatSelectedAdapter()
        formatAdapter?.setOnItemClickListener { adapter, _, position ->
            val selectedFormat = adapter.getItem(position)!! as String
            format = selectedFormat
            formatAdapter?.setSelectedItem(selectedFormat)
        }
        binding.mRecyclerView.adapter = formatAdapter
        formatAdapter?.submitList(BitRateOptions.formatList())
    }

    private fun loadAudioInfo() {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(audioPath)
        // A missing key falls back to "0". For example, a bit rate of "128000" bps becomes "128",
        // and any value under 1000 becomes "0" through integer division.
        val audioSamplingRate =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE) ?: "0"

        // Metadata bit rate is in bps; the UI shows kbps.
        val audioBitRate =
            ((retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                ?: "0").toInt() / 1000).toString()
        // The retriever is released before the fields and labels are updated. Only the plain
        // strings read from it are used afterwards.
        retriever.release()

        bitRate = audioBitRate
        binding.tvBitRate.text = bitRate
        samplingRate = audioSamplingRate
        binding.tvSamplingRate.text = samplingRate
    }

    override fun initData() {
        if (FileUtils.fileExists(audioPath).not()) {
            return
        }
        // None of these listeners is set when the file is missing, so every button on the screen
        // stays inert.
        binding.playView.ivMediaPlay.setOnClickListener {
            togglePlayback()
        }
        binding.selectBitRate.setOnClickListener {
            rateDialog.value.showWithType(BitRateOptions.bitRateType())
        }
        binding.selectSamplingRate.setOnClickListener {
            rateDialog.value.showWithType(BitRateOptions.samplingRateType())
        }
        binding.tvFormat.setOnClickListener {
            // Conversion starts only once the ad gate calls onAction.
            AdAccessManager.gateAdvert(
                this, this, "INTENT_AUDIO_FORMAT", object : ActionCallback {
                    override fun onAction() {
                        convertAudio()
                    }
                }
            )
        }
    }

    override fun initListener() {
        // This is the same key that convertAudio passes on to ShowAudioActivity for the output
        // file.
        audioPath = intent.getStringExtra("INTENT_TAG")
        if (FileUtils.fileExists(audioPath).not()) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }
        initPlayView()
    }

    private fun convertAudio() {
        showLoading("正在操作中...0%")
        // The output goes to a new path whose extension is the chosen format. The source file is
        // only read.
        val path = MediaStoreSaver.createAudioPath(this, ".$format", "转换格式")
        val sourcePath = audioPath!!
        // The command captures format, bitRate and samplingRate at tap time. Later changes apply
        // only to the next conversion.
        val cmd = FfmpegCommands.encodeCommand(audioPath!!, format, bitRate, samplingRate, path)
        FFmpegHelper.executeKit("INTENT_AUDIO_FORMAT", sourcePath, cmd, object : FFmpegHelper.FFmpegListener {
            override fun onError(error: String?) {
                dismissLoading()
                showMessageDialog(error ?: "操作失败")
            }

            override fun onProgress(progress: Int) {
                // Each progress callback reuses the loading view and replaces its percentage text.
                showLoading("正在操作中...$progress%")
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onFinish() {
                // The free-use count rises only on success. onError and onCancel leave it
                // unchanged.
                AdAccessManager.incrementFreeCount("INTENT_AUDIO_FORMAT")
                // Scan the converted file before opening it.
                MediaScanClient(this@AudioFormatConvertActivity, path, object : MediaScanClient.ScanCallback {
                            override fun onComplete() {
                                dismissLoading()
                                startActivity(
                                    Intent(
                                        this@AudioFormatConvertActivity,
                                        ShowAudioActivity::class.java
                                    ).apply {
                                        putExtras(
                                            bundleOf(
                                                "INTENT_TAG" to path
                                            )
                                        )
                                    }
                                )
                                // This screen finishes right after the result screen starts, so
                                // Back does not return to the finished conversion.
                                this@AudioFormatConvertActivity.finish()
                            }
                        })
            }
        })
    }

    override fun initView() {
        setupToolbar(binding.titleView, "音频格式转换")
        initRecyclerView()
        binding.playView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeking happens only when the thumb is released, because onProgressChanged is empty.
            // Playback resumes if it was paused, so releasing the thumb always leaves the audio
            // playing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekTo(seekBar?.progress ?: 0)
                if (getMediaPlayer()?.isPlaying == false) {
                    resumePlayback()
                }
            }
        })
        // The banner is set up only when ads are enabled.
        if (AdAccessManager.isAdEnabled()) {
            BannerAdManager.init(this, binding.bannerView)
        }
    }
}
