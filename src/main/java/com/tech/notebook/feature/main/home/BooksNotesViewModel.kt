/*
 * Wraps three note requests as cold flows: a paged list of a book's notes, a deletion and a
 * single-note lookup. Each runs the inherited apiService call through ApiLauncher.launch only when
 * its flow is collected, then checks the result. A Success emits its data, while a Failure posts
 * the exception message to the shared message holder and emits null. Callers therefore treat null
 * as "failed, message already posted".
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Results
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.model.Note

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BooksNotesViewModel : BaseViewModel() {

    suspend fun getBooksNotesList(bid: Int, page: Int, pageSize: Int): Flow<ArrayList<Note>?> =
        flow<ArrayList<Note>?> {
            // bid picks the book, and page with pageSize picks the slice of notes.
            val results = ApiLauncher.launch { apiService.getBooksBotesList(bid, page, pageSize) }
            if (results is Success) {
                emit(results.data)
            }
            if (results is Failure) {
                message.postValue(results.exception.message)
                // The null emission lets the collector react to the failure after the message is
                // posted.
                emit(null)
            }
        }

    suspend fun onDelBooksNotes(noteid: Int): Flow<CreateBooksOrNotes?> =
        flow<CreateBooksOrNotes?> {
            // This goes through getDeleteHandAccount with the note id.
            val results = ApiLauncher.launch { apiService.getDeleteHandAccount(noteid) }
            if (results is Success) {
                emit(results.data)
            }
            if (results is Failure) {
                message.postValue(results.exception.message)
                emit(null)
            }
        }

    suspend fun getBooksNotes(noteid: Int): Flow<CreateBooksOrNotes?> = flow<CreateBooksOrNotes?> {
        val results = ApiLauncher.launch { apiService.getBooksNotes(noteid) }
        if (results is Success) {
            emit(results.data)
        }

        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

}
