/*
 * Shows the failed template save's error message through toastError, even when that message is
 * null.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.model.CallBackData
import com.tech.notebook.model.MyTemplateData

internal fun NoteActivity.showSaveTemplateError(it: CallBackData<MyTemplateData>) {
    toastError(it.error?.message)
}
