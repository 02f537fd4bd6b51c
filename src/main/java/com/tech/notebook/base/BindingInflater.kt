/*
 * Lets BaseActivity and BaseFragment create their binding from the generic type argument, without
 * each subclass writing its own inflate call.
 */
package com.tech.notebook.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Finds the ViewBinding type argument of owner's class (or of a superclass) and calls its
 * generated static inflate(LayoutInflater, ViewGroup, Boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup? = null): VB {
    // Walks up from the concrete class, because the type argument may be declared on any ancestor.
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        // Only a superclass declared with type arguments can name the binding.
        if (superType is ParameterizedType) {
            // Takes the first argument that is a ViewBinding class: for
            // BaseVMActivity<ActivityMainBinding, MainVM> that is ActivityMainBinding.
            val bindingClass = superType.actualTypeArguments
                .filterIsInstance<Class<*>>()
                .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            if (bindingClass != null) {
                val inflate = bindingClass.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // Static call, so the receiver is null; false leaves the view unattached to
                // parent.
                return inflate.invoke(null, inflater, parent, false) as VB
            }
        }
        type = type.superclass
    }
    // Reached when no ancestor names a ViewBinding class.
    throw IllegalStateException("No ViewBinding type argument on ${owner.javaClass.name}")
}
