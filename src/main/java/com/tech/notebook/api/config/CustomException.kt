/*
 * An exception carrying a numeric code, exposed as its decimal string.
 */
package com.tech.notebook.api.config

class CustomException(code: Int, override val message: String?) : Exception(message) {
    val code: String? = code.toString()
}
