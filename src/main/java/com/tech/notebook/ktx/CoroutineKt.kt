/*
 * Shorthands for launching main-thread coroutines and seeding a MutableLiveData with a starting
 * value.
 */
package com.tech.notebook.ktx

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Job is a child of this scope, so cancelling the scope cancels the block.
 */
fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit): Job {
    return launch(Dispatchers.Main, block = block)
}
/**
 * setValue must run on the main thread, and apply returns the same LiveData so the call can be
 * chained.
 */
fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }
