/*
 * Generic server reply carrying a message and a nullable success flag.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class Resp(
    var message: String?,
    var success: Boolean?
) : BaseBean()
