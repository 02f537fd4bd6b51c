/*
 * Wraps the network calls for a book and note editing screen as cold flows: sticker and template
 * categories and lists, book covers, books, and note creation and editing. Each method builds a
 * flow whose body runs only when collected, and each collection sends the request through
 * ApiLauncher.launch again. On Success the payload is emitted. On Failure the exception message is
 * posted to the inherited message LiveData and null is emitted, so collectors must treat null as
 * the failure signal.
 */
package com.tech.notebook.feature.main.home

import androidx.lifecycle.MutableLiveData
import com.tech.notebook.api.ApiLauncher
import com.tech.notebook.api.Failure
import com.tech.notebook.api.Success
import com.tech.notebook.base.BaseViewModel
import com.tech.notebook.ktx.default
import com.tech.notebook.model.BooksCoverList
import com.tech.notebook.model.CreateBooks
import com.tech.notebook.model.CreateBooksOrNotes
import com.tech.notebook.model.StickerCategory
import com.tech.notebook.model.StickerList
import com.tech.notebook.model.TemplateCategory
import com.tech.notebook.model.TemplateList
import kotlinx.coroutines.flow.flow

class HABooksEditViewModel : BaseViewModel() {

    /**
     * Holds whether content may be edited; observers see true until some caller posts another
     * value.
     */
    var isEditable: MutableLiveData<Boolean> = MutableLiveData<Boolean>().default(true)

    suspend fun getStickerTypes() = flow {
        val result = ApiLauncher.launch {
            apiService.getStickerCates()
        }
        // These are two independent checks, not if/else. A result that is neither Success nor
        // Failure emits nothing, and the flow completes without a value.
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            // postValue is used instead of setValue because the flow may be collected off the main
            // thread. The message reaches observers asynchronously.
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * The id is forwarded to the API unchecked.
     */
    suspend fun getStickerList(id: Int) = flow {
        val result = ApiLauncher.launch {
            apiService.getStickerList(id)
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    suspend fun getTemplateTypes() = flow {
        val result = ApiLauncher.launch {
            apiService.getTemplateCates()
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * Each page is a separate request; callers choose which page to ask for and how many items per
     * page.
     */
    suspend fun getTemplateList(id: Int, page: Int, pagePer: Int) = flow {
        val result = ApiLauncher.launch {
            apiService.getTemplateList(id, page, pagePer)
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    suspend fun getBooksCoverList() = flow {
        val result = ApiLauncher.launch {
            apiService.getBookCoverList()
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    suspend fun getBooksList() = flow {
        val result = ApiLauncher.launch {
            apiService.getBooksList()
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * Null fields are forwarded exactly as given; no validation or defaulting happens here.
     */
    suspend fun createBooksOrNotes(bid: Int, title: String?, date: String?, weatherIcon: String?, body: String?) = flow {
        val result = ApiLauncher.launch {
            apiService.createBooksOrNotes(bid, title, date, weatherIcon, body)
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

    /**
     * Works like createBooksOrNotes but also passes nid as the first argument. A null emission
     * means only that the call failed.
     */
    suspend fun editBooksOrNotes(nid: Int, bid: Int, title: String?, date: String?, weatherIcon: String?, body: String?) = flow {
        val result = ApiLauncher.launch {
            apiService.editBooksOrNotes(nid, bid, title, date, weatherIcon, body)
        }
        if (result is Success) {
            emit(result.data)
        }
        if (result is Failure) {
            message.postValue(result.exception.message)
            emit(null)
        }
    }

}
