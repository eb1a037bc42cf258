package com.norritro.hhfg.helper

import codec.StringDecoder
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.config.ProConfigs
import retrofit2.Retrofit

object RetrofitHelper {

    // the decoded values here are not used
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val baseUrl: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        else -> ""
    }

    private val basePath: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + when (StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun getBaseUrl(): String = baseUrl

    fun getBasePath(): String = basePath


    private val gankRetrofit: Retrofit by lazy {
        val baseUrl = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        NetHelper.newRetrofit(baseUrl)
    }


    @get:JvmName("middleRetrofitValue")
    private val middleRetrofit: Retrofit by lazy {

        val baseUrl = if (ProConfigs.isTestEnv) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        NetHelper.newRetrofit(baseUrl)
    }

    val dataRetrofit: Retrofit by lazy {
        val baseUrl = if (ProConfigs.isTestEnv) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        NetHelper.newRetrofit(baseUrl)
    }

    fun getMiddleRetrofit(): Retrofit = middleRetrofit
}
