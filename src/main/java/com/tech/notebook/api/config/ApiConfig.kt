/*
 * Builds an OkHttpClient that stamps identity, auth and version headers onto each request, passes
 * it through a logging interceptor and applies one shared timeout. Callers get the client from
 * configOkHttp.
 */
package com.tech.notebook.api.config

import com.tech.notebook.MyApp
import com.tech.notebook.cache.UserCache
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ApiConfig {
    //日志拦截器
    val logger = HttpLogIntercepter(object : HttpLogIntercepter.Logger {
        override fun log(message: String) {
            // Log output is discarded
        }
    }).apply { setLevel(HttpLogIntercepter.Level.BODY) }

    private val TIME_OUT = 30L

    /**
     * The current user is read on every request, so a token change applies without rebuilding the
     * client.
     */
    private val headerInterceptor = Interceptor { chain ->
        val user = UserCache.currentUser
        // With no cached user, Authorization is sent as an empty string.
        val accessToken = user?.accessToken ?: ""

        chain.proceed(
            chain.request().newBuilder()
                .addHeader("x-instance-id", MyApp.appInstanceId)
                .addHeader("Authorization", accessToken)
                .addHeader("x-bundle-id", "com.tech.notebook")
                .addHeader("Version", "1.11.0")
                .addHeader("user-agent", "HandAccount android 1.11.0")
                .build()
        )
    }

    fun configOkHttp(): OkHttpClient {
        // The header interceptor is added before the logger, so logged requests already include
        // the added headers.
        val http = OkHttpClient.Builder()
        //统一设置request的header
        http.addInterceptor(headerInterceptor)
        //设置日志打印拦截器
        http.addInterceptor(logger)
        //设置超时时间
        http.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        http.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        http.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        return http.build()
    }
}
