package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName as FieldAlias
import com.dreamlin.data_core.model.BaseBean

data class AdReward(
    @FieldAlias(value = "bags")
    var red: Int = 0,
    @FieldAlias(value = "gold")
    var gold: Int = 0,
    @FieldAlias(value = "reward", alternate = ["redBag"])
    val reward: Int? = 0,
    val saving: Int? = 0
) : BaseBean()
