/*
 * Declares three calls to a separate server (account cancellation, location upload and risk-report
 * upload) and one network implementation shared through a lazily created singleton. Each call
 * checks connectivity first. When offline, it returns a Left holding a NetworkException without
 * touching the API. When online, it hands the Retrofit call to BaseRepository's request with an
 * identity mapping and a plain Any as the default value. The Retrofit service is built lazily on
 * the first call from the middle server's Retrofit instance.
 */
package com.norritro.hhfg.common.repository

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhfg.common.service.CommonApi
import com.norritro.hhfg.helper.RetrofitHelper

/** The calls that go to the "middle" server: account cancellation, the location and the risk reports. */
interface MiddleRepository : BaseRepository {
    /**
     * All three accessors return the same instance, and the JvmName keeps the property's getter
     * from clashing with the getRepository function on the JVM.
     */
    object Share {
        @get:JvmName("repositoryValue")
        val repository: MiddleRepository by lazy { Network() }
        fun repository() = repository
        fun getRepository() = repository
    }

    class Network : MiddleRepository {
        private val api: CommonApi by lazy { RetrofitHelper.getMiddleRetrofit().create(CommonApi::class.java) }

        override fun unregister(): Either<Exception, Any> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(api.unregister(), { it }, Any())
                false -> Either.Left(NetworkException())
            }
        }

        override fun uploadLbs(map: HashMap<String, Any?>): Either<Exception, Any> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(api.uploadLbs(map), { it }, Any())
                false -> Either.Left(NetworkException())
            }
        }

        override fun uploadMap(map: HashMap<String, Any>): Either<Exception, Any> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(api.uploadMap(map), { it }, Any())
                false -> Either.Left(NetworkException())
            }
        }
    }

    fun unregister(): Either<Exception, Any>

    fun uploadLbs(map: HashMap<String, Any?>): Either<Exception, Any>

    fun uploadMap(map: HashMap<String, Any>): Either<Exception, Any>
}
