/*
 * Bottom dialog for editing a name. showWithName fills the field and puts the cursor at the end.
 * Save hands the trimmed text to the rename callback and dismisses. Input that is blank after
 * trimming is ignored and the dialog stays open. With no listener set, Save only closes the
 * dialog.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import base.BaseBindingDialog
import com.evdador.adextraction.databinding.DialogFileRenameBinding

/**
 * 文件重命名弹窗
 */
class FileRenameDialog(context: Context) :
    BaseBindingDialog<DialogFileRenameBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    private var originalName = ""
    private var renameListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = "修改录音名称"
        binding.ivClose.setOnClickListener { this.onCloseClick(it) }
        binding.tvSave.setOnClickListener { this.onSaveClick(it) }
    }

    /**
     * 点击关闭
     */
    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    /**
     * 点击保存
     */
    private fun onSaveClick(view: View) {
        // Trimmed, so "  a  " becomes "a" and input made only of whitespace is rejected below.
        val name = binding.etName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            return
        }
        renameListener?.invoke(name)
        dismissDialog()
    }

    /**
     * 设置重命名回调
     */
    fun setRenameListener(listener: ((String) -> Unit)?) {
        this.renameListener = listener
    }

    /**
     * 显示弹窗并回填原名称
     */
    fun showWithName(name: String) {
        originalName = name
        binding.etName.setText(name)
        // Puts the cursor after the last character, e.g. at 5 for a five-letter name.
        binding.etName.setSelection(name.length)
        show()
    }
}
