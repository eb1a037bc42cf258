/*
 * Checks that an interstitial requested from home is queued while the activity is paused, and is
 * attached only once it resumes.
 */
package ad.insert

import com.norritro.hhfg.tap
import ads.InsertAdManager
import android.os.Looper
import android.view.ViewGroup
import com.norritro.hhfg.R
import com.norritro.hhfg.entity.AndroidAdConf
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsertAdViewTest {
    @Test
    fun anInterstitialTheGameAsksForInTheBackgroundShowsWhenHomeIsBack() {
        GlobalInstance.config = CommonConfig(androidAdConf = AndroidAdConf(insert = 5))
        val home = Robolectric.buildActivity(AppActivity::class.java).setup()
        val content = home.get().findViewById<ViewGroup>(android.R.id.content)
        tap(home.get(), home.get().getString(R.string.home_interstitial))
        // The tap's posted work runs in the idle below with home already paused, so content keeps
        // its one child and the ad waits in pendingAds.
        home.pause()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, content.childCount)
        assertEquals(1, InsertAdManager.pendingAds.size)
        // Resuming drains the queue: the ad view becomes content's second child.
        home.resume()
        assertEquals(2, content.childCount)
        assertEquals(0, InsertAdManager.pendingAds.size)
    }
}
