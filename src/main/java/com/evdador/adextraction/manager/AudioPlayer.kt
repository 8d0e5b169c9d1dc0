/*
 * Wraps one MediaPlayer kept in the companion object and reached through the lazily built instance
 * from getInstance or incetance. Each AudioPlayer constructor call stores a fresh MediaPlayer in
 * that shared field, so every instance drives the newest one. Playback resets, sets the source,
 * prepares synchronously and starts. Each method checks the player for null and does nothing, or
 * returns 0 or false, when it is absent.
 */
package com.evdador.adextraction.manager

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener
import app.media.FileUtils

class AudioPlayer {
    /**
     * notifyPrepared calls these in insertion order, and a listener added twice is called twice.
     */
    private val preparedListeners = ArrayList<OnPreparedListener>()

    init {
        mediaPlayer = MediaPlayer()
    }

    /**
     * MediaPlayer reports milliseconds as Int; the value is widened to Long, or is 0 with no
     * player.
     */
    fun getCurrentPosition(): Long {
            return if (mediaPlayer != null) {
                mediaPlayer!!.currentPosition.toLong()
            } else {
                0
            }
        }

    fun getDuration(): Long {
            return if (mediaPlayer != null) {
                mediaPlayer!!.duration.toLong()
            } else 0
        }

    fun isPlaying(): Boolean {
            return if (mediaPlayer != null) {
                mediaPlayer!!.isPlaying()
            } else false
        }

    fun play(path: String?) {
        if (mediaPlayer != null) {
            mediaPlayer!!.reset()
            mediaPlayer!!.setDataSource(path)
            // prepare() blocks until the source is ready, so start() can follow at once; a bad
            // path makes setDataSource or prepare throw out of this method.
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
        }
    }

    fun pause() {
        if (mediaPlayer != null) mediaPlayer!!.pause()
    }

    fun start() {
        if (mediaPlayer != null) mediaPlayer!!.start()
    }

    /**
     * Stopping comes first, so a missing file leaves the old track stopped rather than still
     * playing.
     */
    fun playSafely(path: String?) {
        stop()
        if (!FileUtils.fileExists(path)) {
            return
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.reset()
            mediaPlayer!!.setDataSource(path)
            mediaPlayer!!.prepare()
            mediaPlayer!!.start()
        }
    }

    /**
     * reset() returns the player to the idle state, so a new data source must be set before
     * start() works again.
     */
    fun reset() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying()) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.reset()
        }
    }

    fun seekTo(currentPos: Int) {
        if (mediaPlayer != null) {
            mediaPlayer!!.seekTo(currentPos)
        }
    }

    fun setOnCompletionListener(onCompletionListener: OnCompletionListener?) {
        if (mediaPlayer != null) {
            mediaPlayer!!.setOnCompletionListener(onCompletionListener)
        }
        // This registration replaces the one just made, so completion is delivered through
        // notifyCompletion.
        if (mediaPlayer != null) {
            mediaPlayer!!.setOnCompletionListener { player: MediaPlayer? ->
                notifyCompletion(
                    onCompletionListener,
                    player
                )
            }
        }
    }

    fun addOnPreparedListener(onPreparedListener: OnPreparedListener?) {
        if (mediaPlayer != null) {
            // A null listener fails the non-null assertion here; the single lambda set on each
            // call forwards to every listener in the list.
            preparedListeners.add(onPreparedListener!!)
            mediaPlayer!!.setOnPreparedListener { player: MediaPlayer -> notifyPrepared(this@AudioPlayer, player) }
        }
    }

    fun stop() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) mediaPlayer!!.stop()
    }

    companion object {
        private var mediaPlayer: MediaPlayer? = null
        private var instance: AudioPlayer? = null
        fun getInstance() = incetance

        /**
         * The null check, lock and second check let only one thread construct the singleton.
         */
        val incetance: AudioPlayer?
        get() {
            if (instance == null) {
                synchronized(AudioPlayer::class.java) {
                    if (instance == null) {
                        instance = AudioPlayer()
                    }
                }
            }
            return instance
        }

        // The listener is notified without the player instance.
        private fun notifyCompletion(onCompletionListener: OnCompletionListener?, player: MediaPlayer?) {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(null)
            }
        }

        private fun notifyPrepared(audioPlayer: AudioPlayer, player: MediaPlayer) {
            for (onPreparedListener in audioPlayer.preparedListeners) {
                onPreparedListener.onPrepared(player)
            }
        }
    }
}
