/*
 * Captures a view as a bitmap and uploads it as a .jpg file under the device's notes folder. The
 * callback gets the uploaded URL, or null if capture failed.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.MyApp
import com.tech.notebook.feature.oss.OssUtil
import com.tech.notebook.ktx.getAndroidId
import com.tech.notebook.util.BitmapUtil

private class NoteViewModelUploadScreenshotSticker(
    private val view: View,
    private val noteId: String?,
    private val callback: (String?) -> Unit
) {
    suspend operator fun invoke() {
        val bitmap = try {
            BitmapUtil.saveViewAsBitmap(view)
        } catch (e: Exception) {
            null
        }

        if (bitmap != null) {
            val userPath = "users/" + MyApp.mContext.getAndroidId() + "/notes"
            // The note id names the file when present; otherwise the current time in milliseconds
            // does. E.g. id "42" gives "42.jpg".
            val userName = noteId ?: System.currentTimeMillis()

            OssUtil.syncData(
                bitmap,
                userPath,
                "${userName}.jpg",
                NoteViewModelUploadScreenshotStickerCallback(callback)
            )
        } else {
            callback.invoke(null)
        }
    }
}
