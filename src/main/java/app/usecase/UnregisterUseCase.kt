/*
 * Forwards to the middle repository's unregister call, with no parameters, and returns its Either
 * result unchanged.
 */
package app.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.common.repository.MiddleRepository

/** Cancels the signed-in account. */
class UnregisterUseCase(val middleRepository: MiddleRepository) : UseCase<Any, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, Any> = middleRepository.unregister()
}
