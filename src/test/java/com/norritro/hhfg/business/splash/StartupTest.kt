/*
 * Runs the app's start-up from SplashActivity with Robolectric against a fresh AppServer for each
 * test. setUp resets GlobalInstance, WXPlatform and the media shadows, and tearDown stops the
 * splash timer and the server. The tests cover a returning WeChat user reaching AppActivity, a
 * return to the foreground showing the hot splash, and a new user registering and then receiving a
 * WeChat answer through WXEntryActivity. They also cover retries from the error dialog and the
 * splash music. Start-up work runs off the main thread, so the local idleUntil polls the main
 * looper and lets a test accept the exception the login screen throws there.
 */
package com.norritro.hhfg.business.splash

import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.launcher.WebLauncher
import com.dreamlin.data_core.helper.NetHelper
import com.google.gson.JsonObject
import com.norritro.hhfg.entity.AndroidAdConf
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.wxapi.WXEntryActivity
import com.norritro.hhfg.wxapi.WXPlatform
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.mockwebserver.MockWebServer
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import server.AppServer
import java.time.Duration

/**
 * The start-up against the server stand-in. Every test begins behind the agreement dialog, which stops on its
 * hidden colours (`Color.parseColor` of an empty string); the login screen stops on its hidden colour too.
 */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * One server per test instance, so the account list starts empty; server.accounts.single()
     * relies on that.
     */
    private val server = AppServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        NetHelper.serverRoot = server.start()
        // Globals outlive a test within one JVM, so each test starts signed out, with no config
        // and no WeChat API.
        GlobalInstance.user = null
        GlobalInstance.config = null
        WXPlatform.api = null
        // Gives every data source default media info, so that the splash's MediaPlayer can prepare
        // under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        WebLauncher.saveAcceptedFlag()
    }

    @After
    fun tearDown() {
        // Stops the splash timer so that it cannot fire into the next test.
        SplashActivity.cancelTimer()
        server.shutdown()
    }

    /** Runs the main looper until [done]; a failure of the app's code on it goes to [onFailure]. */
    private fun idleUntil(onFailure: (Throwable) -> Unit = { throw it }, done: () -> Boolean) {
        // At most 500 rounds with a 10 ms sleep each, so the wait lasts at least 5 s before it
        // fails.
        repeat(500) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: RuntimeException) {
                onFailure(e)
            }
            if (done()) return
            Thread.sleep(10)
        }
        fail("not done in time")
    }

    /** The login screen, shown to a user without WeChat, stops where it parses its hidden colour. */
    private fun expectLoginScreenStop(e: Throwable) {
        // Passes only if the trace has frames from both LoginFragment and android.graphics.Color.
        assertTrue(e.stackTrace.any { it.className == LoginFragment::class.java.name } &&
                e.stackTrace.any { it.className == "android.graphics.Color" })
    }

    /**
     * Null when no dialog was shown or when the latest one is not an AlertDialog.
     */
    private fun errorDialog() = ShadowDialog.getLatestDialog() as? AlertDialog

    /**
     * A returning WeChat user (their session and an ad config kept from before) goes through the device id, the
     * sign-in and the config to the home screen; the splash screen closes 2 s later.
     */
    private fun startToHome(): ActivityController<AppActivity> {
        // wxCode is set on the server record, and the same code in the local user marks this as a
        // WeChat sign-in.
        val account = server.register().apply { wxCode = "wx-home" }
        GlobalInstance.user = User(accessKey = account.token, wxCode = account.wxCode)
        GlobalInstance.config = CommonConfig(androidAdConf = AndroidAdConf(splash = 1))
        // The server returns the same ad config, so the fetched config matches the one kept
        // locally.
        server.config.add("androidAdConf", JsonObject().apply { addProperty("splash", 1) })

        val launch = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = launch.get()
        var home: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is captured on the same
        // poll that finds it.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        assertEquals(AppActivity::class.java.name, home!!.component!!.className)
        // Sign-in filled in the user id from the server.
        assertEquals(account.id, GlobalInstance.user!!.id)
        assertFalse(GlobalInstance.isConfigReady()) // its ad placements ask for the ad SDK
        // The home intent is started here by hand, because Robolectric only records the intents an
        // activity starts.
        val controller = Robolectric.buildActivity(AppActivity::class.java, home).setup()
        // Two seconds of looper time let the splash run its delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(splash.isFinishing)
        launch.pause().stop().destroy() // the system's part
        return controller
    }

    @Test
    fun aReturningWeChatUserGoesFromLaunchToTheHomeScreen() {
        startToHome()
    }

    @Test
    fun backFromTheBackgroundTheOnlineReportRunsAndTheSplashAdShows() {
        // With hotTime at 0, even an immediate return to the foreground shows the hot splash.
        server.config.addProperty("hotTime", 0)
        val home = startToHome()
        // Stopping and restarting the home activity acts as leaving for the background and coming
        // back.
        home.pause().stop()
        home.start().resume()
        idleUntil { home.get().supportFragmentManager.findFragmentByTag(HotSplashFragment::class.java.name) != null }
        // The single account's online report counter rises once the report reaches the server.
        idleUntil { server.accounts.single().onlineReports > 0 }
    }

    @Test
    fun aNewUserRegistersSignsInAndTheWeChatAnswerSignsInWithItsCode() {
        var stopped = false
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The login screen's exception ends the wait: the handler checks its trace and then sets
        // stopped.
        idleUntil({ expectLoginScreenStop(it); stopped = true }) { stopped }
        // The new user made exactly one account.
        val account = server.accounts.single()
        assertEquals(account.id, GlobalInstance.user!!.id)
        assertNotNull(GlobalInstance.config)

        // the WeChat app answers the sign-in request through WXEntryActivity, as it would
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "wx-code-1"
            // Uses WXPlatform.authState so that the answer carries the state of the app's own
            // request.
            state = WXPlatform.authState
        }
        // The intent this send starts is recorded by Robolectric rather than launched, and the
        // next lines read it back.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = Bundle().also {
                resp.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // The recorded intent is run by hand in WXEntryActivity, which signs in with the code.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        idleUntil { GlobalInstance.user?.wxCode == "wx-code-1" }
        // The server record also receives the new code.
        assertEquals("wx-code-1", account.wxCode)
    }

    @Test
    fun theErrorDialogRetriesTheRequestThatFailedLast() {
        val root = NetHelper.serverRoot
        // Starts a MockWebServer only to get a local URL and then shuts it down, so every request
        // to that URL fails and the error dialog appears.
        NetHelper.serverRoot = MockWebServer().run { start(); url("/").toString().also { shutdown() } }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { errorDialog()?.isShowing == true }

        // registering and signing in work again, then the config cannot be read
        NetHelper.serverRoot = root
        // A non-numeric hotTime makes the config unreadable, while registration and sign-in
        // succeed.
        server.config.addProperty("hotTime", "soon")
        errorDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the retry has registered and signed in the single account and the dialog is
        // back for the config.
        idleUntil { GlobalInstance.user?.id == server.accounts.singleOrNull()?.id && errorDialog()?.isShowing == true }

        server.config.remove("hotTime")
        // This retry now repeats only the config request.
        errorDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var stopped = false
        idleUntil({ expectLoginScreenStop(it); stopped = true }) { stopped }
        assertNotNull(GlobalInstance.config)
        // A single account shows that the retries did not register a second time.
        assertEquals(1, server.accounts.size)
    }

    @Test
    fun theSplashMusicPausesWhileTheScreenIsAwayAndStaysSilentWhenTheRingerIsOff() {
        var music: MediaPlayer? = null
        // Captures each MediaPlayer the app creates.
        ShadowMediaPlayer.setCreateListener { player, _ -> music = player }
        val launch = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(music!!.isPlaying)
        // With EMULATE, a call made in the wrong state behaves as it would on a device instead of
        // throwing.
        shadowOf(music).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE // as a device does
        launch.pause().stop()
        assertFalse(music!!.isPlaying)
        launch.start().resume()
        assertTrue(music!!.isPlaying)
        launch.pause().stop().destroy()

        // with the ringer off, the device's bind answer (review on) starts no music either
        app.getSystemService(AudioManager::class.java).ringerMode = AudioManager.RINGER_MODE_SILENT
        music = null
        GlobalInstance.user = null
        GlobalInstance.config = null
        server.config.addProperty("marketReview", true)
        // A new splash starts with no user and with market review turned on in the server config.
        val muted = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits for the bind answer and accepts the login screen's exception in the meantime; the
        // music may never have been created, hence the null-safe check.
        idleUntil(::expectLoginScreenStop) { muted.viewModel.bindState.value != null }
        assertFalse(music?.isPlaying == true)
    }
}
