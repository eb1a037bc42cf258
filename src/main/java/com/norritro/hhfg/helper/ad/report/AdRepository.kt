/*
 * Reports an ad video and yields the reward as an Either. Network checks connectivity first. When
 * online, it builds the AdService call and hands it to the inherited request, with an identity
 * mapping and a fresh AdReward as the default.
 */
package com.norritro.hhfg.helper.ad.report

import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhfg.entity.AdReward

interface AdRepository : BaseRepository {


    fun videoReport(params: VideoReportParams): Either<Exception, AdReward>


    object Share {
        // The shared Network instance is created on first access and reused after that.
        val repository: Network by lazy { Network() }
    }


    class Network : AdRepository {
        override fun videoReport(params: VideoReportParams): Either<Exception, AdReward> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.application)) {
                true -> request(
                    AdApi.AdService.fetchAdVideo(
                        params.sign,
                        params.position
                    ), { it }, AdReward()
                )
                // When offline, no call is built and the result is a Left holding a
                // NetworkException.
                false -> Either.Left(NetworkException())
            }
        }
    }

    /**
     * sign becomes the request's sign header and position its query parameter.
     */
    class VideoReportParams(val sign: String, val position: Int, taskId: Int? = null)
}
