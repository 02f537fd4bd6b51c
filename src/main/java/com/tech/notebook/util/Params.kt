/*
 * Gson-mapped holder of image strings, read and written under the key "images".
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class Params(
        @SerializedName("images")
    var images: MutableList<String> = ArrayList()
)
