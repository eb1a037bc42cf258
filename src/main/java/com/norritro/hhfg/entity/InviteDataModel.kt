/*
 * Gson-mapped invite bean whose fields are mutable, and three Float getters rescale their stored
 * value on read.
 */
package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName

import com.dreamlin.data_core.model.BaseBean

class InviteDataModel : BaseBean() {
    var masterImage: String? = null
    var income: Float = 0f

    // The tribute and yearly income getters scale the stored value down by 10000
    var yearIncome: Float = 0f
        get() = field / 10000
    var masterNick: String? = null

    var discipleTribute: Float = 0f
        get() = field / 10000
    var apprenTribute: Float = 0f
        get() = field / 10000
    var friendCount: Int = 0
    var friendDiff: Int = 0
    var friendDiffReward: Int = 0

    /**
     * Keeps 48 when the JSON omits maxProfit.
     */
    var maxProfit: Float = 48f

    /**
     * Only the JVM getter name changes; Gson still maps the field invited.
     */
    @get:JvmName("isInvited")
    var invited: Boolean = false
    var onceState: Int = 0

    /**
     * Accepts validCondition or validVideoNum.
     */
    @field:SerializedName("validCondition", alternate = ["validVideoNum"])
    var validCondition: Int = 0
    var validPrenticeDesc: String? = null
    var onceReward: OnceReward? = null
    var newCoopConf: StepReward? = null
}
