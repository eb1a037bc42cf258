package com.dreamlin.base.vm

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.utils.Toast

/** A view model whose failures and messages reach the screen that shows it. */
open class BaseViewModel : ViewModel() {
    private val failure = MutableLiveData<Exception>()
    private val message = MutableLiveData<String>()

    fun handleFailure(e: Exception) {
        failure.value = e
    }

    fun handleError(e: Exception) = handleFailure(e)

    fun onError(e: Exception) = handleFailure(e)

    fun showError(e: Exception) = handleFailure(e)

    fun showMessage(text: String) {
        message.value = text
    }

    fun getString(@StringRes id: Int, vararg args: Any): String = BaseApplication.instance.getString(id, *args)

    /** Hands failures to [onFailure] and shows messages, while [owner] is alive. */
    fun observe(owner: LifecycleOwner, onFailure: (Exception) -> Unit) {
        failure.observe(owner, onFailure)
        // one observer per screen: the activity and its pages may share this view model
        message.observe(owner, object : Observer<String> {
            override fun onChanged(value: String) = Toast.show(value)
        })
    }
}
