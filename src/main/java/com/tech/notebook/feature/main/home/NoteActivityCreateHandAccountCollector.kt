package com.tech.notebook.feature.main.home

import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.model.EventBusModel
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

/**
 * 创建手账成功后的回调。
 *
 * 发送 EventBus 事件通知刷新，删除草稿，然后上传新截图。
 */
internal class NoteActivityCreateHandAccountCollector(
    private val activity: NoteActivity,
) : FlowCollector<CreateBooksOrNotes?> {

    override suspend fun emit(value: CreateBooksOrNotes?) {
        // A failed save emits null: its message is already shown, so only the loading is hidden.
        value ?: return activity.disLoading()
        activity.clearTempNote()
        EventBus.getDefault().post(EventBusModel("onHabRefreshData", "", ""))

        // 删除草稿
        activity.draft?.let { activity.stickerManger.removeDraft(it.uuid) }

        // The refresh event and draft removal happen before the upload starts, so both take effect
        // even if the screenshot upload later fails.
        activity.viewModel.uploadScreenshot(
            activity.binding.stickerView,
            "${value.id}",
            UpdateNoteCoverCallback(activity, value),
        )
    }
}
