/*
 * Implements the invite API interface by forwarding each method to a Retrofit proxy of that same
 * interface. The proxy is built from RetrofitHelper.dataRetrofit on first use. Every method
 * returns a Call that has not run yet, and the caller decides when to execute it.
 */
package com.norritro.hhfg.business.invite

import app.invite.InviteService as BaseInviteService
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.FriendsModel
import com.norritro.hhfg.entity.InviteDataModel
import com.norritro.hhfg.helper.RetrofitHelper
import retrofit2.Call

object InviteService : BaseInviteService {

    /**
     * Built lazily, so the Retrofit proxy is only created once an invite request is first made.
     */
    val inviteApi: BaseInviteService by lazy {
        RetrofitHelper.dataRetrofit.create(BaseInviteService::class.java)
    }

    override fun getPrenticeList(
        pageIndex: Int,
        pageSize: Int,
        status: Int,
    ): Call<BaseEntity<FriendsModel>> {
        return inviteApi.getPrenticeList(pageIndex, pageSize, status)
    }

    override fun bindFriend(
        inviteCode: String,
        sign: String,
    ): Call<BaseEntity<Any>> {
        return inviteApi.bindFriend(inviteCode, sign)
    }

    // 邀请页面数据
    override fun getInviteData(): Call<BaseEntity<InviteDataModel>> {
        return inviteApi.getInviteData()
    }
}
