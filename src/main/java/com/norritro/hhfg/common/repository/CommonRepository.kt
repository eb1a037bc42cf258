/*
 * Wraps the app's shared backend calls (registration, login, device binding, configuration,
 * real-name checks, ID verification, version check and a video list) behind one interface that
 * returns Either results. Callers get the Network implementation through Share.getRepository().
 * Each Network method first checks connectivity against BaseApplication.instance. With no network
 * it returns Either.Left(NetworkException()) without touching the service; otherwise it passes the
 * matching CommonService.shared call to BaseRepository's request helper.
 */
package com.norritro.hhfg.common.repository

import codec.StringDecoder
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhfg.common.service.CommonApi.CommonService
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.entity.AccessKey
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.FakeVideoList
import com.norritro.hhfg.entity.Resp
import com.norritro.hhfg.entity.ShowRealName
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.entity.VersionCheckEntity
import okhttp3.RequestBody
import java.util.HashMap

interface CommonRepository : BaseRepository {
    object Share {
        /**
         * lazy builds the Network on the first getRepository call only, and every later call gets
         * that same instance; Kotlin's default lazy mode synchronizes the first build across
         * threads.
         */
        private val repository: Lazy<CommonRepository> = lazy { Network() }
        fun getRepository() = repository.value
    }

    class Network : CommonRepository {
        override fun register(): Either<Exception, AccessKey> {
            // Every method here follows this pattern: the when on a Boolean is exhaustive, and the
            // return in the false branch exits early with the Left.
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                // { it } hands the service result on unchanged, and AccessKey() is the default
                // instance given to request; the other request calls pass their own default
                // instances in the same way.
                true -> request(CommonService.shared.register(), { it }, AccessKey())
                false -> return Either.Left(NetworkException())
            }
        }

        override fun login(wxCode: String?): Either<Exception, User> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(CommonService.shared.login(wxCode), { it }, User())
                false -> return Either.Left(NetworkException())
            }
        }

        override fun bindDevice(): Either<Exception, Boolean> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(CommonService.shared.bindDevice(), { it }, false)
                false -> return Either.Left(NetworkException())
            }
        }

        override fun getCommonConfigs(): Either<Exception, CommonConfig> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(CommonService.shared.getAppCommonConfig(), { it }, CommonConfig())
                false -> return Either.Left(NetworkException())
            }
        }

        /**
         * The map is handed to getRealName as is, and ShowRealName(false) is the default given to
         * request.
         */
        override fun queryInfNeedRealName(map: HashMap<String, Any>): Either<Exception, ShowRealName> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(
                    CommonService.shared.getRealName(map), { it }, ShowRealName(false)
                )
                false -> return Either.Left(NetworkException())
            }
        }

        override fun verifiedIdCard(body: RequestBody): Either<Exception, Resp> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                // Unlike the other methods, this one goes through requestFree. It posts the body
                // to a path built at call time from a first decoded part, chosen by
                // ProConfigs.isTestEnv, followed by a second decoded part. Resp("", false) is the
                // default passed along.
                true -> requestFree(
                    CommonService.shared.postWithBody(
                        body,
                        (if (ProConfigs.isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        else StringDecoder.decode(byteArrayOf(), byteArrayOf())) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ), { it }, Resp("", false)
                )
                false -> return Either.Left(NetworkException())
            }
        }

        override fun checkVersion(): Either<Exception, VersionCheckEntity> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(CommonService.shared.checkVersion(), { it }, VersionCheckEntity())
                false -> return Either.Left(NetworkException())
            }
        }

        override fun pullFakeVideo(): Either<Exception, FakeVideoList> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(
                    CommonService.shared.fetchFakeVideoList(),
                    { it },
                    FakeVideoList()
                )
                false -> return Either.Left(NetworkException())
            }
        }

    }

    /** A new anonymous account: its access key is the session token. */
    fun register(): Either<Exception, AccessKey>

    /** The account of the session token, or, with a WeChat authorisation code, the account bound to it. */
    fun login(wxCode: String? = null): Either<Exception, User>

    /**
     * When offline, the caller gets a NetworkException Left, not false, so a Right(false) can only
     * come from the request path.
     */
    fun bindDevice(): Either<Exception, Boolean>

    fun getCommonConfigs(): Either<Exception, CommonConfig>

    fun queryInfNeedRealName(map: HashMap<String, Any>): Either<Exception, ShowRealName>

    /**
     * The RequestBody is posted unchanged; its shape is set entirely by the caller.
     */
    fun verifiedIdCard(body: RequestBody): Either<Exception, Resp>

    fun checkVersion(): Either<Exception, VersionCheckEntity>

    fun pullFakeVideo(): Either<Exception, FakeVideoList>
}
