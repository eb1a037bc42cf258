package app.util

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

/** Eases in and out along a half cosine, so the breathing pulse starts and settles softly. */
class BreathingInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = ((1 - cos(input * PI)) / 2).toFloat()
}
