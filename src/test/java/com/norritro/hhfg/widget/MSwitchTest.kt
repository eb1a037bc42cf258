/*
 * Builds an MSwitch from attributes that set only its open image, and checks that it starts
 * checked with that image. A tap on the image flips it off, and setting isChecked back to true
 * calls the listener again, so both ways of changing the state reach it.
 */
package com.norritro.hhfg.widget

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.norritro.hhfg.R

@RunWith(RobolectricTestRunner::class)
class MSwitchTest {
    @Test
    fun startsOnWithTheOpenImageAndATapTurnsItOff() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bid_switch_open, "@android:drawable/checkbox_on_background")
            .build()
        val switch = MSwitch(RuntimeEnvironment.getApplication(), attrs)
        // The same drawable object, not just an equal one, is shown in the image view.
        assertSame(switch.switchOpenRes, switch.mBind.ivSwitch.drawable)

        val seen = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { seen += it }
        switch.mBind.ivSwitch.performClick()
        assertFalse(switch.isChecked)
        assertEquals(listOf(false), seen)
        // Setting the property also calls the listener, so the list grows to false, then true.
        switch.isChecked = true
        assertEquals(listOf(false, true), seen)
    }
}
