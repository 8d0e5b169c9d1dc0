/*
 * First-run consent dialog that shows the app's privacy notice, lists the permissions it uses and
 * why, and lets the user agree or decline. The caller registers a PrivacyDialogListener through
 * setListener before showing the dialog. Both buttons notify that listener and then close the
 * dialog. The two bracketed document titles in the text are made clickable and open the matching
 * text screen.
 */
package com.evdador.adextraction.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.evdador.adextraction.databinding.DialogTipMsgBinding
import com.evdador.adextraction.ui.activity.TextShowActivity
import com.evdador.adextraction.utils.AppUtil
import base.BaseBindingDialog

@SuppressLint("SetTextI18n")
class PrivacyTipDialog(context: Context) : BaseBindingDialog<DialogTipMsgBinding>(context, BaseBindingDialog.DialogPosition.NO) {

    private var listener: PrivacyDialogListener? = null
    /**
     * Returns the dialog itself so the call can be chained with show.
     */
    fun setListener(listener: PrivacyDialogListener): PrivacyTipDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so the dialog can only be left through the two buttons, and each of them
        // reports the choice.
        setCancelable(false)
        binding.dialogConfirm.text = "同意"
        binding.tvContent.gravity = Gravity.LEFT
        // The app name is looked up three times and inserted into the notice. The leading spaces
        // indent the first paragraph.
        binding.tvContent.text = "      欢迎使用${AppUtil.getAppName(context)}，我们非常重视您的隐私和个人信息保护。在您使用${AppUtil.getAppName(context)}前，请认真阅读《用户协议》及《隐私政策》，您同意并接受全部条款后，方可使用${AppUtil.getAppName(context)}的完整功能。\n" +
                "        为了更好地使用产品功能，您在使用过程中可能会用到以下权限:\n" +
                "1、文件储存读取、写入权限\n" +
                "   用于读取本地文件进行编辑操作，并储存制作好的文件。\n" +
                "2、麦克风权限\n" +
                "   录制音频、视频功能，需要此权限收录声音；\n" +
                "3、软件安装列表信息\n" +
                "   友盟统计SDK通过此权限统计软件的安装以及卸载数据；微信、QQ等第三方登录SDK用于判定用户是否已安装他们的软件。\n" +
                "4、设备信息获取\n" +
                "   Android ID、OAID、SSID、BSSID；系统设置、系统属性、设备型号、设备品牌、操作系统；IP 地址、网络类型、Wi-Fi 列表等；\n" +
                "a.用于判定用户的真实唯一性，而非外挂软件、机器等；\n" +
                "b.用于收集统计应用在不同设备产生的Bug信息，以便我们更好的改进产品。"
        binding.dialogCancel.setOnClickListener(::onCancelClick)
        binding.dialogConfirm.setOnClickListener(::onConfirmClick)
        // Keywords and handlers are given in matching order: user agreement first, privacy policy
        // second. The keyword strings are the same as the ones in the text above.
        AppUtil.setClickableKeywords(context, binding.tvContent, listOf("《用户协议》", "《隐私政策》"), listOf(View.OnClickListener(::onUserAgreementClick), View.OnClickListener(::onPrivacyPolicyClick)))
    }

    private fun onCancelClick(v: View) {
        // The listener is called before dismissal. If none was set, the choice is not reported
        // anywhere.
        listener?.onCancel()
        dismissDialog()
    }

    private fun onConfirmClick(v: View) {
        listener?.onConfirm()
        dismissDialog()
    }

    private fun onUserAgreementClick(v: View) {
        // Opens the document without closing the dialog.
        TextShowActivity.launcher.launch(context, TextShowActivity.launcher.userAgreementType)
    }

    private fun onPrivacyPolicyClick(v: View) {
        TextShowActivity.launcher.launch(context, TextShowActivity.launcher.privacyType)
    }

    interface PrivacyDialogListener {

        fun onCancel()

        fun onConfirm()

    }

}
