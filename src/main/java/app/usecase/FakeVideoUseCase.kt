/*
 * Fetches the FakeVideoList from the common repository; the use case takes no parameters and
 * returns the repository's Either result unchanged.
 */
package app.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.FakeVideoList

class FakeVideoUseCase(val commonRepository: CommonRepository) : UseCase<FakeVideoList, UseCase.None>() {
    override suspend fun run(params: UseCase.None): Either<Exception, FakeVideoList> = commonRepository.pullFakeVideo()
}
