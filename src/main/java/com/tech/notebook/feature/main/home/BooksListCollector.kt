package com.tech.notebook.feature.main.home

import com.tech.notebook.model.Book

import kotlinx.coroutines.flow.FlowCollector

internal class BooksListCollector(
    private val activity: HandAccountBookEditActivity,
) : FlowCollector<ArrayList<Book>?> {

    override suspend fun emit(value: ArrayList<Book>?) {
        // Null or empty emissions leave the current books untouched. Only the book of mBid (the
        // opened note's book, or the one tapped) is marked chosen.
        if (!value.isNullOrEmpty()) {
            value.forEach { it.choise = it.id == activity.mBid }
            activity.imageList = value
            activity.mBookListAdapter?.setNewInstance(activity.imageList)
        }
    }
}
