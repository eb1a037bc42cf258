/*
 * Holds channel and version strings, both empty by default; @Parcelize generates its Parcelable
 * implementation.
 */
package com.norritro.hhfg.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelConf(var channel: String = "", var version: String = "") : BaseBean(), Parcelable
