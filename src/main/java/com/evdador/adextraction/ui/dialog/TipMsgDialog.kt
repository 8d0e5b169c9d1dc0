/*
 * Reusable prompt with a title, content and confirm/cancel buttons, configured through chained
 * setters that return the dialog. A button click first calls the stored listener with that
 * button's view, then dismisses. The selectable view is toggled by tapping it. If that view is
 * visible at confirm time, its inverted state is saved under spDeleteIsTip through SpUtils.
 * setButtonTexts can hide either button and round the free corner of the one that remains.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import base.BaseBindingDialog
import com.evdador.adextraction.databinding.DialogTipMsgBinding
import com.evdador.adextraction.utils.ConvertUtil
import com.evdador.adextraction.utils.SpUtils

class TipMsgDialog(context: Context) :
    BaseBindingDialog<DialogTipMsgBinding>(context, BaseBindingDialog.DialogPosition.TOP) {
    private var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvContent.gravity = Gravity.CENTER
        //取消
        binding.dialogCancel.setOnClickListener { this.onCancelClick(it) }
        //取消不再提示
        binding.selectedView.setOnClickListener { this.onSelectedClick(it) }
        //确定
        binding.dialogConfirm.setOnClickListener { this.onConfirmClick(it) }
    }

    fun setButtonTexts(confirmText: String? = null, cancelText: String? = null): TipMsgDialog {
        // Null or empty cancel text hides cancel and gives confirm a 10dp bottom-left corner. The
        // confirm branch below mirrors this, and passing both as null hides both buttons.
        if (TextUtils.isEmpty(cancelText)) {
            binding.dialogCancel.visibility = View.GONE
            val builder = binding.dialogConfirm.shapeDrawableBuilder
            builder.setBottomLeftRadius(ConvertUtil.dip2px(context, 10f)).intoBackground()
        } else {
            binding.dialogCancel.text = cancelText
        }
        if (TextUtils.isEmpty(confirmText)) {
            binding.dialogConfirm.visibility = View.GONE
            val builder = binding.dialogCancel.shapeDrawableBuilder
            builder.setBottomRightRadius(ConvertUtil.dip2px(context, 10f)).intoBackground()
        } else {
            binding.dialogConfirm.text = confirmText
        }
        return this
    }

    fun setCancelListener(click: View.OnClickListener): TipMsgDialog {
        cancelListener = click
        return this
    }

    fun setConfirmListener(click: View.OnClickListener?): TipMsgDialog {
        confirmListener = click
        return this
    }

    fun setContent(tipMsg: String?): TipMsgDialog {
        binding.tvContent.text = tipMsg
        return this
    }

    fun setConfirmText(text: String): TipMsgDialog {
        binding.dialogConfirm.text = text
        return this
    }

    /**
     * This and the next function are only other names for setConfirmText.
     */
    fun setConfirmButton(text: String) = setConfirmText(text)

    fun setYesOnclickListener(text: String) = setConfirmText(text)

    fun setDialogTitle(title: String): TipMsgDialog {
        binding.tvTitle.text = title
        return this
    }

    //取消
    private fun onCancelClick(view: View) {
        if (cancelListener != null) cancelListener!!.onClick(binding.dialogCancel)
        dismiss()
    }

    //取消不再提示
    private fun onSelectedClick(view: View) {
        // Only the view's selected state is flipped here. Nothing is saved until confirm, so
        // cancelling discards the choice.
        binding.selectedView.setSelected(!binding.selectedView.isSelected)
    }

    //确定
    private fun onConfirmClick(view: View) {
        if (binding.selectedView.visibility == View.VISIBLE) {
            // Stores true while the view is unselected and false once it is selected. The value is
            // written only if the view is visible; otherwise the stored value is left as it was.
            SpUtils.put("spDeleteIsTip", !binding.selectedView.isSelected)
        }
        if (confirmListener != null) confirmListener!!.onClick(binding.dialogConfirm)
        dismiss()
    }
}
