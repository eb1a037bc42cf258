package session

import android.content.Context

/** Stand-in for the device-registration SDK (a service that cannot be had): it takes the report and keeps nothing. */
class SessionHolder private constructor() {
    fun updateDeviceInfo(
        userId: String?, channel: String, token: String, appId: String, osVersion: String, memory: Int?,
        city: String, oaid: String?, brand: String, androidId: String?, appVersion: String, context: Context
    ) = Unit

    companion object {
        private val instance = SessionHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
