/*
 * Gson-mapped, nullable list of image strings under the key images, empty by default.
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class ProcessedParams(
        @SerializedName("images")
        var images: List<String>? = ArrayList()
)
