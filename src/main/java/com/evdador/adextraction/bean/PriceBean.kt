/*
 * One price entry of integers and description strings; getSortNumber is renamed on the JVM to
 * avoid a getter clash.
 */
package com.evdador.adextraction.bean

data class PriceBean(
    val amount: Int,
    val appDesc: String,
    val discountDesc: String,
    val id: Int,
    val name: String,
    val originalPriceDesc: String,
    val sortNumber: Int
) {
    @JvmName("getSortNumberValue") fun getSortNumber(): Int = sortNumber
}
