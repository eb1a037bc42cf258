/*
 * Implements WithdrawApi by forwarding each method to a Retrofit-generated WithdrawApi built from
 * RetrofitHelper.dataRetrofit. The Retrofit proxy is created on first use and then reused. Each
 * method returns a Call that has not yet been executed, and the caller runs it.
 */
package com.norritro.hhfg.business.withdraw

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.WithdrawData
import com.norritro.hhfg.entity.WithdrawRecord
import com.norritro.hhfg.helper.RetrofitHelper
import retrofit2.Call
import withdraw.WithdrawApi

object WithdrawService : WithdrawApi
{
    private val withdrawApi: WithdrawApi by lazy {
        RetrofitHelper.dataRetrofit.create(WithdrawApi::class.java)
    }

    // Returns the same lazily created proxy each time; calling it first triggers the create.
    fun getApi(): WithdrawApi = withdrawApi

    override fun fetchWithdrawPage(): Call<BaseEntity<WithdrawData>>
    {
        return getApi().fetchWithdrawPage()
    }

    override fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>>
    {
        return getApi().fetchRecords()
    }

    override fun submitWithdraw(
            token: String,
            productId: Int
    ): Call<BaseEntity<Any>>
    {
        return getApi().submitWithdraw(token, productId)
    }
}
