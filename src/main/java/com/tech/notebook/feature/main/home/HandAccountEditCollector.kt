/*
 * Collector for the edit request's flow. For each emitted value, null or not, it posts a refresh
 * event, shows the edit-success toast, closes the dialog and finishes the activity.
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

internal class HandAccountEditCollector(
    private val activity: HandAccountBookEditActivity,
    private val dialog: Dialog
) : FlowCollector<CreateBooksOrNotes?> {
    override suspend fun emit(value: CreateBooksOrNotes?) {
        // This is the same event HandAccountCreateCollector posts; only the toast text differs
        // between the two collectors.
        EventBus.getDefault().post(EventBusModel("onHabRefreshData", "", ""))
        ToastUtil.showToast(activity, activity.getString(R.string.edit_handaccount_success), Gravity.CENTER)
        dialog.dismiss()
        activity.finish()
    }
}
