/*
 * An error code and its message; equality compares both strings.
 */
package com.tech.notebook.model

data class ErrorData(val code: String, val message: String)
