/*
 * Receives the user's book list and marks which book is selected, then stores it on the activity
 * and hands it to the book adapter. Null or empty emissions are ignored.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.model.Book

import kotlinx.coroutines.flow.FlowCollector

internal class HandAccountBookListCollector(
    private val activity: NoteActivity,
) : FlowCollector<ArrayList<Book>?> {

    override suspend fun emit(it: ArrayList<Book>?) {
        if (!it.isNullOrEmpty()) {
            // A fresh list is created each time, so books from an earlier emission are not kept
            // alongside the new ones.
            activity.imageList = arrayListOf<Book>()
            // Selection rule: an existing note selects its own book. Otherwise the stored mBid is
            // used, and if none is set yet, the first book is chosen and its id saved.
            if (activity.mNote != null) {
                it.forEach { book ->
                    book.choise = book.id == activity.mNote!!.bookId
                }
            } else {
                if (activity.mBid <= 0) {
                    // Example: mBid 0 with book ids [7, 9] sets mBid to 7 and marks book 7 as
                    // chosen.
                    activity.mBid = it[0].id!!
                    it[0].choise = true
                } else {
                    it.forEach { book ->
                        book.choise = if (book.id != null && book.id!! == activity.mBid) true else false
                    }
                }
            }
            activity.imageList.addAll(it)
            activity.mBookListAdapter?.setNewInstance(activity.imageList)
        }
    }
}
