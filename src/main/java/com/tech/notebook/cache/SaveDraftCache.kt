/*
 * Stores sticker drafts as one Gson JSON array under a single MMKV key. Each write reads the whole
 * list through records(), edits it in memory and re-encodes all of it, so the stored array is the
 * only shared state. save() updates drafts matched by uuid, then by note ID, and appends a new
 * draft only when neither matches.
 */
package com.tech.notebook.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Date
import java.util.UUID

object SaveDraftCache {

    const val KEY_DRAFT = "draft"

    fun save(
        uuid: String?,
        data: String,
        bookID: Int?,
        bookName: String?,
        noteID: Int?,
        imageUrl: String?
    ) {
        val draft = records() as ArrayList
        var isUpdated = false

        // Every draft with this uuid gets the new text, not just the first, and the list is
        // written back even when nothing matched.
        uuid?.let { uid ->
            draft.forEach { item ->
                if (item.uuid == uid) {
                    item.apply {
                        this.data = data
                    }
                    isUpdated = true
                }
            }

            MMKV.defaultMMKV().encode(KEY_DRAFT, Gson().toJson(draft))
        }

        if (isUpdated) return

        // The note ID lookup runs only when the uuid step changed nothing, and a null uuid comes
        // straight here.
        noteID?.let { nID ->
            draft.forEach { item ->
                if (item.noteID == nID) {
                    item.apply {
                        this.data = data
                    }
                    isUpdated = true
                }
            }

            MMKV.defaultMMKV().encode(KEY_DRAFT, Gson().toJson(draft))
        }

        if (isUpdated) return

        // Missing values fall back to a fresh random uuid, 0 IDs and empty strings.
        val addDrawer = StickerDraft().apply {
            this.uuid = uuid ?: UUID.randomUUID().toString()
            this.bookID = bookID ?: 0
            this.bookName = bookName.orEmpty()
            this.imageUrl = imageUrl.orEmpty()
            this.data = data
            this.noteID = noteID ?: 0
            this.updatedAt = Date()
        }

        draft.add(addDrawer)
        MMKV.defaultMMKV().encode(KEY_DRAFT, Gson().toJson(draft))
    }

    fun records(): List<StickerDraft> {
        // A missing key or a value that fails to parse both yield an empty list, and so does the
        // empty string that removeAll stores.
        val json = MMKV.defaultMMKV().decodeString(KEY_DRAFT).orEmpty()

        return if (json.isEmpty()) ArrayList()
        else {
            try {
                val typeToken: Type = object : TypeToken<List<StickerDraft>>() {}.type
                Gson().fromJson(json, typeToken)
            } catch (e: Exception) {
                ArrayList()
            }
        }
    }

    fun remove(uuid: String) {
        val draft = records() as ArrayList
        draft.removeAll { it.uuid == uuid }
        MMKV.defaultMMKV().encode(KEY_DRAFT, Gson().toJson(draft))
    }

    /**
     * Unlinks instead of deleting: matching IDs are reset to 0, and a 0 argument matches nothing,
     * so (5, 0) clears note 5 only.
     */
    fun removeNoteIDOrBookID(noteID: Int, bookID: Int) {
        val draft = records()

        draft.forEach { item ->
            if (noteID != 0 && item.noteID == noteID) {
                item.noteID = 0
            }

            if (bookID != 0 && item.bookID == bookID) {
                item.bookID = 0
                item.bookName = ""
            }
        }

        MMKV.defaultMMKV().encode(KEY_DRAFT, Gson().toJson(draft))
    }

    fun removeAll() {
        MMKV.defaultMMKV().encode(KEY_DRAFT, "")
    }
}
