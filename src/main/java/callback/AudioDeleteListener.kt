package callback

import com.evdador.adextraction.bean.MediaInfo

/** AudioWorkEditDialog's confirmed batch delete. */
interface AudioDeleteListener {
    fun onDelete(list: ArrayList<MediaInfo>?)
}
