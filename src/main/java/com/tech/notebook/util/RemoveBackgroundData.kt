/*
 * Gson model mapping the JSON keys params, type and oss_domain, each defaulting to an empty value.
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class RemoveBackgroundData(
    @SerializedName("params")
    var params: RemoveBackgroundJsonParams? = RemoveBackgroundJsonParams(),
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("oss_domain")
    var ossDomain:String?=""
)
