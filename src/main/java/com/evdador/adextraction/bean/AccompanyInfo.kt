/*
 * Pairs an accompaniment and a vocals value with a name for each.
 */
package com.evdador.adextraction.bean

data class AccompanyInfo(
    val accompaniment: String,
    val vocals: String,
    val vocalsName: String,
    val accompanimentName: String,
)
