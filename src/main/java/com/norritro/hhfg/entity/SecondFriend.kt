/*
 * Mutable disciple record linked to a grand master by grandMasterId.
 */
package com.norritro.hhfg.entity

class SecondFriend {
    var createTime: Long = 0

    var discipleId: Int = 0

    var discipleImg: String? = null

    var discipleName: String? = null

    var grandMasterId: Int = 0

    /**
     * The getter divides the stored value by 10000, so 25000 reads as 2.5.
     */
    var tributeValue: Float = 0f
        get() = field / 10000f
    var status: Int = 0
}
