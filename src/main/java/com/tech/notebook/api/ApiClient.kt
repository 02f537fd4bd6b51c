/*
 * Builds the one Retrofit ApiService lazily, on first access, using the OkHttp client from
 * ApiConfig and Gson for bodies.
 */
package com.tech.notebook.api

import com.tech.notebook.api.config.ApiConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(ApiConfig().configOkHttp())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
