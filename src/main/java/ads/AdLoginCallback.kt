package ads

import callback.InitListener
import log.AdLogger

/** Hears the ad SDK's login of a user without an app session; [deviceId] names the device in the ad log. */
open class AdInitCallback(private val deviceId: String?) : InitListener {
    override fun onFailed(s: String) = AdLogger.log("ad login failed on $deviceId: $s")

    override fun onResult(success: Boolean) = AdLogger.log("ad login on $deviceId: $success")
}

/** Hears the ad SDK's login of a user who has an app session (logged in with the app token). */
class TokenCallback(deviceId: String?) : AdInitCallback(deviceId)
