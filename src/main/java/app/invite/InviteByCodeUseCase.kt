/*
 * Use case that hands a code string to the repository's bindMaster call and returns its Either
 * result unchanged.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.invite.InviteRepository

class InviteByCodeUseCase(val inviteRepository: InviteRepository) : UseCase<Any, String>() {
    override suspend fun run(params: String): Either<Exception, Any> {
        return inviteRepository.bindMaster(params)
    }
}
