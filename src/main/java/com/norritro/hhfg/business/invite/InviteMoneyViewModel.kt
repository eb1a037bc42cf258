/*
 * Holds the invite screen's state as LiveData, each value backed by a private MutableLiveData that
 * only this class writes. Construction seeds the values from GlobalInstance and from string
 * resources formatted with 0. Three load methods each run a use case in viewModelScope and fold
 * the result: a failure goes to onError, and a success overwrites the matching fields. The loads
 * share no state with each other, so they can be called in any order or more than once.
 */
package com.norritro.hhfg.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import codec.StringDecoder
import app.invite.FetchFriendsUseCase
import app.invite.InviteDataUseCase
import com.dreamlin.base.vm.BaseViewModel
import com.norritro.hhfg.R
import com.norritro.hhfg.business.profile.ProfileRepository
import com.norritro.hhfg.entity.InviteDataModel
import com.norritro.hhfg.global.GlobalInstance
import profile.ShareUrlUseCase
import java.math.RoundingMode
import java.text.DecimalFormat

class InviteMoneyViewModel : BaseViewModel(){

    /**
     * Shared by the income and limit texts; HALF_DOWN makes an exact tie at the pattern's last
     * kept digit round toward zero.
     */
    val moneyFormat: DecimalFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply { roundingMode = RoundingMode.HALF_DOWN }
    private val inviteData = MutableLiveData<InviteDataModel>()
    val inviteDataLive: LiveData<InviteDataModel>
        get() = inviteData

    /**
     * GlobalInstance.inviteCode is read once, when the view model is constructed, so a later
     * change to it does not show here.
     */
    private val inviteCode = MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.inviteCode }
    val inviteCodeLive:LiveData<String> get() = inviteCode


    private val nickName = MutableLiveData<String>().apply {
        // Stays null when GlobalInstance has no user at construction time.
        value = GlobalInstance.user?.nickName
    }


    val nickNameLive: LiveData<String> get() = nickName

    private val validPrenticeDesc = MutableLiveData<String>()
    val validPrenticeDescLive: LiveData<String> get() = validPrenticeDesc

    private val friend0Name = MutableLiveData<String?>().apply {
        value = GlobalInstance.user?.photoUrl
    }

    val friend0NameLive: LiveData<String?> = friend0Name

    private val friend0Image = MutableLiveData<String>()
    val friend0ImageLive: LiveData<String> get() = friend0Image

    private val friend1Image = MutableLiveData<String>()
    val friend1ImageLive: LiveData<String> get() = friend1Image

    private val friend2Image = MutableLiveData<String>()
    val friend2ImageLive: LiveData<String> get() = friend2Image

    private val firstFriendName = MutableLiveData<String>()
    private val secondFriendName = MutableLiveData<String>()

    private val shareUrl = MutableLiveData<String>()
    val shareUrlLive: LiveData<String> get() = shareUrl

    private val friendCountTextValue =  MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val friendCountTextLive: LiveData<String> = friendCountTextValue

    private val inviteCountText = MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val inviteCountTextLive: LiveData<String> = inviteCountText

    private val incomeText = MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val incomeAmountLive: LiveData<String> get() = incomeText

    /**
     * Starts with 0 as the condition and keeps it until loadInviteData supplies validCondition.
     */
    private val conditionText = MutableLiveData<String>().apply { value = getString(R.string.ui_invite_income_content_2,0) }
    val conditionTextLive: LiveData<String> = conditionText


    private val firstLimitText =  MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    private val secondLimitText = MutableLiveData<String>().apply { value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    private val rewardHint = MutableLiveData<String>().apply {  value = getString(R.string.ui_invite_reward_hint, 0)}

    val rewardHintLive: LiveData<String> get() = rewardHint
    /**
     * The use cases are lazy, so each one is built on the first call that uses it.
     */
    val inviteDataCase by lazy { InviteDataUseCase(InviteRepository.Share.repository) }
    val shareUrlCase by lazy { ShareUrlUseCase(ProfileRepository.Share.repository) }
    val friendCase by lazy { FetchFriendsUseCase(InviteRepository.Share.repository) }

    fun loadFriends() {
        // The work is scoped to viewModelScope, so it is cancelled when the view model is cleared;
        // the success branch returns its input so that both branches of fold yield a value.
        friendCase.invoke(hashMapOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 1, StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 3, StringDecoder.decode(byteArrayOf(), byteArrayOf()) to 2), viewModelScope) {
            it.fold(::onError) {
                // Shows the avatars of the first three friends and the names of the first two
                it.friendList?.let {
                    // The size checks guard the indexing: with two friends, two images and both
                    // names are set, and friend2Image keeps whatever value it had before.
                    if (it.isNotEmpty()) {
                        friend0Image.value = it[0].prenticeImg
                        firstFriendName.value = it[0].prenticeName
                    }
                    if (it.size > 1) {
                        friend1Image.value = it[1].prenticeImg
                        secondFriendName.value = it[1].prenticeName
                    }
                    if (it.size > 2) {
                        friend2Image.value = it[2].prenticeImg
                    }
                }
                it
            }
        }
    }

    fun fetchShareUrl() {
        shareUrlCase.invoke(Unit, viewModelScope) {
            it.fold(::onError) {
                // A null url leaves any earlier shareUrl value in place rather than clearing it.
                it.url?.let {
                    shareUrl.value = it
                }
                it
            }
        }
    }

    fun loadInviteData() {
        inviteDataCase.invoke(Unit, viewModelScope) {
            it.fold(::onError) {
                // The raw model is published before the derived texts, so observers of
                // inviteDataLive get the whole object even when other fields are null.
                inviteData.value = it
                validPrenticeDesc.value = it.validPrenticeDesc
                // The trailing empty string keeps the expression a String whatever type
                // friendCount has.
                friendCountTextValue.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.friendCount + ""
                inviteCountText.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.friendCount + ""
                incomeText.value = moneyFormat.format(it.income)
                // The same validCondition fills both the condition text and the reward hint,
                // replacing the 0 placeholders.
                conditionText.value =  getString(R.string.ui_invite_income_content_2,it.validCondition)
                rewardHint.value = getString(R.string.ui_invite_reward_hint, it.validCondition)
                it.newCoopConf?.let {
                    // The limit is divided by 10000f before formatting, so 25000 becomes 2.5; a
                    // null newCoopConf leaves both limit texts at their initial values.
                    firstLimitText.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyFormat.format(it.firstLimit/10000f) + ""
                    secondLimitText.value =  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moneyFormat.format(it.secondLimit/10000f) + ""
                }
                it
            }
        }
    }

}
