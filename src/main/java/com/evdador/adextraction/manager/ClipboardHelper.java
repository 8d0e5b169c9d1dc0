/*
 * Reads the text of the first clipboard item through the application context and caches it in a
 * static field. When there is no clip, or reading fails, the previously cached text (initially
 * empty) is returned instead.
 */
package com.evdador.adextraction.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evdador.adextraction.base.BaseApplication;

/**
 * @introduce 粘贴板帮助类
 */
public class ClipboardHelper {

    public static String clipboardText = "";

    /**
     * 获取粘贴板内容
     */
    public static String getClipboardText() {
        try {
            ClipboardManager cm = (ClipboardManager) BaseApplication.Companion.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm.getPrimaryClip();
            if (clip != null) {
                clipboardText = clip.getItemAt(0).getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipboardText;
    }


}
