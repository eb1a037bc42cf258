/*
 * Reward from a punch-in, paired with the target it applies to.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class PunchReward(
    /**冥罚值奖励
     *
     */
    var reward: Int? = 0,

    var target: Int = 0,
) : BaseBean()
