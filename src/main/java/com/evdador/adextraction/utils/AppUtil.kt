package com.evdador.adextraction.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.evdador.adextraction.R

object AppUtil {
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()

    fun getDeviceBrand(): String = Build.BRAND

    fun getSystemModel(): String = Build.MODEL

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    /** Apps can't read the IMEI; the Android ID identifies the device instead. */
    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Makes each keyword in the view's text clickable, paired by index with the listeners. A
     * keyword not found in the text is skipped.
     */
    fun setClickableKeywords(context: Context, textView: TextView, keywords: List<String>, listeners: List<View.OnClickListener?>) {
        val text = SpannableString(textView.text)
        keywords.forEachIndexed { i, keyword ->
            val start = text.indexOf(keyword)
            if (start < 0) return@forEachIndexed
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listeners.getOrNull(i)?.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.getColor(R.color.color_theme)
                    ds.isUnderlineText = false
                }
            }, start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = 0
    }

    /** Opens this app's page in the installed app market. */
    fun ReviewApp(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ToastUtil.showToast("未找到应用市场")
        }
    }

    /** Opens the system page of this app, where its permissions can be revoked. */
    fun intentSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Copies the support QQ number to the clipboard. */
    fun copyKefu(context: Context) {
        val kefu = context.getString(R.string.kefu_qq)
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("kefu", kefu))
        ToastUtil.showToast("客服QQ已复制：$kefu")
    }
}
