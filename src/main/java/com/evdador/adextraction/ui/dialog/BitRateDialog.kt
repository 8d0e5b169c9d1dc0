/*
 * Shows a bottom dialog with a three-column grid of integer rates, either bit rates or sample
 * rates depending on the type string passed to showWithType. showWithType records the type, sets
 * the title and loads the matching list into the adapter built in init. Tapping a cell sends the
 * tapped value and the recorded type to the listener, then closes the dialog. If no listener is
 * set, a tap only closes the dialog.
 */
package com.evdador.adextraction.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.evdador.adextraction.adapter.SelectedRateAdapter
import com.evdador.adextraction.databinding.DialogBitRateBinding
import base.BaseBindingDialog
import config.BitRateOptions

/**
 * @description 比特率选择弹框
 *
 */
class BitRateDialog(context: Context) :
    BaseBindingDialog<DialogBitRateBinding>(context, BaseBindingDialog.DialogPosition.BOTTOM) {

    /**
     * Reported with every tapped value, so it always matches the list loaded by the latest
     * showWithType call.
     */
    private var selectedType = BitRateOptions.bitRateType
    private var selectRateListener: SelectRateListener? = null
    private var rateAdapter: SelectedRateAdapter? = null

    init {
        setBottomOffset(80)
        setupRecyclerView()
    }

    /**
     * @description 设置改变回调接口
     * @param selectRateInterface 改变回调对象
     * @return [BitRateDialog]
     */
    fun setSelectRateListener(selectRateInterface: SelectRateListener): BitRateDialog {
        this.selectRateListener = selectRateInterface
        return this
    }

    private fun setupRecyclerView() {
        // Three columns, so seven rates fill rows of 3, 3 and 1.
        binding.mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        rateAdapter = SelectedRateAdapter()
        rateAdapter?.setOnItemClickListener { adapter, _, position ->
            selectRateListener?.onRateSelected(adapter.getItem(position)!!, selectedType)
            closeDialog()
        }
        binding.mRecyclerView.adapter = rateAdapter
    }

    /**
     * @description 根据传入类型设置
     * @param type 比特率或采样率类型
     */
    fun showWithType(type: String) {
        selectedType = type
        // Any type other than the bit-rate type gets the sample-rate list and title, not only a
        // sample-rate type.
        if (type == BitRateOptions.bitRateType) {
            binding.tvTitle.text = "请选择比特率"
            rateAdapter?.submitList(BitRateOptions.bitRates)
        } else {
            binding.tvTitle.text = "请选择采样率"
            rateAdapter?.submitList(BitRateOptions.sampleRates)
        }
        // The list is submitted before showing, so the grid is filled when it first appears.
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    interface SelectRateListener {
        /**
         * @description 处理选择比特率结果
         * @param rate     选择的值
         * @param type     比特率类型
         */
        fun onRateSelected(
            rate: Int,
            type: String
        )
    }
}
