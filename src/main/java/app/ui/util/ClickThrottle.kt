/*
 * Debounces view clicks using two tags on each view: a configured interval and the last click
 * time. setThrottledClickListener tags the interval, then its listener asks isIntervalElapsed
 * before an optional scale bounce and the callback, so each view throttles on its own.
 */
package app.ui.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.R
import codec.StringDecoder

object ClickThrottle {

    fun <T : View> isIntervalElapsed(view: T): Boolean {
        val now = System.currentTimeMillis()
        val last = getLastClickTime(view)
        val interval = getClickInterval(view)
        // Any click, accepted or not, resets the stored time, so taps faster than the interval
        // stay blocked: interval 500, last 1000, now 1300 gives 300 < 500, false, and last becomes
        // 1300.
        val result = now - last >= interval
        setLastClickTime(view, now)
        return result
    }

    fun <T : View> getLastClickTime(view: T): Long {
        // Unset gives 0, so the first click passes.
        return if (view.getTag(R.id.click_tag_last_time) != null) {
            view.getTag(R.id.click_tag_last_time) as Long
        } else {
            0L
        }
    }

    fun <T : View> setLastClickTime(view: T, lastClickTime: Long) {
        view.setTag(R.id.click_tag_last_time, lastClickTime)
    }

    fun <T : View> getClickInterval(view: T): Long {
        // Unset gives -1, which any non-negative gap meets, so untagged views are never throttled.
        return if (view.getTag(R.id.click_tag_interval) != null) {
            view.getTag(R.id.click_tag_interval) as Long
        } else {
            -1L
        }
    }

    fun <T : View> setClickInterval(view: T, interval: Long) {
        view.setTag(R.id.click_tag_interval, interval)
    }

    /**
     * Scales both axes from 1 to 1.1 at the midpoint and back over 150 ms, linearly.
     */
    fun playBounce(view: View) {
        val p1 = Keyframe.ofFloat(0f, 1f)
        val p2 = Keyframe.ofFloat(0.5f, 1.1f)
        val p3 = Keyframe.ofFloat(1.0f, 1f)
        val scaleX = PropertyValuesHolder.ofKeyframe(StringDecoder.decode(byteArrayOf(), byteArrayOf()), p1, p2, p3)
        val scaleY = PropertyValuesHolder.ofKeyframe(StringDecoder.decode(byteArrayOf(), byteArrayOf()), p1, p2, p3)
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = 150
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    fun <T : View> setThrottledClickListener(
        view: T,
        interval: Long = 500L,
        enableBounce: Boolean = true,
        func: (T) -> Unit,
    ) {
        // The interval is tagged first so the listener's check reads it.
        setClickInterval(view, interval)
        view.setOnClickListener {
            if (isIntervalElapsed(view)) {
                if (enableBounce) {
                    playBounce(view)
                }
                func.invoke(view)
            }
        }
    }
}
