/*
 * Retrofit interface declaring three GET endpoints for the invite feature. Each returns a Call
 * wrapping a BaseEntity, so callers must execute or enqueue it themselves and then unwrap the
 * payload.
 */
package app.invite

import retrofit2.Call
import codec.StringDecoder
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.FriendsModel
import com.norritro.hhfg.entity.InviteDataModel
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface InviteService {

    /**
     * The sign value travels as an HTTP header while masterId goes in the query string; the body
     * type is Any, so the caller gets no typed payload.
     */
    @GET("friend/bound")
    fun bindFriend(@Query("masterId") masterId: String, @Header("sign") sign: String): Call<BaseEntity<Any>>

    @GET("cooperation/data")
    fun getInviteData(): Call<BaseEntity<InviteDataModel>>

    /**
     * Page index, page size and status filter are all sent as query parameters.
     */
    @GET("friend/myPrenticeList")
    fun getPrenticeList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
    ): Call<BaseEntity<FriendsModel>>


    companion object {
        init {
            // The decoded values are not kept
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
