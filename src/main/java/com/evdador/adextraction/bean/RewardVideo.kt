package com.evdador.adextraction.bean

/**
 * Daily reward videos watched, the daily limit, and the member's points.
 */
data class RewardVideo(
    val rewardTimes: Int = 0,
    val rewardSum: Int = 0,
    val rewardMoney: Int = 0
)
