/*
 * Friend entry whose integer tribute counts convert to float units by dividing by 10000.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class Friends(
    var nickName: String = "",
    var image: String? = null,
    var state: Int = 0,
    var tribute: Int = 0,
    var totalTribute: Int = 0,
    var videoCount: Int = 0,
    var videoTarget: Int = 0,
    var createTime: Long = 0L
) : BaseBean() {

    fun convertUnit(): Float {
        // Float division keeps fractions: a tribute of 12345 returns 1.2345.
        return tribute / 10000.0f
    }

    fun convertTotalUnit(): Float {
        return totalTribute / 10000.0f
    }
}
