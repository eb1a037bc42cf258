/*
 * Maps an ad-reward payload from JSON with Gson.
 */
package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.model.BaseBean

/**
 * JSON "bags" fills red, reward reads either "reward" or the alternate "redBag", and saving keeps
 * its own name.
 */
data class AdReward(
    @SerializedName(value = "bags")
    var red: Int = 0,
    @SerializedName(value = "gold")
    var gold: Int = 0,
    @SerializedName(value = "reward", alternate = ["redBag"])
    val reward: Int? = 0,
    val saving: Int? = 0
) : BaseBean()
