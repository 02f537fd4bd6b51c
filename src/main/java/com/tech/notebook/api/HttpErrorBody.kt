package com.tech.notebook.api

/**
 * Body of a non-2xx answer, e.g. {"code":403,"metadata":{"REASON":"text"}}.
 */
data class HttpErrorBody(
    val code: Int? = null,
    val metadata: Metadata? = null
) {
    data class Metadata(val REASON: String? = null)
}
