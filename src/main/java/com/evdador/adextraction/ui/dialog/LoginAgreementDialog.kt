/*
 * Shows a top dialog whose body text has two tappable keywords that open the privacy policy and
 * user agreement pages, with agree and cancel buttons.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.view.View
import base.BaseBindingDialog
import com.evdador.adextraction.databinding.DialogLoginAgreementBinding
import com.evdador.adextraction.ui.activity.TextShowActivity
import com.evdador.adextraction.utils.AppUtil

class LoginAgreementDialog(
    context: Context,
    listener: AgreementListener?
) : BaseBindingDialog<DialogLoginAgreementBinding>(context, BaseBindingDialog.DialogPosition.TOP) {

    init {
        // Keywords and listeners are matched by index, so the first keyword opens the privacy text
        // and the second the user agreement text; reordering one list means reordering the other.
        val keywords = listOf("《隐私政策》", "《用户协议》")
        val listeners = listOf(
            View.OnClickListener {
                TextShowActivity.launcher.launch(context, TextShowActivity.launcher.privacyType)
            },
            View.OnClickListener {
                TextShowActivity.launcher.launch(context, TextShowActivity.launcher.userAgreementType)
            }
        )
        AppUtil.setClickableKeywords(context, binding.tvContent, keywords, listeners)
        // Agreeing notifies the listener before dismissing, while cancel just dismisses without a
        // callback.
        binding.tvAgrrment.setOnClickListener {
            listener?.onAgree()
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    fun interface AgreementListener {
        fun onAgree()
    }
}
