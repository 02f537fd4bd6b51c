/*
 * Adapts a plain callback into a flow collector that hands each emitted CreateBooksOrNotes value
 * straight to it.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.model.CreateBooksOrNotes

import kotlinx.coroutines.flow.FlowCollector

private class NoteViewModelUpdateNoteCoverCollector(
    private val callback: (CreateBooksOrNotes) -> Unit
) : FlowCollector<CreateBooksOrNotes> {
    override suspend fun emit(value: CreateBooksOrNotes) = callback(value)
}
