/*
 * Captures a view as a bitmap, crops it from the top-left corner to a fixed aspect ratio, and
 * uploads it on the IO dispatcher through the view model's assets manager. Any failed step reports
 * false with an empty string. Success reports true with the file URL.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.util.BitmapUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class NoteViewModelUploadScreenshot(
    private val view: View,
    private val callback: (Boolean, String?) -> Unit,
    private val model: NoteViewModel
) {
    suspend operator fun invoke() {
        // Exceptions during capture become null, so they take the same failure path as a null
        // bitmap.
        val screenshot = try {
            BitmapUtil.saveViewAsBitmap(view)
        } catch (e: Exception) {
            null
        }

        if (screenshot == null) {
            callback.invoke(false, "")
            return
        }

        // 根据模板比例裁切截图
        val w = screenshot.width
        // Height keeps a 156:272 width-to-height ratio; e.g. width 312 gives height 544.
        val h = (screenshot.width / 156f * 272).toInt()

        val croppedScreenshot = BitmapUtil.extractFace(
            screenshot,
            0,
            0,
            w,
            h,
            w,
            h
        )

        if (croppedScreenshot == null) {
            callback.invoke(false, "")
            return
        }

        // Upload the cropped screenshot
        val (fileUrl, assetError) = withContext(Dispatchers.IO) {
            NoteViewModelUploadScreenshotUpload(model, croppedScreenshot).invoke()
        }
        // An asset error counts as failure even if a URL was also returned.
        if (assetError != null) {
            callback.invoke(false, "")
            return
        }

        callback.invoke(true, fileUrl)
    }
}
