/*
 * Binds MediaInfo rows: a 1-based number, the name, the duration plus the formatted size, a play
 * indicator shown while item.play is true, and the pick count.
 */
package com.evdador.adextraction.adapter

import android.text.format.Formatter
import android.view.View
import com.evdador.adextraction.base.BaseKotlinAdapter
import com.evdador.adextraction.bean.MediaInfo
import com.evdador.adextraction.databinding.ItemAudioBinding
import com.evdador.adextraction.utils.DateUtil

/**
 * Audio rows. With tag "ADAPTER_TAG_ADD" each row shows its add button and how often it was picked.
 */
class AudioAdapter(private val tag: String) : BaseKotlinAdapter<MediaInfo, ItemAudioBinding>() {

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.binding as ItemAudioBinding
        // A null item leaves the row as it was last bound.
        item ?: return
        binding.tvNumber.text = (position + 1).toString()
        binding.tvAudioName.text = item.displayName
        binding.tvAudioDetails.text =
            DateUtil.getStringFromLong(item.duration) + "  " + Formatter.formatFileSize(context, item.size)
        binding.ivPlay.isSelected = item.play
        binding.avi.visibility = if (item.play) View.VISIBLE else View.GONE
        // Each view gets its visible or hidden state on every bind, so a reused row keeps nothing
        // from its previous item.
        binding.audioAdd.visibility = if (tag == "ADAPTER_TAG_ADD") View.VISIBLE else View.GONE
        // A count of 0 hides the badge; 3 shows "3".
        binding.tvSelectNumber.visibility = if (item.selectNumber > 0) View.VISIBLE else View.GONE
        binding.tvSelectNumber.text = item.selectNumber.toString()
    }
}
