/*
 * Punch-in summary parsed by Gson: active days, reported items, target, today's count and friend
 * count.
 */
package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName

import com.dreamlin.data_core.model.BaseBean

/**
 * itemList accepts the productList or activetList key; explicit JSON null still overrides the
 * defaults.
 */
data class PunchData(
    /**
     * 坚持天数
     */
    @SerializedName("activeDays")
    val activeDays: Int? = 0,
    /**
     * 上报数据
     */
    @SerializedName(value = "productList", alternate = ["activetList"])
    val itemList: List<Item>? = listOf(),
    /**
     * 目标
     */
    @SerializedName("target")
    val target: Int? = 0,
    /**
     * 上报数目
     */
    @SerializedName("todayCount")
    val todayCount: Int? = 0,
    @SerializedName("friendsCount")
    val friendsCount: Int? = 0,
) : BaseBean()
