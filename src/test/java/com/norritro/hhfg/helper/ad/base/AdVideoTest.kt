package com.norritro.hhfg.helper.ad.base

import com.norritro.hhfg.tap
import account.AccountManager
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import app.launcher.WebLauncher
import com.coohua.adsdkgroup.config.AdConfigData
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.dreamlin.data_core.helper.NetHelper
import com.google.gson.JsonObject
import com.norritro.hhfg.business.splash.SplashActivity
import com.norritro.hhfg.entity.AdReward
import com.norritro.hhfg.entity.AndroidAdConf
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.idleUntil
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import server.AppServer
import java.time.Duration

/**
 * The rewarded video the home screen offers, as the game would, after a cold start in which the app signs in to the
 * ad SDK (a returning WeChat user, review on, a splash placement); rewards are reported to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AdVideoTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private val me = server.register().apply { wxCode = "wx-video" }
    private lateinit var home: AppActivity
    private val content get() = home.findViewById<ViewGroup>(android.R.id.content)!!
    private val answers get() = NativeCallCocosBridge.sent.map { it.second }

    @Before
    fun coldStart() {
        // a new process: the ad SDK is signed out and shows its plain splash
        ReflectionHelpers.setField(AccountManager.getInstance(), "context", null)
        AdConfigData.getInstance().strategyId = 0
        NativeCallCocosBridge.sent.clear()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        WebLauncher.saveAcceptedFlag()
        server.config.addProperty("marketReview", true)
        server.config.add("androidAdConf", JsonObject().apply { addProperty("splash", 1); addProperty("rewardVideo", 3) })
        // the session and the config kept from the last start
        GlobalInstance.config = CommonConfig(marketReview = true, androidAdConf = AndroidAdConf(splash = 1, rewardVideo = 3))
        GlobalInstance.user = User(accessKey = me.token, wxCode = me.wxCode)
        home = startToHome()
    }

    @After
    fun tearDown() = SplashActivity.cancelTimer()

    /** Launches the app and returns the home screen it starts (through the splash ad where there is one). */
    private fun startToHome(): AppActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: Intent? = null
        idleUntil(frameMs = 100) { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(AppActivity::class.java, started).setup().get()
    }

    /** Taps the home screen's rewarded video button. */
    private fun watch() {
        tap(home, "Rewarded video")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Closes the video and waits for the game's answer. */
    private fun close(answerCount: Int) {
        (content.getChildAt(content.childCount - 1) as ViewGroup).children.first { it is Button }.performClick()
        idleUntil(frameMs = 0) { answers.size == answerCount }
    }

    @Test
    fun theRewardIsReportedOnlyWhenTheRewardEventCameBeforeTheClose() {
        watch()
        close(1)
        assertEquals(0, me.videos)
        watch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CAdVideoData.PLAY_MILLIS))
        close(2)
        assertEquals(server.videoReward, (answers[1] as AdReward).gold)
        assertEquals(1, me.videos)
    }

    @Test
    fun aUserWhoseAdsTheServerTurnedOffSinceSeesNoVideoAndIsRewarded() {
        server.config.remove("androidAdConf")
        server.config.addProperty("marketReview", false)
        home.finish()
        home = startToHome()
        val pages = content.childCount
        watch()
        assertEquals(pages, content.childCount)
        idleUntil(frameMs = 0) { answers.size == 1 }
        assertEquals(1, me.videos)
    }
}
