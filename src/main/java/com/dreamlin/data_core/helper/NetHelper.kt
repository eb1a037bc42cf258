package com.dreamlin.data_core.helper

import android.util.Log
import com.dreamlin.data_core.interceptor.Common
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit clients (okhttp, Gson, the [Common] headers and params).
 *
 * Every base URL is resolved against [serverRoot] when each request is sent, so a test can point all clients,
 * even ones made earlier, at its server: `NetHelper.serverRoot = server.url("/").toString()`.
 */
object NetHelper {
    /** The server the app talks to: the system property `hhfg.server`, else `http://127.0.0.1:8080/`. */
    var serverRoot: String = System.getProperty("hhfg.server") ?: "http://127.0.0.1:8080/"

    private var logSwitch = false

    /** Stands for [serverRoot] in the clients' base URLs until a request is sent. */
    private const val ROOT = "http://server-root.invalid/"

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val url = chain.request().url().toString()
                val request = if (url.startsWith(ROOT)) {
                    chain.request().newBuilder()
                        .url(HttpUrl.get(serverRoot).resolve(url.substring(ROOT.length))!!)
                        .build()
                } else chain.request()
                val response = chain.proceed(request)
                if (logSwitch) Log.d("NetHelper", "${request.method()} ${response.request().url()} -> ${response.code()}")
                response
            })
            .addInterceptor(Common)
            .build()
    }

    /** Turns the request log on or off. */
    fun setLogSwitch(on: Boolean) {
        logSwitch = on
    }

    fun newRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(HttpUrl.get(ROOT).resolve(baseUrl)!!)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonHelper.gson))
        .build()
}
