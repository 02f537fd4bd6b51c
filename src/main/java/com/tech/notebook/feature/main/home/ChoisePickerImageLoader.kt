/*
 * Loads a picker item's image into an ImageView with Glide, showing the splash logo as a
 * placeholder. The path is read as a local file if one exists there, otherwise as a web URL, and
 * otherwise as a Uri string.
 */
package com.tech.notebook.feature.main.home

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.mx.imgpicker.models.MXItem
import com.tech.notebook.R

import java.io.File

internal object ChoisePickerImageLoader : (MXItem, ImageView) -> Unit {

    override fun invoke(item: MXItem, imageView: ImageView) {
        // The file check comes first, so an existing local path never reaches the URL or Uri
        // branches.
        if (File(item.path).exists()) {
            Glide.with(imageView)
                .load(File(item.path))
                .placeholder(R.drawable.ic_splash_logo)
                .into(imageView)
        } else {
            // Any path starting with "http", which also covers "https", loads as a remote URL
            // string. Anything else is parsed as a Uri.
            if (item.path.startsWith("http")) {
                Glide.with(imageView)
                    .load(item.path)
                    .placeholder(R.drawable.ic_splash_logo)
                    .into(imageView)
            } else {
                Glide.with(imageView)
                    .load(Uri.parse(item.path))
                    .placeholder(R.drawable.ic_splash_logo)
                    .into(imageView)
            }
        }
    }
}
