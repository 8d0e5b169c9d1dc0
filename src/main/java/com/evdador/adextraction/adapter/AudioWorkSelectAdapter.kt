/*
 * Binds MediaInfo rows with the name, duration, size and a check icon. The icon and the view's
 * selected state both follow item.select, so a row toggles by changing that flag and rebinding.
 */
package com.evdador.adextraction.adapter

import android.text.format.Formatter
import com.evdador.adextraction.R
import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ItemAudioSelectBinding
import com.evdador.adextraction.utils.DateUtil

/**
 * Works with a check mark showing each one's select flag.
 */
class AudioWorkSelectAdapter : BaseKotlinAdapter<MediaInfo, ItemAudioSelectBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.binding as ItemAudioSelectBinding
        item ?: return
        binding.tvAudioName.text = item.displayName
        binding.tvAudioDetails.text =
            DateUtil.getStringFromLong(item.duration) + "  " + Formatter.formatFileSize(context, item.size)
        binding.ivSelect.isSelected = item.select
        // Both branches set an image, so a reused row never keeps the previous item's check.
        binding.ivSelect.setImageResource(if (item.select) R.drawable.icon_work_check else R.drawable.icon_work_unchecked)
    }
}
