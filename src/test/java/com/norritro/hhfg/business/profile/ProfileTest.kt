/*
 * Drives the profile page from the AppActivity home screen with Robolectric, against an AppServer
 * started once for the class. Each test instance builds the home activity and then registers a
 * server account named "Ming", whose id and token become GlobalInstance.user. Every page the tests
 * open therefore fetches this account. The tests open the profile by tapping the home button and
 * check the shown user and the clipboard, a persisted switch, log-out and account cancellation,
 * against GlobalInstance and the server's records.
 */
package com.norritro.hhfg.business.profile

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.R
import com.norritro.hhfg.business.splash.LoginFragment
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.idleUntil
import com.norritro.hhfg.tap
import org.cocos2dx.javascript.AppActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The profile page and the pages it opens, signed in against the server stand-in as start-up does it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        /**
         * Shared by all tests in the class, so accounts from earlier tests stay on it.
         */
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    /**
     * Property initializers run in order, so this activity is set up before me below sets
     * GlobalInstance.user.
     */
    private val home = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    /**
     * The nickname is set on the server's record, so the profile's user request returns it.
     */
    private val me = server.register().apply { nickName = "Ming" }.also {
        GlobalInstance.user = User(id = it.id, accessKey = it.token)
    }

    /** Opens the profile through the home screen's button. */
    private fun AppActivity.openProfile(): ProfileFragment {
        // tap finds the home view by its label text.
        tap(this, getString(R.string.home_profile))
        // Waits until the fragment is resumed, not just added, so its binding is ready to use.
        idleUntil { (getCurrentFragment() as? ProfileFragment)?.isResumed == true }
        return getCurrentFragment() as ProfileFragment
    }

    @Test
    fun showsTheUserTheServerReturnsAndCopiesTheInviteCode() {
        val page = home.openProfile()
        idleUntil { page.binding.tvUserName.text.toString() == "Ming" }
        // The id is shown as plain decimal text.
        assertEquals(me.id.toString(), page.binding.tvUserId.text.toString())
        assertEquals(me.inviteCode, page.binding.tvCopyInviteCodeN.text.toString())
        page.binding.tvCopyInviteCode.performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button leaves the invite code as the first item of the primary clip.
        assertEquals(me.inviteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aSwitchChangeSurvivesARestart() {
        val page = home.openProfile()
        // Clicks the inner switch image, which toggles the music setting's checked state.
        page.binding.sMusic.mBind.ivSwitch.performClick()
        assertFalse(page.binding.sMusic.isChecked)
        page.close()
        idleUntil { !page.isAdded }
        // A new profile fragment reads the stored state, so the change must have been stored by
        // the time the first one closed.
        assertFalse(home.openProfile().binding.sMusic.isChecked)
    }

    @Test
    fun logOutClearsTheSessionAndOpensLoginWithAutoRegister() {
        home.openProfile().binding.tvLogOut.performClick()
        idleUntil { home.getCurrentFragment() is PopupLogout }
        val opened = mutableListOf<Fragment>()
        // Registered before confirming, so that the LoginFragment is recorded when it attaches,
        // even though its set-up throws later on the looper.
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                opened += f
            }
        }, false)
        (home.getCurrentFragment() as PopupLogout).binding.confirmButton.performClick()
        // The session is cleared on confirm itself, before any looper work runs.
        assertNull(GlobalInstance.user)
        // the login page's own set-up stops at its hidden colour (Color.parseColor of an empty string)
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        // Exactly one LoginFragment was attached, and its arguments have auto-register set to
        // true.
        assertTrue(opened.filterIsInstance<LoginFragment>().single().requireArguments().getBoolean(LoginFragment.ARG_AUTO_REGISTER))
    }

    @Test
    fun cancellationReachesTheServerAndEndsTheSession() {
        home.openProfile().binding.tvNotRegister2Cashing.performClick()
        idleUntil { home.getCurrentFragment() is UnregisteredFragment }
        (home.getCurrentFragment() as UnregisteredFragment).binding.sureACTION.performClick()
        // The server drops the account for this token and the app clears its user; the wait ends
        // only when both have happened.
        idleUntil { server.account(me.token) == null && GlobalInstance.user == null }
    }
}
