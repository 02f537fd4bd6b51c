/*
 * Keeps the shared title ref in step with the name field by storing the trimmed text. The counter
 * shows that text's length out of eight.
 */
package com.tech.notebook.feature.main.home

import android.text.Editable
import android.text.TextWatcher
import com.tech.notebook.databinding.DialogSaveTemplateBinding
import kotlin.jvm.internal.Ref

class SaveTemplateTextWatcher(
    private val name: Ref.ObjectRef<String>,
    private val binding: DialogSaveTemplateBinding
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        name.element = s?.trim().toString()
        // Input " ab " is stored as "ab" and shows "2/8".
        binding.editInputNumber.setText("${name.element!!.length}/8")
    }
}
