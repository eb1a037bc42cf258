package com.norritro.hhfg

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (a frame of [frameMs] at a time; 0 keeps the clock still) until [condition] holds, while the
 * server and workers answer.
 */
fun idleUntil(timeoutMs: Long = 10_000, frameMs: Long = 16, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frameMs))
        Thread.sleep(10)
    }
}

/** Taps the one view on [activity]'s screen whose text holds [label] (a home menu button), as the user would. */
fun tap(activity: android.app.Activity, label: String) = ArrayList<android.view.View>().also {
    activity.window.decorView.findViewsWithText(it, label, android.view.View.FIND_VIEWS_WITH_TEXT)
}.single().performClick()
