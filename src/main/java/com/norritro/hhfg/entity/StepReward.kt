package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName as FieldAlias
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepReward(
    /**
     * 阶梯一奖励区间
     */
    @field:FieldAlias("first_step_reward") var firstRange: List<Int> = listOf(),
    /**
     * 阶梯一展示次数
     */
    @field:FieldAlias("first_step_show") var firstLimit: Int = 0,
    /**
     * 阶梯二展示次数
     */
    @field:FieldAlias("second_step_show") var secondLimit: Int = 0
) : Parcelable
