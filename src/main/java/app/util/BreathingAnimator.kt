/*
 * Starts a looping pulse on a view by running two float property animators together in one
 * AnimatorSet. It returns that set so the caller can later stop it through cancelAll.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import codec.StringDecoder

object BreathingAnimator {

    fun startBreathing(view: View): Animator {

        // Keyframes go 1.0, 0.92, 1.0 and then hold at 0.92 for the last three steps, so each
        // cycle ends with a pause at the reduced value.
        val firstPropertyAnimator =
            ObjectAnimator.ofFloat(
                view,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                1.0f,
                0.92f,
                1.0f,
                0.92f,
                0.92f,
                0.92f
            )

        val secondPropertyAnimator =
            ObjectAnimator.ofFloat(
                view,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                1.0f,
                0.92f,
                1.0f,
                0.92f,
                0.92f,
                0.92f
            )

        // Both animators repeat forever, so the pulse runs until it is cancelled.
        firstPropertyAnimator.repeatCount = ValueAnimator.INFINITE
        secondPropertyAnimator.repeatCount =
            ValueAnimator.INFINITE

        // The duration and interpolator set here apply to every child animator, so each cycle
        // takes 2250 ms.
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = BreathingInterpolator()
        animatorSet.duration =
            2250
        animatorSet.playTogether(
            firstPropertyAnimator,
            secondPropertyAnimator
        )

        animatorSet.start()
        return animatorSet
    }


    /**
     * Null entries are skipped, so references to animators that were never started can be passed
     * directly.
     */
    fun cancelAll(vararg animators: Animator?) {
        for (animator in animators) {
            animator?.cancel()
        }
    }

}
