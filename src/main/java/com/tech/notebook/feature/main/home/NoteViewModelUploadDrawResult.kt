/*
 * Crops a rectangle out of a source bitmap, capped at the given maximum size, and uploads the crop
 * as a PNG under the device's notes folder. The upload result reaches the callback only as a URL.
 */
package com.tech.notebook.feature.main.home

import android.graphics.Bitmap
import android.graphics.RectF

import com.tech.notebook.MyApp
import com.tech.notebook.feature.oss.OssUtil
import com.tech.notebook.ktx.getAndroidId
import com.tech.notebook.util.BitmapUtil

private class NoteViewModelUploadDrawResult(
    private val targetBounds: RectF,
    private val source: Bitmap,
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val callback: (String?) -> Unit
) {
    suspend operator fun invoke() {
        val bounds = targetBounds
        // Width and height are edge differences; e.g. left 10, right 110 gives width 100. All four
        // values are truncated to Int when passed.
        val w = bounds.right - bounds.left
        val h = bounds.bottom - bounds.top
        val extracted = BitmapUtil.extractFace(
            source,
            bounds.left.toInt(),
            bounds.top.toInt(),
            w.toInt(),
            h.toInt(),
            maxWidth,
            maxHeight
        )
        // The storage path is per device, built from its Android id.
        val userPath = "users/" + MyApp.mContext.getAndroidId() + "/notes"
        val userName = "${System.currentTimeMillis()}.png"
        // The wrapper drops the success flag, so the callback only sees the URL.
        OssUtil.syncData(extracted, userPath, userName, NoteViewModelUploadDrawResultCallback(callback))
    }
}
