/*
 * Holds two Long values, showTime and disapTime, each defaulting to zero.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class Box(var disapTime: Long = 0L, var showTime: Long = 0L) : BaseBean()
