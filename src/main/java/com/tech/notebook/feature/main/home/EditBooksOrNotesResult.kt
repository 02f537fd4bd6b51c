/*
 * Sends an edit for note nid with the same fields the create call takes, returning the service's
 * wrapped response as is.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.CreateBooksOrNotes

suspend fun NoteViewModel.editBooksOrNotesResult(
    nid: Int, bid: Int, title: String, date: String, weatherIcon: String, body: String
 ): BaseResp<CreateBooksOrNotes> = apiService.editBooksOrNotes(nid, bid, title, date, weatherIcon, body)
