/*
 * Holds v_t and m_id; JvmName keeps the extra getter from clashing.
 */
package com.evdador.adextraction.bean

data class PayRulsetBean(
    var v_t: String,
    val m_id: String
) {
    @JvmName("getV_tValue") fun getV_t(): String = v_t
}
