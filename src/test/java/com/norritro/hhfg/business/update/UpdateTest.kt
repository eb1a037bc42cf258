/*
 * Checks the home screen's version check and the update download with Robolectric, against a
 * class-wide AppServer. Each test sets server.version through offer, calls
 * AppActivity.checkVersion(true) and waits for the outcome. The outcome is the optional
 * OverlayUpdate, the forced OverlayUpdateMust, or the up-to-date toast. The download test serves a
 * file from the server, runs an Aria download bound to the overlay and waits for the install
 * intent.
 */
package com.norritro.hhfg.business.update

import android.content.Intent
import com.arialyy.aria.core.Aria
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.R
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.idleUntil
import org.cocos2dx.javascript.AppActivity
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File

/** The home screen's version check against the server stand-in (the app is 1.0.0), and the update download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UpdateTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    /**
     * Built before the init block below, so the activity is set up before GlobalInstance.user
     * exists.
     */
    private val home = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    init {
        // accounts.last() is the account that register() has just added, so the id and the token
        // belong to the same user.
        GlobalInstance.user = User(id = server.register().id, accessKey = server.accounts.last().token)
    }

    /** The server offers [version]; the check runs as the profile's button runs it. */
    private fun offer(version: String, force: Boolean = false, url: String = "") {
        // Replaces the version the server offers at the next check; the message text is what the
        // dialog's body must show.
        server.version = AppServer.Version(version, "what's new", url, force)
        home.checkVersion(true)
    }

    @Test
    fun aNewerOptionalVersionOpensTheOptionalDialog() {
        offer("1.0.1")
        idleUntil { home.getCurrentFragment() is OverlayUpdate }
        val page = home.getCurrentFragment() as OverlayUpdate
        // The dialog's title shows the offered version string.
        assertEquals("1.0.1", page.binding.titleText.text.toString())
        assertEquals("what's new", page.binding.messageText.text.toString())
    }

    @Test
    fun aForcedVersionOpensTheForcedDialog() {
        offer("2.0", force = true)
        idleUntil { home.getCurrentFragment() is OverlayUpdateMust }
    }

    @Test
    fun theSameVersionOpensNone() {
        // The offer equals the app's version, so only the latest-version toast appears and no
        // fragment opens.
        offer("1.0.0")
        idleUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.update_latest) }
        assertNull(home.getCurrentFragment())
    }

    @Test
    fun theServedDownloadReachesTheInstaller() {
        // 64 KiB in which byte i is i truncated to a byte, so the pattern repeats every 256 bytes
        // and a misplaced chunk would fail the comparison.
        val apk = ByteArray(64 * 1024) { it.toByte() }
        val url = server.serveFile("hhfg-1.1.apk", apk)
        offer("1.1", url = url)
        idleUntil { home.getCurrentFragment() is OverlayUpdate }
        val page = home.getCurrentFragment() as OverlayUpdate
        // the update button's own file name comes from a hidden separator, so the download starts as it would
        val file = File(home.filesDir, "hhfg-1.1.apk")
        // Registers 1024 blocks as total, free and available for filesDir, so that a free-space
        // check by the download does not fail under Robolectric.
        ShadowStatFs.registerStats(home.filesDir, 1024, 1024, 1024)
        // Binding the download to page sends its progress and completion callbacks to the overlay;
        // the permission and occupied-path checks are skipped.
        Aria.download(page).load(url).setFilePath(file.absolutePath).ignoreCheckPermissions().ignoreFilePathOccupy().create()
        // Waits up to 30 s, since the download runs over real HTTP on another thread.
        idleUntil(30_000) { shadowOf(home).peekNextStartedActivity() != null }
        val install = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The saved file must equal the served bytes exactly.
        assertArrayEquals(apk, file.readBytes())
        // The progress bar has to end at 100.
        assertEquals(100, page.binding.progressBar.progress)
    }
}
