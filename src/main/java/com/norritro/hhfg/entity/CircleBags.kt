/*
 * Parcelable holder of a nullable ad Int list, a circleTime value, and a noad TreeMap kept sorted
 * by String key.
 */
package com.norritro.hhfg.entity

import android.os.Parcelable
import com.dreamlin.data_core.model.BaseBean
import kotlinx.parcelize.Parcelize
import java.util.TreeMap

@Parcelize
data class CircleBags(
    var ad: List<Int>? = null,
    var circleTime: Int = 0,
    var noad: TreeMap<String, Int>? = null
) : BaseBean(), Parcelable
