package profile

import retrofit2.Call as H2jiwmD
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.ShareUrl
import com.norritro.hhfg.entity.UserMessage
import retrofit2.http.GET as HFFCordj_2

interface ProfileApi {

    @HFFCordj_2("user/message")
    fun getUserMessage(): H2jiwmD<BaseEntity<UserMessage>>

    @HFFCordj_2("invite/shareUrl")
    fun getShareUrl(): H2jiwmD<BaseEntity<ShareUrl>>

}
