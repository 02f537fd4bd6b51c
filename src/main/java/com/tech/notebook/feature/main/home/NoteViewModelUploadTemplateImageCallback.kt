/*
 * Bridges an upload callback to a coroutine continuation. Success resumes with the URL and failure
 * with null. A continuation resumes once only.
 */
package com.tech.notebook.feature.main.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class NoteViewModelUploadTemplateImageCallback(
    private val cont: Continuation<String?>
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, url: String?) {
        if (success) {
            cont.resume(url)
        } else {
            cont.resume(null)
        }
    }
}
