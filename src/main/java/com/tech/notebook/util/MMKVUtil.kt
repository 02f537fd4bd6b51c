/*
 * Each call fetches the default MMKV instance afresh and nothing is cached here, so MMKV must be
 * initialised before the first call.
 */
package com.tech.notebook.util

import com.tencent.mmkv.MMKV

/**
 * Reads and writes single values in the default MMKV store.
 */
object MMKVUtil {

    fun putString(key: String, value: String?) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getString(key: String): String? = MMKV.defaultMMKV().decodeString(key)

    fun putBool(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    /**
     * defaultValue comes back when the key holds no value.
     */
    fun getBool(key: String, defaultValue: Boolean): Boolean =
        MMKV.defaultMMKV().decodeBool(key, defaultValue)

    fun remove(key: String) {
        MMKV.defaultMMKV().remove(key)
    }
}
