package com.norritro.hhfg.business.profile

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.business.splash.LoginFragment
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.idleUntil
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The profile's pages on the home screen, signed in against the server stand-in as start-up does it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private val home = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val me = server.register().apply { nickName = "Ming" }.also {
        GlobalInstance.user = User(id = it.id, accessKey = it.token)
    }

    @Test
    fun logOutClearsTheSessionAndOpensLoginWithAutoRegister() {
        EventHandler.logout(home)
        idleUntil { home.getCurrentFragment() is PopupLogout }
        val opened = mutableListOf<Fragment>()
        home.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                opened += f
            }
        }, false)
        (home.getCurrentFragment() as PopupLogout).binding.confirmButton.performClick()
        assertNull(GlobalInstance.user)
        // the login page's own set-up stops at its hidden colour (Color.parseColor of an empty string)
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(opened.filterIsInstance<LoginFragment>().single().requireArguments().getBoolean(LoginFragment.ARG_AUTO_REGISTER))
    }

    @Test
    fun cancellationReachesTheServerAndEndsTheSession() {
        home.navigateFragment(UnregisteredFragment::class.java.name, { UnregisteredFragment() })
        idleUntil { home.getCurrentFragment() is UnregisteredFragment }
        (home.getCurrentFragment() as UnregisteredFragment).binding.sureACTION.performClick()
        idleUntil { server.account(me.token) == null && GlobalInstance.user == null }
    }
}
