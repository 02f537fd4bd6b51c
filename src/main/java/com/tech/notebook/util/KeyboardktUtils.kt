package com.tech.notebook.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardktUtils {

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Closes the soft keyboard of the view's window.
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
