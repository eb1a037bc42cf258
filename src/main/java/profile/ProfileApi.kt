/*
 * Retrofit service with two GET endpoints, each returning an unexecuted Call whose body is a
 * BaseEntity wrapping the result.
 */
package profile

import retrofit2.Call
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.ShareUrl
import com.norritro.hhfg.entity.UserMessage
import retrofit2.http.GET

interface ProfileApi {

    @GET("user/message")
    fun getUserMessage(): Call<BaseEntity<UserMessage>>

    @GET("invite/shareUrl")
    fun getShareUrl(): Call<BaseEntity<ShareUrl>>

}
