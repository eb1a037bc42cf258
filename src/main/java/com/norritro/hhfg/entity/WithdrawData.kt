package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

/** The withdraw page: the balance (in 1/10000 of the money unit) and the products it buys. */
data class WithdrawData(
    var amount: Long? = null,
    var itemList: List<Product>? = null,
) : BaseBean()
