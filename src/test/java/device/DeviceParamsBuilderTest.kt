/*
 * Opens the home screen, clears the recorded messages and presses the device parameters button, so
 * the single message sent afterwards must be the answer.
 */
package device

import com.norritro.hhfg.tap
import com.norritro.hhfg.R
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceParamsBuilderTest {
    @Test
    fun theDeviceParametersTheGameAsksForGoBackToIt() {
        val home = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        NativeCallCocosBridge.sent.clear()
        tap(home, home.getString(R.string.home_device_params))
        // The single() call also checks that the tap sent exactly one message.
        val (name, params) = NativeCallCocosBridge.sent.single()
        assertEquals("deviceParams", name)
        // the keys are hidden strings, so the values share one entry
        assertTrue((params as Map<*, *>).isNotEmpty())
    }
}
