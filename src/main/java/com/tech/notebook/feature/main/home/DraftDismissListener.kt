/*
 * Click handler that only dismisses the draft dialog held in the ref.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DraftDismissListener(private val dialog: Ref.ObjectRef<Dialog>) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.element.dismiss()
    }
}
