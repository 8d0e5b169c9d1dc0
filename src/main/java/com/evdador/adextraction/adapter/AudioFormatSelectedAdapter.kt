/*
 * Keeps one selected name and binds each string row, colouring it by whether it equals that name.
 */
package com.evdador.adextraction.adapter

import com.evdador.adextraction.R
import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.databinding.ItemFormatSelectedBinding

/**
 * Format or effect names; the one equal to the selected name is highlighted.
 */
class AudioFormatSelectedAdapter : BaseKotlinAdapter<String, ItemFormatSelectedBinding>() {

    private var selected: String? = null

    fun setSelectedItem(item: String?) {
        selected = item
        // Rebinds every row, since both the old match and the new match change colour.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: String?) {
        val binding = holder.binding as ItemFormatSelectedBinding
        // Compared by equality, so passing null clears the highlight and every duplicate of the
        // selected name is highlighted.
        val isSelected = item != null && item == selected
        binding.tvFormat.text = item
        binding.tvFormat.isSelected = isSelected
        binding.tvFormat.setBackgroundColor(context.getColor(if (isSelected) R.color.color_theme else R.color.color_light))
        binding.tvFormat.setTextColor(context.getColor(if (isSelected) R.color.white else R.color.color_main_text))
    }
}
