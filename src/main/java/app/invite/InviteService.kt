package app.invite

import retrofit2.Call as H2jiwmD
import codec.StringDecoder
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.FriendsModel
import com.norritro.hhfg.entity.InviteDataModel
import retrofit2.http.GET as HFFCordj_2
import retrofit2.http.Header as Tz3vviYUc_2
import retrofit2.http.Query as aL51tXmDV_2

interface InviteService {

    @HFFCordj_2("friend/bound")
    fun bindFriend(@aL51tXmDV_2("masterId") masterId: String, @Tz3vviYUc_2("sign") sign: String): H2jiwmD<BaseEntity<Any>>

    @HFFCordj_2("cooperation/data")
    fun getInviteData(): H2jiwmD<BaseEntity<InviteDataModel>>

    @HFFCordj_2("friend/myPrenticeList")
    fun getPrenticeList(
        @aL51tXmDV_2("pageIndex") pageIndex: Int,
        @aL51tXmDV_2("pageSize") pageSize: Int,
        @aL51tXmDV_2("status") status: Int,
    ): H2jiwmD<BaseEntity<FriendsModel>>


    companion object InstanceHolder {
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
