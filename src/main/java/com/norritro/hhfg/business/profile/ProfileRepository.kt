/*
 * Declares profile fetches that return Either. The Network implementation checks connectivity
 * first, then passes ProfileService calls to BaseRepository.request. Share holds one lazily
 * created Network instance.
 */
package com.norritro.hhfg.business.profile

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhfg.entity.ShareUrl
import com.norritro.hhfg.entity.UserMessage

interface ProfileRepository : BaseRepository {
    fun getUserMessage(): Either<Exception, UserMessage>
    fun getShareUrl(): Either<Exception, ShareUrl>

    class Network : ProfileRepository {

        override fun getUserMessage(): Either<Exception, UserMessage> {
            // With no network this returns Left(NetworkException) without making the call.
            // Otherwise request gets the call, an identity mapper and UserMessage(null) as the
            // default value.
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                request(ProfileService.getUserMessage(), { it }, UserMessage(null))
            } else
                Either.Left(NetworkException())
        }

        override fun getShareUrl(): Either<Exception, ShareUrl> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                request(ProfileService.getShareUrl(), { it }, ShareUrl())
            } else
                Either.Left(NetworkException())
        }
    }

    /**
     * The lazy delegate creates Network on first access and reuses that same instance afterwards.
     */
    object Share{
        val repository:ProfileRepository by lazy {
            Network()
        }
    }
}
