package com.norritro.hhfg.global

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.storage.DatabaseProvider
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.helper.NetHelper
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.device.DeviceInfo
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.User
import kotlinx.coroutines.MainScope
import java.util.UUID

/**
 * The session and config holder: the signed-in user and their token, the app config, and the switches
 * that follow from them. It observes the application's lifecycle: on create it restores the user and the
 * config that the `global` cases keep in the database. Reached directly and through [instance].
 */
object GlobalInstance : DefaultLifecycleObserver {
    /** The request header the session token travels in. */
    private const val TOKEN_HEADER = "token"

    private val scope = MainScope()

    val instance: GlobalInstance get() = this

    val sessionId: String = UUID.randomUUID().toString()

    /** 1 while the app is in the foreground, else 0. */
    var globalState = 0
        private set

    /** True when no user was stored when the app started. */
    var isFirstLaunch = false
        private set

    /** The app config from the server, kept through [configUseCase]. */
    var config: CommonConfig? = null

    fun config() = config

    fun getCommonConfig() = config

    val commonConfig: CommonConfig?
        @JvmName("commonConfigValue") get() = config

    /** Takes a config from the server and stores it. */
    fun configUseCase(config: CommonConfig) {
        this.config = config
        ConfigInertOrUpdateCase()(config, scope)
    }

    /** The config asks for no ad set-up before home (it has no ad placements); else the ad SDK is signed in first. */
    fun isConfigReady() = isAdFree()

    private var current: User? = null

    /** The signed-in user; setting it stores it (null deletes it) and sends its token with each request. */
    var user: User?
        get() = current
        set(value) {
            current = value
            Common.headers[TOKEN_HEADER] = value?.accessKey
            if (value != null) UserInertOrUpdateCase()(value, scope) else UserDeleteCase()(User::class.java.name, scope)
        }

    fun currentUser() = user

    fun getAppUser() = user

    val userId: String
        @JvmName("userIdValue") get() = user?.id?.toString().orEmpty()

    fun getUserId() = userId

    fun getCurrentUid() = userId

    /** The invite code is the user id: binding an inviter sends it as `masterId`. */
    val inviteCode: String get() = userId

    fun inviteCode() = inviteCode

    fun accessToken(): String? = user?.accessKey?.takeIf { it.isNotEmpty() }

    fun getToken() = accessToken()

    fun getAppToken() = accessToken()

    fun isLoggedIn() = accessToken() != null

    /** True while the user has not signed in with WeChat: the login screen is shown. */
    fun hasLoginState() = user?.wxCode.isNullOrEmpty()

    fun needsLogin() = hasLoginState()

    fun getAnonymous() = user?.anonymous ?: true

    fun phoneNumber() = user?.mobile

    fun logout() {
        user = null
    }

    fun getDeviceId(): String? = DeviceInfo.getDeviceId()

    /** The host of the app's web pages: the server root. */
    fun getUrlValue(): String = NetHelper.serverRoot

    /** The config's market-review switch: the review build's agreement, login and permission flow. */
    fun isReviewMode() = config?.marketReview == true

    fun needsReviewCheck() = isReviewMode()

    fun isAccountHidden() = isReviewMode()

    fun isProMode() = isReviewMode()

    fun isPrivacyDefaultOff() = isReviewMode()

    fun isPrivacyCheckRequired() = isReviewMode()

    fun isEnterGameVisible() = isProMode()

    fun isTestChannel() = ProConfigs.isTestEnv

    /** The channel names these compare with are hidden strings, so no channel matches. */
    fun isSjwsChannel() = false

    fun isChatChannel() = false

    fun isTalkChannel() = false

    fun isMessageChannel() = false

    /** No ad placements in the config: no ads, no ad SDK. */
    fun isAdFree() = config?.adConf() == null

    /** No config yet: the ad SDK has nothing to be set up with. */
    fun isDisabled() = config == null

    fun isSimpleMode() = isAdFree()

    fun isDirectEntry() = isAdFree()

    /** The signed-in user of an ad-free config needs neither the device id nor the permissions. */
    fun skipPermissionCheck() = isLoggedIn() && isAdFree()

    fun isAdDisabled() = config?.showInsertAd == false

    val isVip: Boolean get() = isAdFree()

    val isShowSplash: Boolean get() = !isAdFree() && config?.adConf()?.splash != null

    val isLocked: Boolean get() = user?.isRestricted == true

    val isNewUser: Boolean get() = user?.let { System.currentTimeMillis() - it.createTime < 86_400_000L } ?: true

    val globalFlag: Int get() = if (isReviewMode()) 1 else 0

    fun isDarkTheme() = BaseApplication.instance.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** The phone is on silent or vibrate. */
    fun isMuted() = (BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        .ringerMode != AudioManager.RINGER_MODE_NORMAL

    override fun onCreate(owner: LifecycleOwner) {
        UserQueryCase(DatabaseProvider)(User::class.java.name, owner.lifecycleScope) {
            it.fold({ isFirstLaunch = current == null }, { stored ->
                if (current == null) {
                    current = stored
                    Common.headers[TOKEN_HEADER] = stored?.accessKey
                }
            })
        }
        ConfigQueryCase(DatabaseProvider)(CommonConfig::class.java.name, owner.lifecycleScope) {
            it.fold({}, { stored -> if (config == null) config = stored })
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        globalState = 1
    }

    override fun onStop(owner: LifecycleOwner) {
        globalState = 0
    }
}
