/*
 * Holds two nullable Int amounts, bagCash and goldCash, each defaulting to zero.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class CanCash(var bagCash: Int? = 0, var goldCash: Int? = 0) : BaseBean()
