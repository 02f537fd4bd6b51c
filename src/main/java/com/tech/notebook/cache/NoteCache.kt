/*
 * Keeps a first-AI-use flag and one snapshot of temporary note state in MMKV. The snapshot is
 * written as JSON through MMKVUtil and read back into TempNoteData, or null when it cannot be
 * read.
 */
package com.tech.notebook.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.util.MMKVUtil
import com.tencent.mmkv.MMKV

object NoteCache {
    // 首次是否使用过AI
    const val KEY_NOTE_AI = "noteUseAi"
    var isFirstUseAi: Boolean
        get() {
            // Reads false when the key was never set.
            return MMKV.defaultMMKV().decodeBool(KEY_NOTE_AI)
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_NOTE_AI, value)
        }

    // 存储笔记的临时状态
    private const val KEY_TEMP_NOTE_DATA = "tempNoteData"
    fun saveTempNoteData(tempNoteData: TempNoteData?) {
        try {
            val type = object : TypeToken<TempNoteData>() {}.type
            // If serialization throws, the catch writes an empty string so an older snapshot is
            // not read back later.
            val s = Gson().toJson(tempNoteData, type)
            MMKVUtil.putString(KEY_TEMP_NOTE_DATA, s)
        } catch (e: Exception) {
            // 保存失败时清除历史数据
            MMKVUtil.putString(KEY_TEMP_NOTE_DATA, "")
        }
    }

    fun getTempNoteData(): TempNoteData? {
        try {
            val s = MMKVUtil.getString(KEY_TEMP_NOTE_DATA)
            // Any parsing exception is swallowed, and the method then returns null.
            return Gson().fromJson(s, TempNoteData::class.java)
        } catch (e: Exception) {
        }
        return null
    }

    fun clearTempNoteData() {
        MMKVUtil.remove(KEY_TEMP_NOTE_DATA)
    }
}
