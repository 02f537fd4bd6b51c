/*
 * Gson-mapped record grouping a ProcessedParams, a Response and a type string under the keys
 * params, response and type.
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class ProcessedData(
    @SerializedName("params")
    var params: ProcessedParams? = ProcessedParams(),
    @SerializedName("response")
    var response: Response? = Response(),
    @SerializedName("type")
    var type: String? = ""
)
