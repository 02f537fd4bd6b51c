/*
 * Wraps each book and password request from apiService in a cold Flow: on Success it emits the
 * response data, and on Failure it posts the exception text to the inherited message holder and
 * emits null. Nothing is requested until the flow is collected, and each new collection repeats
 * the call. Callers treat null as failure and read the reason from message.
 */
package com.tech.notebook.feature.main.frament

import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.model.Book
import com.tech.notebook.model.BooksCoverList
import com.tech.notebook.model.UserMessage
import kotlinx.coroutines.flow.flow

class BooksViewModel : BaseViewModel() {

    /**
     * The suspend modifier does not start the request, because the flow body runs only when a
     * collector subscribes.
     */
    suspend fun getBooksCoverList() = flow<ArrayList<BooksCoverList>?> {
        val results = ApiLauncher.launch {
            apiService.getBookCoverList()
        }
        // These are two separate checks rather than if/else, so a result that is neither Success
        // nor Failure ends the flow without emitting anything.
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            // postValue delivers on the main thread later, so an observer of message may see the
            // text after the null below reaches the collector.
            message.postValue(results.exception.message)
            // Null is the only failure signal the collector receives.
            emit(null)
        }
    }

    suspend fun getCreateBooks(title: String, isPrice: Boolean, mCoverUrl: String) = flow<Book?> {
        val results = ApiLauncher.launch {
            apiService.getCreateBooks(
                title,
                isPrice,
                mCoverUrl
            )
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * bid picks the book to change, and the other fields are passed to getEditBooks in the same
     * order.
     */
    suspend fun getEditBooks(bid: Int, title: String, isPrice: Boolean, mCoverUrl: String) = flow<Book?> {
        val results = ApiLauncher.launch {
            apiService.getEditBooks(
                bid,
                title,
                isPrice,
                mCoverUrl
            )
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * The Book emitted here is whatever getDeleteBooks returns for bid.
     */
    suspend fun onDeleteBooks(bid: Int) = flow<Book?> {
        val results = ApiLauncher.launch {
            apiService.getDeleteBooks(bid)
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun getBooksList() = flow<ArrayList<Book>?> {
        val results = ApiLauncher.launch {
            apiService.getBooksList()
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    suspend fun setPassword(pw: String) = flow<UserMessage?> {
        val results = ApiLauncher.launch {
            apiService.setPwd(pw)
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }

    /**
     * resetPwd takes no argument, unlike setPassword, which sends pw.
     */
    suspend fun resetPwd() = flow<UserMessage?> {
        val results = ApiLauncher.launch {
            apiService.resetPwd()
        }
        if (results is Success) {
            emit(results.data)
        }
        if (results is Failure) {
            message.postValue(results.exception.message)
            emit(null)
        }
    }
}
