package com.tech.notebook.ktx

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/**
 * Loads url (a link, a local path, a drawable…) with Glide. placeholder and error are drawable
 * ids, 0 for none; round is a corner radius in px, 0 for square corners. isLoadLocalImage reads
 * url as a file path; isCircle crops to a circle when no round is given. isSpiceImage: every
 * caller passes false and the code tells nothing of what true did, so it changes nothing.
 */
fun ImageView.load(
    url: Any?,
    placeholder: Int = 0,
    error: Int = 0,
    round: Int = 0,
    isLoadLocalImage: Boolean = false,
    isCircle: Boolean = false,
    isSpiceImage: Boolean = false
) {
    var request = Glide.with(this).load(if (isLoadLocalImage) File(url.toString()) else url)
    if (placeholder != 0) request = request.placeholder(placeholder)
    if (error != 0) request = request.error(error)
    if (round > 0) request = request.transform(RoundedCorners(round))
    else if (isCircle) request = request.circleCrop()
    request.into(this)
}

fun ImageView.load(url: Any?, radius: Int, isCenterCrop: Boolean) {
    val request = Glide.with(this).load(url)
    if (isCenterCrop && radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)).into(this)
    else if (isCenterCrop) request.centerCrop().into(this)
    else if (radius > 0) request.transform(RoundedCorners(radius)).into(this)
    else request.into(this)
}

fun ImageView.load(url: Any?, roundingRadius: Int) = load(url, round = roundingRadius)
