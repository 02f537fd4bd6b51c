package com.tech.notebook.api

sealed class Results<out T> {
    companion object {
        fun <T> success(data: T): Results<T> = Success(data)

        // The exception is mapped to a code and a message by ApiException.
        fun <T> failure(e: Exception): Results<T> = Failure(ApiException(e))
    }
}

data class Success<out T>(val data: T) : Results<T>()

data class Failure(val exception: ApiException) : Results<Nothing>()
