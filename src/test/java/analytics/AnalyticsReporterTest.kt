/*
 * Starts the SensorsData SDK under Robolectric, collects each tracked event's name through the
 * track callback, and checks that one reportPair call sends exactly one event.
 */
package analytics

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsReporterTest {
    @Test
    fun whatAScreenReportsReachesTheAnalyticsSdk() {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), SAConfigOptions(""))
        val sent = LinkedBlockingQueue<String>()
        // The callback records each event name, and the blocking queue lets the test wait for
        // events that arrive from another thread.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { name, _ -> sent.add(name); true }
        AnalyticsReporter.instance.reportPair("profile", "copy_invite_code")
        // one event, under its name (a hidden string); SensorsData leaves out properties whose key is empty
        assertEquals("", sent.poll(10, TimeUnit.SECONDS))
        // A second poll that times out after one second shows that no further event was sent.
        assertNull(sent.poll(1, TimeUnit.SECONDS))
    }
}
