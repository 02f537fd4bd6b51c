/*
 * Confirms a saved template with a custom bottom toast, using this activity as context.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.util.ToastUtil

internal fun NoteActivity.showSaveTemplateSuccess() {
    ToastUtil.showCustomBottomToast(this@showSaveTemplateSuccess, "模版保存成功")
}
