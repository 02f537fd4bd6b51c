/*
 * Holds one template record whose snake_case JSON keys Gson maps onto nullable properties.
 */
package com.tech.notebook.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists: keys missing from the JSON keep
 * these defaults, but an explicit JSON null still gives null.
 */
data class MyTemplateData(
    @SerializedName("body")
    var body: String? = "",
    @SerializedName("category_id")
    var categoryId: Int? = 0,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("image_url")
    var imageUrl: String? = "",
    @SerializedName("is_vip")
    var isVip: Boolean? = false,
    @SerializedName("name")
    var name: String? = ""
)
