package com.evdador.adextraction.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Key-value store over the default MMKV instance, which BaseApplication initialises.
 */
object SpUtils {
    val mmkv: MMKV?
        get() = MMKV.defaultMMKV()

    /** Boolean, Int, Long, String and Parcelable values are stored as they are; null removes the key. */
    fun put(key: String, value: Any?) {
        val kv = mmkv ?: return
        when (value) {
            null -> kv.removeValueForKey(key)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    fun getInt(key: String, defaultValue: Int = 0): Int = mmkv?.decodeInt(key, defaultValue) ?: defaultValue

    fun getLong(key: String, defaultValue: Long = 0L): Long = mmkv?.decodeLong(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
