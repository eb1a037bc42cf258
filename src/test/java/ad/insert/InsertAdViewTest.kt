package ad.insert

import ads.InsertAdManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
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
        val home = Robolectric.buildActivity(AppActivity::class.java).setup().pause()
        val content = home.get().findViewById<ViewGroup>(android.R.id.content)
        val ad = InsertAdView.create(home.get(), "", 0, FrameLayout(home.get()), 5, 350, 650).loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        ad.showInsertAd(false, ad.getAdData())
        assertEquals(1, content.childCount)
        assertEquals(1, InsertAdManager.pendingAds.size)
        home.resume()
        assertEquals(2, content.childCount)
        assertEquals(0, InsertAdManager.pendingAds.size)
    }
}
