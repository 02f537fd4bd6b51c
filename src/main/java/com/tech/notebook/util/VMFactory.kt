/*
 * Returns the owner-scoped ViewModel of the given class, created on first request by the
 * provider's default factory.
 */
package com.tech.notebook.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object VMFactory {
    fun <T : ViewModel> findVM(owner: ViewModelStoreOwner, vmClass: Class<T>): T {
        return ViewModelProvider(owner).get(vmClass)
    }
}
