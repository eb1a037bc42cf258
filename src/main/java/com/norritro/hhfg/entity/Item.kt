package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName as FieldAlias
import com.dreamlin.data_core.model.BaseBean

data class Item(
    @field:FieldAlias("id")
    val id: Int? = 0,
    @field:FieldAlias(value = "cash", alternate = ["reward"])
    val reward: Int? = 0,
    @field:FieldAlias("status")
    var status: Int? = 0,
        @field:FieldAlias("target")
    val target: Int = 0,
        @field:FieldAlias("discount")
    val discount: Int? = 0,
        @field:FieldAlias("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
