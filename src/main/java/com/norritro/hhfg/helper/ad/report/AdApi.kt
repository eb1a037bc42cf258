/*
 * Declares the ad-video reward endpoint, and gives a singleton that forwards calls to a
 * Retrofit-generated implementation.
 */
package com.norritro.hhfg.helper.ad.report

import retrofit2.Call
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.AdReward
import com.norritro.hhfg.helper.RetrofitHelper
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AdApi {


    /**
     * Sends the sign value as a request header and position as a query parameter, expecting a
     * BaseEntity wrapping an AdReward.
     */
    @GET("look/ad/video")
    fun fetchAdVideo(@Header("sign") sign: String, @Query("position") position: Int): Call<BaseEntity<AdReward>>


    object AdService : AdApi {
        // Retrofit-backed implementation, created on first use
        val adApi: AdApi by lazy {
            RetrofitHelper.dataRetrofit.create(AdApi::class.java)
        }

        // Returns an unexecuted Retrofit Call, so the caller must execute or enqueue it.
        override fun fetchAdVideo(sign: String, position: Int): Call<BaseEntity<AdReward>> {
            return adApi.fetchAdVideo(sign, position)
        }
    }


}
