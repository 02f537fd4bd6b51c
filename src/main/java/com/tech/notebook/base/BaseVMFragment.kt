/*
 * Adds a view model to BaseFragment, supplied by VMFactory from the class the subclass names.
 * Failure texts posted to its message are toasted while the view exists.
 */
package com.tech.notebook.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.tech.notebook.util.VMFactory

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    /**
     * Created on first use, by VMFactory.
     */
    val viewModel: VM by lazy { VMFactory.findVM(this, getViewModelClass()) }

    abstract fun getViewModelClass(): Class<VM>

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
     * rebuilt view does not pile up observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models post their request failures to message.
        viewModel.message.observe(viewLifecycleOwner) { toastError(it) }
    }
}
