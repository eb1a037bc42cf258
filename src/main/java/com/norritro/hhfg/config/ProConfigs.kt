/*
 * Holds build flags and sizes that are read once per process. The four Boolean switches come from
 * lazy delegates, which are computed on first read and then cached. The two integers are converted
 * from AppBuildConfig when the object loads. Property initializers and init blocks run in the
 * order written, so the last init block can read isTestEnv only because its delegate and testEnvs
 * are set up above it. getMaxSize, minSize and isNormalLoginEnabled pass these values through
 * unchanged.
 */
package com.norritro.hhfg.config

import app.codec.AppBuildConfig
import codec.StringDecoder

object ProConfigs {
    init {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val testEnvs = arrayOf<String>()

    private val noAdEnvs = arrayOf<String>()

    init {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val legacyEnvs = arrayOf<String>()

    val extraEnvs = arrayOf<String>()

    /**
     * Membership in the empty testEnvs is false, so isTestEnv and isNormalLoginEnabled come out
     * false. isNoAd behaves the same way with noAdEnvs.
     */
    private val isTestEnvDelegate = lazy { StringDecoder.decode(byteArrayOf(), byteArrayOf()) in testEnvs }

    private val isAdLogDelegate = lazy {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val noAdDelegate = lazy { StringDecoder.decode(byteArrayOf(), byteArrayOf()) in noAdEnvs }

    private val mockVideoDelegate = lazy {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val isAdLog: Boolean get() = isAdLogDelegate.value
    val isTestEnv: Boolean get() = isTestEnvDelegate.value
    val isNoAd:Boolean get() = noAdDelegate.value
    val mockVideo: Boolean get() = mockVideoDelegate.value

    val primaryValue: Int = AppBuildConfig.PRIMARY_VALUE.toInt()

    val secondaryValue: Int = AppBuildConfig.SECONDARY_VALUE.toInt()

    /** The fourth value the real-name form sends (its key is hidden): the build's primary value. */
    fun getMaxSize(): Int = primaryValue

    /** The lower bound beside [getMaxSize] that the device parameters send: the build's secondary value. */
    val minSize: Int get() = secondaryValue

    /** Sign-in with an account of the app (besides WeChat) is offered in test builds. */
    fun isNormalLoginEnabled() = isTestEnv

    /**
     * Reading isTestEnv here forces its lazy check while the object loads, not at first outside
     * use.
     */
    init {
        // 解码结果未使用
        if (isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isTestEnv) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
