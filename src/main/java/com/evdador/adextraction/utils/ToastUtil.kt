package com.evdador.adextraction.utils

import android.widget.Toast
import com.evdador.adextraction.base.BaseApplication

object ToastUtil {
    /** A null or empty message shows nothing. */
    fun showToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(BaseApplication.application, msg, Toast.LENGTH_SHORT).show()
    }
}
