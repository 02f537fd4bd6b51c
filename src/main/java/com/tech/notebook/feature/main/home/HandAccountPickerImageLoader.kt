/*
 * Loads a picker item's image into an ImageView with Glide, choosing the source from the item's
 * path: a local file that exists, a web address, or otherwise a parsed Uri. Every branch shows the
 * same placeholder while loading.
 */
package com.tech.notebook.feature.main.home

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.mx.imgpicker.models.MXItem
import com.tech.notebook.R

import java.io.File

object HandAccountPickerImageLoader : (MXItem, ImageView) -> Unit {
    override fun invoke(item: MXItem, iv: ImageView) {
        if (File(item.path).exists()) {
            Glide.with(iv)
                .load(File(item.path))
                .placeholder(R.drawable.ic_splash_logo)
                .into(iv)
        } else if (item.path.startsWith("http")) {
            Glide.with(iv)
                .load(item.path)
                .placeholder(R.drawable.ic_splash_logo)
                .into(iv)
        } else {
            // Any path that is neither an existing file nor an http address is parsed as a Uri.
            Glide.with(iv)
                .load(Uri.parse(item.path))
                .placeholder(R.drawable.ic_splash_logo)
                .into(iv)
        }
    }
}
