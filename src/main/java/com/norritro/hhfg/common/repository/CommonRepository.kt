package com.norritro.hhfg.common.repository

import codec.StringDecoder
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhfg.common.service.CommonApi.CommonService
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.FakeVideoList
import com.norritro.hhfg.entity.Resp
import com.norritro.hhfg.entity.ShowRealName
import com.norritro.hhfg.entity.VersionCheckEntity
import okhttp3.RequestBody
import java.util.HashMap

interface CommonRepository : BaseRepository {
    object Share {
        private val repository: Lazy<CommonRepository> = lazy { Network() }
        fun getRepository() = repository.value
    }

    class Network : CommonRepository {
        override fun getCommonConfigs(): Either<Exception, CommonConfig> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(CommonService.shared.getAppCommonConfig(), { it }, CommonConfig())
                false -> return Either.Left(NetworkException())
            }
        }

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
                true -> requestFree(
                    CommonService.shared.postWithBody(
                        body,
                        (if (ProConfigs.isTestEnv()) StringDecoder.decode(byteArrayOf(), byteArrayOf())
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

    fun getCommonConfigs(): Either<Exception, CommonConfig>

    fun queryInfNeedRealName(map: HashMap<String, Any>): Either<Exception, ShowRealName>

    fun verifiedIdCard(body: RequestBody): Either<Exception, Resp>

    fun checkVersion(): Either<Exception, VersionCheckEntity>

    fun pullFakeVideo(): Either<Exception, FakeVideoList>
}
