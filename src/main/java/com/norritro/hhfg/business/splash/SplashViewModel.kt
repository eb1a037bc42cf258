package com.norritro.hhfg.business.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.business.market.loadMarketData
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.AccessKey
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The start-up's requests: register an anonymous account, sign in (with the stored token or a WeChat code), bind
 * the device and fetch the config. A request that still fails after [retry] more tries posts its number to
 * [codeLive] (0 register, 1 login, 2 bind, 4 config), which the error dialog's retry hands back; an expired token
 * goes to the screen's token dialog instead.
 */
class SplashViewModel : BaseViewModel() {
    private val repository = CommonRepository.Share.getRepository()

    /** The new account's key: the account is signed in next. */
    val accessKeyLive = MutableLiveData<AccessKey?>()

    /** The user signed in with a WeChat code. */
    val wxUserLive = MutableLiveData<User>()

    val configLive = MutableLiveData<CommonConfig>()

    val bindState = MutableLiveData<Boolean>()

    val codeLive = MutableLiveData<Int?>()

    /** A new anonymous account becomes the session: its key is the token of the requests that follow. */
    fun register(retry: Int = RETRIES) = request(0, retry, { register() }) {
        GlobalInstance.user = User(accessKey = it.accessKey.orEmpty())
        accessKeyLive.value = it
    }

    /** Signs in with the session token, then fetches the config. */
    fun login(retry: Int = RETRIES) = request(1, retry, { login() }) {
        GlobalInstance.user = it
        fetchConfig()
    }

    /** Signs in with the code the WeChat app answered. */
    fun login(wxCode: String) = request(1, RETRIES, { login(wxCode) }) {
        GlobalInstance.user = it
        wxUserLive.value = it
    }

    fun bindDevice(retry: Int = RETRIES) = request(2, retry, { bindDevice() }) { bindState.value = it }

    fun fetchConfig(retry: Int = RETRIES) = request(4, retry, { getCommonConfigs() }) { configLive.value = it }

    /** Refreshes the signed-in user and the config while the home screen opens, without telling the screen. */
    fun prepare() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.login() }.fold({}, { GlobalInstance.user = it })
            withContext(Dispatchers.IO) { repository.getCommonConfigs() }.fold({}, { it.save() })
        }
    }

    /** Loads, while the splash ad shows, the bundled market lists the home screen's pages read. */
    fun preloadData() {
        viewModelScope.launch(Dispatchers.IO) { loadMarketData(BaseApplication.instance) }
    }

    private fun <T> request(
        code: Int, retry: Int, call: CommonRepository.() -> Either<Exception, T>, done: (T) -> Unit
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.call() }.fold({
                when {
                    (it as? ClientException)?.code == BaseEntity.TOKEN_EXPIRED -> handleFailure(it)
                    retry > 0 -> request(code, retry - 1, call, done)
                    else -> codeLive.value = code
                }
            }, done)
        }
    }

    private companion object {
        /** Tries after the first before the error dialog shows. */
        const val RETRIES = 2
    }
}
