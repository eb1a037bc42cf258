/*
 * Holds a nickname string and an optional photo URL string.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class BarrageModel(
    var nickName: String = "",
    var photoUrl: String? = ""
) : BaseBean()
