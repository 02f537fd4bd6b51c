/*
 * Keeps the remote config in memory: fetch requests it from url on the IO dispatcher and stores it
 * both here and in UserCache, and getEnableAd falls back to UserCache until a fetch succeeds.
 */
package com.tech.notebook.util

import com.tech.notebook.api.ApiClient
import com.tech.notebook.cache.UserCache
import com.tech.notebook.model.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object RemoteConfigManager {

    /**
     * Volatile so that the write made on the IO thread in fetch is seen by readers on other
     * threads.
     */
    @Volatile
    private var remoteConfig: RemoteConfig? = null

    val url = System.getProperty("notebook.config.url") ?: "https://config-api.example/files/app-config.json"

    private val viewModelJob = SupervisorJob()
    private val remoteConfigManagerScope = CoroutineScope(viewModelJob + Dispatchers.Main.immediate)
    fun fetch() {

        remoteConfigManagerScope.launch(Dispatchers.IO) {
            try {
                val config =
                    ApiClient.apiService.getConfig(url)
                remoteConfig = config
                UserCache.config = remoteConfig
            }catch (e:Exception){
                // A failed request keeps the previously cached config
            }
        }

    }


    fun getEnableAd():Boolean{
        if(remoteConfig == null){
            remoteConfig = UserCache.config
        }

        // Returns false when neither a fetch nor UserCache has supplied a config.
        return remoteConfig?.enableAd ?: false
    }
}
