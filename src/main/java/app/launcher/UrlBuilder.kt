package app.launcher

import com.dreamlin.data_core.interceptor.Common
import com.norritro.hhfg.application.App
import com.norritro.hhfg.helper.RetrofitHelper
import codec.StringDecoder

/**
 * Build URLs carrying the common request headers as query params.
 */
object UrlBuilder {
    val instance get() = this

    /**
     * Build a URL on the base path, chosen by the environment.
     */
    fun buildEnvUrl(): String {
        val baseUrl = if (App.isDebugEnv()) {
            RetrofitHelper.getBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            RetrofitHelper.getBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return appendQuery(baseUrl)
    }

    /**
     * Append request headers as query params.
     */
    fun appendQuery(url: String): String {
        var fullUrl = "$url?"
        for ((key, value) in Common.headers) {
            fullUrl += "$key=$value&"
        }
        // drop the trailing "?" or "&"
        fullUrl = fullUrl.substring(0, fullUrl.length - 1)
        return fullUrl
    }

    /**
     * Build a URL on the base URL.
     */
    fun buildDefaultUrl(): String {
        return appendQuery(RetrofitHelper.getBaseUrl() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Build another URL on the base path, chosen by the environment.
     */
    fun buildPrivacyUrl(): String {
        val baseUrl = if (App.isDebugEnv()) {
            RetrofitHelper.getBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            RetrofitHelper.getBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return appendQuery(baseUrl)
    }

    /**
     * Build a URL from a fixed address.
     */
    fun buildRootUrl(): String {
        return appendQuery(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Build another URL on the base URL.
     */
    fun buildAltUrl(): String {
        return appendQuery(RetrofitHelper.getBaseUrl() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Build a URL from another fixed address.
     */
    fun buildFallbackUrl(): String {
        return appendQuery(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
