package com.norritro.hhfg.business.invite

import app.invite.InviteService as BaseInviteService
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.FriendsModel
import com.norritro.hhfg.entity.InviteDataModel
import com.norritro.hhfg.helper.RetrofitHelper
import retrofit2.Call

object InviteService : BaseInviteService {

    val inviteApi: BaseInviteService by lazy {
        RetrofitHelper.dataRetrofit.create(BaseInviteService::class.java)
    }

    override fun getPrenticeList(
        first: Int,
        second: Int,
        third: Int,
    ): Call<BaseEntity<FriendsModel>> {
        return inviteApi.getPrenticeList(first, second, third)
    }

    override fun bindFriend(
        inviteCode: String,
        requestId: String,
    ): Call<BaseEntity<Any>> {
        return inviteApi.bindFriend(inviteCode, requestId)
    }

    // 邀请页面数据
    override fun getInviteData(): Call<BaseEntity<InviteDataModel>> {
        return inviteApi.getInviteData()
    }
}
