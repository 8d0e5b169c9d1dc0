package audiorecord

import android.annotation.SuppressLint
import android.content.Context

/** Process-wide recorder settings: the application context and whether errors are logged. */
@SuppressLint("StaticFieldLeak")
object RecorderConfig {
    var context: Context? = null
        private set
    var showLog = false
        private set

    fun init(context: Context, showLog: Boolean) {
        this.context = context.applicationContext
        this.showLog = showLog
    }
}
