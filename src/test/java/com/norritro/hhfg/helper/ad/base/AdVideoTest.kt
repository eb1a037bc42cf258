package com.norritro.hhfg.helper.ad.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import ads.UserTracker
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.entity.AdReward
import com.norritro.hhfg.entity.AndroidAdConf
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.time.Duration

/** The rewarded video the home screen offers, as the game would, reported to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdVideoTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private val home = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val content = home.findViewById<ViewGroup>(android.R.id.content)
    private val me = server.register()
    private val answers get() = NativeCallCocosBridge.sent.map { it.second }

    @Before
    fun signIn() {
        NativeCallCocosBridge.sent.clear()
        GlobalInstance.user = User(id = me.id, accessKey = me.token)
        GlobalInstance.config = CommonConfig(androidAdConf = AndroidAdConf(rewardVideo = 3))
        UserTracker.ensureTracking(true, "")
    }

    /** Taps the home screen's rewarded video button. */
    private fun watch() {
        ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Rewarded video", View.FIND_VIEWS_WITH_TEXT) }
            .single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Closes the video and waits for the game's answer. */
    private fun close(answerCount: Int) {
        (content.getChildAt(content.childCount - 1) as ViewGroup).children.first { it is Button }.performClick()
        awaitAnswers(answerCount)
    }

    private fun awaitAnswers(answerCount: Int) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answers.size == answerCount) return
            Thread.sleep(10)
        }
        fail("no answer")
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
    fun anAdFreeUserSeesNoVideoAndIsRewarded() {
        GlobalInstance.config = CommonConfig()
        val pages = content.childCount
        watch()
        assertEquals(pages, content.childCount)
        awaitAnswers(1)
        assertEquals(1, me.videos)
    }
}
