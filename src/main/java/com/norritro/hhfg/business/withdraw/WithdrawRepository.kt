/*
 * Declares the withdrawal operations, each returning an Either of an exception or a result, plus a
 * network-backed implementation. Each Network method checks connectivity first. When offline, it
 * returns Left(NetworkException) without touching the service; otherwise it passes the matching
 * WithdrawService call to BaseRepository.request with an identity mapper and a default value.
 * Share holds one lazily created Network instance.
 */
package com.norritro.hhfg.business.withdraw

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhfg.entity.WithdrawData
import com.norritro.hhfg.entity.WithdrawRecord
import app.crypto.TokenGenerator

interface WithdrawRepository : BaseRepository
{

    fun pageData(): Either<Exception, WithdrawData>
    fun listRecord(): Either<Exception, List<WithdrawRecord>>
    fun withdraw(productId: Int): Either<Exception, Any>

    class Network : WithdrawRepository
    {
        override fun pageData(): Either<Exception, WithdrawData>
        {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance())) {
                // The third argument is the default value given to request, and { it } passes the
                // response body through unchanged.
                request(WithdrawService.fetchWithdrawPage(), { it }, WithdrawData())
            } else {
                Either.Left(NetworkException())
            }
        }

        override fun listRecord(): Either<Exception, List<WithdrawRecord>>
        {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance())) {
                request(WithdrawService.fetchRecords(), { it }, emptyList())
            } else {
                Either.Left(NetworkException())
            }
        }

        override fun withdraw(productId: Int): Either<Exception, Any>
        {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance())) {
                // A new token is generated for every submission and sent along with productId.
                request(WithdrawService.submitWithdraw(TokenGenerator.generateToken(), productId), { it }, Any())
            } else {
                Either.Left(NetworkException())
            }
        }
    }

    object Share
    {
        // Kotlin's default lazy is synchronized, so the first access creates one Network instance
        // and every later access reuses it.
        val repository by lazy { Network() }
    }
}
