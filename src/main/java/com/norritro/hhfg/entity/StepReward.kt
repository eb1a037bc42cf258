/*
 * Maps the JSON tier fields onto a tier-one reward range list and display counts for tiers one and
 * two, which default to empty or zero.
 */
package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties.
 */
@Parcelize
data class StepReward(
    /**
     * 阶梯一奖励区间
     */
    @field:SerializedName("first_step_reward") var firstRange: List<Int> = listOf(),
    /**
     * 阶梯一展示次数
     */
    @field:SerializedName("first_step_show") var firstLimit: Int = 0,
    /**
     * 阶梯二展示次数
     */
    @field:SerializedName("second_step_show") var secondLimit: Int = 0
) : Parcelable
