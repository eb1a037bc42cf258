package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

/** One past withdrawal: its amount in cents and when it was made ("yyyy-MM-dd HH:mm:ss"). */
data class WithdrawRecord(
    var amount: Int? = null,
    var createTime: String? = null,
) : BaseBean()
