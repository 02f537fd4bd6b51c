/*
 * Builds a dialog that asks whether to resume a saved temporary note, offering either to discard
 * it or to reopen it.
 */
@file:JvmName("NoteDialogKt")

package com.tech.notebook.dialog

import android.content.Context
import android.view.LayoutInflater
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.cache.NoteCache
import com.tech.notebook.databinding.DialogSaveTempNoteBinding
import com.tech.notebook.feature.main.home.NoteActivity
import com.tech.notebook.ktx.click

fun Context.continueTempNote() {
    val binding = DialogSaveTempNoteBinding.inflate(LayoutInflater.from(this))
    // The dialog is not cancelable, so it can be left only through one of the two buttons.
    val dlg = DialogBuilder.get(this)
        .setWidth(0.75f)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .build(binding.root)
    binding.tvCancel.click {
        NoteCache.clearTempNoteData()
        dlg.dismiss()
    }
    binding.tvConfirm.click {
        NoteActivity.startWithTempNote()
        dlg.dismiss()
    }
}
