/*
 * Wraps a Results so callers read data from a Success or error from a Failure; the property that
 * does not match returns null.
 */
package com.tech.notebook.model

import com.tech.notebook.api.Failure
import com.tech.notebook.api.Results
import com.tech.notebook.api.Success

class CallBackData<out T : Any>(results : Results<T>) {


    private val results : Results<T> = results

    /**
     * Builds a new ErrorData on every read.
     */
    val error: ErrorData? get() {
        if (results is Failure) {
            return ErrorData(results.exception.code,results.exception.message)
        }
        return null
    }

    val data: T? get() {
        if (results is Success) {
            return results.data
        }
        return null
    }

}
