/*
 * Use case with no input that loads invite data from the repository; the Unit parameter only
 * satisfies the UseCase signature.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.invite.InviteRepository
import com.norritro.hhfg.entity.InviteDataModel

class InviteDataUseCase(val inviteRepository: InviteRepository) : UseCase<InviteDataModel, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, InviteDataModel> {
        return inviteRepository.fetchInviteData()
    }
}
