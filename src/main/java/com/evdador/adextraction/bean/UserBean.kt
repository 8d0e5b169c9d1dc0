package com.evdador.adextraction.bean

/**
 * VIP state of a member. Callers use the Java-style getV_t() and isVIP().
 */
class UserBean(private val v_t: Long = 0, private val isVIP: Boolean = false) {

    fun getV_t(): Long = v_t

    fun isVIP(): Boolean = isVIP

    override fun toString(): String = "UserBean(v_t=$v_t, isVIP=$isVIP)"
}
