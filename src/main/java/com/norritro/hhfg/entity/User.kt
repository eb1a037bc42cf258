/*
 * Holds a user's profile and credentials, read by Gson from either of two JSON key names for some
 * fields. save writes this object as JSON into MMKV under the class name, and delete removes that
 * entry. applyToAppUser copies profile fields onto the global app user.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.model.BaseBean
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.global.GlobalInstance
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName(value = "id", alternate = ["userId"])
    var id: Int = 0,
    var nickName: String? = null,
    var mobile: String? = null,
    var photoUrl: String? = null,
    var createTime: Long = 0,
    var accessKey: String = "",
    @SerializedName(value = "wxCode", alternate = ["unionId"])
    var wxCode: String = "",

    @SerializedName(value = "anonymousUser", alternate = ["isRestricted"])
    var isRestricted: Boolean = false,

    var anonymous: Boolean=false,
) : BaseBean(), Serializable {

    /** Copies this user's profile fields onto the current app user, if there is one. */
    fun applyToAppUser() = GlobalInstance.instance.getAppUser()?.apply {
        // id and anonymous are not copied, so the app user keeps its own values for them.
        mobile = this@User.mobile
        photoUrl = this@User.photoUrl
        nickName = this@User.nickName
        createTime = this@User.createTime
        isRestricted = this@User.isRestricted
        wxCode = this@User.wxCode
        accessKey = this@User.accessKey
    }

    fun delete() {
        CoreMMKV.mmkv.removeValueForKey(User::class.java.name)
    }

    fun save() {
        // The key is constant, so each save overwrites the previous stored user.
        CoreMMKV.mmkv.encode(User::class.java.name, GsonHelper.toJson(this))
    }
}
