/*
 * Loading dialog whose message setMessage can replace at any time. Once created, it ignores back
 * presses and outside taps, so it stays up until code closes it.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import com.evdador.adextraction.databinding.DialogLoadBinding
import base.BaseBindingDialog

class LoadingDialog(context: Context) : BaseBindingDialog<DialogLoadBinding>(context, BaseBindingDialog.DialogPosition.ALPHA) {
    /**
     * @description 设置提示信息
     * @param tips 提示信息
     */
    fun setMessage(tips: String?) {
        binding.viewMsg.text = tips
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //不可取消
        setCancelable(false)
        //点击外部不消失
        setCanceledOnTouchOutside(false)
    }
}
