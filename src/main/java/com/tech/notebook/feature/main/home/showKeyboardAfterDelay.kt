/*
 * Suspends for 500 ms without blocking the thread, then shows the soft keyboard for the dialog's
 * text field.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.util.KeyboardktUtils

import kotlinx.coroutines.delay

internal suspend fun showKeyboardAfterDelay(binding: DialogHabookEditTxtSetBinding) {
    delay(500)
    binding.etContent.apply { KeyboardktUtils.showKeyboard(this) }
}
