/*
 * Holds the profile screen's display state as pairs of LiveData, each mutable field exposed
 * through a read-only view, and fills them from a user-message request. loadUserMessage runs the
 * use case in viewModelScope and routes a failure to handleError and a success to updateProfile.
 * updateProfile also copies the photo URL and anonymous flag into the GlobalInstance user, so
 * other screens see them. Until a response arrives, the fields hold empty or decoded default text.
 */
package com.norritro.hhfg.business.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import codec.StringDecoder
import com.dreamlin.base.vm.BaseViewModel
import com.norritro.hhfg.entity.UserData
import com.norritro.hhfg.entity.UserMessage
import com.norritro.hhfg.global.GlobalInstance
import profile.UserMessageUseCase

class ProfileViewModel : BaseViewModel() {
    val avatarUrl: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val avatarUrlLive: LiveData<String> = avatarUrl
    val nickNameData: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val nickNameLive: LiveData<String> = nickNameData
    val userIdData: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val userIdLive: LiveData<String> = userIdData
    val userGradeData: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val qqCodeData: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val qqCodeLive: LiveData<String> = qqCodeData
    val statusTextData: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val statusTextLive: LiveData<String> = statusTextData
    val userData: MutableLiveData<UserData> = MutableLiveData()
    /**
     * Both are lazy, so the shared repository is first touched on the first loadUserMessage call.
     */
    private val repository by lazy { ProfileRepository.Share.repository }
    private val useCase by lazy { UserMessageUseCase(repository) }

    fun loadUserMessage() {
        useCase(Unit, viewModelScope) { either ->
            either.fold({ handleError(it) }, { updateProfile(it) })
        }
    }

    /**
     * A null userData leaves every field unchanged. Otherwise a null photo URL, user ID, grade or
     * QQ code keeps the previous value. The nickname is always overwritten, falling back to a
     * decoded prefix plus the user ID; if the ID is also null, the text "null" is appended.
     */
    fun updateProfile(info: UserMessage) {
        val userInfo = info.userData
        userInfo?.let {
            GlobalInstance.user?.photoUrl = userInfo.photoUrl
            GlobalInstance.user?.anonymous = userInfo.anonymousUser
            userData.value = userInfo
            userInfo.photoUrl?.let {
                avatarUrl.value = it
            }
            nickNameData.value =
                userInfo.nickName ?: run { (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userInfo.userId) }
            userInfo.userId?.let {
                userIdData.value =
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it)
            }
            userInfo.userGrade?.let {
                userGradeData.value =
                    (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it)
            }
            userInfo.qqCode?.let {
                qqCodeData.value = it
            }
        }
    }
}
