/*
 * Handles the result of saving an edited hand account. A non-null result clears the temporary
 * note, posts an onHabRefreshData event, shows a centred success toast and removes any draft. It
 * then dismisses the given dialog and finishes the activity.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.Gravity
import com.tech.notebook.R
import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.model.EventBusModel
import com.tech.notebook.util.ToastUtil
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * 编辑手账成功后的回调。
 *
 * 发送 EventBus 事件通知刷新，提示编辑成功，如果草稿非空删除它，
 * 然后关闭弹窗并结束当前页面。
 */
internal class NoteActivityEditHandAccountCollector(
    private val activity: NoteActivity,
    private val dialog: Dialog,
) : FlowCollector<CreateBooksOrNotes?> {

    override suspend fun emit(value: CreateBooksOrNotes?) {
        // A failed save emits null and its message is already shown; the dialog stays open.
        value ?: return
        activity.clearTempNote()
        EventBus.getDefault().post(EventBusModel("onHabRefreshData", "", ""))
        val toastText = activity.getString(R.string.edit_handaccount_success)
        ToastUtil.showToast(activity, toastText, Gravity.CENTER)
        activity.draft?.let { activity.stickerManger.removeDraft(it.uuid) }
        // The dialog is dismissed before finish(), so it does not stay attached to the window of a
        // closing activity.
        dialog.dismiss()
        activity.finish()
    }
}
