/*
 * Hands the given map to the middle repository's upload unchanged and returns its Either result,
 * failure or response, as it comes.
 */
package app.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.common.repository.MiddleRepository

/** Uploads a risk report. */
class MapRequestUseCase(val middleRepository: MiddleRepository) : UseCase<Any, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, Any> = middleRepository.uploadMap(params)
}
