/*
 * Uploads one bitmap through the view model's assets manager at quality 50. It returns the
 * URL-or-error pair unchanged.
 */
package com.tech.notebook.feature.main.home

import android.graphics.Bitmap

import com.tech.notebook.assets.AssetError

import kotlin.Pair

internal class NoteViewModelUploadScreenshotUpload(
    private val model: NoteViewModel,
    private val bm: Bitmap
) {
    suspend operator fun invoke(): Pair<String?, AssetError?> {
        val result = model.assetsManager.uploadImage(
            bitmap = bm,
            quality = 50
        )
        return result
    }
}
