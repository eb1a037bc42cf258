package com.norritro.hhfg.entity

import com.google.gson.annotations.SerializedName as a2AK2_2

import com.dreamlin.data_core.model.BaseBean

data class PunchData(
    /**
     * 坚持天数
     */
    @a2AK2_2("activeDays")
    val activeDays: Int? = 0,
    /**
     * 上报数据
     */
    @a2AK2_2(value = "productList", alternate = ["activetList"])
    val itemList: List<Item>? = listOf(),
    /**
     * 目标
     */
    @a2AK2_2("target")
    val target: Int? = 0,
    /**
     * 上报数目
     */
    @a2AK2_2("todayCount")
    val todayCount: Int? = 0,
    @a2AK2_2("friendsCount")
    val friendsCount: Int? = 0,
) : BaseBean()
