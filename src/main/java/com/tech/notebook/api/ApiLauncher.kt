/*
 * Runs a suspend network call and wraps its outcome in Results. launchCommon treats any returned
 * value as success, while launch also unwraps BaseResp and fails when none of its success flags is
 * set.
 */
package com.tech.notebook.api

import com.tech.notebook.api.config.CustomException
import kotlin.coroutines.cancellation.CancellationException

object ApiLauncher {
    suspend fun <T : Any?> launchCommon(call: suspend () -> T): Results<T>{
        return try {
            Results.success(call())
        }catch (e:Exception){
            Results.failure(e)
        }
    }

    suspend fun <T : Any?> launch(call: suspend () -> BaseResp<T>): Results<T> {
        return try {
            val resp = call()
            // Any one of the three flags counts as success; otherwise the server message becomes a
            // CustomException with code -1.
            if (resp.success == true || resp.status=="success" || resp.status=="true") {
                Results.success(resp.data)
            } else {
                Results.failure(CustomException(-1, resp.message ?: ""))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Results.failure(e)
        }
    }
}
