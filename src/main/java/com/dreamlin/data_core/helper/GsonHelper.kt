package com.dreamlin.data_core.helper

import com.google.gson.Gson

/** The app's one Gson, for JSON kept on disk and for the network converter. */
object GsonHelper {
    val gson: Gson = Gson()

    fun toJson(any: Any?): String? = try {
        gson.toJson(any)
    } catch (e: RuntimeException) {
        null
    }

    /** The object [json] describes, or null when it is not valid JSON for [clazz]. */
    fun <T> toEntity(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: RuntimeException) {
        null
    }
}
