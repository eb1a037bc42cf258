/*
 * Holds one nullable access-key string as a BaseBean model; it stays null until it is assigned.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class AccessKey(
    var accessKey: String? = null
) : BaseBean()
