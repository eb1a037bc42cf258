package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** One analytics event: its properties are collected, then the event goes to the SensorsData SDK. */
class TrackEvent private constructor(private val name: String) {
    private val properties = JSONObject()

    fun putObject(key: String, value: Any) = apply { properties.put(key, value) }

    fun putString(key: String, value: String?) = apply { properties.put(key, value) }

    fun putInt(key: String, value: Int) = apply { properties.put(key, value) }

    fun putLong(key: String, value: Long) = apply { properties.put(key, value) }

    /** SensorsData queues the event and sends it from its own worker thread. */
    fun trackAsync() = SensorsDataAPI.sharedInstance().track(name, properties)

    companion object {
        fun create(name: String) = TrackEvent(name)
    }
}
