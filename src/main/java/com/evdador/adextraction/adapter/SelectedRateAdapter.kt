/*
 * Shows each Int as text in its cell.
 */
package com.evdador.adextraction.adapter

import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.databinding.ItemRateBinding

/**
 * Bit rates or sample rates, one per cell.
 */
class SelectedRateAdapter : BaseKotlinAdapter<Int, ItemRateBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: Int?) {
        val binding = holder.binding as ItemRateBinding
        // A null item sets null text, which TextView shows as empty.
        binding.tvRate.text = item?.toString()
    }
}
