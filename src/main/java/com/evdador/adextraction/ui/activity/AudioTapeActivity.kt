/*
 * Records audio from the microphone, from system playback, or from both, then encodes the capture
 * and opens the result in ShowAudioActivity. MIC mode drives an AudioRecorder directly, while
 * SYSTEM and MIX go through a chain of notification permission, then a screen-capture grant, then
 * the bound InnerRecordService, with MIX also starting an AudioCapture on the microphone. On stop,
 * the raw WAV files in cacheDir/record go through FFmpeg: convertCommand for a single source, or
 * mixTwoCommand for MIX. processCommand runs afterwards only when settings or adjustments call for
 * it, and the file is then media-scanned and opened. The audioTapeBusy check blocks setting
 * changes, renaming and back navigation while any source is recording.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import audiorecord.AudioRecorder
import audiorecord.RecorderConfig
import audio.capture.AudioCapture
import audio.capture.RecordMode
import com.evdador.adextraction.base.BaseMediaActivity
import com.evdador.adextraction.databinding.ActivityAudioTapeBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.manager.record.InnerRecordService
import com.evdador.adextraction.ui.dialog.RecordOptionDialog
import com.evdador.adextraction.ui.dialog.BitRateDialog
import com.evdador.adextraction.ui.dialog.RecordModeDialog
import com.evdador.adextraction.ui.dialog.FileRenameDialog
import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.PermissionUtil
import com.evdador.adextraction.utils.ToastUtil
import com.evdador.adextraction.utils.UMengTools
import constant.RateType
import app.media.MediaStoreSaver
import app.media.AudioTimeUtil
import app.media.FileUtils
import java.io.File
import kotlin.math.abs

class AudioTapeActivity : BaseMediaActivity<ActivityAudioTapeBinding>() {
    /**
     * Each dialog is built on first use, so its listener closure is created only when the user
     * first opens it.
     */
    private val recordModeDialog by lazy { createRecordModeDialog() }
    private val renameDialog by lazy { createRenameDialog() }
    /**
     * One option dialog serves both the format and the channel pickers, so each click handler
     * installs its own listener right before showing it.
     */
    private val optionDialog by lazy { RecordOptionDialog(this) }
    /**
     * One dialog serves both bitrate and sample rate; onRateSelected uses the rateType string to
     * decide which field the value goes into.
     */
    private val rateDialog by lazy {
        BitRateDialog(this).setSelectRateListener(object : BitRateDialog.SelectRateListener {
            override fun onRateSelected(value: Int, rateType: String) {
                this@AudioTapeActivity.onRateSelected(value, rateType)
            }
        })
    }

    /**
     * Created in initData and used only for MIC mode; the null-safe calls make it a no-op before
     * initData runs.
     */
    private var recorder: AudioRecorder? = null
    /**
     * Set only by startMicRecording in MIX mode and never cleared, so later busy checks still
     * query the last instance.
     */
    private var micRecorder: AudioCapture? = null

    /**
     * Raw WAV written by the MIC-mode recorder, deleted after encoding or when the take is too
     * short.
     */
    private var recordPath: String? = null
    /**
     * Both paths are named afresh in startSystemRecording for each SYSTEM or MIX session and
     * deleted after mixing or encoding.
     */
    private var micPath: String? = null
    private var systemPath: String? = null

    private var recordMode = RecordMode.MIC
    private var recordName = "新建录音"
    /**
     * Whole seconds, truncated from the millisecond progress value; for example 999 ms gives 0,
     * which stopRecording rejects as too short.
     */
    private var elapsedSeconds = 0
    /**
     * Set by the recorder's onError so later progress callbacks stop touching the UI until the
     * next onStart clears it.
     */
    private var recordFailed = false
    /**
     * Set when the permission and projection chain begins and cleared on every outcome of that
     * chain, success or failure.
     */
    private var systemCapturePending = false
    /**
     * Starts true, so the extra parameter panel is expanded when the screen opens.
     */
    private var moreParamsVisible = true
    private var recordService: InnerRecordService? = null
    private var serviceBound = false
    /**
     * Guards against calling bindService twice and tells onDestroy whether there is a binding to
     * release.
     */
    private var serviceBindRequested = false
    /**
     * Holds a screen-capture grant that arrived before the service connected; whichever path
     * starts the capture nulls it so it is used once.
     */
    private var projectionResultCode = 0
    private var projectionIntent: Intent? = null

    /**
     * These defaults are the exact values needsFormatConversion compares against, so changing one
     * here changes when conversion runs.
     */
    private var recordFormat = "mp3"
    private var recordChannel = "stereo"
    private var bitrate = 128
    private var sampleRate = 44100
    private var playbackSpeed = 1f
    /**
     * With speed at 1 and these at 0, hasAdjustments is false and no effects pass runs.
     */
    private var trimStart = 0
    private var trimEnd = 0
    private var volumeBoost = 0

    /**
     * Registered as a field initializer, which keeps the registration before the activity starts
     * as the Activity Result API requires.
     */
    private val projectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onProjectionResult(it)
        }

    /**
     * Recomputed on every read from all three sources, so it reflects whichever recorder is active
     * in any mode.
     */
    private val audioTapeBusy: Boolean
        get() = recorder?.getState() == AudioRecorder.STATE_RECORDING ||
            micRecorder?.isRecording() == true ||
            recordService?.isRecording() == true

    override fun initView() {
        // The default name gets the current time as HHmmss, so 14:05:09 gives the suffix 140509.
        recordName = "新建录音${DateUtil.getCurrentDateString("HHmmss")}"
        setupToolbar(binding.titleView, recordName)
        binding.titleView.tvTitleRight.visibility = View.VISIBLE
        binding.titleView.tvTitleRight.text = "重命名"
        refreshRecordModeUi()
        refreshFormatUi()
        refreshMoreParamsUi()
    }

    override fun initListener() {
        binding.titleView.tvTitleRight.setOnClickListener { onTitleRightClick(it) }
        binding.tvRecord.setOnClickListener { onRecordButtonClick(it) }
        binding.recordModeView.setOnClickListener { onRecordModeClick(it) }
        binding.moreParamHeader.setOnClickListener { onMoreParamClick(it) }
        binding.formatView.setOnClickListener { onFormatClick(it) }
        binding.channelView.setOnClickListener { onChannelClick(it) }
        binding.qualityView.setOnClickListener { onQualityClick(it) }
        binding.sampleView.setOnClickListener { onSampleClick(it) }
        // While busy, the press is consumed with a toast; otherwise the callback disables itself
        // before re-dispatching, so the default back handling runs instead of this callback again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (audioTapeBusy) {
                    ToastUtil.showToast("请先停止录音")
                    return
                }
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    override fun initData() {
        RecorderConfig.init(this, true)
        recorder = AudioRecorder()
    }

    /**
     * Runs on every start, but bindRecordService returns early once a bind was requested, so the
     * binding is made once and kept until onDestroy.
     */
    override fun onStart() {
        super.onStart()
        bindRecordService()
    }

    private val serviceConnection = object : ServiceConnection {
        // Marked for API 29 because it may call startSystemRecording, which carries the same
        // requirement.
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            if (binder is InnerRecordService.LocalBinder) {
                recordService = binder.getService()
                serviceBound = true
                recordService?.setCallback(object : InnerRecordService.RecordCallback {
                    // Duration arrives in milliseconds; 2500 ms sets elapsedSeconds to 2 and is
                    // formatted for the timer view.
                    override fun onProgress(duration: Double, level: Double) {
                        elapsedSeconds = (duration / 1000).toInt()
                        binding.recordTimeView.text = DateUtil.getFormatTime(duration.toLong())
                        binding.waveView.addAmplitude(level)
                    }

                    override fun onStart() {
                        resetRecordingUi()
                    }
                })
                // Resumes a capture whose grant came back before the connection; the field is
                // nulled first so a later reconnection does not replay it.
                projectionIntent?.let {
                    projectionIntent = null
                    startSystemRecording(projectionResultCode, it)
                }
            }
        }

        // serviceBindRequested stays true here, so bindRecordService will not bind again; the
        // existing binding is left to reconnect on its own.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceBound = false
            recordService = null
        }
    }

    /**
     * The callback is detached first so the service cannot update views during teardown; local
     * recorders are stopped only when busy, while the service is always told to stop.
     */
    override fun onDestroy() {
        recordService?.setCallback(null)
        if (audioTapeBusy) {
            micRecorder?.stop()
            recorder?.stop(3)
        }
        recordService?.stopRecording()
        // Unbinds only when a bind was requested, since unbindService throws for a connection that
        // was never bound.
        if (serviceBindRequested) {
            unbindService(serviceConnection)
            serviceBindRequested = false
            serviceBound = false
        }
        super.onDestroy()
    }

    private fun createRecordModeDialog() = RecordModeDialog(this).apply {
        // The chosen mode is stored and the mode label and hint text are refreshed at once.
        setModeListener {
            recordMode = it
            refreshRecordModeUi()
        }
    }

    private fun createRenameDialog() = FileRenameDialog(this).also { dialog ->
        dialog.setRenameListener {
            recordName = it
            setupToolbar(binding.titleView, recordName)
            binding.titleView.tvTitleRight.visibility = View.VISIBLE
            binding.titleView.tvTitleRight.text = "重命名"
        }
    }

    /**
     * Any type other than the quality type is treated as a sample-rate choice.
     */
    private fun onRateSelected(value: Int, type: String) {
        if (type == RateType.quality()) {
            bitrate = value
        } else {
            sampleRate = value
        }
        refreshFormatUi()
    }

    /**
     * Called on the UI thread from the recorder listener; the dots cycle with the seconds, so
     * seconds 0, 1 and 2 show one, two and three dots, and second 3 shows one again.
     */
    private fun updateRecordProgress(duration: Double, level: Double) {
        elapsedSeconds = (duration / 1000).toInt()
        binding.tvRecord.text = "停止录音"
        binding.tvDetails.text = "录音中" + when (elapsedSeconds % 3) {
            0 -> "."
            1 -> ".."
            else -> "..."
        }
        binding.recordTimeView.text = DateUtil.getFormatTime(duration.toLong())
        binding.waveView.addAmplitude(level)
    }

    /**
     * Renaming is refused while recording, because recordName is also used for the output file
     * name.
     */
    private fun onTitleRightClick(view: View) {
        if (audioTapeBusy) {
            ToastUtil.showToast("录音中无法修改名称")
            return
        }
        renameDialog.showWithName(recordName)
    }

    private fun onRecordButtonClick(view: View) {
        toggleRecording()
    }

    private fun onRecordModeClick(view: View) {
        if (audioTapeBusy) {
            ToastUtil.showToast("录音中无法切换录制方式")
            return
        }
        recordModeDialog.showWithMode(recordMode)
    }

    private fun onMoreParamClick(view: View) {
        moreParamsVisible = !moreParamsVisible
        refreshMoreParamsUi()
    }

    /**
     * The shared option dialog's listener is replaced before showing, so a choice made here only
     * updates recordFormat.
     */
    private fun onFormatClick(view: View) {
        if (audioTapeBusy) {
            ToastUtil.showToast("录音中无法修改参数")
            return
        }
        optionDialog.setOptionListener {
            recordFormat = it
            refreshFormatUi()
        }
        optionDialog.showWithOptions("请选择格式", listOf("mp3", "aac", "m4a", "wav"), recordFormat)
    }

    /**
     * Display labels map to the internal values left, right and stereo, and any other label falls
     * back to stereo; the reverse mapping picks the preselected entry.
     */
    private fun onChannelClick(view: View) {
        if (audioTapeBusy) {
            ToastUtil.showToast("录音中无法修改参数")
            return
        }
        optionDialog.setOptionListener {
            recordChannel = when (it) {
                "左声道" -> "left"
                "右声道" -> "right"
                else -> "stereo"
            }
            refreshFormatUi()
        }
        optionDialog.showWithOptions(
            "请选择声道",
            listOf("左声道", "右声道", "立体声"),
            when (recordChannel) {
                "left" -> "左声道"
                "right" -> "右声道"
                else -> "立体声"
            }
        )
    }

    private fun onQualityClick(view: View) {
        if (audioTapeBusy) {
            ToastUtil.showToast("录音中无法修改参数")
            return
        }
        rateDialog.showWithType(RateType.quality())
    }

    private fun onSampleClick(view: View) {
        if (audioTapeBusy) {
            ToastUtil.showToast("录音中无法修改参数")
            return
        }
        rateDialog.showWithType(RateType.sample())
    }

    private fun toggleRecording() {
        if (audioTapeBusy) {
            stopRecording()
        } else {
            startRecording()
        }
    }

    /**
     * A cancelled grant or a missing data intent ends the chain; the API check repeats
     * startRecording's check because startSystemRecording needs API 29.
     */
    private fun onProjectionResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK || result.data == null) {
            systemCapturePending = false
            ToastUtil.showToast("未授权屏幕捕获，无法内录系统声音")
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            systemCapturePending = false
            showErrorMessage("内录功能需要 Android 10 及以上系统")
            return
        }
        projectionResultCode = result.resultCode
        projectionIntent = result.data
        // If a bind is already requested but not yet connected, bindRecordService returns early
        // and the connection callback still picks up the saved grant.
        if (recordService == null) {
            // The service connection resumes the capture once bound
            bindRecordService()
            return
        }
        // The saved grant is cleared before a direct start, so the connection callback cannot
        // start the same capture a second time.
        projectionIntent = null
        startSystemRecording(result.resultCode, result.data!!)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun startSystemRecording(resultCode: Int, data: Intent) {
        val service = recordService
        if (service == null) {
            projectionResultCode = resultCode
            projectionIntent = data
            bindRecordService()
            return
        }

        val dir = File(cacheDir, "record")
        if (!dir.exists()) dir.mkdirs()
        // The two paths come from separate currentTimeMillis calls, and the mic_ and sys_ prefixes
        // keep them distinct even when the times match.
        micPath = File(dir, "mic_${System.currentTimeMillis()}.wav").absolutePath
        systemPath = File(dir, "sys_${System.currentTimeMillis()}.wav").absolutePath

        // If the service refuses to start, the chain ends with an error and the microphone is not
        // started.
        if (!service.startRecording(systemPath!!, data)) {
            systemCapturePending = false
            showErrorMessage("无法启动系统内录，请重新授权屏幕捕获")
            return
        }

        systemCapturePending = false
        // In MIX mode the microphone starts only after the system capture has started.
        if (recordMode == RecordMode.MIX) {
            startMicRecording()
        }
    }

    private fun bindRecordService() {
        if (serviceBindRequested) return
        serviceBindRequested = true
        bindService(Intent(this, InnerRecordService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * A microphone failure, whether reported by the listener or thrown during construction or
     * start, also stops the service capture so a MIX session is not left half running.
     */
    private fun startMicRecording() {
        try {
            AudioCapture(RecordMode.MIC, null, object : AudioCapture.CaptureListener {
                override fun onStart() {}

                override fun onLevel(duration: Double, level: Double) {}

                override fun onError(message: String) {
                    recordService?.stopRecording()
                    resetRecordTimerUi()
                    showErrorMessage(message)
                }

                override fun onStop() {}
            }).also { micRecorder = it }.start(micPath, null)
        } catch (e: Exception) {
            recordService?.stopRecording()
            resetRecordTimerUi()
            showErrorMessage("麦克风启动失败，请重试")
        }
    }

    /**
     * Any exception, including the NullPointerException from a missing projection manager, is
     * reported as the device not supporting system capture.
     */
    private fun requestProjection() {
        try {
            val manager = getSystemService(MediaProjectionManager::class.java)
            projectionLauncher.launch(manager!!.createScreenCaptureIntent())
        } catch (e: Exception) {
            systemCapturePending = false
            showErrorMessage("当前设备不支持系统内录")
        }
    }

    /**
     * SYSTEM and MIX modes only begin the asynchronous permission and projection chain here, and a
     * running service capture is not restarted; MIC mode configures the recorder and starts it at
     * once.
     */
    private fun startRecording() {
        hideKeyboard()
        if (recordMode == RecordMode.SYSTEM || recordMode == RecordMode.MIX) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                showErrorMessage("内录功能需要 Android 10 及以上系统")
                return
            }
            if (recordService?.isRecording() == true) return
            systemCapturePending = true
            requestNotificationPermission()
            return
        }
        startSingleRecording()
        recorder?.start()
    }

    /**
     * From API 33 the notification permission must be granted before a screen capture is
     * requested; a denial ends the chain.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.permissionApply(
                this,
                arrayListOf("android.permission.POST_NOTIFICATIONS"),
                object : PermissionUtil.PermissionCallback {
                    override fun callback(allow: Boolean) {
                        if (!allow) {
                            systemCapturePending = false
                            showErrorMessage("内录必须在通知栏显示录音通知，请允许通知权限后重试")
                            return
                        }
                        requestProjection()
                    }
                }
            )
        } else {
            requestProjection()
        }
    }

    /**
     * Each take gets a time-stamped WAV path, and the listener is installed before start so
     * onStart can reset the failure flag and the timer.
     */
    private fun startSingleRecording() {
        val path = File(cacheDir, "record/mic_${System.currentTimeMillis()}.wav").absolutePath
        recordPath = path
        recorder?.setAudioPath(path)?.setMaxDuration(3600)?.setRecordListener(object : AudioRecorder.RecordListener {
            override fun onStart() {
                recordFailed = false
                elapsedSeconds = 0
            }

            // Progress callbacks are posted to the UI thread and ignored after an error.
            override fun onProgress(duration: Double, level: Double) {
                if (recordFailed) return
                runOnUiThread { updateRecordProgress(duration, level) }
            }

            override fun onError(error: Int) {
                recordFailed = true
                resetRecordTimerUi()
            }

            override fun onStop() {}
            override fun onResume() {}
            override fun onPause() {}
        })
    }

    /**
     * Takes under one whole second are deleted and the UI is reset; otherwise MIC goes to single
     * encoding and the other modes go to mixing or encoding.
     */
    private fun stopRecording() {
        if (recordMode == RecordMode.MIC) {
            recorder?.stop(3)
            if (elapsedSeconds < 1) {
                showErrorMessage("录音时间太短")
                FileUtils.deleteFile(recordPath)
                // The MediaStore is updated after the deletion so it no longer lists the discarded
                // file.
                FileUtils.updateMediaStore(this, recordPath)
                resetRecordTimerUi()
                return
            }
            finishSingleRecording(recordPath)
        } else {
            micRecorder?.stop()
            recordService?.stopRecording()
            if (elapsedSeconds < 1) {
                showErrorMessage("录音时间太短")
                FileUtils.deleteFile(micPath)
                FileUtils.deleteFile(systemPath)
                resetRecordTimerUi()
                return
            }
            finishMixRecording()
        }
    }

    /**
     * Reports the EVENT_AUDIO_RECRED event, then encodes the raw take.
     */
    private fun finishSingleRecording(path: String?) {
        UMengTools.singleMobClick(this, "EVENT_AUDIO_RECRED")
        encodeRawFile(path)
    }

    /**
     * SYSTEM encodes the system capture alone; MIX mixes both WAVs into a name with a suffix after
     * recordName. MIC never reaches this method, because stopRecording sends it elsewhere.
     */
    private fun finishMixRecording() {
        showLoading("正在处理录音...0%")
        when (recordMode) {
            RecordMode.SYSTEM -> encodeRawFile(systemPath)
            RecordMode.MIX -> {
                val out = MediaStoreSaver.getAudioPath(this, ".$recordFormat", "${recordName}混合")
                FFmpegHelper.executeKit("INTENT_AUDIO_RECRED", micPath ?: "", FfmpegCommands.mixTwoCommand(micPath!!, systemPath!!, out), object : FFmpegHelper.FFmpegListener {
                    override fun onProgress(progress: Int) {
                        showLoading("正在混合内外录音...${progress}%")
                    }

                    // The mixed output goes to processRecordFile without skipConvert, so
                    // non-default format settings still trigger a processing pass.
                    override fun onFinish() {
                        FileUtils.deleteFile(micPath)
                        FileUtils.deleteFile(systemPath)
                        processRecordFile(out)
                    }

                    override fun onError(error: String?) {
                        dismissLoading()
                        showErrorMessage(error ?: "混合失败")
                    }

                    override fun onCancel() {
                        dismissLoading()
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * A missing or empty capture file ends the flow with an error; otherwise the raw file is
     * converted with the current format, sample rate, channel and bitrate, and deleted once that
     * succeeds.
     */
    private fun encodeRawFile(raw: String?) {
        if (raw.isNullOrEmpty() || !FileUtils.fileExists(raw)) {
            dismissLoading()
            showErrorMessage("内录文件无效，请确认已播放系统音频")
            return
        }
        val target = MediaStoreSaver.getAudioPath(this, ".$recordFormat", recordName)
        FFmpegHelper.executeKit("INTENT_AUDIO_RECRED", raw, FfmpegCommands.convertCommand(raw, target, recordFormat, sampleRate, recordChannel, bitrate), object : FFmpegHelper.FFmpegListener {
            override fun onProgress(progress: Int) {
                showLoading("正在编码...${progress}%")
            }

            override fun onFinish() {
                FileUtils.deleteFile(raw)
                // convertCommand has already applied format, sample rate, channel and bitrate, so
                // processRecordFile skips conversion and only checks for adjustments.
                processRecordFile(target, true)
            }

            override fun onError(error: String?) {
                dismissLoading()
                showErrorMessage(error ?: "编码失败")
            }

            override fun onCancel() {
                dismissLoading()
            }
        })
    }

    /**
     * Validates the file, then either runs one effects pass or opens the file directly; for
     * example an mp3 mix at default settings opens as is, while a wav format triggers
     * applyRecordEffects.
     */
    private fun processRecordFile(path: String?, skipConvert: Boolean = false) {
        if (path.isNullOrEmpty() || !FileUtils.fileExists(path)) {
            dismissLoading()
            showErrorMessage("录音文件无效")
            return
        }
        // The comparison values match the initial field values, so an untouched setup keeps the
        // mix's .mp3 output as is.
        val needConvert = !skipConvert && needsFormatConversion()
        val needAdjust = hasAdjustments()
        if (needAdjust || needConvert) {
            applyRecordEffects(path)
        } else {
            openAudioDetail(path)
        }
    }

    /**
     * Any single difference from the defaults triggers conversion; for example bitrate 192 with
     * everything else unchanged returns true.
     */
    private fun needsFormatConversion(): Boolean {
        return recordFormat != "mp3" || recordChannel != "stereo" || bitrate != 128 || sampleRate != 44100
    }

    /**
     * The speed tolerance ignores tiny float differences, so 1.005 counts as normal speed while
     * 1.02 counts as an adjustment.
     */
    private fun hasAdjustments(): Boolean {
        return abs(playbackSpeed - 1f) > 0.01f || trimStart > 0 || trimEnd > 0 || volumeBoost > 0
    }

    /**
     * Trim values are clamped to the file length before the command is built; for example trimEnd
     * 90 on a 60-second file becomes 60.
     */
    private fun applyRecordEffects(src: String) {
        val output = MediaStoreSaver.getAudioPath(this, ".$recordFormat", recordName)
        val duration = FileUtils.getAudioDuration(src)
        val totalSeconds = AudioTimeUtil.getSeconds(duration)
        trimStart = trimStart.coerceAtMost(totalSeconds)
        trimEnd = trimEnd.coerceAtMost(totalSeconds)
        val command = FfmpegCommands.processCommand(src, output, playbackSpeed, trimStart, trimEnd, duration, volumeBoost, recordFormat, sampleRate, recordChannel, bitrate)
        FFmpegHelper.executeKit("INTENT_AUDIO_RECRED", src, command, object : FFmpegHelper.FFmpegListener {
            override fun onProgress(progress: Int) {
                showLoading("正在应用录音效果...${progress}%")
            }

            override fun onFinish() {
                // The source is deleted only when it is a different file from the output, so an
                // identical path is never removed.
                if (src != output) FileUtils.deleteFile(src)
                openAudioDetail(output)
            }

            override fun onError(error: String?) {
                dismissLoading()
                showErrorMessage(error ?: "效果处理失败")
            }

            override fun onCancel() {
                dismissLoading()
            }
        })
    }

    /**
     * The file is opened only after the media scan completes; on the UI thread the loading is
     * dismissed, the timer reset, ShowAudioActivity launched with the path under INTENT_TAG, and
     * this activity finished.
     */
    private fun openAudioDetail(path: String) {
        MediaScanClient(this, path, object : MediaScanClient.ScanCallback {
            override fun onComplete() {
                runOnUiThread {
                    dismissLoading()
                    resetRecordTimerUi()
                    val intent = Intent(this@AudioTapeActivity, ShowAudioActivity::class.java)
                    intent.putExtras(bundleOf("INTENT_TAG" to path))
                    startActivity(intent)
                    finish()
                }
            }
        })
    }

    /**
     * Also restores the mode-specific hint text by calling refreshRecordModeUi.
     */
    private fun resetRecordTimerUi() {
        binding.tvRecord.text = "开始录音"
        binding.recordTimeView.text = "00:00:00"
        binding.waveView.clear()
        refreshRecordModeUi()
    }

    /**
     * Called from the service's onStart so each system session begins with a cleared failure flag
     * and a zero timer.
     */
    private fun resetRecordingUi() {
        recordFailed = false
        elapsedSeconds = 0
        binding.tvRecord.text = "停止录音"
        binding.tvDetails.text = "正在${recordMode.getTitle()}，可切到其他应用播放声音"
    }

    private fun refreshMoreParamsUi() {
        binding.moreParamView.visibility = if (moreParamsVisible) View.VISIBLE else View.GONE
        binding.tvMoreParam.text = if (moreParamsVisible) "收起 ∧" else "更多参数 ∨"
    }

    private fun refreshRecordModeUi() {
        binding.tvRecordMode.text = when (recordMode) {
            RecordMode.SYSTEM -> "内录系统声音"
            RecordMode.MIX -> "麦克风+系统声音"
            RecordMode.MIC -> "外录麦克风"
        }
        binding.tvDetails.text = when (recordMode) {
            RecordMode.MIC -> "点击下方按钮开始录音\n靠近手机讲话，效果更好"
            RecordMode.SYSTEM -> "将捕获正在播放的媒体声音\n请先授权屏幕捕获，再去播放音频"
            RecordMode.MIX -> "同时录制麦克风与系统声音\n内录需授权屏幕捕获"
        }
    }

    /**
     * Known bitrates and sample rates get descriptive labels, while other values are shown raw;
     * for example bitrate 64 shows as 64kbps.
     */
    private fun refreshFormatUi() {
        binding.tvRecordFormat.text = recordFormat
        binding.tvRecordChannel.text = when (recordChannel) {
            "left" -> "左声道"
            "right" -> "右声道"
            else -> "立体声"
        }
        binding.tvRecordQuality.text = when (bitrate) {
            32 -> "32kbps (电话质量)"
            96 -> "96kbps (广播质量)"
            128 -> "128kbps (普通质量)"
            192 -> "192kbps (高品质)"
            320 -> "320kbps (极高品质)"
            else -> "${bitrate}kbps"
        }
        binding.tvRecordSample.text = when (sampleRate) {
            8000 -> "8000hz (电话)"
            44100 -> "44100hz (专业)"
            48000 -> "48000hz (CD)"
            else -> "${sampleRate}hz"
        }
    }
}
