package event

import android.util.Log

/**
 * Stand-in for the analytics SDK's event writer (the analytics service cannot be had): [create] starts an event,
 * [put] adds its properties, [flush] sends it, here to the log.
 */
class WxApiHolderLogWriter private constructor(private val event: String) {
    private val properties = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?) = apply { properties[key] = value }

    fun flush() {
        Log.d("Analytics", "$event $properties")
    }

    companion object {
        @JvmStatic
        fun create(event: String) = WxApiHolderLogWriter(event)
    }
}
