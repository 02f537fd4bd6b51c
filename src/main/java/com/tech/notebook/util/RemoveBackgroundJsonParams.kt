/*
 * Gson model holding the images list, empty by default rather than null.
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class RemoveBackgroundJsonParams(
    @SerializedName("images")
    var images: ArrayList<String> = arrayListOf()
)
