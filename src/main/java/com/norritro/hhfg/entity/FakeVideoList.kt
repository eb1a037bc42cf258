/*
 * Holds a SimpleVideoBean list plus settings defaulting to type 1 and 7 days.
 */
package com.norritro.hhfg.entity

data class FakeVideoList(
    var list: List<SimpleVideoBean> = listOf(),
    var dsp: String = "",
    var videoType: Int = 1,
    var recentDayNum: Int = 7
)
