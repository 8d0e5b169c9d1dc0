package com.evdador.adextraction.manager

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Connects on construction and scans a single file per instance.
 */
class MediaScanClient(
    context: Context,
    path: String?,
    private val callback: ScanCallback?
) : MediaScannerConnection.MediaScannerConnectionClient{
    private val scanner = MediaScannerConnection(context, this)
    private val file = File(path ?: "")

    init {
        scanner.connect()
    }
    override fun onMediaScannerConnected() {
        // A missing file is not scanned, so no completion arrives and the callback is not called;
        // the connection is closed at once.
        if (file.exists()){
            scanner.scanFile(file.absolutePath, null)
        } else {
            scanner.disconnect()
        }
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        scanner.disconnect()
        callback?.onComplete()
    }

    interface ScanCallback {
        fun onComplete() = onScanFinished()
        fun onScanFinished() {}
    }
}
