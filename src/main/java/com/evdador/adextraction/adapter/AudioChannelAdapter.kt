/*
 * Binds each picked MediaInfo to a row with its 1-based position and name, so the number follows
 * the list order.
 */
package com.evdador.adextraction.adapter

import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ItemClipsBinding

/**
 * The picked audios in merge order; imClose removes a row.
 */
class AudioChannelAdapter : BaseKotlinAdapter<MediaInfo, ItemClipsBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.binding as ItemClipsBinding
        // A null item leaves the row unchanged.
        item ?: return
        binding.tvNumber.text = (position + 1).toString()
        binding.tvName.text = item.displayName
    }
}
