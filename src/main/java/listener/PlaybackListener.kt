package listener

/** BaseMediaActivity.play's events; positions are in ms. */
interface PlaybackListener {
    fun onPrepared()

    fun onStart()

    fun onProgress(position: Int)

    fun onPause()

    /** Resuming shows the same state as starting. */
    fun onResume() = onStart()
}
