/*
 * Stores drawing-tool settings in the default MMKV store as properties whose getters and setters
 * go straight to storage, each with a default for when the key is unset. Two separate
 * most-recently-used brush lists, one for ordinary brushes and one for tape brushes, are kept as
 * JSON arrays of BrushData capped at eight entries. Saving a brush reads the current list, moves
 * or inserts the brush at the front, and rewrites the trimmed list.
 */
package com.tech.notebook.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.notebook.model.BrushData
import com.tencent.mmkv.MMKV

object DrawCache {

    //画笔设置
    private const val KEY_PAINT_COLOR = "paintColor" //画笔颜色
    private const val KEY_PAINT_ALPHA = "paintAlpha" //画笔alpha值
    private const val KEY_DEGREE_SIZE = "degreeSize"    //画笔大小
    // 橡皮擦大小
    private val KEY_ERASER_SIZE = "eraserSize"
    /**
     * Nothing is cached in memory: every read decodes from MMKV, so a value written through the
     * same key is seen at once.
     */
    var paintColor: String
        get() {
            val s = MMKV.defaultMMKV().decodeString(KEY_PAINT_COLOR)
            // Falls back to a gray hex string when nothing is stored; the colour stays as text,
            // not a parsed int.
            return s ?: "#A6A6A6"
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_PAINT_COLOR, value)

        }
    var paintAlpha: Int
        get() {
            // The default of 255 means fully opaque on a 0–255 alpha scale.
            return MMKV.defaultMMKV().decodeInt(KEY_PAINT_ALPHA, 255)
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_PAINT_ALPHA, value)
        }
    var degreeSize: Float
        get() {
            return MMKV.defaultMMKV().decodeFloat(KEY_DEGREE_SIZE, 10f)
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_DEGREE_SIZE, value)

        }
    var eraserSize: Float
        get() {
            return MMKV.defaultMMKV().decodeFloat(KEY_ERASER_SIZE, 10f)
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_ERASER_SIZE, value)

        }

    // 胶带画笔单独配置
    private const val KEY_TAPE_DEGREE_SIZE = "tapeDegreeSize" // 初始细度
    var tapeDegreeSize: Float
        get() {
            // Tape brushes start thicker (30) than the regular brush default (10).
            return MMKV.defaultMMKV().decodeFloat(KEY_TAPE_DEGREE_SIZE, 30f)
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_TAPE_DEGREE_SIZE, value)

        }
    private const val KEY_TAPE_ERASER_SIZE = "tapeEraserSize" // 擦除大小
    var tapeEraserSize: Float
        get() {
            return MMKV.defaultMMKV().decodeFloat(KEY_TAPE_ERASER_SIZE, 10f)
        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_TAPE_ERASER_SIZE, value)

        }

    // 最近使用的画笔
    private const val KEY_LAST_BRUSH_DATA = "lastUseBrushData" // 只保存8条
    fun lastUseBrushData(): ArrayList<BrushData> {
        val string = MMKV.defaultMMKV().decodeString(KEY_LAST_BRUSH_DATA) ?: ""
        if (string.isEmpty()) {
            return arrayListOf()
        }
        // Unparsable JSON yields an empty list, so the next save starts a fresh history instead of
        // failing.
        return try {
            val type = object : TypeToken<List<BrushData>>() {}.type
            Gson().fromJson(string, type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun saveLastUseBrushData(brushData: BrushData?) {
        if (brushData == null) return
        val temp = lastUseBrushData()
        // Entries match by name only, so a brush with the same name but other settings replaces
        // the old entry.
        val findItem = temp.find { it.name == brushData.name }
        findItem?.let { temp.remove(it) }
        // For example, stored [A,B,C] and saving B gives [B,A,C]. With eight stored and a new
        // name, the new brush goes first and take(8) drops the last one.
        temp.add(0, brushData)
        MMKV.defaultMMKV().encode(KEY_LAST_BRUSH_DATA, Gson().toJson(temp.take(8)))
    }

    // 胶带画笔
    private const val KEY_LAST_TAPE_BRUSH_DATA = "lastUseTapeBrushData" // 只保存8条
    fun lastUseTapeBrushData(): ArrayList<BrushData> {
        val string = MMKV.defaultMMKV().decodeString(KEY_LAST_TAPE_BRUSH_DATA) ?: ""
        if (string.isEmpty()) {
            return arrayListOf()
        }
        return try {
            val type = object : TypeToken<List<BrushData>>() {}.type
            Gson().fromJson(string, type)
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    /**
     * Uses the same move-to-front logic as saveLastUseBrushData under its own key, so tape history
     * never mixes with ordinary brushes.
     */
    fun saveLastUseTapeBrushData(brushData: BrushData?) {
        if (brushData == null) return
        val temp = lastUseTapeBrushData()
        val findItem = temp.find { it.name == brushData.name }
        findItem?.let { temp.remove(it) }
        temp.add(0, brushData)
        MMKV.defaultMMKV().encode(KEY_LAST_TAPE_BRUSH_DATA, Gson().toJson(temp.take(8)))
    }
}
