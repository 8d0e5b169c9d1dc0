package com.evdador.adextraction.bean

/**
 * Points plus the state of each task: 0 open, 1 done but not claimed, 2 claimed.
 */
data class RewardMoney(
    val rewardMoney: Int = 0,
    val wechat: Int = 0,
    val wechatGroup: Int = 0,
    val friendCircle: Int = 0,
    val qqFriend: Int = 0,
    val qqGroup: Int = 0,
    val qqSpace: Int = 0,
    val acclaim: Int = 0,
    val rewardVideo: RewardVideo? = null,
    val rewardVideoDescription: String? = null,
    val listSignInDetailResponse: ListSignInDetailResponse? = null
)
