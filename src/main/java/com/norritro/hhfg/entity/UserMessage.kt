package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

/** The answer of `user/message`. */
data class UserMessage(var userData: UserData? = null) : BaseBean()
