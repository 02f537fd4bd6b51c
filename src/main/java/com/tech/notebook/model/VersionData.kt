/*
 * Gson fills it from JSON, need_update going to needUpdate; absent keys stay null.
 */
package com.tech.notebook.model

import com.google.gson.annotations.SerializedName

data class VersionData(
    @SerializedName("need_update")
    val needUpdate: Boolean? = null,
    val force_update: Boolean? = null,
    val version: String? = null,
    val logs: String? = null
)
