package app.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.VersionCheckEntity

class VersionCheckUseCase(val commonRepository: CommonRepository) :
    UseCase<Unit, Either<out Exception, VersionCheckEntity>>() {
    override suspend fun run(params: Unit): Either<out Exception, VersionCheckEntity> =
        commonRepository.checkVersion()
}
