/*
 * Holds one barrage item's text and image, both defaulting to empty.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class BarrageEntity(
    var content:String? = "",
    var image:String? = ""
):BaseBean()
