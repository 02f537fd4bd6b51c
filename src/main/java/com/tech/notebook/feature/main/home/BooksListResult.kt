/*
 * Fetches the books list through the view model's API service, returning the wrapped response as
 * is.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.BaseResp
import com.tech.notebook.model.Book
import java.util.ArrayList

suspend fun NoteViewModel.booksListResult(): BaseResp<ArrayList<Book>> =
    apiService.getBooksList()
