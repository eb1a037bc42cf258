/*
 * Use case taking no input whose run delegates to ProfileRepository.getShareUrl, returning its
 * Either of an exception or ShareUrl unchanged.
 */
package profile

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.profile.ProfileRepository
import com.norritro.hhfg.entity.ShareUrl

class ShareUrlUseCase (val profileRepository: ProfileRepository) : UseCase<ShareUrl, Unit>() {
    override suspend fun run(params: Unit): Either<Exception, ShareUrl> {
        return profileRepository.getShareUrl()
    }
}
