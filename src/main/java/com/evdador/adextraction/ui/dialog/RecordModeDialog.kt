/*
 * Bottom sheet for choosing a recording source among MIC, SYSTEM and MIX. The host opens it with
 * showWithMode to mark the current mode. Each row tap goes through selectMode, which stores the
 * mode, repaints, notifies the listener and closes the dialog. updateModeViews is the single place
 * that maps the mode to the highlighted title and visible check mark, so a new mode needs a row
 * there plus a click handler.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import audio.capture.RecordMode
import base.BaseBindingDialog
import com.evdador.adextraction.R
import com.evdador.adextraction.databinding.DialogRecordModeBinding

/**
 * 录音模式选择弹窗
 */
class RecordModeDialog(context: Context) :
    BaseBindingDialog<DialogRecordModeBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    /** 当前模式 */
    private var mode: RecordMode = RecordMode.MIC

    /** 模式选择回调 */
    private var modeListener: ((RecordMode) -> Unit)? = null

    fun setModeListener(listener: ((RecordMode) -> Unit)?) {
        modeListener = listener
    }

    init {
        setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.setOnClickListener { this.onCloseClick(it) }
        binding.itemMic.setOnClickListener { this.onMicClick(it) }
        binding.itemSystem.setOnClickListener { this.onSystemClick(it) }
        binding.itemMix.setOnClickListener { this.onMixClick(it) }
        // Paints the mode in effect when the dialog is first created, which is MIC unless
        // showWithMode set another.
        updateModeViews()
    }

    /**
     * 点击关闭
     */
    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    /**
     * 点击麦克风录音
     */
    private fun onMicClick(view: View) {
        selectMode(RecordMode.MIC)
    }

    /**
     * 点击系统内录
     */
    private fun onSystemClick(view: View) {
        selectMode(RecordMode.SYSTEM)
    }

    /**
     * 点击混合录制
     */
    private fun onMixClick(view: View) {
        selectMode(RecordMode.MIX)
    }

    /**
     * 更新模式视图显示
     */
    private fun updateModeViews() {
        // Exactly one title gets the theme color and exactly one check is visible, because all
        // three conditions compare the same mode value.
        val organeColor = context.getColor(R.color.theme_organe)
        val inActiveColor = context.getColor(R.color.txt_inactive)

        binding.tvMicTitle.setTextColor(if (mode == RecordMode.MIC) organeColor else inActiveColor)
        binding.tvSystemTitle.setTextColor(if (mode == RecordMode.SYSTEM) organeColor else inActiveColor)
        binding.tvMixTitle.setTextColor(if (mode == RecordMode.MIX) organeColor else inActiveColor)

        binding.tvMicCheck.isVisible = mode == RecordMode.MIC
        binding.tvSystemCheck.isVisible = mode == RecordMode.SYSTEM
        binding.tvMixCheck.isVisible = mode == RecordMode.MIX
    }

    /**
     * 选中模式并关闭弹窗
     */
    private fun selectMode(mode: RecordMode) {
        this.mode = mode
        updateModeViews()
        // The listener is called even when the already-active mode is picked again, and it runs
        // before the dialog is dismissed.
        modeListener?.invoke(mode)
        dismissDialog()
    }

    /**
     * 显示弹窗并设置当前模式
     */
    fun showWithMode(mode: RecordMode) {
        this.mode = mode
        // onCreate paints the mode only on the first show, so every show repaints it here.
        updateModeViews()
        show()
    }
}
