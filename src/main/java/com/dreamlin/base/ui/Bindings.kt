package com.dreamlin.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates [layoutId] and builds the binding that [owner] declares as its type argument: a data binding through
 * its generated `...BindingImpl(DataBindingComponent, View)`, a view binding through its static `bind(View)`.
 * A data binding observes LiveData with [lifecycleOwner].
 */
@Suppress("UNCHECKED_CAST")
internal fun <B : ViewBinding> inflateBinding(
    owner: Any, inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, lifecycleOwner: LifecycleOwner
): B {
    val type = bindingClass(owner.javaClass)
    val root = inflater.inflate(layoutId, parent, false)
    val impl = try {
        Class.forName(type.name + "Impl", true, type.classLoader)
    } catch (e: ClassNotFoundException) {
        null
    }
    val binding = impl?.getConstructor(DataBindingComponent::class.java, View::class.java)?.newInstance(null, root)
        ?: type.getMethod("bind", View::class.java).invoke(null, root)
    (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
    return binding as B
}

private fun bindingClass(start: Class<*>): Class<*> {
    var type: Class<*>? = start
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            generic.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${start.name} names no binding class")
}

/** Takes this fragment off the screen, when it is still on it. */
internal fun Fragment.removeSelf() {
    if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}
