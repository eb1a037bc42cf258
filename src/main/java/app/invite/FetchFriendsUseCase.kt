/*
 * Wraps the repository's friend-list fetch as a suspending use case that takes a parameter map.
 */
package app.invite

import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.invite.InviteRepository
import com.norritro.hhfg.entity.FriendsModel

class FetchFriendsUseCase(val inviteRepository: InviteRepository) :
    UseCase<FriendsModel, HashMap<String, Any>>() {
    /**
     * The map is passed through unchanged, and success or failure comes back as the repository's
     * Either.
     */
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, FriendsModel> {
        return inviteRepository.fetchFriends(params)
    }

}
