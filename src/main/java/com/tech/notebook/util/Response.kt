/*
 * Gson model with nullable images, texts and videos lists; data has no SerializedName, so Gson
 * maps it by field name.
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("images")
    var images: List<String>? = arrayListOf(),
    @SerializedName("texts")
    var texts: List<Any?>? = arrayListOf(),
    @SerializedName("videos")
    var videos: List<Any?>? = arrayListOf(),
    var data: List<List<String>> = arrayListOf()
)
