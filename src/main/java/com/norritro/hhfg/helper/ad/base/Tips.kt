/*
 * Holds one tip's text, color string and line-break flag.
 */
package com.norritro.hhfg.helper.ad.base

import com.dreamlin.data_core.model.BaseBean

data class Tips(var content: String, var color: String, var newline: Boolean) : BaseBean()
