/*
 * An OkHttp interceptor that logs each call through the injected Logger, at one of four levels set
 * with setLevel. NONE passes the request straight on. BASIC logs the request line, and the status,
 * URL and time of the answer. HEADERS adds both header sets, and BODY adds the answer body as
 * well. Levels are compared by their enum order.
 */
package com.tech.notebook.api.config

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and its answer. At BODY level the answer's body is peeked, so it stays readable.
 */
class HttpLogIntercepter(private val logger: Logger) : Interceptor {

    interface Logger {
        fun log(message: String)
    }

    enum class Level { NONE, BASIC, HEADERS, BODY }

    /**
     * Stays NONE, so nothing is logged, until setLevel is called.
     */
    private var level = Level.NONE

    fun setLevel(level: Level) {
        this.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        logger.log("--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) logger.log(request.headers.toString())
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        // Wall time of proceed, in whole milliseconds; 2,500,000 ns gives 2.
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        logger.log("<-- ${response.code} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) logger.log(response.headers.toString())
        // The body is read whole, whatever its size, because Long.MAX_VALUE is passed as the
        // limit.
        if (level == Level.BODY) logger.log(response.peekBody(Long.MAX_VALUE).string())
        return response
    }
}
