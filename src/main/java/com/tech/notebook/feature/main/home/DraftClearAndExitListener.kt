/*
 * Click handler that closes the draft dialog, drops the temporary note, then finishes the
 * activity.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DraftClearAndExitListener(
    private val dialog: Ref.ObjectRef<Dialog>,
    private val activity: NoteActivity
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog is read from the ref at click time, so it can be set after construction.
        dialog.element.dismiss()
        activity.clearTempNote()
        activity.finish()
    }
}
