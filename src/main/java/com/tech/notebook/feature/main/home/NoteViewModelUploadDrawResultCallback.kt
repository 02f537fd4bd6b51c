/*
 * Adapts a success-and-URL callback to a URL-only one, dropping the flag.
 */
package com.tech.notebook.feature.main.home

internal class NoteViewModelUploadDrawResultCallback(
    private val callback: (String?) -> Unit
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, url: String?) {
        callback(url)
    }
}
