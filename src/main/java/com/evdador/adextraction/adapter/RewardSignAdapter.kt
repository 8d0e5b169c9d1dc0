/*
 * Binds each RewardSignBean day: its label, and either "已签" when signed or the points as "+count",
 * so count 5 shows "+5".
 */
package com.evdador.adextraction.adapter

import com.evdador.adextraction.R
import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.RewardSignBean
import com.evdador.adextraction.databinding.ItemRewardSignBinding

/**
 * The seven sign-in days; signed days are highlighted.
 */
class RewardSignAdapter : BaseKotlinAdapter<RewardSignBean, ItemRewardSignBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: RewardSignBean?) {
        val binding = holder.binding as ItemRewardSignBinding
        item ?: return
        binding.tvTime.text = item.day
        binding.tvState.text = if (item.isSign) "已签" else "+${item.count}"
        binding.viewDay.isSelected = item.isSign
        // The selected state and the background both follow isSign, so rebinding after a sign-in
        // updates the card.
        binding.viewDay.setBackgroundColor(context.getColor(if (item.isSign) R.color.color_shape else R.color.color_light))
    }
}
