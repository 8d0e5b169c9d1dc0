/*
 * Gives activities one MediaPlayer that plays a local file, spins a view while audio plays, and
 * reports progress to a PlaybackListener. play() releases any earlier player and prepares a new
 * one from a file descriptor. It then applies the stored volume and speed and starts playback,
 * rotation and a 100 ms progress loop on the main looper. Pause, resume and speed changes keep the
 * player, the animator and the loop in step, and onPause and onDestroy stop or release them.
 * Rotation does nothing until initAnimator has set the animator.
 */
package com.evdador.adextraction.base

import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.viewbinding.ViewBinding
import app.media.FileUtils
import listener.PlaybackListener
import java.io.File
import java.io.FileInputStream

abstract class BaseMediaActivity<VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * Null until play() succeeds, and null again after a failed play() or onDestroy, so every use
     * goes through a safe call.
     */
    @get:JvmName("mediaPlayer") var mediaPlayer: MediaPlayer? = null
        private set
    var listener: PlaybackListener? = null
        private set
    var animator: ObjectAnimator? = null
        private set
    /**
     * Stored rate: setSpeedLevel only stores it, while play(), resumePlayback and setPlaybackSpeed
     * push it to the player through applySpeed.
     */
    var speed = 1.0f
    /**
     * Stored level: setVolumeLevel only stores it, while updateVolume also sets both channels and
     * play() applies it after prepare.
     */
    @set:JvmName("volume") var volume = 1.0f

    // Reports the playback position every 100 ms while playing
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (mediaPlayer?.isPlaying == true) {
                // The position in milliseconds is carried as msg.what, and handleMessage hands it
                // straight to onProgress. The loop ends by itself on the first tick where the
                // player is not playing.
                handler.sendEmptyMessage(mediaPlayer!!.currentPosition)
                handler.postDelayed(this, 100)
            }
        }
    }
    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            listener?.onProgress(msg.what)
        }

    }

    fun getMediaPlayer() = mediaPlayer

    fun play(path: String?, playbackListener: PlaybackListener) {
        // A missing file returns before the current player or listener is touched, so a track
        // already playing keeps going.
        if (FileUtils.instance.fileExists(path).not()) return
        listener = playbackListener
        // Releasing first keeps only one native player alive across repeated play() calls.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        try {
            val fis = FileInputStream(File(path!!))
            mediaPlayer?.setDataSource(fis.fd)
            fis.close()
            // When the track ends, the pause path runs: rotation pauses, onPause fires and the
            // progress loop stops.
            mediaPlayer?.setOnCompletionListener { pausePlayback() }
            mediaPlayer?.prepare()
            listener?.onPrepared()
            updateVolume(volume)
            applySpeed()
            mediaPlayer?.start()
            startRotation()
            listener?.onStart()
            handler.removeCallbacks(progressRunnable)
            // removeCallbacks first keeps two progress loops from running at once. The first tick
            // runs 20 ms later and only keeps looping if isPlaying is true then.
            handler.postDelayed(progressRunnable, 20)
        } catch (e: Exception) {
            // Any failure leaves mediaPlayer null, so later calls do nothing, while listener stays
            // set to the new one.
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    fun startRotation() {
        // Rotation starts only while playing. One turn from 0 to 359 degrees takes 5000 ms and
        // restarts without end.
        if (mediaPlayer?.isPlaying == true) {
            animator?.duration = 5000
            animator?.interpolator = LinearInterpolator()
            animator?.repeatCount = ObjectAnimator.INFINITE
            animator?.repeatMode = ObjectAnimator.RESTART
            animator?.start()
        }
    }

    fun applySpeed() {
        val player = mediaPlayer ?: return
        try {
            // Changes only the speed on the player's current params. If that throws, it tries
            // fresh params, and if that also throws the speed stays as it was.
            player.playbackParams = player.playbackParams.setSpeed(speed)
        } catch (_: Exception) {
            try {
                player.playbackParams = PlaybackParams().setSpeed(speed)
            } catch (_: Exception) {
            }
        }
    }

    fun togglePlayback() {
        if (mediaPlayer?.isPlaying == true) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    open fun pausePlayback() {
        // Animator, listener and loop are handled even when mediaPlayer is null or already paused.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        animator?.pause()
        listener?.onPause()
        handler.removeCallbacks(progressRunnable)
    }

    open fun resumePlayback() {
        applySpeed()
        // Comparing with false skips a null player, so start() only runs on an existing paused
        // player, yet onResume still fires.
        if (mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
        }
        animator?.resume()
        listener?.onResume()
        handler.removeCallbacks(progressRunnable)
        handler.postDelayed(progressRunnable, 20)
    }

    fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
    }

    fun setPlaybackSpeed(factor: Float) {
        speed = factor
        applySpeed()
        // The new speed is applied even while paused. Only while playing does the progress loop
        // restart and onResume fire.
        if (mediaPlayer?.isPlaying == true) {
            animator?.resume()
            handler.removeCallbacks(progressRunnable)
            handler.postDelayed(progressRunnable, 20)
            listener?.onResume()
        }
    }

    fun setVolumeLevel(value: Float) {
        volume = value
    }

    /**
     * Unlike setVolumeLevel, this also sets the volume on the current player.
     */
    fun setVolume(value: Float) = updateVolume(value)

    fun setSpeedLevel(factor: Float) {
        speed = factor
    }

    fun updateVolume(value: Float) {
        volume = value
        mediaPlayer?.setVolume(volume, volume)
    }

    fun initAnimator(view: View) {
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null clears both the pending progress runnables and queued progress messages.
        handler.removeCallbacksAndMessages(null)
        animator?.cancel()
        mediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and reports onPause even if nothing was playing.
        pausePlayback()
    }
}
