/*
 * Holds one task's data as a BaseBean; parseExtra reads the extra JSON string to fill target and
 * count.
 */
package com.norritro.hhfg.entity

import codec.StringDecoder
import com.dreamlin.data_core.model.BaseBean
import org.json.JSONException
import org.json.JSONObject

data class Task(
    var desc : String? = "",
    var extra : String? = "",
    var rewardMax : Int = 0,
    var rewardMin : Int = 0,
    var state: Int = 0,
    var taskId: Int = 0,
    var taskTimes: Int? = 0,
    var title: String? = "",
    var type: String = "",
    var target: Int = 0,
    var count: Int = 0
) : BaseBean() {
    /**
     * Does nothing when extra is null; malformed JSON prints the stack trace and keeps earlier
     * values, while a missing key gives 0.
     */
    fun parseExtra() {
        extra?.let {
            try {
                val json = JSONObject(it)
                // Each key name comes from StringDecoder.decode.
                target = json.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                count = json.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
