package deviceid

import android.content.Context

/** Stand-in for the OAID SDK's callback. */
interface DeviceIdCallback {
    fun onResult(result: String?)
    fun onError(e: Exception?)
}

/**
 * Stand-in for the OAID SDK (the phone maker's advertising id service, which cannot be had). No device here
 * offers that service, so it is reported as unsupported, and a request answers with an error at once.
 */
object DeviceIdProvider {
    fun isSupported(context: Context?) = false

    fun request(context: Context?, callback: DeviceIdCallback) {
        callback.onError(UnsupportedOperationException("no advertising id service"))
    }
}
