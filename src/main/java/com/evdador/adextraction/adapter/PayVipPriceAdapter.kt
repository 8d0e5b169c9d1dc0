/*
 * Binds price cards and tracks one selected index, which selectedItem reads back.
 */
package com.evdador.adextraction.adapter

import android.graphics.Paint
import com.evdador.adextraction.R
import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.PriceBean
import com.evdador.adextraction.databinding.ItemPayPriceBinding

/**
 * Price cards; the first is selected until another is tapped.
 */
class PayVipPriceAdapter : BaseKotlinAdapter<PriceBean?, ItemPayPriceBinding>() {

    /**
     * Starts at 0, and selectPosition does not check it against the list size. selectedItem then
     * returns null for an index past the end or for an empty list.
     */
    private var selectIndex = 0
    private var width = 0

    val selectedItem: PriceBean?
        get() = items.getOrNull(selectIndex)

    fun selectPosition(position: Int) {
        selectIndex = position
        notifyDataSetChanged()
    }

    fun getItemWidth(): Int = width

    fun setItemWidth(itemWidth: Int) {
        width = itemWidth
    }

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: PriceBean?) {
        val binding = holder.binding as ItemPayPriceBinding
        // Applied before the null check, so cards without an item also get the width. A width of 0
        // keeps the layout's own width, and setItemWidth affects only rows bound afterwards.
        if (width > 0) binding.root.layoutParams.width = width
        item ?: return
        val isSelected = position == selectIndex
        binding.priceView.isSelected = isSelected
        binding.priceView.setBackgroundColor(context.getColor(if (isSelected) R.color.color_shape else R.color.color_light))
        binding.tvPriceTitle.text = item.name
        binding.tvPrice.text = item.amount.toString()
        binding.tvPriceOld.text = item.originalPriceDesc
        // OR-ing the flag keeps the old price struck through on each rebind without clearing other
        // paint flags.
        binding.tvPriceOld.paintFlags = binding.tvPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPriceDetails.text = item.appDesc
    }
}
