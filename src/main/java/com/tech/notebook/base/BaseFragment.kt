/*
 * Base for the app's fragments, matching BaseActivity but tied to the fragment's view.
 * onCreateView inflates the binding from the subclass's type argument. onViewCreated registers on
 * EventBus when asked to, then runs initView and initData. onDestroyView dismisses the loading
 * dialog and unregisters. Because of that, a fragment whose view is rebuilt, for example on return
 * from the back stack, registers once per view.
 */
package com.tech.notebook.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
 * The layout comes from the VB type argument; initView and then initData run once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Replaced each time a view is created, so after onDestroyView it still points at the old
     * view.
     */
    lateinit var binding: VB

    /**
     * Uses childFragmentManager, so fragments it manages are nested inside this one.
     */
    val fragmentUtil: FragmentUtil by lazy { FragmentUtil(childFragmentManager) }

    private var loadingDialog: Dialog? = null

    abstract fun initView()

    abstract fun initData()

    // When true the fragment is registered on EventBus while its view exists.
    open fun useEventBus(): Boolean = false

    /**
     * parent is passed for layout parameters only; the view is not attached, since the fragment
     * returns it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus()) EventBus.getDefault().register(this)
        initView()
        initData()
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        // Matches the register in onViewCreated, so useEventBus must return the same value both
        // times.
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun showLoading(cancelable: Boolean = false) {
        if (loadingDialog == null) {
            // requireContext throws if the fragment is not attached.
            loadingDialog = Dialog(requireContext(), R.style.style_loading_light_dialog).apply {
                setContentView(DialogProgressBinding.inflate(layoutInflater).root)
            }
        }
        loadingDialog?.setCancelable(cancelable)
        // Unlike BaseActivity, there is no check on the host finishing before showing.
        loadingDialog?.show()
    }

    fun disLoading() {
        loadingDialog?.dismiss()
    }

    fun toastError(msg: String?) {
        // activity is null when the fragment is detached; what ToastUtil does then is up to it.
        ToastUtil.showCustomCenterToast(activity, msg ?: "")
    }

    fun toastSuccess(msg: String?) {
        ToastUtil.showCustomCenterToast(activity, msg ?: "")
    }

    fun launchUI(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(Dispatchers.Main, block = block)
    }
}
