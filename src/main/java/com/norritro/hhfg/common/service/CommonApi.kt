package com.norritro.hhfg.common.service

import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.AccessKey
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.FakeVideoList
import com.norritro.hhfg.entity.Resp
import com.norritro.hhfg.entity.ShowRealName
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.entity.VersionCheckEntity
import com.norritro.hhfg.helper.RetrofitHelper
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The account, config and real-name endpoints of the app's server. */
interface CommonApi {

    /** A new anonymous account; its access key is the session token. */
    @POST("user/register")
    fun register(): Call<BaseEntity<AccessKey>>

    /** The account of the session token; with a WeChat authorisation code, the account bound to it. */
    @POST("user/login")
    fun login(@Query("code") wxCode: String?): Call<BaseEntity<User>>

    @POST("user/bindDevice")
    fun bindDevice(): Call<BaseEntity<Boolean>>

    @GET("app/config")
    fun getAppCommonConfig(): Call<BaseEntity<CommonConfig>>

    @POST("user/online")
    fun reportOnline(): Call<BaseEntity<Any>>

    @GET("user/realName")
    fun getRealName(@QueryMap map: HashMap<String, Any>): Call<BaseEntity<ShowRealName>>

    /** The real-name check, at a full URL; it answers a bare [Resp]. */
    @POST
    fun postWithBody(@Body body: RequestBody, @Url url: String): Call<Resp>

    @GET("app/version")
    fun checkVersion(): Call<BaseEntity<VersionCheckEntity>>

    @GET("video/fake")
    fun fetchFakeVideoList(): Call<BaseEntity<FakeVideoList>>

    /** Cancels the account of the session token. */
    @POST("user/cancel")
    fun unregister(): Call<BaseEntity<Any>>

    @POST("user/lbs")
    fun uploadLbs(@Body map: HashMap<String, Any?>): Call<BaseEntity<Any>>

    /** A risk report of the anti-fraud SDK. */
    @POST("risk/report")
    fun uploadMap(@Body map: HashMap<String, Any>): Call<BaseEntity<Any>>

    object CommonService {
        val shared: CommonApi by lazy { RetrofitHelper.dataRetrofit.create(CommonApi::class.java) }
        val SHARED: CommonApi get() = shared
    }
}
