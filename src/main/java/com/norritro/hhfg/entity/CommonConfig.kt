/*
 * Holds app settings for ad timing, skip counts, channels, agreements and permissions as a
 * parcelable bean. adConf returns the stored ad settings, or a fixed test set when none are stored
 * and the build is a test or no-ad build. save passes the instance to
 * GlobalInstance.configUseCase.
 */
package com.norritro.hhfg.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.global.GlobalInstance
import java.util.ArrayList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import codec.StringDecoder

/**
 * Every property has a default, so a no-argument instance is valid; the list and nested fields
 * default to null and need null checks.
 */
@Parcelize
data class CommonConfig(
    var hotTime: Long = 150L,
    var splashAdTimeOut: Long = 5200,
    var marketReview: Boolean = false,
    var insertSkipTimes: Int = 0,
    var showInsertAd: Boolean = true,
    var showStaticAd: Boolean = true,
    var staticSkipTimes: Int = 0,
    var maxAdTimes: Int = 500,
    var videoTimeout: Long = 5000,
    var largeImageSkip: Int = 0,
    var showLargeImage: Boolean = false,
    var channels: ArrayList<String>? = null,
    var agreements: ArrayList<ChannelConf>? = null,
    var ysdk: ArrayList<ChannelConf>? = null,
    var androidAdConf: AndroidAdConf? = null,
    var onlineReport: Boolean = false,
    var newCheckStrategy: ArrayList<ChannelConf>? = null,
    var permissions: ArrayList<PermissionConf>? = null,
    var oaidCert: String? = null,
    var protocolCompany: String? = null
) : BaseBean(), Parcelable {

    /**
     * Skipped by parceling and transient on its delegate, so it is rebuilt on first access after
     * an instance is restored.
     */
    @IgnoredOnParcel
    @delegate:Transient
    val testAd: AndroidAdConf by lazy {
        AndroidAdConf(
            huaweiBanner = 1001179,
            huaweiH5Banner = 1001176,
            huaweiBottomBanner = 1001180,
            huaweiBottomH5Banner = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            huaweiInsert = 1001178,
            huaweiInsertH5 = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            huaweiSplash = 1001177,
            huaweiReward = 1001174,
            huaweiRewardH5 = 1001175,
            googleBottomBanner = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     *  广告配置为空时，满足条件则返回测试广告配置
     */
    fun adConf() = androidAdConf ?: if (ProConfigs.isTestEnv || ProConfigs.isNoAd) testAd else null

    /**
     * Whatever the caller has set on this instance is passed on unchanged; nothing here checks the
     * values first.
     */
    fun save() {
        GlobalInstance.configUseCase(this)
    }

}
