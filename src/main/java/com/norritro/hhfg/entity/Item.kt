/*
 * Models one Gson-parsed JSON entry whose fields default to zero.
 */
package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.model.BaseBean

/**
 * Gson fills reward from either a "cash" or a "reward" key; status is the only mutable field.
 */
data class Item(
    @field:SerializedName("id")
    val id: Int? = 0,
    @field:SerializedName(value = "cash", alternate = ["reward"])
    val reward: Int? = 0,
    @field:SerializedName("status")
    var status: Int? = 0,
        @field:SerializedName("target")
    val target: Int = 0,
        @field:SerializedName("discount")
    val discount: Int? = 0,
        @field:SerializedName("friendsCount")
    val friendsCount: Int? = 0
) : BaseBean()
