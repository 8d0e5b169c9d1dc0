/*
 * Runs a screen for cutting a local audio file: it plays the file, lets the user move a start and
 * end time, and exports the result with FFmpeg in the chosen format. initListener reads the file
 * path and wires the buttons. initData then starts the player, hooks the waveform view and seek
 * bars, fills the format grid and renders a spectrum image in the background. The startTime,
 * endTime, selectMode and fade fields are shared by every handler and read again at export. Export
 * is blocked until the spectrum job has finished or failed.
 */
package com.evdador.adextraction.ui.activity

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.media.AudioTimeUtil
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.adapter.AudioFormatSelectedAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioCutBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.ui.dialog.SelectTimeDialog
import com.evdador.adextraction.ui.widget.AudioEditView
import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.GlideUtil
import com.evdador.adextraction.utils.ToastUtil
import config.BitRateOptions
import callback.ActionCallback
import listener.PlaybackListener

/**
 * 音频剪辑页：时长选择、波形编辑、多格式导出。
 */
class AudioClipActivity : BaseMediaActivity<ActivityAudioCutBinding>() {

    /**
     * Both the player and the export command read this path; it comes from the "INTENT_TAG" extra,
     * and with no existing file there the screen wires nothing.
     */
    private var audioPath: String? = null
    private var formatAdapter: AudioFormatSelectedAdapter? = null

    /**
     * Edit bounds in the player's position units. The setting and nudge buttons check for a gap of
     * about 1000 between them before moving either bound.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var selectedDuration: Long = 0
    /**
     * Starts false so that setSelectMode(true) in initView counts as a change and marks the
     * buttons; if it started true, that call would do nothing. True trims to the selection; false
     * cuts the selection out and joins the rest.
     */
    private var selectMode: Boolean = false
    /**
     * Fade counters are edited in steps of one, never go below 0, and are capped at both
     * maxFadeTime and 10.
     */
    private var fadeInTime: Int = 0
    private var fadeOutTime: Int = 0
    private var maxFadeTime: Int = 0

    /**
     * Built on first tap. Its callback replaces both bounds, moves the waveform and the playhead
     * to the new start and refreshes the labels, but does not pause playback as updateEditView
     * does.
     */
    private val timeDialog by lazy {
        SelectTimeDialog(this, object : SelectTimeDialog.TimeSelectListener {
            override fun onTimeSelected(startTime: Long, endTime: Long) {
                this@AudioClipActivity.startTime = startTime
                this@AudioClipActivity.endTime = endTime

                binding.audioEditView.updateTime(this@AudioClipActivity.startTime, this@AudioClipActivity.endTime)
                seekTo(this@AudioClipActivity.startTime.toInt())
                updateTimeLabels()
            }
        })
    }
    private var format = "mp3"
    /**
     * Starts true and is cleared by the spectrum job's onFinish or onError; onCancel leaves it
     * set, which keeps export refused.
     */
    private var spectrumLoading = true
    /**
     * Holds the temporary waveform image, which onDestroy deletes.
     */
    var spectrumPath: String = ""
        private set

    override fun initData() {
        // Needs audioPath, which initListener has already read; with no file the player never
        // starts, so mediaPlayer reads below fall back to 0.
        if (!FileUtils.fileExists(audioPath)) return

        initPlayer()

        bindEditListeners()

        setupFormatList()

        loadSpectrum()

    }

    override fun initListener() {
        // Read here: BaseActivity runs initListener before initData.
        audioPath = intent.getStringExtra("INTENT_TAG")
        if (!FileUtils.fileExists(audioPath)) return

        binding.titleView.tvTitleButton.setOnClickListener {
            AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_CUT", ActionCallback {
                startExport()
            })
        }

        binding.ivAudioPlay.setOnClickListener {
            togglePlayback()
        }

        binding.tvStartTime.setOnClickListener {
            timeDialog.showWithRange("SELECT_TIME_START", startTime, endTime, mediaPlayer?.duration?.toLong() ?: 0)
        }

        binding.tvEndTime.setOnClickListener {
            timeDialog.showWithRange("SELECT_TIME_END", startTime, endTime, mediaPlayer?.duration?.toLong() ?: 0)
        }

        binding.tvStartTimeSetting.setOnClickListener {
            // The current position becomes the new start only if it is more than 1000 before the
            // end. With end 5000, a position of 3900 is accepted and 4500 is ignored.
            val position: Long = mediaPlayer?.currentPosition?.toLong() ?: 0
            if (position < endTime - 1000) {
                startTime = mediaPlayer?.currentPosition?.toLong() ?: 0L
                updateTimeLabels()
                updateEditView()
            }
        }
        binding.tvEndTimeSetting.setOnClickListener {
            val position: Long = mediaPlayer?.currentPosition?.toLong() ?: 0
            // The mirror rule: the position must lie more than 1000 after the start.
            if (position > startTime + 1000) {
                endTime = mediaPlayer?.currentPosition?.toLong() ?: 0L
                updateTimeLabels()
                updateEditView()
            }
        }
        binding.ivSettingOther.setOnClickListener {
            if (binding.otherSettingView.visibility == View.VISIBLE) {
                binding.otherSettingView.visibility = View.GONE
                binding.ivSettingOther.rotation = -90f
            } else {
                binding.otherSettingView.visibility = View.VISIBLE
                binding.ivSettingOther.rotation = 90f
            }

        }

        binding.ivStartTimeReduce.setOnClickListener {
            // Steps down by 50 only while above 50, so start never becomes negative: 60 becomes
            // 10, and 50 stays at 50.
            if (startTime > 50) {
                startTime -= 50
                updateTimeLabels()
                updateEditView()
            }
        }
        binding.ivStartTimeAdd.setOnClickListener {
            if (startTime < endTime - 1000) {
                startTime += 50
                updateTimeLabels()
                updateEditView()
            }
        }
        binding.ivEndTimeReduce.setOnClickListener {
            // Shrinking the end is allowed only while it stays more than 1000 past the start.
            if (endTime > startTime + 1000) {
                endTime -= 50
                updateTimeLabels()
                updateEditView()
            }
        }

        binding.ivEndTimeAdd.setOnClickListener {
            // Grows the end only while it is below the player's duration, or 0 when there is no
            // player.
            if (endTime < (mediaPlayer?.duration)?.toLong() ?: 0) {
                endTime += 50
                updateTimeLabels()
                updateEditView()
            }
        }
        binding.ivFadeinReduce.setOnClickListener {
            // The limit is recomputed on each tap because the bounds or mode may have changed
            // since the last one.
            updateFadeLimit()
            if (fadeInTime > 0) {
                fadeInTime--
                binding.tvFadeIn.text = fadeInTime.toString()
            }
        }
        binding.ivFadeinAdd.setOnClickListener {
            updateFadeLimit()
            if (fadeInTime < maxFadeTime) {
                fadeInTime++
                if (fadeInTime >= 10) {
                    fadeInTime = 10
                }
                binding.tvFadeIn.text = fadeInTime.toString()
            }
        }
        binding.ivFadeoutReduce.setOnClickListener {
            updateFadeLimit()
            if (fadeOutTime > 0) {
                fadeOutTime--
                binding.tvFadeOut.text = fadeOutTime.toString()
            }
        }
        binding.ivFadeoutAdd.setOnClickListener {
            updateFadeLimit()
            if (fadeOutTime < maxFadeTime) {
                fadeOutTime++
                if (fadeOutTime >= 10) {
                    fadeOutTime = 10
                }
                binding.tvFadeOut.text = fadeOutTime.toString()
            }
        }
        binding.modeSelect.setOnClickListener {
            setSelectMode(true)
        }
        binding.modeSelectUn.setOnClickListener {
            setSelectMode(false)
        }
    }


    override fun initView() {
        setupToolbar(binding.titleView, "音乐剪辑")
        binding.titleView.tvTitleButton.visibility = View.VISIBLE
        binding.titleView.tvTitleButton.text = "导出音频"
        binding.audioEditView.addScrollView(binding.scrollView)

        // 默认剪辑
        setSelectMode(true)

    }

    private fun setSelectMode(select: Boolean) {
        // Repeated taps on the same mode do nothing.
        if (selectMode != select) {
            selectMode = select

            binding.modeSelect.isSelected = selectMode
            binding.modeSelectUn.isSelected = !selectMode
        }
    }

    // 刷新编辑View的时间
    private fun updateEditView() {
        // Each bound change pushes the times into the waveform, rewinds to the new start and
        // pauses, so playback always resumes from the edited start.
        binding.audioEditView.updateTime(startTime, endTime)
        seekTo(startTime.toInt())
        binding.ivAudioPlay.isSelected = false
        pausePlayback()
    }

    override fun onDestroy() {
        // Deleted before super.onDestroy while spectrumPath is still set; an export running at the
        // time is not stopped here.
        FileUtils.deleteFile(spectrumPath)
        super.onDestroy()
    }

    /**
     * Runs only after the ad gate's callback fires, so every click on the export button first goes
     * through AdAccessManager.gateAdvert.
     */
    private fun startExport() {

        // 频谱图获取中
        if (spectrumLoading) {
            ToastUtil.showToast("频谱图获取中,请稍等...")
            return
        }

        // 按选中/删除的时长计算最大渐变时长
        if (selectMode) {
            // In trim mode the fade limit comes from the kept selection; in cut mode it comes from
            // both kept sides. With duration 60000, start 10000 and end 50000, the input is 40000
            // in trim mode and 10000 + 10000 = 20000 in cut mode.
            maxFadeTime = AudioTimeUtil.maxFadeTime(endTime - startTime)
        } else {
            maxFadeTime = AudioTimeUtil.maxFadeTime(startTime + (mediaPlayer!!.duration - endTime))
        }


        // The fade counters were capped when they were set. The selection or mode may have changed
        // since, so they are capped again here. Zero means no fade and is left as it is.
        if (fadeInTime != 0 && fadeInTime > maxFadeTime) {
            fadeInTime = maxFadeTime
        }
        if (fadeOutTime != 0 && fadeOutTime > maxFadeTime) {
            fadeOutTime = maxFadeTime
        }
        // The extension comes from the grid choice, e.g. ".mp3" by default; volume and speed come
        // from the base class, set by the seek bars.
        val outputPath = MediaStoreSaver.createAudioPath(this, ".$format", "裁剪")
        val cmd = if (selectMode) {
            FfmpegCommands.trimCommand(audioPath, startTime, endTime, fadeInTime, fadeOutTime, volume, speed, outputPath)
        } else {
            // Cut mode needs the full duration so the command can keep 0..start and end..duration.
            FfmpegCommands.segmentConcatCommand(
                audioPath, startTime, endTime, mediaPlayer!!.duration.toLong(), fadeInTime, fadeOutTime, volume, speed, outputPath
            )
        }
        showLoading("正在操作中...0%")

        FFmpegHelper.executeKit("INTENT_AUDIO_CUT", audioPath!!, cmd, object : FFmpegHelper.FFmpegListener {
            override fun onFinish() {
                // The free-use count grows only after FFmpeg succeeds, not on error or cancel.
                AdAccessManager.incrementFreeCount("INTENT_AUDIO_CUT")
                // The result screen opens after the media scan completes; it gets the output path
                // under the same "INTENT_TAG" key, and this screen then closes.
                MediaScanClient(this@AudioClipActivity, outputPath, object : MediaScanClient.ScanCallback {
                    override fun onComplete() {
                        dismissLoading()
                        val intent = Intent(this@AudioClipActivity, ShowAudioActivity::class.java)
                        intent.putExtras(bundleOf("INTENT_TAG" to outputPath))
                        startActivity(intent)

                        finish()
                    }
                })
            }

            override fun onProgress(percent: Int) {
                showLoading("正在操作中..." + percent + "%")
            }
            override fun onCancel() {
                dismissLoading()
            }


            override fun onError(error: String?) {
                dismissLoading()
                // Shows FFmpeg's message when there is one and a generic failure text otherwise.
                showMessageDialog(if (error != null) error else "操作失败")
            }


        })
    }

    private fun updateTimeLabels() {
        // The "全部" label shows endTime, not the file duration, so it follows the end bound.
        selectedDuration = endTime - startTime
        binding.tvSelectTime.setText("已选时间:" + DateUtil.getFormatTime_ss(selectedDuration))
        binding.tvAllTime.setText("全部:" + DateUtil.getFormatTime_ss(endTime))
        binding.tvPlayTime.setText("播放：" + DateUtil.getFormatTime_ss(startTime))
        binding.tvStartTime.setText(DateUtil.getFormatTime_ss(startTime).toString())
        binding.tvEndTime.setText(DateUtil.getFormatTime_ss(endTime).toString())
    }

    private fun updateFadeLimit() {
        // Shares the trim/cut rule with startExport but falls back to 0 when there is no player
        // instead of asserting one.
        maxFadeTime = AudioTimeUtil.maxFadeTime(if (selectMode) endTime - startTime else startTime + ((mediaPlayer?.duration ?: 0) - endTime))
    }

    private fun bindEditListeners() {
        binding.audioEditView.setOnScrollListener(object : AudioEditView.OnScrollListener {
            override fun onScrollCursor(info: AudioEditView.ScrollInfo) {
                // Dragging the cursor only seeks; the bounds stay as they are.
                seekTo(info.indexTime)
            }

            override fun onScrollThumb(info: AudioEditView.ScrollInfo) {
                // The waveform is the source here, so the bounds are copied from it without
                // calling updateEditView and pushing them back.
                endTime = info.endTime
                startTime = info.startTime
                selectedDuration = info.endTime - info.startTime
                // When the view reports indexPx equal to endPx, playback goes back to the
                // selection start and pauses.
                if (info.indexPx == info.endPx) {
                    seekTo(info.startTime.toInt())
                    pausePlayback()
                }
                updateTimeLabels()
            }
        })
        binding.seekbarAudioVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label follows the drag, but the volume is applied only on release, with
                // progress 80 giving 0.8.
                binding.tvAudioVolume.text = seekBar.getProgress().toString() + "%"
            }


            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setVolumeLevel(seekBar.getProgress().toFloat() / 100)
                setVolume(volume)
            }
        })
        binding.seekbarAudioStep.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Maps progress to a speed factor: 0 gives 0.5, 50 gives 1.0 and 150 gives 2.0.
                // The level is stored on every move, but the player is changed only on release.
                setSpeedLevel((progress + 50) / 100f)
                binding.tvAudioStep.text = speed.toString() + "X"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setPlaybackSpeed(speed)
            }
        })
    }



    private fun initPlayer() {
        play(audioPath, object : PlaybackListener {
            override fun onPrepared() {
                binding.ivAudioPlay.isSelected = true
                // Once the duration is known, the whole file becomes the initial selection: start
                // stays 0 and end is the duration.
                endTime = mediaPlayer?.duration?.toLong() ?: 0
                selectedDuration = mediaPlayer?.duration?.toLong() ?: 0
                binding.audioEditView.setDuration(mediaPlayer?.duration ?: 0)

                updateTimeLabels()
            }

            override fun onStart() {
                binding.ivAudioPlay.isSelected = true
            }

            override fun onProgress(currentTime: Int) {
                // 更新浮标位置
                binding.audioEditView.updateCursor(currentTime)
                binding.tvPlayTime.text = "播放：" + DateUtil.getFormatTime_ss(currentTime)
            }

            override fun onPause() {
                binding.ivAudioPlay.isSelected = false
            }
        })
    }


    private fun setupFormatList() {
        // Five formats per row.
        binding.formatRecyclerView.layoutManager = GridLayoutManager(this, 5)

        formatAdapter = AudioFormatSelectedAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val format = adapter.getItem(position) as String
                // Only the output extension changes; the export command is built from it at export
                // time.
                this@AudioClipActivity.format = format
                formatAdapter?.setSelectedItem(format)
            }
        }
        // The default format is marked before the adapter is attached and the list is submitted.
        formatAdapter?.setSelectedItem(this.format)
        binding.formatRecyclerView.adapter = formatAdapter
        formatAdapter?.submitList(BitRateOptions.formats())
    }

    private fun loadSpectrum() {
        // The image is rendered independently of any export, and until it finishes startExport
        // refuses to run.
        spectrumPath = MediaStoreSaver.createImagePath(this)
        // 频谱图获取
        FFmpegHelper.executeKit("", "", FfmpegCommands.waveformImageCommand(audioPath!!, spectrumPath), object : FFmpegHelper.FFmpegListener {
            override fun onFinish() {
                this@AudioClipActivity.setSpectrumLoading(false)
                // The job can finish after the screen is closed, so the image is loaded only while
                // the activity is alive.
                if (!isDestroyed) GlideUtil.load(this@AudioClipActivity, spectrumPath, binding.ivAudioBackground)
            }

            override fun onProgress(percent: Int) {}

            override fun onCancel() {}
            override fun onError(error: String?) {
                this@AudioClipActivity.setSpectrumLoading(false)
            }
        })

    }

    fun setSpectrumLoading(loading: Boolean) {
        this.spectrumLoading = loading
    }

}
