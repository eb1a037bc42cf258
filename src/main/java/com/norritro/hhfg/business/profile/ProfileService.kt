/*
 * Implements ProfileApi by forwarding each call to a Retrofit-generated ProfileApi, which is
 * created lazily from RetrofitHelper.dataRetrofit on first use.
 */
package com.norritro.hhfg.business.profile

import retrofit2.Call
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.ShareUrl
import com.norritro.hhfg.entity.UserMessage
import com.norritro.hhfg.helper.RetrofitHelper
import profile.ProfileApi

object ProfileService:ProfileApi {
    val profileApi by lazy { RetrofitHelper.dataRetrofit.create(ProfileApi::class.java) }

    /**
     * Returns a Call that has not been executed, so the caller decides when to run it.
     */
    override fun getUserMessage(): Call<BaseEntity<UserMessage>> {
        return profileApi.getUserMessage()
    }

    override fun getShareUrl(): Call<BaseEntity<ShareUrl>> {
        return profileApi.getShareUrl()
    }

}
