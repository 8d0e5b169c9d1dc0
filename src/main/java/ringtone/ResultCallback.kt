package ringtone

/** ringType is one of FileActions' RING_* codes. */
interface ResultCallback {
    fun onRingSetSuccess(ringType: Int, filePath: String?, fileName: String?)
    fun onPermissionDenied(ringType: Int, filePath: String?, fileName: String?)
    fun onRingSetFailure(ringType: Int, filePath: String?, fileName: String?)
}
