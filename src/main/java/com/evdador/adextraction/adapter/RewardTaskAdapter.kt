/*
 * Binds each Taskbean's name and drives its button from sate.
 */
package com.evdador.adextraction.adapter

import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.Taskbean
import com.evdador.adextraction.databinding.ItemRewardTaskBinding

/**
 * Task rows. The button reads 去完成 (state 0), 领取 (1) or 已完成 (2, disabled).
 */
class RewardTaskAdapter : BaseKotlinAdapter<Taskbean, ItemRewardTaskBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: Taskbean?) {
        val binding = holder.binding as ItemRewardTaskBinding
        item ?: return
        binding.tvFavorableComment.text = item.name
        binding.btnFavorableComment.text = when (item.sate) {
            0 -> "去完成"
            1 -> "领取"
            else -> "已完成"
        }
        // Only sate 1 marks the button selected, and isEnabled uses sate < 2, so any value of 2 or
        // more shows 已完成 and is disabled.
        binding.btnFavorableComment.isSelected = item.sate == 1
        binding.btnFavorableComment.isEnabled = item.sate < 2
    }
}
