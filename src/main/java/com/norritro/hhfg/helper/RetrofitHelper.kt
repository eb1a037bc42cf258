/*
 * Supplies the app's network endpoints: a base URL and a base path, each computed once when the
 * object is first touched, plus Retrofit clients built through NetHelper on first use. Every
 * string comes from StringDecoder; the URL and path append a suffix chosen by matching another
 * decoded value, and the data and middle clients pick one of two addresses by
 * ProConfigs.isTestEnv.
 */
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

    /**
     * A prefix plus a suffix chosen by comparing one decoded value with four candidates in order;
     * the first equal candidate wins, and with no match the suffix is empty so the prefix stands
     * alone.
     */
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

    /**
     * Same prefix-plus-suffix scheme as baseUrl, over seven candidates, but an unmatched value
     * falls back to a decoded default suffix rather than an empty one.
     */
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


    /**
     * Built on first access; lazy is synchronized by default, so concurrent first callers share
     * one instance.
     */
    private val gankRetrofit: Retrofit by lazy {
        val gankUrl = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        NetHelper.newRetrofit(gankUrl)
    }


    /**
     * Renames the JVM getter so it does not clash with the public getMiddleRetrofit method, which
     * would otherwise have the same signature.
     */
    @get:JvmName("middleRetrofitValue")
    private val middleRetrofit: Retrofit by lazy {

        // The environment flag is read once, on first access; changing it later does not rebuild
        // this client.
        val middleUrl = if (ProConfigs.isTestEnv) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        NetHelper.newRetrofit(middleUrl)
    }

    /**
     * Public, unlike the middle client, and likewise fixed to whichever environment was active
     * when first read.
     */
    val dataRetrofit: Retrofit by lazy {
        val dataUrl = if (ProConfigs.isTestEnv) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        NetHelper.newRetrofit(dataUrl)
    }

    fun getMiddleRetrofit(): Retrofit = middleRetrofit
}
