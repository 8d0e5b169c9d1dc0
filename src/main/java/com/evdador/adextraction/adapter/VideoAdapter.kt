/*
 * Binds each video's MediaInfo to a card: a thumbnail loaded from the file path through GlideUtil,
 * the name, and the duration plus the formatted size.
 */
package com.evdador.adextraction.adapter

import android.text.format.Formatter
import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ItemMediaVideoBinding
import com.evdador.adextraction.utils.DateUtil
import com.evdador.adextraction.utils.GlideUtil

/**
 * The device's videos: first-frame cover, name, duration and size.
 */
class VideoAdapter : BaseKotlinAdapter<MediaInfo, ItemMediaVideoBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.binding as ItemMediaVideoBinding
        // A null item returns before loading, so the cover and the text keep the previous item's
        // content.
        item ?: return
        GlideUtil.loadVideoThumb(context, item.path, 160, 8f, binding.ivMediaCover)
        binding.tvMediaName.text = item.displayName
        binding.tvMediaDetails.text =
            DateUtil.getStringFromLong(item.duration) + "  " + Formatter.formatFileSize(context, item.size)
    }
}
