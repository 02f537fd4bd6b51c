/*
 * Collector for the create request's flow. For each emitted value, whatever it holds, it posts a
 * refresh event, shows a success toast, closes the dialog and finishes the activity.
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

internal class HandAccountCreateCollector(
    private val activity: HandAccountBookEditActivity,
    private val dialog: Dialog
) : FlowCollector<CreateBooksOrNotes?> {
    override suspend fun emit(value: CreateBooksOrNotes?) {
        EventBus.getDefault().post(EventBusModel("onHabRefreshData", "", ""))
        ToastUtil.showToast(activity, activity.getString(R.string.create_handaccount_success), Gravity.CENTER)
        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finished activity.
        dialog.dismiss()
        activity.finish()
    }
}
