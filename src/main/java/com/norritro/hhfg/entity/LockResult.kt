/*
 * Carries a lock key string and whether the lock is held.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class LockResult(
    var lockKey: String = "",
    var locked: Boolean = false,
) : BaseBean()
