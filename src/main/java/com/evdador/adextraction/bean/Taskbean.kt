package com.evdador.adextraction.bean

/**
 * A task-centre row: type key ("share_wx_friend", "acclaim", ...), title, and state 0/1/2.
 */
data class Taskbean(
    val type: String,
    val name: String,
    val sate: Int
)
