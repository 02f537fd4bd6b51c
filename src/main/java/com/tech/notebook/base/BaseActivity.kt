/*
 * Base for the app's activities. onCreate inflates the ViewBinding named by the subclass's type
 * argument and shows it. It then registers on EventBus when useEventBus asks for it, and calls
 * initView and then initData. One reusable loading dialog, toast helpers and a main-thread
 * launcher are shared with subclasses, and onDestroy undoes the dialog and the EventBus
 * registration.
 */
package com.tech.notebook.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.tech.notebook.R
import com.tech.notebook.databinding.DialogProgressBinding
import com.tech.notebook.util.FragmentUtil
import com.tech.notebook.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The layout comes from the VB type argument; initView and then initData run in onCreate.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it before super.onCreate throws.
     */
    lateinit var binding: VB

    val fragmentUtil: FragmentUtil by lazy { FragmentUtil(supportFragmentManager) }

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private var loadingDialog: Dialog? = null

    abstract fun initView()

    abstract fun initData()

    // When true the activity is registered on EventBus while it exists.
    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater)
        setContentView(binding.root)
        // Registration comes before initView and initData, so events posted while they run can
        // already arrive.
        if (useEventBus()) EventBus.getDefault().register(this)
        initView()
        initData()
    }

    override fun onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window.
        loadingDialog?.dismiss()
        // useEventBus has to return the same value here as in onCreate, or EventBus is left
        // registered, or is asked to unregister something never registered.
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showLoading(cancelable: Boolean = false) {
        if (loadingDialog == null) {
            loadingDialog = Dialog(this, R.style.style_loading_light_dialog).apply {
                setContentView(DialogProgressBinding.inflate(layoutInflater).root)
            }
        }
        loadingDialog?.setCancelable(cancelable)
        // Showing a dialog over a finishing activity can fail, so it is skipped then.
        if (!isFinishing) loadingDialog?.show()
    }

    fun disLoading() {
        loadingDialog?.dismiss()
    }

    fun toastError(msg: String?) {
        ToastUtil.showCustomCenterToast(this, msg ?: "")
    }

    fun toastSuccess(msg: String?) {
        ToastUtil.showCustomCenterToast(this, msg ?: "")
    }

    /**
     * Starts the block on the main thread in the given scope, whose lifetime bounds it.
     */
    fun launchUI(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(Dispatchers.Main, block = block)
    }
}
