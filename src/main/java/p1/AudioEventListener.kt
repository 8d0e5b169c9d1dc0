package p1

interface AudioEventListener {
    fun onCompleted(string: String)
    fun onError(errorCode: Int)
    fun onProgress(progress: Int, currentDb: Double, timeMs: Long)
}
