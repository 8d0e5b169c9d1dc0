package com.evdador.adextraction.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /**
     * useThemeStatusBarColor keeps the theme's status bar colour, otherwise the bar turns white.
     * Unless withoutUseStatusBarColor is set, the bar's icons are drawn dark.
     */
    fun setStatusBar(activity: Activity, useThemeStatusBarColor: Boolean, withoutUseStatusBarColor: Boolean) {
        val window = activity.window
        if (!useThemeStatusBarColor) window.statusBarColor = Color.WHITE
        if (!withoutUseStatusBarColor) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
