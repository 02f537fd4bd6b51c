package com.tech.notebook.api

/**
 * The server's envelope. Gson may leave data null although it is typed T.
 */
data class BaseResp<T>(
    val success: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val data: T
)
