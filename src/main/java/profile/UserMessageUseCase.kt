/*
 * Use case taking no input whose run delegates to ProfileRepository.getUserMessage, returning its
 * Either of an exception or UserMessage unchanged.
 */
package profile

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.profile.ProfileRepository
import com.norritro.hhfg.entity.UserMessage

class UserMessageUseCase(val profileRepository: ProfileRepository) : UseCase<UserMessage, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, UserMessage> {
        return profileRepository.getUserMessage()
    }
}
