/*
 * Sends an invite code through InviteByCodeUseCase in viewModelScope; failures go to
 * handleFailure, and success sets 1 on a single LiveData that every submitCode call returns.
 */
package com.norritro.hhfg.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dreamlin.base.vm.BaseViewModel

import app.invite.InviteByCodeUseCase

class FillCodeViewModel : BaseViewModel() {
    private val bindCase: InviteByCodeUseCase by lazy {
        InviteByCodeUseCase(InviteRepository.Share.repository)
    }
    private val resultLiveData = MutableLiveData<Int>()

    fun submitCode(inviteCode: String) : LiveData<Int> {
        bindCase.invoke(inviteCode, viewModelScope) { either ->
            either.fold(
                { handleFailure(it) },
                {
                    // Assigning value rather than calling postValue requires this callback to run
                    // on the main thread.
                    resultLiveData.value = 1
                    it
                }
            )
        }
        return resultLiveData
    }
}
