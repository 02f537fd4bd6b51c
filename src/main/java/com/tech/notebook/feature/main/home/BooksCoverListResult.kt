/*
 * Suspends while the view model's API service fetches the book cover list, returning its wrapped
 * response unchanged.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.BooksCoverList
import java.util.ArrayList

suspend fun NoteViewModel.booksCoverListResult(): BaseResp<ArrayList<BooksCoverList>> =
    apiService.getBookCoverList()
