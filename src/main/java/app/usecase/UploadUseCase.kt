/*
 * Passes the prepared request body as it stands to the common repository's ID-card check and
 * returns the server's response or the exception as an Either.
 */
package app.usecase

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.Resp
import okhttp3.RequestBody

/** Sends the real-name form to the server's check. */
class UploadUseCase(val commonRepository: CommonRepository) : UseCase<Resp, RequestBody>() {
    override suspend fun run(params: RequestBody): Either<Exception, Resp> = commonRepository.verifiedIdCard(params)
}
