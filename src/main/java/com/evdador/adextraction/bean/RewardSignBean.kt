package com.evdador.adextraction.bean

/**
 * One day of the sign-in row: label ("1天"), whether it is signed, and its points.
 */
data class RewardSignBean(
    val day: String,
    val isSign: Boolean,
    val count: Int
)
