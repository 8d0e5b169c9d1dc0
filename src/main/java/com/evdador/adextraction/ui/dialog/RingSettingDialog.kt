package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.RadioGroup
import com.evdador.adextraction.R
import com.evdador.adextraction.databinding.DialogSettingRingBinding
import base.BaseBindingDialog
import callback.ActionListener

/**
 * @description 设置铃声
 *
 */
class RingSettingDialog(context: Context) :
    BaseBindingDialog<DialogSettingRingBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    private var ringListener: ActionListener? = null
    /**
     * Defaults to 1, the value mapped to cb_notify. Confirming without changing the selection
     * sends 1.
     */
    private var selectedRing = 1

    /**
     * @description 设置选中回调接口
     * @param ringSettingInterface 选中回调对象
     * @return [RingSettingDialog]
     */
    fun setRingSettingListener(ringSettingInterface: ActionListener): RingSettingDialog {
        this.ringListener = ringSettingInterface
        return this
    }

    fun setRingName(name: String): RingSettingDialog {
        // Uses the binding directly, so it can be called before show.
        binding.tvRingName.text = name
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //点击完成
        binding.tvConfirm.setOnClickListener {
            ringListener?.onRingSelected(selectedRing)
            closeDialog()
        }
        //关闭弹窗按钮
        binding.closeView.setOnClickListener { closeDialog() }
        // Buttons map to ring types: cb_ring gives 3, cb_alarm gives 2, cb_notify gives 1. The
        // value changes only when the checked button changes.
        binding.rgRingSelect.setOnCheckedChangeListener { _: RadioGroup?, checkId: Int ->
            when (checkId) {
                R.id.cb_ring -> selectedRing = 3
                R.id.cb_alarm -> selectedRing = 2
                R.id.cb_notify -> selectedRing = 1
            }
        }
    }
}
