/*
 * Forwards the five note fields to the API service's create call and returns its wrapped response
 * unchanged.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.CreateBooksOrNotes

suspend fun NoteViewModel.createBooksOrNotesResult(
    bid: Int, title: String, date: String, weatherIcon: String, body: String
): BaseResp<CreateBooksOrNotes> = apiService.createBooksOrNotes(bid, title, date, weatherIcon, body)
