/*
 * Base view model: it holds the shared ApiService, a LiveData of failure texts that BaseVMActivity
 * and BaseVMFragment show as toasts, and a launcher that runs on the main thread.
 */
package com.tech.notebook.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tech.notebook.api.ApiClient
import com.tech.notebook.api.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val apiService: ApiService = ApiClient.apiService

    // Failure texts of the requests
    val message = MutableLiveData<String>()

    /**
     * By default runs in viewModelScope, so the block is cancelled when the view model is cleared.
     */
    fun launchUI(scope: CoroutineScope = viewModelScope, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(Dispatchers.Main, block = block)
    }
}
