/*
 * Passes a cover result to the view model for the note, using id 0 or an empty cover when either
 * is absent, then hides the loading view.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.model.CreateBooksOrNotes

internal class UpdateNoteCoverCallback(
    private val activity: NoteActivity,
    private val notes: CreateBooksOrNotes?,
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, cover: String?) {
        activity.viewModel.updateNoteCover(
            notes?.id ?: 0,
            cover ?: "",
            HandAccountCreatedCallback(activity),
        )
        activity.hideLoadingView()
    }
}
