/*
 * Pairs order_info text with order_no; JvmName avoids a generated-getter clash.
 */
package com.evdador.adextraction.bean

data class OrderPayAliBean(
    var order_info: String,
    val order_no: String
) {
    @JvmName("getOrder_infoValue") fun getOrder_info(): String = order_info
}
