package com.dreamlin.base.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dreamlin.base.vm.BaseViewModel

/** A [BaseFragment] with a view model of [getViewModelClass], whose failures go to [handleFailure]. */
abstract class VMFragment<B : ViewBinding, VM : BaseViewModel> : BaseFragment<B>() {

    private var currentViewModel: VM? = null

    @get:JvmName("viewModelValue")
    val viewModel: VM
        get() = currentViewModel ?: obtainViewModel(0).also { currentViewModel = it }

    fun getViewModel(): VM = viewModel
    val mViewModel: VM get() = viewModel

    abstract fun getViewModelClass(): Class<VM>

    /** Index 0: this page's own view model; any other index: the activity's, shared with its other pages. */
    open fun obtainViewModel(index: Int): VM =
        ViewModelProvider(if (index == 0) this else requireActivity())[getViewModelClass()]

    /** Hooks around the view set-up: the view model is bound first, the data comes last. */
    open fun bindViewModel() = Unit
    open fun loadData() = Unit
    open fun initData() = Unit
    open fun onObserve() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.observe(viewLifecycleOwner, ::handleFailure)
        bindViewModel()
        loadData()
        super.onViewCreated(view, savedInstanceState)
        initData()
        onObserve()
    }
}
