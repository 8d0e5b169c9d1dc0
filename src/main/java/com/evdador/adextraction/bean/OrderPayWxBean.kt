/*
 * Pairs an OrderInfoBean with its order_no string, with only data-class behaviour.
 */
package com.evdador.adextraction.bean

data class OrderPayWxBean(
    var order_info: OrderInfoBean,
    val order_no: String
)
