package com.evdador.adextraction.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng statistics. preInit may run before the user accepts the privacy terms; umInit only after.
 */
object UMengTools {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val CHANNEL = "official"

    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    fun umInit(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    fun singleMobClick(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    fun mapMobClick(context: Context, eventId: String, content: String, contact: String) {
        MobclickAgent.onEvent(context, eventId, mapOf("content" to content, "contact" to contact))
    }
}
