/*
 * Asks VersionCheckUseCase, built on the shared CommonRepository, for version information. A
 * success is published to observers through entityLiveData, and a failure is passed to the base
 * view model's showError.
 */
package com.norritro.hhfg.business.update

import androidx.lifecycle.MutableLiveData
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.VersionCheckEntity
import app.usecase.VersionCheckUseCase

class VersionCheckViewModel : BaseViewModel() {

    val entityLiveData = MutableLiveData<VersionCheckEntity>()
    /**
     * This is lazy, so the use case and its repository lookup are created only on the first
     * checkVersion call.
     */
    private val versionCase by lazy {
        VersionCheckUseCase(
            CommonRepository.Share.getRepository()
        )
    }

    fun checkVersion() {
        versionCase(UseCase.None()) {
            it.fold(
                {
                    showError(it)
                },
                {
                    entityLiveData.value = it
                    it
                }
            )
        }
    }
}
