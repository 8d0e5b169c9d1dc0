/*
 * Previews two separated tracks, vocals and accompaniment, whose URLs and names arrive as intent
 * extras, and saves either or both to local paths. Playback goes through the shared AudioPlayer
 * instance, one track at a time. playingAccompaniment picks the track, and preparePlayback loads
 * it and restarts a 100 ms poll that mirrors the player into that row's seek bar and times. The
 * player's listeners then switch the row buttons on and off. Downloads run on IO through
 * downloadFilesWithProgress and post progress and results to the main thread, then request a media
 * scan and open ShowAudioActivity. The handlers rely on audioPlayer from initView and on the URLs
 * and paths filled in initListener.
 */
package com.evdador.adextraction.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.media.FileUtils
import app.media.MediaStoreSaver
import com.evdador.adextraction.advert.AdAccessManager
import com.evdador.adextraction.advert.BannerAdManager
import com.evdador.adextraction.base.BaseActivity
import com.evdador.adextraction.databinding.ActivityAuditionAudioBinding
import com.evdador.adextraction.manager.AudioPlayer
import com.evdador.adextraction.manager.MediaScanClient
import com.evdador.adextraction.net.downloadFilesWithProgress
import com.evdador.adextraction.utils.DateUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuditionAudioActivity : BaseActivity<ActivityAuditionAudioBinding>() {

    private var executor: ExecutorService? = null

    /**
     * Overwritten in initListener by getStringExtra, which returns null for a missing key, so
     * these empty-string defaults do not survive setup.
     */
    private var vocalsUrl: String? = ""
    private var accompanimentUrl: String? = ""
    private var vocalsName: String? = ""
    private var accompanimentName: String? = ""

    private var audioPlayer: AudioPlayer? = null
    /**
     * Destination paths made once in initListener; single and combined saves write to the same
     * path and pass it to ShowAudioActivity under INTENT_TAG.
     */
    private var vocalsSavePath: String? = ""
    private var accompanimentSavePath: String? = ""

    /**
     * Runs progressRunnable; created together with the activity, so it posts to the main looper,
     * where the binding views may be touched.
     */
    val progressHandler = Handler()
    private val handler = Handler()

    // true: the top (accompaniment) track is active; false: the bottom (vocals) track
    var playingAccompaniment: Boolean? = true
    /**
     * Both lists are filled in the same order, vocals then accompaniment, so index 0 and index 1
     * line up between them for downloadListAudios.
     */
    private val savedPaths = ArrayList<String>()
    private val sourcePaths = ArrayList<String>()
    /**
     * Polls the player every 100 ms and writes position and duration into the row chosen by
     * playingAccompaniment. It reposts itself even after an exception, so only removeCallbacks stops it,
     * in preparePlayback and onDestroy.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                if (playingAccompaniment!!) {
                    binding.viewTopStartTime.text =
                        DateUtil.getStringFromLong(audioPlayer!!.getCurrentPosition())
                    binding.viewTopEndTime.text =
                        DateUtil.getStringFromLong(audioPlayer!!.getDuration())
                    // The bar's max is reset to the duration on every tick, so the progress later
                    // passed to seekTo shares the player's time units; toInt narrows the Long
                    // values.
                    binding.viewTopSeek.max = audioPlayer!!.getDuration().toInt()
                    binding.viewTopSeek.progress = audioPlayer!!.getCurrentPosition().toInt()
                } else {
                    binding.viewBottomStartTime.text =
                        DateUtil.getStringFromLong(audioPlayer!!.getCurrentPosition())
                    binding.viewBottomEndTime.text =
                        DateUtil.getStringFromLong(audioPlayer!!.getDuration())
                    binding.viewBottomSeek.max = audioPlayer!!.getDuration().toInt()
                    binding.viewBottomSeek.progress =
                        audioPlayer!!.getCurrentPosition().toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            progressHandler.postDelayed(this, 100)
        }
    }

    /**
     * Downloads both tracks in one call and posts progress to the main thread. On success it
     * requests a media scan for each file and opens ShowAudioActivity for each track without waiting
     * for the scans; this activity stays open.
     */
    private fun downloadListAudios() {
        // Progress and result handlers go through this main-thread scope because the download
        // block runs on Dispatchers.IO, where views cannot be touched.
        val mainScope = CoroutineScope(Dispatchers.Main)
        lifecycleScope.launch(Dispatchers.IO) {
            // The progress lambda can fire many times; each call launches a main-thread update of
            // the loading text with the current percentage.
            val isSuccess = downloadFilesWithProgress(sourcePaths, savedPaths) { progress ->
                mainScope.launch {
                    showLoading("正在下载中... $progress%")
                }
            }

            if (isSuccess) {
                mainScope.launch {
                    dismissLoading()
                    // Both scan callbacks are empty, so nothing here depends on either scan
                    // finishing.
                    MediaScanClient(this@AuditionAudioActivity, vocalsSavePath, object :
                        MediaScanClient.ScanCallback {
                        override fun onComplete() {
                        }
                    })

                    MediaScanClient(
                        this@AuditionAudioActivity,
                        accompanimentSavePath,
                        object : MediaScanClient.ScanCallback {
                            override fun onComplete() {
                            }
                        })

                    startActivity(Intent(this@AuditionAudioActivity, ShowAudioActivity::class.java).putExtras(bundleOf("INTENT_TAG" to vocalsSavePath)))
                    // The accompaniment's result screen opens above the vocals' one.
                    val intent = Intent(this@AuditionAudioActivity, ShowAudioActivity::class.java)
                    intent.putExtras(bundleOf("INTENT_TAG" to accompanimentSavePath))
                    this@AuditionAudioActivity.startActivity(intent)
                }
            } else {
                // On failure only the loading dialog closes; no message is shown and this screen
                // stays as it was.
                mainScope.launch {
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Both play handlers dereference audioPlayer with !!, so it must already be set by initView
     * when a tap arrives.
     */
    override fun initData() {
        binding.viewTopPlay.setOnClickListener {
            // Pauses only when this row's track is the one playing, and resumes it when this screen
            // loaded it and it is paused part way (the shared player may still hold another
            // screen's track). Otherwise it sets the flag and reloads the track through
            // preparePlayback.
            if (audioPlayer!!.isPlaying() && playingAccompaniment!!) {
                audioPlayer!!.pause()
                binding.viewTopPlay.isSelected = false
            } else if (playingAccompaniment!! && binding.viewTopSeek.progress > 0) {
                audioPlayer!!.start()
                binding.viewTopPlay.isSelected = true
            } else {
                // Example: after the top track ends, the completion listener seeks to 0 and the
                // next poll sets the top bar to 0, so the next tap lands here and reloads instead
                // of resuming.
                playingAccompaniment = true
                preparePlayback()
            }
        }

        // Mirrors the top row with the flag false, since the bottom row owns the vocals track.
        binding.viewBottomPlay.setOnClickListener {
            if (audioPlayer!!.isPlaying() && !playingAccompaniment!!) {
                audioPlayer!!.pause()
                binding.viewBottomPlay.isSelected = false
            } else if (!playingAccompaniment!! && binding.viewBottomSeek.progress > 0) {
                audioPlayer!!.start()
                binding.viewBottomPlay.isSelected = true
            } else {
                playingAccompaniment = false
                preparePlayback()
            }
        }

        // Pausing first and clearing both buttons keeps the icons in step with the stopped player
        // while the combined download runs.
        binding.viewSave.setOnClickListener {
            audioPlayer?.pause()
            binding.viewTopPlay.isSelected = false
            binding.viewBottomPlay.isSelected = false

            downloadListAudios()
        }

        // Saves only the accompaniment; after its scan, downloadAudios finishes this screen,
        // unlike the combined save.
        binding.viewTopSave.setOnClickListener {
            audioPlayer?.pause()
            binding.viewTopPlay.isSelected = false
            binding.viewBottomPlay.isSelected = false
            downloadAudios(accompanimentUrl, accompanimentSavePath)
        }

        // Saves only the vocals, following the same flow as the top save.
        binding.viewBottomSave.setOnClickListener {
            audioPlayer?.pause()
            binding.viewTopPlay.isSelected = false
            binding.viewBottomPlay.isSelected = false

            downloadAudios(vocalsUrl, vocalsSavePath)
        }
    }

    /**
     * Reads the extras written by Launcher.start and derives the save paths and the two
     * index-aligned lists that the save handlers use.
     */
    override fun initListener() {
        vocalsUrl = intent.getStringExtra("vocals")
        accompanimentUrl = intent.getStringExtra("accompaniment")
        vocalsName = intent.getStringExtra("vocalsName")
        accompanimentName = intent.getStringExtra("accompanimentName")

        executor = Executors.newSingleThreadExecutor()
        // Row labels join a fixed prefix with the name extra; a missing name appears as the text
        // null, because Kotlin string templates print null that way.
        binding.viewTopName.text = "伴奏提取_${accompanimentName}"
        binding.viewBottomName.text = "人声分离_${vocalsName}"
        // Each save path gets a dot plus the extension FileUtils finds in that track's URL, and a
        // per-track suffix that keeps the two files apart.
        vocalsSavePath = MediaStoreSaver.createAudioPath(
            this,
            ".${FileUtils.getFileExtension(vocalsUrl)}",
            "_人声分离"
        )
        accompanimentSavePath = MediaStoreSaver.createAudioPath(
            this,
            ".${FileUtils.getFileExtension(accompanimentUrl)}",
            "_伴奏提取"
        )

        // A null URL extra makes the !! below throw during setup.
        savedPaths.add(vocalsSavePath!!)
        savedPaths.add(accompanimentSavePath!!)

        sourcePaths.add(vocalsUrl!!)
        sourcePaths.add(accompanimentUrl!!)
    }

    /**
     * Releasing either bar switches to that bar's track, reloads it through preparePlayback and
     * then seeks to where the thumb stopped; onProgressChanged is empty, so dragging alone does
     * not move playback.
     */
    private fun setupSeekBars() {
        binding.viewTopSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playingAccompaniment = true
                preparePlayback()
                audioPlayer!!.seekTo(seekBar.progress)
            }
        })

        binding.viewBottomSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playingAccompaniment = false
                preparePlayback()
                audioPlayer!!.seekTo(seekBar.progress)
            }
        })
    }

    /**
     * Sets the title, the optional banner and the seek listeners, and registers this screen's
     * callbacks on the shared player.
     */
    override fun initView() {
        setupToolbar(binding.titleView, "试听下载")
        if (AdAccessManager.isAdEnabled()) {
            BannerAdManager.init(this, binding.bannerView)
        }
        binding.viewTopPlay.isSelected = false
        binding.viewBottomPlay.isSelected = false

        setupSeekBars()

        // getInstance hands back a shared player, so its state is not owned by this screen alone;
        // onDestroy resets it.
        audioPlayer = AudioPlayer.getInstance()

        // When a track ends, the player rewinds to 0 and only the active row's button is cleared;
        // the poll keeps running and shows position 0.
        audioPlayer?.setOnCompletionListener { _ ->
            audioPlayer?.seekTo(0)
            if (playingAccompaniment!!) {
                binding.viewTopPlay.isSelected = false
            } else {
                binding.viewBottomPlay.isSelected = false
            }
        }
        // Selects the row matching playingAccompaniment and deselects the other.
        audioPlayer?.addOnPreparedListener { _ ->
            dismissLoading()
            if (playingAccompaniment!!) {
                binding.viewTopPlay.isSelected = true
                binding.viewBottomPlay.isSelected = false
            } else {
                binding.viewTopPlay.isSelected = false
                binding.viewBottomPlay.isSelected = true
            }
        }
    }

    /**
     * Shows the loading message until the prepared listener dismisses it, starts loading the
     * flagged track and restarts the poll; removing first keeps only one copy of progressRunnable
     * queued.
     */
    private fun preparePlayback() {
        showLoading("音频准备中...")
        if (playingAccompaniment!!) {
            audioPlayer!!.play(accompanimentUrl)
        } else {
            audioPlayer!!.play(vocalsUrl)
        }
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.postDelayed(progressRunnable, 100)
    }

    /**
     * Resets the shared player, stops the poll so it no longer touches this screen's views, and
     * closes any loading dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.reset()
        progressHandler.removeCallbacks(progressRunnable)
        dismissLoading()
    }

    /**
     * Leaving the screen pauses playback and clears both buttons; returning does not resume, so a
     * tap on a partly played row takes the resume branch.
     */
    override fun onPause() {
        super.onPause()
        audioPlayer?.pause()
        binding.viewTopPlay.isSelected = false
        binding.viewBottomPlay.isSelected = false
    }

    /**
     * Downloads one track to localPath by wrapping both values as one-element lists. On success it
     * waits for the media scan, then opens ShowAudioActivity with that path and finishes this
     * screen.
     */
    private fun downloadAudios(url: String?, localPath: String?) {
        val mainScope = CoroutineScope(Dispatchers.Main)
        lifecycleScope.launch(Dispatchers.IO) {
            val sourceUrls = listOf(url) as List<String>
            val savePaths = listOf(localPath) as List<String>

            val isSuccess = downloadFilesWithProgress(sourceUrls, savePaths) { progress ->
                mainScope.launch {
                    showLoading("正在下载中... $progress%")
                }
            }

            if (isSuccess) {
                mainScope.launch {
                    dismissLoading()
                    MediaScanClient(this@AuditionAudioActivity, localPath, object :
                        MediaScanClient.ScanCallback {
                        override fun onComplete() {
                            val intent = Intent(this@AuditionAudioActivity, ShowAudioActivity::class.java)
                            intent.putExtras(bundleOf("INTENT_TAG" to localPath))
                            this@AuditionAudioActivity.startActivity(intent)
                            this@AuditionAudioActivity.finish()
                        }
                    })
                }
            } else {
                // Failure only closes the loading dialog and leaves this screen open.
                mainScope.launch {
                    dismissLoading()
                }
            }
        }
    }

    /**
     * Builds the launch Intent with the four string extras that initListener reads under the same
     * keys; null arguments are stored as null.
     */
    companion object Launcher {
        fun start(
            context: Context,
            vocals: String?,
            accompaniment: String?,
            vocalsName: String?,
            accompanimentName: String?
        ) {
            val extras = Bundle()

            val intent = Intent(context, AuditionAudioActivity::class.java)
            extras.putString("vocals", vocals)
            extras.putString("accompaniment", accompaniment)
            extras.putString("vocalsName", vocalsName)
            extras.putString("accompanimentName", accompanimentName)

            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
