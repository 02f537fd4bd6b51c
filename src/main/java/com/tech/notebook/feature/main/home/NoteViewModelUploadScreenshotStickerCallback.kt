/*
 * Adapts a success-and-URL upload callback to one that receives only the URL, whatever the flag.
 */
package com.tech.notebook.feature.main.home

internal class NoteViewModelUploadScreenshotStickerCallback(
    private val callback: (String?) -> Unit
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, url: String?) {
        callback.invoke(url)
    }
}
