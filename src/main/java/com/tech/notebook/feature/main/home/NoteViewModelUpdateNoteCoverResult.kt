/*
 * Invoking it sends the stored note id and image to the view model's apiService and returns the
 * BaseResp unchanged.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.CreateBooksOrNotes

private class NoteViewModelUpdateNoteCoverResult(
    private val model: NoteViewModel,
    private val id: Int,
    private val image: String
) {
    suspend operator fun invoke(): BaseResp<CreateBooksOrNotes> {
        return model.apiService.updateNoteCover(id, image)
    }
}
