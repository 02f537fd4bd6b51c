/*
 * Gson payload wrapping one Data object under the JSON key "data".
 */
package com.tech.notebook.util

import com.google.gson.annotations.SerializedName

data class uploadJsonData(
@SerializedName("data")
var `data`: Data? = Data())
