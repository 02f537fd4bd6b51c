/*
 * Gson wrapper placing RemoveBackgroundData under the JSON key data.
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class RemoveBackgroundJsonData(
    @SerializedName("data")
    var `data`: RemoveBackgroundData? = RemoveBackgroundData()
)
