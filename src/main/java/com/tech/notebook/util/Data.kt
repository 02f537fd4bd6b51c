/*
 * Gson-mapped pair of a Params object and a type string.
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("params")
        var params: Params = Params(),
        @SerializedName("type")
        var type: String = ""
)
