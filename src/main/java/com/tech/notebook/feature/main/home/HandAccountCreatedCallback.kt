/*
 * Handles the result of saving a note. A non-null result shows a centered success toast and closes
 * the activity, while a null result does nothing.
 */
package com.tech.notebook.feature.main.home

import android.view.Gravity

import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.util.ToastUtil

import com.tech.notebook.R

internal class HandAccountCreatedCallback(
    private val activity: NoteActivity,
) : (CreateBooksOrNotes?) -> Unit {
    override fun invoke(it: CreateBooksOrNotes?) {
        it?.let {
            ToastUtil.showToast(
                activity,
                activity.getString(R.string.create_handaccount_success),
                Gravity.CENTER
            )
            activity.finish()
        }
    }
}
