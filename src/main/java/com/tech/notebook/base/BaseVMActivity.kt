/*
 * Adds a view model to BaseActivity: the subclass names its class, VMFactory supplies the
 * instance, and failure texts posted to its message are shown as toasts.
 */
package com.tech.notebook.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.tech.notebook.util.VMFactory

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    /**
     * Created on first access, which may happen inside initView or initData.
     */
    val viewModel: VM by lazy { VMFactory.findVM(this, getViewModelClass()) }

    abstract fun getViewModelClass(): Class<VM>

    /**
     * The observer is attached after initView and initData have run in super.onCreate; LiveData
     * still delivers the latest value on observe.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models post their request failures to message.
        viewModel.message.observe(this) { toastError(it) }
    }
}
