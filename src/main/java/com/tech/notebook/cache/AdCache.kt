/*
 * Persists three separate lists of names (categories, templates, brushes) as JSON strings in the
 * default MMKV store, plus one boolean flag. Each list has the same get/set/add/is set of methods.
 * Reads decode the stored JSON, and a missing, empty or unparsable value reads as an empty list.
 * Adding reads the whole list, appends the name only if it is absent, and rewrites the list. Each
 * is-check re-reads and re-decodes storage. clear removes only the three list keys.
 */
package com.tech.notebook.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object AdCache {

    private const val KEY_AD_VIP_CATES = "keyAdVipCates" // 需要广告的分类列表

    /**
     * Each call decodes the stored JSON again, so frequent checks pay one parse per call.
     */
    fun isCatesADVip(categoryName: String): Boolean {
        return getADVIPCates().contains(categoryName)
    }

    fun getADVIPCates(): List<String> {
        val s = MMKV.defaultMMKV().getString(KEY_AD_VIP_CATES, "")
        if (s.isNullOrEmpty()) {
            return arrayListOf()
        }
        // Corrupt or non-list JSON falls back to an empty list instead of throwing to callers.
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            val fromJson: List<String> = Gson().fromJson(s, listType)
            fromJson
        } catch (e: Exception) {
            arrayListOf()
        }

    }

    /**
     * Replaces the whole stored list. Serialization or write errors are silently dropped, which
     * leaves the previous value in place.
     */
    fun setADVIPCates(value: List<String>) {
        try {
            val s = Gson().toJson(value)
            MMKV.defaultMMKV().putString(KEY_AD_VIP_CATES, s)
        } catch (_: Exception) {
        }
    }

    fun addCateVIPType(categoryName: String) {
        val advipCates = getADVIPCates()
        // Keeps entries unique: adding "A" to ["A","B"] returns without writing, while adding "C"
        // stores ["A","B","C"].
        if (advipCates.contains(categoryName)) return
        // The list is copied into a mutable ArrayList because the decoded list is typed as a
        // read-only List.
        val temp = ArrayList<String>(advipCates)
        temp.add(categoryName)
        setADVIPCates(temp)
    }

    private const val KEY_AD_VIP_TEMPLATE = "keyAdVipTemplate" // 需要广告的模版列表

    /**
     * The argument is matched against the template list, not the category list.
     */
    fun isTemplateADVip(categoryName: String): Boolean {
        return getAdVIPTemplate().contains(categoryName)
    }

    fun getAdVIPTemplate(): List<String> {
        val s = MMKV.defaultMMKV().getString(KEY_AD_VIP_TEMPLATE, "")
        if (s.isNullOrEmpty()) {
            return arrayListOf()
        }
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            val fromJson: List<String> = Gson().fromJson(s, listType)
            fromJson
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun setAdVIPTemplate(value: List<String>) {
        try {
            val s = Gson().toJson(value)
            MMKV.defaultMMKV().putString(KEY_AD_VIP_TEMPLATE, s)
        } catch (_: Exception) {
        }
    }

    fun addTemplateVIPType(categoryName: String) {
        val advipCates = getAdVIPTemplate()
        if (advipCates.contains(categoryName)) return
        val temp = ArrayList<String>(advipCates)
        temp.add(categoryName)
        setAdVIPTemplate(temp)
    }

    private const val KEY_AD_VIP_BRUSH = "keyAdVipBrush" // 需要广告的画笔列表

    fun isBrushADVip(brushName: String): Boolean {
        return getAdVIPBrush().contains(brushName)
    }

    fun getAdVIPBrush(): List<String> {
        val s = MMKV.defaultMMKV().getString(KEY_AD_VIP_BRUSH, "")
        if (s.isNullOrEmpty()) {
            return arrayListOf()
        }
        return try {
            val listType = object : TypeToken<List<String>>() {}.type
            val fromJson: List<String> = Gson().fromJson(s, listType)
            fromJson
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun setAdVIPBrush(value: List<String>) {
        try {
            val s = Gson().toJson(value)
            MMKV.defaultMMKV().putString(KEY_AD_VIP_BRUSH, s)
        } catch (_: Exception) {
        }
    }

    fun addBrushVIPType(brushName: String) {
        val advipBrush = getAdVIPBrush()
        if (advipBrush.contains(brushName)) return
        val temp = ArrayList<String>(advipBrush)
        temp.add(brushName)
        setAdVIPBrush(temp)
    }

    // 是否关闭了广告
    private val KEY_AD_CLOSE = "advclose"
    /**
     * The flag is stored as a raw MMKV boolean, not JSON, and getAdvClose reads false when it was
     * never set.
     */
    fun setAdvClose(status: Boolean) {
        MMKV.defaultMMKV().encode(KEY_AD_CLOSE, status)
    }

    fun getAdvClose(): Boolean {
        return MMKV.defaultMMKV().decodeBool(KEY_AD_CLOSE)
    }

    // 清除需要广告的分类、模版和画笔列表
    fun clear() {
        // KEY_AD_CLOSE is not removed here, so the closed flag survives clear.
        MMKV.defaultMMKV().remove(KEY_AD_VIP_CATES)
        MMKV.defaultMMKV().remove(KEY_AD_VIP_TEMPLATE)
        MMKV.defaultMMKV().remove(KEY_AD_VIP_BRUSH)
    }
}
