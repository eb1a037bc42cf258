/*
 * Identity function that returns the barrage list exactly as it was given.
 */
package com.norritro.hhfg.business.invite

import com.norritro.hhfg.entity.BarrageModel

object ListBarrageFunction : (List<BarrageModel>) -> List<BarrageModel> {
    override fun invoke(data: List<BarrageModel>): List<BarrageModel> {
        return data
    }
}
