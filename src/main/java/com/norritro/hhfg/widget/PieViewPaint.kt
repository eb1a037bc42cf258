/*
 * A lambda that builds a new anti-aliased Paint with text size 12.sp on every call.
 */
package com.norritro.hhfg.widget

import android.graphics.Paint
import com.dreamlin.extension.view.sp

val PieViewPaint: () -> Paint = {
    Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12.sp }
}
