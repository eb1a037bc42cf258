/*
 * Carries a required show flag, a nullable adult flag and a channel-match flag that defaults to
 * false.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class ShowRealName(var isShow: Boolean,
                        var adultSymbol: Boolean? = null,
                        var isChannelMatch: Boolean = false
):BaseBean()
