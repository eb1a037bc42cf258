package com.norritro.hhfg.common.extension

import java.math.RoundingMode
import java.text.DecimalFormat

/** A count shown as a whole number. */
fun Int.formatInt(): String = toString()

/** One decimal place, halves rounded down. */
val halfDownFormat = DecimalFormat("0.0").apply { roundingMode = RoundingMode.HALF_DOWN }
