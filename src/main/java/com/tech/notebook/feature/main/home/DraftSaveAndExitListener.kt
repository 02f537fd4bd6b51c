/*
 * Click handler that dismisses the draft dialog, then saves the draft data before clearing the
 * temporary note.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DraftSaveAndExitListener(
    private val dialog: Ref.ObjectRef<Dialog>,
    private val activity: NoteActivity
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.element.dismiss()
        activity.onSaveDraftData()
        activity.clearTempNote()
    }
}
