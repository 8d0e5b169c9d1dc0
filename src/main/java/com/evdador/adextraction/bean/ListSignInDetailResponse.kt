/*
 * Immutable record of three integer sign-in values.
 */
package com.evdador.adextraction.bean

data class ListSignInDetailResponse(
    val continuiteDay: Int,
    val todayDoubleSignStatus: Int,
    val todaySignStatus: Int
)
