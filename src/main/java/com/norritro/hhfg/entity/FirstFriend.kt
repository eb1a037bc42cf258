/*
 * Record of one prentice linked to a master, with getters that scale contributions.
 */
package com.norritro.hhfg.entity

class FirstFriend {

    var prenticeImg: String? = null
    var prenticeName: String? = null
    var createTime: Long = 0L

    var updateTime: Long = 0L
    var todayTribute: Float = 0f //今日赚的徒弟贡献
        get() = field/10000.0f
    var tributeValue: Float = 0f //总贡献
        get() = field/10000.0f

    var status: Int = 0


    var masterId: Int = 0
    var prenticeId: Int = 0


}
