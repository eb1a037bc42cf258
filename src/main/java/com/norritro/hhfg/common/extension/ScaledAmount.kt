package com.norritro.hhfg.common.extension

import app.ui.util.NumberFormatter

/** An amount kept in ten-thousandths, shown as NumberFormatter shows a balance. */
fun Int.formatScaled(): String = NumberFormatter.formatLong(toLong())
