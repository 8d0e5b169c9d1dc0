/*
 * Binds each work's MediaInfo to a row: a 1-based number, the name, and the duration followed by
 * the size formatted for the device locale.
 */
package com.evdador.adextraction.adapter

import android.text.format.Formatter
import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ItemAudioWorkBinding
import com.evdador.adextraction.utils.DateUtil

/**
 * The user's finished works; editView opens the file menu.
 */
class AudioWorkAdapter : BaseKotlinAdapter<MediaInfo, ItemAudioWorkBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.binding as ItemAudioWorkBinding
        // A null item returns early and leaves the row's earlier text.
        item ?: return
        binding.tvNumber.text = (position + 1).toString()
        binding.tvAudioName.text = item.displayName
        binding.tvAudioDetails.text =
            DateUtil.getStringFromLong(item.duration) + "  " + Formatter.formatFileSize(context, item.size)
    }
}
