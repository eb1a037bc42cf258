/*
 * Carries ad configuration as nullable integer and string fields that default to 0 or empty. It is
 * Parcelable, so it can be passed in Android Bundles and Intents.
 */
package com.norritro.hhfg.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndroidAdConf(

    var banner: Int? = 0,

    var fixedImage: Int? = 0,

    var fullVideo: Int? = 0,

    var gdtAppId: String? = "",

    var insert: Int? = 0,

    var ksAppId: String? = "",

    var rewardVideo: Int? = 0,

    var splash: Int? = 0,

    var staticImage: Int? = 0,
    var largeImage: Int? = 0,

    var ttAppId: String? = "",

    // the test set-up's placements (CommonConfig.testAd)
    var huaweiBanner: Int? = 0,
    var huaweiH5Banner: Int? = 0,
    var huaweiBottomBanner: Int? = 0,
    var huaweiBottomH5Banner: String? = "",
    var huaweiInsert: Int? = 0,
    var huaweiInsertH5: String? = "",
    var huaweiSplash: Int? = 0,
    var huaweiReward: Int? = 0,
    var huaweiRewardH5: Int? = 0,
    var googleBottomBanner: String? = ""
) : BaseBean(), Parcelable
