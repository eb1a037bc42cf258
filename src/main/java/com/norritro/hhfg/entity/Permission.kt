/*
 * Holds two boolean flags, both true by default, and can be parcelled between Android components.
 */
package com.norritro.hhfg.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class Permission(
    var force: Boolean = true,
    var apply: Boolean = true,
) : BaseBean(), Parcelable
