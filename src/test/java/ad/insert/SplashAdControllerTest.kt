/*
 * Drives SplashAdController in a bare FragmentActivity with a FrameLayout as the ad container, and
 * counts in home each way the splash leads on: the listener's onAdClosed and the error callback.
 * Strategy 0 shows a splash ad, and strategy 3 shows an interstitial in its place, once for each
 * render type and once with no config.
 */
package ad.insert

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.ads.AdListener
import com.coohua.adsdkgroup.config.AdConfigData
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.norritro.hhfg.R
import com.norritro.hhfg.application.App
import com.norritro.hhfg.entity.AndroidAdConf
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SplashAdControllerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * Counts how often the splash has led home; each test checks it against the number of ads
     * shown so far.
     */
    private var home = 0

    /** Starts a splash ad as SplashActivity does: a closed ad and a failed one both lead home. */
    private fun showSplash(slot: Int) {
        SplashAdController.create(activity, "", 0, container, slot, object : AdListener() {
            override fun onAdClosed() {
                home++
            }
        }).setErrorCallback { home++ }.show()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSplashAdThatEndsOrFailsLeadsHome() {
        AdConfigData.getInstance().strategyId = 0
        showSplash(9)
        assertEquals(1, container.childCount)
        assertEquals(0, home)
        // Moving the clock on by the ad's show time ends the splash, which leads home once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CAdSplashData.SHOW_MILLIS))
        assertEquals(1, home)
        // Slot 0 takes the failing path, so home reaches 2 without the clock moving.
        showSplash(0)
        assertEquals(2, home)
    }

    @Test
    fun anInterstitialInPlaceOfTheSplashRendersEachRenderTypeAndItsCloseLeadsHome() {
        GlobalInstance.config = CommonConfig(androidAdConf = AndroidAdConf(insert = 5))
        AdConfigData.getInstance().strategyId = 3
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        for (type in 1..4) {
            // The render type is set for position 5, the config's insert slot; home grows by one
            // per type, so after type n it equals n.
            AdConfigData.getInstance().setRenderType(5, type)
            container.removeAllViews()
            showSplash(9)
            // Type 4 puts its view on top of the activity's content rather than in the container,
            // so it is found as content's last child and the container stays empty.
            val ad = if (type == 4) content.getChildAt(content.childCount - 1) as ViewGroup else container.getChildAt(0) as ViewGroup
            if (type == 1) assertTrue(ad.findViewById<TextView>(R.id.ad_title).text.isNotEmpty())
            assertEquals(if (type == 4) 0 else 1, container.childCount)
            // The view with the iv_close id is the close control when there is one; otherwise the
            // ad's first Button child is.
            val close = ad.findViewById<View>(R.id.iv_close) ?: ad.children.first { it is Button }
            close.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type, home)
        }
    }

    @Test
    fun anInterstitialInPlaceOfTheSplashWithNoConfigLeadsHome() {
        GlobalInstance.config = null
        AdConfigData.getInstance().strategyId = 3
        showSplash(9)
        assertEquals(1, home)
    }
}
