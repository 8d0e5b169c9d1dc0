/*
 * Lets the user pick a time range in each of two audio files, preview both together, and mix them
 * into one new audio file. initView reads two paths from the intent and prepares one MediaPlayer
 * per file. It then wires the range sliders, volume sliders and mode controls; each of them writes
 * the shared start, end and length fields and calls applyPlaybackState. applyPlaybackState decides
 * which track loops and which selection sets the progress bar's length. progressRunnable polls
 * once a second to move the bar, wrap the looping track and stop near the end. Tapping mix pauses
 * playback and goes through AdAccessManager.gateAdvert, and only its onAction builds an FFmpeg
 * command from the same fields, runs it and opens the result.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.R
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ActivityAudioBlendBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.ui.widget.WindowedSeekBar
import kotlinx.coroutines.launch
import java.io.IOException
import callback.ActionCallback

class AudioBlendActivity: BaseActivity<ActivityAudioBlendBinding>() {
    /**
     * Filled from the intent extra in initView, where indexes 0 and 1 are read through !!, so a
     * missing extra or fewer than two entries throws there.
     */
    private var mediaInfos: ArrayList<MediaInfo>? = null
    /**
     * Full track lengths in milliseconds from MediaPlayer.duration; they stay 0 for a track whose
     * preparation in preparePlayers threw.
     */
    private var firstDuration = 0
    private var secondDuration = 0

    /**
     * Selected window of the first track in milliseconds, kept as doubles because the range slider
     * maps percent to milliseconds through a double scale; both preparePlayers and the slider set
     * firstSelectionLength to firstEnd minus firstStart.
     */
    private var firstStart = 0.0
    private var firstEnd = 0.0
    private var firstSelectionLength = 0.0

    private var secondStart = 0.0
    private var secondEnd = 0.0
    private var secondSelectionLength = 0.0

    private var firstPlayer: MediaPlayer? = null
    private var secondPlayer: MediaPlayer? = null

    private var screenWidth = 0
    /**
     * True while view_radio_long is checked; false picks the short-mode branches in
     * applyPlaybackState, progressRunnable and startMixing.
     */
    private var timeRangeMode = true
    /**
     * Only read inside long-mode branches; choosing short mode forces it to false.
     */
    private var loopChecked = true

    private var firstPath = ""
    private var secondPath = ""
    /**
     * Last value from each volume slider (progress divided by 100), reused as the volume arguments
     * of the FFmpeg command.
     */
    private var firstVolume = 1f
    private var secondVolume = 1f

    override fun initData() {
        binding.viewPlay.setOnClickListener {
            // Either player playing counts as playing, so one tap pauses both; pausing also
            // removes the polling runnable so the bar stops moving.
            if (firstPlayer?.isPlaying == true || secondPlayer?.isPlaying == true) {
                firstPlayer?.pause()
                secondPlayer?.pause()
                binding.viewPlay.isSelected = false
                progressHandler.removeCallbacks(progressRunnable)
            } else {
                firstPlayer?.start()
                secondPlayer?.start()
                binding.viewPlay.isSelected = true
                // The first poll comes one second after starting, and the runnable then reposts
                // itself every second until it is removed.
                progressHandler.postDelayed(progressRunnable, 1000)
            }
        }
        binding.tvMix.setOnClickListener {
            if (firstPlayer?.isPlaying == true || secondPlayer?.isPlaying == true) {
                firstPlayer?.pause()
                secondPlayer?.pause()
                binding.viewPlay.isSelected = false
            }
            // This key must match the one passed to incrementFreeCount and executeKit. Mixing
            // starts only from onAction.
            AdAccessManager.gateAdvert(this, this,"INTENT_AUDIO_MIX", object :
                ActionCallback {
                override fun onAction() {
                    startMixing()
                }
            })
        }
    }

    override fun initListener() {
    }

    override fun initView() {
        setupToolbar(binding.titleView, "音频混合")
        // On API 33 and later the typed getParcelableArrayListExtra overload is used; older
        // releases use the untyped one.
        mediaInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("INTENT_TAG", MediaInfo::class.java)
        } else {
            intent.getParcelableArrayListExtra("INTENT_TAG")
        }
        // Only the first two entries are used.
        firstPath = mediaInfos!![0].path
        secondPath = mediaInfos!![1].path

        binding.viewFirstName.text = FileUtils.getFileName(firstPath)
        binding.viewSecondName.text = FileUtils.getFileName(secondPath)

        val displayMetrics = DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }
        screenWidth = displayMetrics.widthPixels
        // Order matters: preparePlayers sets the durations and full-length selections that
        // setupWindowedSeekBars reads for its labels and percent scale, and applyPlaybackState
        // runs last so the bar range and looping match those values.
        preparePlayers()
        setupModeListeners()
        setupWindowedSeekBars()
        setupSeekBars()
        // When preparation succeeded, preparePlayers has just started both players, so this call
        // sees the first one playing, pauses both and seeks them to their starts; the screen opens
        // paused.
        applyPlaybackState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both players are stopped and released, and the runnable is removed so no further poll is
        // scheduled.
        releasePlayers()
        progressHandler.removeCallbacks(progressRunnable)
    }

    override fun onPause() {
        // Leaving the screen pauses both players, clears the play button state and stops polling.
        super.onPause()
        firstPlayer?.pause()
        secondPlayer?.pause()
        binding.viewPlay.isSelected = false
        progressHandler.removeCallbacks(progressRunnable)
    }

    private fun releasePlayers() {
        firstPlayer?.stop()
        firstPlayer?.release()
        secondPlayer?.stop()
        secondPlayer?.release()
    }

    /**
     * 根据当前选择状态更新播放位置、循环策略和进度条范围。
     */
    private fun applyPlaybackState() {
        // Every range or mode change goes through here: if the first player is playing, both are
        // paused, and then both seek to their selection starts, so the preview restarts from the
        // beginning of each selection.
        if (firstPlayer?.isPlaying == true) {
            firstPlayer?.pause()
            secondPlayer?.pause()
            binding.viewPlay.isSelected = false
        }
        firstPlayer?.seekTo(firstStart.toInt())
        secondPlayer?.seekTo(secondStart.toInt())

        if (timeRangeMode) {
            // With loop on, the longer selection sets the bar and the shorter one loops; equal
            // lengths count as first longer. For example, selections of 30000 and 20000 ms give a
            // bar max of 30000 and a looping second player.
            if (loopChecked) {
                // 勾选循环时
                if (firstSelectionLength - secondSelectionLength >= 0) {
                    secondPlayer?.isLooping = true
                    firstPlayer?.isLooping = false
                    binding.viewPlayStartTime.text = formatTime(0)
                    binding.viewPlayEndTime.text = formatTime(firstSelectionLength.toInt())
                    binding.viewPlaySeek.max = firstSelectionLength.toInt()
                } else {
                    firstPlayer?.isLooping = true
                    secondPlayer?.isLooping = false
                    binding.viewPlayStartTime.text = formatTime(0)
                    binding.viewPlayEndTime.text = formatTime(secondSelectionLength.toInt())
                    binding.viewPlaySeek.max = secondSelectionLength.toInt()
                }
            } else {
                // 不勾选循环播放
                secondPlayer?.isLooping = true
                firstPlayer?.isLooping = false
                if (firstSelectionLength - secondSelectionLength >= 0) {
                    binding.viewPlayStartTime.text = formatTime(0)
                    binding.viewPlayEndTime.text = formatTime(firstSelectionLength.toInt())
                    binding.viewPlaySeek.max = firstSelectionLength.toInt()
                } else {
                    binding.viewPlayStartTime.text = formatTime(0)
                    binding.viewPlayEndTime.text = formatTime(secondSelectionLength.toInt())
                    binding.viewPlaySeek.max = secondSelectionLength.toInt()
                }
            }
        } else {
            // Short mode sizes the bar from the shorter selection: 30000 and 20000 ms give a max
            // of 20000.
            secondPlayer?.isLooping = true
            firstPlayer?.isLooping = false
            if (firstSelectionLength - secondSelectionLength >= 0) {
                binding.viewPlayStartTime.text = formatTime(0)
                binding.viewPlayEndTime.text = formatTime(secondSelectionLength.toInt())
                binding.viewPlaySeek.max = secondSelectionLength.toInt()
            } else {
                firstPlayer?.isLooping = true
                binding.viewPlayStartTime.text = formatTime(0)
                binding.viewPlayEndTime.text = formatTime(firstSelectionLength.toInt())
                binding.viewPlaySeek.max = firstSelectionLength.toInt()
            }
        }
    }

    /**
     * 控制循环播放
     */
    private val progressHandler = Handler()
    /**
     * Each tick runs the UI update inside lifecycleScope.launch and reposts itself after 1000 ms
     * whatever happens, so it keeps running until removeCallbacks. Progress is the current
     * position of the track that sets the bar length, minus that track's selection start.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            lifecycleScope.launch {
                if (timeRangeMode) {
                    if (firstSelectionLength - secondSelectionLength >= 0) {
                        // Example: with firstStart 5000 and currentPosition 12000, the bar shows
                        // 7000 and the label reads 00:07.
                        binding.viewPlaySeek.setProgress(firstPlayer!!.currentPosition - firstStart.toInt())
                        binding.viewPlayStartTime.setText(formatTime(firstPlayer!!.currentPosition - firstStart.toInt()))
                    } else {
                        binding.viewPlaySeek.setProgress(secondPlayer!!.currentPosition - secondStart.toInt())
                        binding.viewPlayStartTime.setText(formatTime(secondPlayer!!.currentPosition - secondStart.toInt()))
                    }

                    if (loopChecked) {
                        if (firstSelectionLength - secondSelectionLength >= 0) {
                            // isLooping only wraps at the end of the file, not the end of the
                            // selection, so this check sends the shorter track back to its start
                            // once it passes its end; because polling is once a second, it can
                            // overshoot by up to about a second.
                            if (secondPlayer!!.currentPosition > secondEnd) {
                                secondPlayer?.seekTo(secondStart.toInt())
                            }
                        } else {
                            if (firstPlayer!!.currentPosition > firstEnd) {
                                firstPlayer?.seekTo(firstStart.toInt())
                            }
                        }
                    }
                } else {
                    // Short mode reads the position of the track whose selection is shorter,
                    // matching the bar length chosen in applyPlaybackState.
                    if (firstSelectionLength - secondSelectionLength >= 0) {
                        binding.viewPlaySeek.setProgress(secondPlayer!!.currentPosition - secondStart.toInt())
                        binding.viewPlayStartTime.setText(formatTime(secondPlayer!!.currentPosition - secondStart.toInt()))
                    } else {
                        binding.viewPlaySeek.setProgress(firstPlayer!!.currentPosition - firstStart.toInt())
                        binding.viewPlayStartTime.setText(formatTime(firstPlayer!!.currentPosition - firstStart.toInt()))
                    }
                }
                // Anything within 200 ms of the end counts as finished, since polling is coarse:
                // with a max of 30000, progress above 29800 pauses both players, rewinds them to
                // their starts and resets the label, while polling continues.
                if (binding.viewPlaySeek.getProgress() > binding.viewPlaySeek.getMax() - 200) {
                    binding.viewPlay.isSelected = false
                    firstPlayer?.pause()
                    secondPlayer?.pause()
                    firstPlayer?.seekTo(firstStart.toInt())
                    secondPlayer?.seekTo(secondStart.toInt())
                    binding.viewPlayStartTime.text = formatTime(0)
                }
            }
            progressHandler.postDelayed(this, 1000)
        }
    }

    private fun dpToPx(context: Context, dp: Int): Float {
        val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        // Scales dp by densityDpi / 160, for example 40 dp at 480 dpi gives 120 px; callers
        // truncate the float result.
        return (dp * (displayMetrics.densityDpi / 160f))
    }

    /**
     * Gives MM:SS below one hour and H:MM:SS from one hour on, dropping sub-second remainders:
     * 65000 gives 01:05, 3725000 gives 1:02:05, and anything under 1000 gives 00:00.
     */
    private fun formatTime(milliseconds: Int): String {
        if (milliseconds == 0){
            return "00:00"
        } else {
            val seconds = milliseconds / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60

            return if (minutes >= 60) {
                val hours = minutes / 60
                val remainingMinutes = minutes % 60
                hours.toString() + ":" + (if (remainingMinutes > 9) remainingMinutes else "0" + remainingMinutes) + ":" + (if (remainingSeconds > 9) remainingSeconds else "0" + remainingSeconds)
            } else {
                (if (minutes > 9) minutes else "0" + minutes).toString() + ":" + (if (remainingSeconds > 9) remainingSeconds else "0" + remainingSeconds)
            }
        }
    }

    private fun setupModeListeners() {
        // Long mode takes the loop flag from the checkbox and shows the loop option; short mode
        // hides it and forces loop off. Either way the playback state is then reapplied.
        binding.viewRadioTime.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.view_radio_long -> {
                    timeRangeMode = true
                    loopChecked = binding.viewCheckLoop.isChecked
                    binding.viewLoop.visibility = View.VISIBLE
                }
                R.id.view_radio_short -> {
                    timeRangeMode = false
                    loopChecked = false
                    binding.viewLoop.visibility = View.GONE
                }
            }
            applyPlaybackState()
        }
        binding.viewCheckLoop.setOnCheckedChangeListener { _, isChecked ->
            loopChecked = isChecked
            applyPlaybackState()
        }
    }

    private fun preparePlayers() {
        // Both players are prepared synchronously here. An IOException skips the rest of the
        // block, so if the second source fails, its duration and range stay 0 while the first
        // track's are already set.
        firstPlayer = MediaPlayer()
        secondPlayer = MediaPlayer()
        try {
            firstPlayer?.setDataSource(firstPath)
            firstPlayer?.prepare()
            firstDuration = firstPlayer!!.duration
            firstStart = 0.0
            firstEnd = firstDuration.toDouble()
            firstSelectionLength = firstDuration.toDouble()

            secondPlayer?.setDataSource(secondPath)
            secondPlayer?.prepare()
            secondDuration = secondPlayer!!.duration
            secondStart = 0.0
            secondEnd = secondDuration.toDouble()
            secondSelectionLength = secondDuration.toDouble()
            // A temporary max covering the longer full duration; applyPlaybackState replaces it at
            // the end of initView.
            if (firstDuration - secondDuration > 0) {
                binding.viewPlaySeek.max = firstDuration
            } else {
                binding.viewPlaySeek.max = secondDuration
            }
            // Both start right away; the applyPlaybackState call in initView then pauses them at
            // their starts.
            firstPlayer?.start()
            secondPlayer?.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun setupSeekBars() {
        binding.viewFirstVoiceSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.viewFirstVoice.text = "音量调节："+seekBar?.progress
                if (seekBar != null) {
                    // A progress of 50 gives volume 0.5, applied to both channels and stored for
                    // the mix command.
                    val volume = seekBar.progress.toFloat() / 100
                    firstPlayer?.setVolume(volume, volume)
                    firstVolume = volume
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.viewSecondVoiceSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.viewSecondVoice.text = "音量调节："+seekBar?.progress
                if (seekBar != null) {
                    val volume = seekBar.progress.toFloat() / 100
                    secondPlayer?.setVolume(volume, volume)
                    secondVolume = volume
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        binding.viewPlaySeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // applyPlaybackState first pauses both players and rewinds them to their starts.
                // Each one is then sought to the bar position plus its own start. For example,
                // progress 10000 with firstStart 5000 and secondStart 2000 seeks to 15000 and
                // 12000. Playback stays paused until play is tapped.
                applyPlaybackState()
                firstPlayer?.seekTo((seekBar.progress + firstStart).toInt())
                secondPlayer?.seekTo((seekBar.progress + secondStart).toInt())
            }
        })
    }

    private fun setupWindowedSeekBars() {
        binding.viewFirstTimeStart.text = formatTime(0)
        binding.viewFirstTimeEnd.text = formatTime(firstDuration)
        // The slider is sized to the screen width minus 40 dp, both on the view and in its layout
        // params, before its thumbs are initialised.
        binding.viewFirstTimeSeek.viewWidth = screenWidth - dpToPx(this, 40).toInt()
        binding.viewFirstTimeSeek.layoutParams.width = binding.viewFirstTimeSeek.viewWidth
        binding.viewFirstTimeSeek.invalidate()
        binding.viewFirstTimeSeek.initThumbs()
        // The left thumb goes to 0 and the right to 100 (duration times 100 divided by duration),
        // the percent scale that SeekBarValueChanged converts back to milliseconds.
        binding.viewFirstTimeSeek.setLeftThumb(0.0 / firstDuration)
        binding.viewFirstTimeSeek.setRightThumb(100.0 * firstDuration / firstDuration)
        binding.viewFirstTimeSeek.setSeekBarChangeListener(object : WindowedSeekBar.SeekBarChangeListener {
            override fun SeekBarStop(pos: Int) {
            }

            override fun SeekBarValueChanged(thumb: Int, leftThumb: Int, rightThumb: Int, leftIndex: Int, leftValue: Int, rightValue: Int) {
                // 滑块位置按百分比换算为毫秒
                val scale = firstDuration / 100.0
                val startMs = thumb * scale
                val endMs = scale * rightThumb
                firstStart = startMs
                firstEnd = endMs
                firstSelectionLength = firstEnd - firstStart
                binding.viewFirstTimeStart.text = formatTime(startMs.toInt())
                binding.viewFirstTimeEnd.text = formatTime(endMs.toInt())
                // Polling stops here, and applyPlaybackState rewinds to the new starts; tapping
                // play posts the runnable again.
                progressHandler.removeCallbacks(progressRunnable)
                applyPlaybackState()
            }

        })
        // The second slider mirrors the first, writing the second-track fields.
        binding.viewSecondTimeStart.text = formatTime(0)
        binding.viewSecondTimeEnd.text = formatTime(secondDuration)
        binding.viewSecondTimeSeek.viewWidth = screenWidth - dpToPx(this, 40).toInt()
        binding.viewSecondTimeSeek.layoutParams.width = binding.viewSecondTimeSeek.viewWidth
        binding.viewSecondTimeSeek.invalidate()
        binding.viewSecondTimeSeek.initThumbs()
        binding.viewSecondTimeSeek.setLeftThumb(0.0 / secondDuration)
        binding.viewSecondTimeSeek.setRightThumb(100.0 * secondDuration / secondDuration)
        binding.viewSecondTimeSeek.setSeekBarChangeListener(object : WindowedSeekBar.SeekBarChangeListener {
            override fun SeekBarStop(pos: Int) {
            }

            override fun SeekBarValueChanged(thumb: Int, leftThumb: Int, rightThumb: Int, leftIndex: Int, leftValue: Int, rightValue: Int) {
                // 滑块位置按百分比换算为毫秒
                val scale = secondDuration / 100.0
                val startMs = thumb * scale
                val endMs = scale * rightThumb
                secondStart = startMs
                secondEnd = endMs
                secondSelectionLength = secondEnd - secondStart
                binding.viewSecondTimeStart.text = formatTime(startMs.toInt())
                binding.viewSecondTimeEnd.text = formatTime(endMs.toInt())
                progressHandler.removeCallbacks(progressRunnable)
                applyPlaybackState()
            }

        })
    }

    private fun startMixing() {
        showLoading("正在操作中...0%")
        val outputPath = MediaStoreSaver.createAudioPath(this, ".mp3", "音频混合")
        // This uses a strict comparison, so equal selections give false and the second track's
        // arguments are passed first.
        val firstLonger = firstSelectionLength - secondSelectionLength > 0

        // Long mode passes the longer selection's path, range and volume as the first argument
        // group, choosing the loop or plain command by the loop flag; short mode always passes the
        // second track first.
        val command = if (timeRangeMode) {
            if (loopChecked) {
                if (firstLonger) {
                    FfmpegCommands.loopMixCommand(firstPath, firstStart, firstEnd, firstVolume.toDouble(), secondPath, secondStart, secondEnd, secondVolume.toDouble(), outputPath)
                } else {
                    FfmpegCommands.loopMixCommand(secondPath, secondStart, secondEnd, secondVolume.toDouble(), firstPath, firstStart, firstEnd, firstVolume.toDouble(), outputPath)
                }
            } else {
                if (firstLonger) {
                    FfmpegCommands.mixCommand(firstPath, firstStart, firstEnd, firstVolume.toDouble(), secondPath, secondStart, secondEnd, secondVolume.toDouble(), outputPath)
                } else {
                    FfmpegCommands.mixCommand(secondPath, secondStart, secondEnd, secondVolume.toDouble(), firstPath, firstStart, firstEnd, firstVolume.toDouble(), outputPath)
                }
            }
        } else {
            FfmpegCommands.shortestMixCommand(secondPath, secondStart, secondEnd, secondVolume.toDouble(), firstPath, firstStart, firstEnd, firstVolume.toDouble(), outputPath)
        }
        // On finish, the free count for the same key is incremented and the output is
        // media-scanned; only after the scan completes is ShowAudioActivity opened with the output
        // path and this screen finished. A null error text falls back to a generic failure
        // message.
        FFmpegHelper.executeKit("INTENT_AUDIO_MIX", "", command, object : FFmpegHelper.FFmpegListener{
            override fun onError(error: String?) {
                dismissLoading()
                showMessageDialog(error ?: "操作失败")
            }

            override fun onProgress(progress: Int) {
                // Each progress callback replaces the loading text, starting from the 0% shown
                // before the command runs.
                showLoading("正在操作中..." + progress + "%")
            }

            override fun onCancel() {
                dismissLoading()
            }

            override fun onFinish() {
                AdAccessManager.incrementFreeCount("INTENT_AUDIO_MIX")
                MediaScanClient(this@AudioBlendActivity, outputPath, object : MediaScanClient.ScanCallback{
                    override fun onComplete() {
                        dismissLoading()
                        val intent = Intent(this@AudioBlendActivity, ShowAudioActivity::class.java)
                        intent.putExtras(bundleOf("INTENT_TAG" to outputPath))
                        startActivity(intent)
                        finish()
                    }
                })

            }
        })
    }
}
