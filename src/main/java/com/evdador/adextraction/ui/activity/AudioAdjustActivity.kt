/*
 * Plays an audio file passed in the intent and lets the user change its pitch and tempo while it
 * plays, then renders those settings to a new file with FFmpeg. Two seek bars and four stepper
 * buttons set the pitch and tempo fields, which are pushed straight into the running AudioPlayer.
 * A grid of presets writes fixed slider positions. Playback progress moves from the player through
 * a polling Runnable into a main-thread Handler that updates the position bar. Confirming passes
 * through the ad gate, reads the sample rate, and hands pitch, speed and rate to the FFmpeg
 * command, opening ShowAudioActivity when it succeeds.
 */
package com.evdador.adextraction.ui.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.evdador.adextraction.adapter.AudioFormatSelectedAdapter
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioAdjustBinding
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.utils.DateUtil
import java.math.BigDecimal
import p1.AudioPlayer
import config.BitRateOptions
import callback.ActionCallback
import app.media.FileUtils
import app.media.MediaStoreSaver
import p1.AudioEventListener

class AudioAdjustActivity : BaseMediaActivity<ActivityAudioAdjustBinding>() {

    /**
     * Read from the "INTENT_TAG" extra in initListener; initData and applyAudioEffect rely on it
     * having been set there.
     */
    private var audioPath: String? = ""
    private var player: AudioPlayer? = null
    private var formatAdapter: AudioFormatSelectedAdapter? = null
    /**
     * Playback position in milliseconds, saved on pause or when the bar is released, and restored
     * by resumePlayback.
     */
    var position: Long = 0
    /**
     * Tempo offset equal to tempoSeekBar progress minus 50, so 0 means normal speed.
     */
    private var tempo = 0f// 初始音速
    /**
     * Pitch value equal to pitchSeekBar progress minus 12, divided by 2.
     */
    private var pitch = 0f// 初始音调

    /**
     * When the file is missing, no player is created and only the not-found message is shown in
     * the title.
     */
    override fun initListener() {
        audioPath = intent.getStringExtra("INTENT_TAG")

        if (!FileUtils.fileExists(audioPath)) {
            binding.playView.tvAudioName.text = "文件找不到"
            return
        }

        startPlayback()
    }



    /**
     * Sets up the title, sliders and preset grid, shows the effect label, and loads a banner only
     * when ads are enabled.
     */
    override fun initView() {
        setupToolbar(binding.titleView, "音频调速")
        setupSeekBars()
        setupEffectList()
        binding.playView.audioEffectView.visibility = View.VISIBLE
        if (AdAccessManager.isAdEnabled) {
            BannerAdManager.init(this, binding.bannerView)
        }
    }

    /**
     * Returns without wiring any click handler when the file is missing, so every button does
     * nothing.
     */
    override fun initData() {
        if (!FileUtils.fileExists(audioPath)) return
        binding.playView.ivMediaPlay.setOnClickListener {
            if (binding.playView.ivMediaPlay.isSelected) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }
        binding.tvConfirm.setOnClickListener {
            AdAccessManager.gateAdvert(this, this, "INTENT_AUDIO_SPEED",
                object : ActionCallback {
                    override fun onAction() {
                        applyAudioEffect()
                    }
                }
            )
        }
        // Each stepper first selects preset 0, so a manual change clears any preset highlight.
        // Increase stops at progress 36, which the pitch listener turns into (36 - 12) / 2 = 12.
        binding.imPitchAdd.setOnClickListener {
            formatAdapter?.setSelectedItem(formatAdapter?.getItem(0))
            if (binding.pitchSeekBar.progress > 0) {
                if (binding.pitchSeekBar.progress < 36) binding.pitchSeekBar.progress++
            } else {
                binding.pitchSeekBar.progress++
            }
        }
        // At zero or above it always steps down and leaves the lower bound to the SeekBar. Below
        // zero it steps only while progress stays above -12.
        binding.imPitchReduce.setOnClickListener {
            formatAdapter?.setSelectedItem(formatAdapter?.getItem(0))
            if (binding.pitchSeekBar.progress >= 0) {
                binding.pitchSeekBar.progress--
            } else {
                if (binding.pitchSeekBar.progress + 12 > 0) binding.pitchSeekBar.progress--
            }
        }
        // Increase stops at progress 150, which is a tempo offset of 100 and a render speed of 2.
        binding.imTempoAdd.setOnClickListener {
            formatAdapter?.setSelectedItem(formatAdapter?.getItem(0))
            if (binding.tempoSeekBar.progress > 0) {
                if (binding.tempoSeekBar.progress < 150) binding.tempoSeekBar.progress++
            } else {
                binding.tempoSeekBar.progress++
            }
        }
        // Works like the pitch decrease: it steps down freely from zero upward and, below zero,
        // only while progress stays above -50.
        binding.imTempoReduce.setOnClickListener {
            formatAdapter?.setSelectedItem(formatAdapter?.getItem(0))
            if (binding.tempoSeekBar.progress >= 0) {
                binding.tempoSeekBar.progress--
            } else {
                if (binding.tempoSeekBar.progress + 50 > 0) binding.tempoSeekBar.progress--
            }
        }
    }

    /**
     * initAnimator is called with the disc view before setupSpinAnimator sets the timing of the
     * shared animator.
     */
    private fun startPlayback() {
        val animationView = binding.playView.animationView
        initAnimator(animationView)

        try {
            // The player starts from the current tempo and pitch, both 0 on first launch, and its
            // play range covers the whole file.
            AudioPlayer(0, audioPath, tempo, pitch).also {
                player = it
            }.apply {
                setRate(1f)
                setStartTime(0)
                setEndTime(getDuration())
                binding.playView.ivMediaPlay.isSelected = false
            }.also {
                // The player runs on its own thread. Because ivMediaPlay was left unselected
                // above, the UI stays in the paused state until the user presses play.
                Thread(it).start()
                setupSpinAnimator()
                it.setAudioEventListener(object : AudioEventListener {
                    override fun onCompleted(string: String) {
                    }

                    override fun onError(errorCode: Int) {
                    }

                    override fun onProgress(progress: Int, currentDb: Double, timeMs: Long) {
                    }
                })
                // getDuration is in milliseconds while the bar works in whole seconds. For
                // example, 95,400 ms gives max 95 and a total-time label built from 95,000 ms.
                val duration = it.getDuration() / 1000
                binding.playView.seekBar.max = duration.toInt()
                binding.playView.tvTotalTime.text = DateUtil.getStringFromLong(duration * 1000)
                // This first tick returns at once because the play button is unselected;
                // resumePlayback starts the loop again once playing.
                progressHandler.postDelayed(progressUpdater, 100L)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 唱片旋转动画：匀速无限循环，创建后先暂停
    private fun setupSpinAnimator() {
        animator?.duration = 5000L
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.repeatMode = ValueAnimator.RESTART
        animator?.start()
        animator?.pause()
    }

    /**
     * Five presets per row. Choosing a preset sets both sliders, which fires their listeners, so
     * tempo, pitch and the player all update. The preset name is written afterwards so it replaces
     * the numeric text those listeners wrote.
     */
    private fun setupEffectList() {
        binding.effectRecyclerView.layoutManager = GridLayoutManager(this, 5)
        formatAdapter = AudioFormatSelectedAdapter()
        formatAdapter?.setOnItemClickListener { adapter, view, position ->
            formatAdapter?.setSelectedItem(adapter.getItem(position) as String?)
            // Position 0 keeps the current values and only displays them.
            when (position) {
                0 -> {
                    binding.playView.audioEffect.setText("音调:${pitch} | 音速:${tempo}")
                }
                // Progress 110 and 20 give tempo 60 and pitch 4. The other presets give 13 and -3,
                // 36 and 3, and -33 and -1.
                1 -> {
                    binding.tempoSeekBar.progress = 110
                    binding.pitchSeekBar.progress = 20
                    binding.playView.audioEffect.setText("小黄人")
                }
                2 -> {
                    binding.tempoSeekBar.progress = 63
                    binding.pitchSeekBar.progress = 6
                    binding.playView.audioEffect.setText("半兽人")
                }
                3 -> {
                    binding.tempoSeekBar.progress = 86
                    binding.pitchSeekBar.progress = 18
                    binding.playView.audioEffect.setText("中性音")
                }
                4 -> {
                    binding.tempoSeekBar.progress = 17
                    binding.pitchSeekBar.progress = 10
                    binding.playView.audioEffect.setText("迷糊糊")
                }
            }
        }
        binding.effectRecyclerView.adapter = formatAdapter
        formatAdapter?.submitList(BitRateOptions.getEffectNames())
        formatAdapter?.setSelectedItem(formatAdapter?.getItem(0))
    }

    private fun setupSeekBars() {
        binding.playView.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Reaching the end of the bar pauses playback, which also stores the current
                    // position for the next resume.
                    if (progress == binding.playView.seekBar.max) pausePlayback()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Converts the released bar's seconds to milliseconds, so 42 becomes 42,000,
                    // and seeks the player there.
                    position = (seekBar?.progress?.toLong() ?: 0L) * 1000
                    player?.seekTo(position)
                }
            })

        binding.pitchSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Dividing an integer by 2 always gives an exact decimal, so BigDecimal.divide
                // needs no rounding mode. Progress 13 gives 0.5 and progress 0 gives -6.
                val pitch = BigDecimal.valueOf((seekBar.progress - 12).toLong())
                    .divide(BigDecimal.valueOf(2)).toFloat()
                binding.tvPitch.text = "音调: $pitch"
                this@AudioAdjustActivity.pitch = pitch
                binding.playView.audioEffect.setText("音调:${this@AudioAdjustActivity.pitch} | 音速:${this@AudioAdjustActivity.tempo}")
                player?.setPitch(this@AudioAdjustActivity.pitch)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Dragging either slider by hand resets the preset highlight to item 0.
                formatAdapter?.setSelectedItem(formatAdapter?.getItem(0))
            }
        })

        binding.tempoSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Progress 50 is normal speed; 17 gives -33 and 110 gives 60.
                    val tempo = (progress - 50).toFloat()
                    this@AudioAdjustActivity.tempo = tempo
                    binding.tvTempo.text = "速度: $tempo"
                    binding.playView.audioEffect.setText("音调:${this@AudioAdjustActivity.pitch} | 音速:${this@AudioAdjustActivity.tempo}")
                    player?.setTempo(tempo)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    formatAdapter?.setSelectedItem(formatAdapter?.getItem(0))
                }
            })
    }

    /**
     * Stores the position before pausing so resumePlayback can seek back to it, and stops the
     * progress loop.
     */
    override fun pausePlayback() {
        position = player?.getCurrentPosition() ?: 0L
        player?.pause()
        animator?.pause()
        binding.playView.ivMediaPlay.isSelected = false
        progressHandler.removeCallbacks(progressUpdater)
    }

    /**
     * Removing pending callbacks before posting keeps a single progress loop, even if resume runs
     * twice.
     */
    override fun resumePlayback() {
        player?.seekTo(position)
        player?.play()
        animator?.resume()
        binding.playView.ivMediaPlay.isSelected = true
        progressHandler.removeCallbacks(progressUpdater)
        progressHandler.postDelayed(progressUpdater, 100L)
    }

    /**
     * Pausing first stops the preview and stores its position while the render runs. The tempo
     * offset becomes a rate: -33 gives 0.67 and 60 gives 1.6.
     */
    private fun applyAudioEffect() {
        pausePlayback()
        showLoading("正在操作中...0%")
        // 将速度偏移百分比换算为播放倍率
        val speed = if (tempo < 0) (tempo + 100) / 100 else tempo / 100 + 1
        // 创建一个 MediaExtractor 对象来读取音频文件
        val extractor = MediaExtractor()
        // Only track 0 is read, and only for its sample rate, which the FFmpeg command receives
        // together with pitch and speed.
        extractor.setDataSource(audioPath!!)

        // 获取音频文件的格式
        val format = extractor.getTrackFormat(0)

        // 获取原始采样率
        val originalSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        extractor.release()

        // The output is written to an .mp3 path created through MediaStoreSaver.
        val outputFilePath = MediaStoreSaver.createAudioPath(this, ".mp3", "音频变声") // 本地路径
        FFmpegHelper.executeKit("INTENT_AUDIO_SPEED", audioPath!!, FfmpegCommands.pitchShiftCommand(
            audioPath!!, pitch, speed, originalSampleRate, outputFilePath), object : FFmpegHelper.FFmpegListener {
            override fun onProgress(progress: Int) {
                showLoading("正在操作中...${progress}%")
            }
            override fun onCancel() {
                dismissLoading()
            }
            override fun onError(message: String?) {
                dismissLoading()
            }
            // The free-use count for this feature grows only here, after a successful render. The
            // output path is passed under the same "INTENT_TAG" key this screen reads, and then
            // this screen closes.
            override fun onFinish() {
                dismissLoading()
                AdAccessManager.incrementFreeCount("INTENT_AUDIO_SPEED")
                val context: Context = this@AudioAdjustActivity
                val intent = Intent(context, ShowAudioActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to outputFilePath))
                context.startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Runs on the main thread. Each message's what field carries the playback position in whole
     * seconds, which becomes the bar progress and the elapsed-time label.
     */
    private val progressHandler = Handler(Looper.getMainLooper()) {
        binding.playView.seekBar.progress = it.what
        binding.playView.tvRealTime.text = DateUtil.getStringFromLong(it.what.toLong() * 1000)
        true
    }

    private val progressUpdater = object : Runnable {
        override fun run() {
            // Stops rescheduling once the play button is unselected, which ends the loop on pause.
            if (!binding.playView.ivMediaPlay.isSelected) return
            // Polls every 100 ms and converts milliseconds to seconds before sending.
            progressHandler.sendEmptyMessage(((player?.getCurrentPosition() ?: 0L) / 1000).toInt())
            progressHandler.postDelayed(this, 100L)
        }
    }

    /**
     * Leaving the screen pauses the audio and removes pending progress callbacks.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /**
     * Releases the player and cancels the disc animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        animator?.cancel()
    }

}
