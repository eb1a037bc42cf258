package com.dreamlin.data_core.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Collections

/**
 * The headers and query parameters sent with every request (device, channel, token...).
 * Entries without a value are left out, and so are headers without a name, which HTTP cannot carry.
 */
object Common : Interceptor {
    val headers: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())
    val params: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().newBuilder()
        copy(params).forEach { (name, value) -> if (value != null) url.addQueryParameter(name, value) }
        val builder = request.newBuilder().url(url.build())
        copy(headers).forEach { (name, value) -> if (name.isNotEmpty() && value != null) builder.header(name, value) }
        return chain.proceed(builder.build())
    }

    private fun copy(map: MutableMap<String, String?>) = synchronized(map) { map.toMap() }
}
