package sdk

import android.app.Application
import api.ApiResult
import callback.ResultCallback

/**
 * Stand-in for the attribution SDK that tells whether this install came from a paid channel (a service that
 * cannot be had). With no service to ask, it answers that it could not tell.
 */
object AnalyticsSdk {
    fun init(
        app: Application, options: Any?, appKey: String, uniqueId: String?, channel: String,
        callback: ResultCallback<ApiResult>
    ) {
        callback.onFailed("no attribution service")
    }
}
