package com.norritro.hhfg.helper.ad.report

import retrofit2.Call as H2jiwmD
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.AdReward
import com.norritro.hhfg.helper.RetrofitHelper
import retrofit2.http.GET as HFFCordj_2
import retrofit2.http.Header as Tz3vviYUc_2
import retrofit2.http.Query as aL51tXmDV_2

interface AdApi {


    @HFFCordj_2("look/ad/video")
    fun fetchAdVideo(@Tz3vviYUc_2("sign") sign: String, @aL51tXmDV_2("position") position: Int): H2jiwmD<BaseEntity<AdReward>>


    object AdService : AdApi {
        // Retrofit-backed implementation, created on first use
        val adApi: AdApi by lazy {
            RetrofitHelper.dataRetrofit.create(AdApi::class.java)
        }

        override fun fetchAdVideo(sign: String, position: Int): H2jiwmD<BaseEntity<AdReward>> {
            return adApi.fetchAdVideo(sign, position)
        }
    }


}
