package com.dreamlin.base.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dreamlin.base.vm.BaseViewModel

/** An activity with a binding of [getLayoutId] and a view model of [viewModelClass]. */
abstract class VMActivity<B : ViewBinding, VM : BaseViewModel> : NoBindActivity() {

    abstract val viewModelClass: Class<VM>

    lateinit var binding: B
        private set

    lateinit var viewModel: VM
        private set

    abstract fun getLayoutId(): Int

    /** Called once the binding and view model are ready. */
    open fun onInit() = Unit

    /** Called when the activity is destroyed. */
    open fun cleanup() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, getLayoutId(), null, this)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[viewModelClass]
        viewModel.observe(this, ::handleFailure)
        onInit()
    }

    override fun onDestroy() {
        cleanup()
        super.onDestroy()
    }
}
