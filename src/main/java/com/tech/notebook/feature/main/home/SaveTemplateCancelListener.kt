/*
 * Click handler that closes the template dialog without saving.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View

class SaveTemplateCancelListener(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
