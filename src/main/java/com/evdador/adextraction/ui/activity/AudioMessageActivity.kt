/*
 * Lets the user edit the tags, cover, bit rate and sampling rate of the audio file passed in the
 * "INTENT_TAG" extra, then writes the result to a new MP3 file with FFmpeg. initView reads the
 * path, fills the fields through loadMetadata and copies them into the input boxes. initData then
 * wires the clicks, and it installs nothing when the file is missing. A picked image goes through
 * a crop step into imagePath, and the rate dialog overwrites bitRate or samplingRate. The floating
 * button starts startConversion only for MP3 input, and each successful run ends with a media
 * scan, then ShowAudioActivity opens with the new path.
 */
package com.evdador.adextraction.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.evdador.adextraction.R
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityAudioMessageBinding
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.manager.ffmpeg.FFmpegHelper
import com.evdador.adextraction.manager.ffmpeg.FfmpegCommands
import com.evdador.adextraction.ui.dialog.BitRateDialog
import com.evdador.adextraction.ui.dialog.TipMsgDialog
import app.media.FileUtils
import app.media.MediaStoreSaver
import config.BitRateOptions
import java.io.File

class AudioMessageActivity : BaseActivity<ActivityAudioMessageBinding>() {

    /**
     * Holds the source path from the intent, and initData reads it too, so it must be assigned in
     * initView first; a null or missing file leaves the screen unwired.
     */
    private var audioPath: String? = null

    /**
     * Stores the file's metadata in the fields below, and initView then copies them into the
     * inputs; any exception stops the remaining reads and leaves those fields at their defaults.
     */
    private fun loadMetadata() {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(audioPath)
            val samplingRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)
            val bitRateBps = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            bitRateBps?.let {
                // The retriever reports bits per second, which is shown and stored as kbps, e.g.
                // "320000" becomes "320"; a non-numeric value throws, and the catch below skips
                // everything after it.
                binding.viewTextBitRate.text = (it.toInt() / 1000).toString()
                bitRate = (it.toInt() / 1000).toString()
            }
            // The label gets the raw value, possibly null, while the field falls back to "16000"
            // so a command value always exists.
            binding.viewTextSamplingRate.text = samplingRate
            this.samplingRate = samplingRate ?: "16000"
            title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: ""
            album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: ""
            artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: ""
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: ""
            genre = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE) ?: ""
            year = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR) ?: ""
            composer = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER) ?: ""
            trackNumber = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER) ?: ""
            discNumber = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER) ?: ""
            // An embedded picture is decoded and shown, and the label text tells whether a cover
            // exists.
            mmr.embeddedPicture?.let { picture ->
                val bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.size)
                binding.image.setImageBitmap(bitmap)
                binding.viewImgText.text = "修改封面"
            } ?: run {
                binding.viewImgText.text = "暂无封面"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sits after the catch, so the retriever is released after a caught failure as well.
        mmr.release()
    }

    override fun initData() {
        if (!FileUtils.fileExists(audioPath)) return
        binding.textInputImg.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.type = "image/*"
            pickImageLauncher.launch(intent)
        }
        binding.viewTextBitRate.setOnClickListener {
            // One dialog serves both settings, and the type string passed here decides which field
            // RateSelectListener updates.
            rateDialog.showWithType(BitRateOptions.bitRateType())
        }
        binding.viewTextSamplingRate.setOnClickListener {
            rateDialog.showWithType(BitRateOptions.samplingRateType())
        }
        binding.fab.setOnClickListener {
            // Only an "mp3" extension goes to conversion, and any other extension opens the
            // warning that offers format conversion instead.
            if (FileUtils.getFileExtension(audioPath!!) != "mp3") {
                formatWarningDialog.show()
            } else {
                startConversion()
            }
        }
    }

    /**
     * The output path is created before FFmpeg runs, and the command takes the current text of the
     * inputs, so user edits replace the loaded tags; imagePath stays null when no cover was
     * cropped.
     */
    private fun startConversion() {
        showLoading("正在修改中...0%")
        val newFilePath = MediaStoreSaver.createAudioPath(this, ".mp3", "音频信息")
        FFmpegHelper.executeKit(
            "INTENT_AUDIO_INFO",
            audioPath!!,
            FfmpegCommands.metadataCommand(
                audioPath,
                imagePath,
                binding.textInputTitle.text.toString(),
                binding.textInputArtist.text.toString(),
                binding.textInputAlbum.text.toString(),
                binding.textInputGenre.text.toString(),
                binding.textInputComposer.text.toString(),
                binding.textInputYears.text.toString(),
                binding.textInputTrack.text.toString(),
                binding.textInputDisc.text.toString(),
                bitRate,
                samplingRate,
                newFilePath
            ),
            object : FFmpegHelper.FFmpegListener {
                // Each progress report replaces the loading text, e.g. 40 gives "正在修改中...40%".
                override fun onProgress(percent: Int) = showLoading("正在修改中..." + percent + "%")

                // Scans the new file before the result screen opens, and the loading view stays up
                // until the scan callback dismisses it.
                override fun onFinish() {
                    MediaScanClient(
                        this@AudioMessageActivity,
                        newFilePath,
                        ShowAudioCallback(this@AudioMessageActivity, newFilePath)
                    )
                }

                override fun onError(error: String?) {
                    dismissLoading()
                    showMessageDialog(error ?: "操作失败")
                }

                // A cancel only hides the loading view and keeps the user on this screen.
                override fun onCancel() = dismissLoading()
            }
        )
    }

    /**
     * Any type other than the bit-rate type is treated as the sampling rate, and the chosen int is
     * stored as text, e.g. 128 becomes "128".
     */
    private class RateSelectListener(private val activity: AudioMessageActivity) :
        BitRateDialog.SelectRateListener {
        override fun onRateSelected(value: Int, type: String) {
            if (type == BitRateOptions.bitRateType()) {
                activity.bitRate = value.toString()
                activity.binding.viewTextBitRate.text = activity.bitRate
            } else {
                activity.samplingRate = value.toString()
                activity.binding.viewTextSamplingRate.text = activity.samplingRate
            }
        }
    }

    /**
     * Hands the new file to ShowAudioActivity under the same "INTENT_TAG" key, then finishes this
     * screen so back does not return to the editor.
     */
    private class ShowAudioCallback(
        private val activity: AudioMessageActivity,
        private val newFilePath: String
    ) : MediaScanClient.ScanCallback {
        override fun onComplete() {
            activity.dismissLoading()
            val intent = Intent(activity, ShowAudioActivity::class.java)
            intent.putExtras(bundleOf("INTENT_TAG" to newFilePath))
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun initView() {
        audioPath = intent.getStringExtra("INTENT_TAG")
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.collapsingToolbar.setExpandedTitleColor(Color.WHITE)
        binding.collapsingToolbar.setCollapsedTitleTextColor(
            getColor(R.color.toolbar_title)
        )

        // Toolbar setup always runs, but metadata loading and filling the inputs happen only for
        // an existing file.
        if (!FileUtils.fileExists(audioPath)) return
        loadMetadata()
        binding.collapsingToolbar.title = FileUtils.getFileName(audioPath!!)
        binding.textInputAlbum.setText(album)
        binding.textInputArtist.setText(artist)
        binding.textInputComposer.setText(composer)
        binding.textInputDisc.setText(discNumber)
        binding.textInputTitle.setText(title)
        binding.textInputGenre.setText(genre)
        binding.textInputTrack.setText(trackNumber)
        binding.textInputYears.setText(year)
    }

    override fun initListener() {}

    /**
     * These defaults reach the FFmpeg command when neither the metadata nor the dialog supplies a
     * value.
     */
    private var bitRate = "256"  // 默认比特率
    private var samplingRate = "16000"  // 默认采样率
    private var title = ""
    private var album = ""
    private var artist = ""
    private var duration = ""
    private var genre = ""
    private var year = ""
    private var composer = ""
    private var trackNumber = ""
    private var discNumber = ""
    /**
     * Stays null until a crop succeeds, and it is set from coverUri.
     */
    private var imagePath: String? = null
    /**
     * Target file that the crop activity is asked to write into.
     */
    private var coverUri: Uri? = null

    /**
     * Only a successful pick with data moves on to cropping; a cancelled pick is ignored.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            startCrop(result.data?.data)
        }
    }

    private fun startCrop(uri: Uri?) {
        // A fresh image file is created for each crop, and its URI goes into the intent as
        // "output".
        coverUri = Uri.fromFile(File(MediaStoreSaver.createImagePath(this)))
        val intent = Intent("com.android.camera.action.CROP")
        intent.run {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "image/*")
            putExtra("crop", "true")
            putExtra("scale", true)
            // Asks for a 1:1 crop scaled to 600 by 600 and saved as JPEG.
            putExtra("aspectX", 1)
            putExtra("aspectY", 1)
            putExtra("outputX", 600)
            putExtra("outputY", 600)
            putExtra("output", coverUri)
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        }
        cropImageLauncher.launch(intent)
    }

    private val cropImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The preview is loaded from coverUri, the file the crop was told to write, not
                // from the returned data.
                binding.image.setImageURI(coverUri)
                // Resolves a file path from coverUri for the FFmpeg command and shows its file
                // name as the cover label.
                val path = FileUtils.getPathFromUri(this, coverUri).toString()
                imagePath = path
                binding.viewImgText.text = FileUtils.getFileName(path)
            }
        }

    /**
     * Built lazily on the first rate click, with this activity's listener attached.
     */
    private val rateDialog by lazy {
        BitRateDialog(this).setSelectRateListener(
            RateSelectListener(
                this
            )
        )
    }

    private val formatWarningDialog: TipMsgDialog by lazy {
        TipMsgDialog(this)
            .setDialogTitle("温馨提示")
            .setContent("封面修改暂只支持MP3格式！")
            .setButtonTexts("跳转格式转换", "取消")
            .setConfirmListener {
                // Forwards the unchanged source path to AudioFormatConvertActivity and closes this
                // editor.
                val intent = Intent(this@AudioMessageActivity, AudioFormatConvertActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to audioPath))
                startActivity(intent)
                finish()
            }
    }
}
