/*
 * Confirms the save-template dialog using the title that SaveTemplateTextWatcher writes into the
 * shared ref. An empty title shows a centered toast and leaves the dialog open. Any other title
 * closes the dialog, saves the template and hides the keyboard.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View
import com.tech.notebook.databinding.DialogSaveTemplateBinding
import com.tech.notebook.util.KeyboardktUtils
import com.tech.notebook.util.ToastUtil
import kotlin.jvm.internal.Ref

class SaveTemplateConfirmListener(
    private val name: Ref.ObjectRef<String>,
    private val activity: NoteActivity,
    private val dialog: Dialog,
    private val binding: DialogSaveTemplateBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The ref is read at click time, so this check sees the latest trimmed text.
        if (name.element.isNullOrEmpty()) {
            ToastUtil.showCustomCenterToast(activity, "请输入标题")
        } else {
            dialog.dismiss()
            activity.saveTemplate(name.element)
            KeyboardktUtils.hideKeyboard(binding.editName)
        }
    }
}
