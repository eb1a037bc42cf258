package com.norritro.hhfg.business.profile

// Waits here until ProfileFragment compiles (it imports EvenPageBus -> InviteMoneyFragment -> PopupStep, which
// waits for the widgets' formatInt); then it moves to src/test/java/com/norritro/hhfg/business/profile/, and
// ProfileTest's logout and cancellation open their pages through tvLogOut and tvNotRegister2Cashing.

import android.content.ClipboardManager
import android.content.Context
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.idleUntil
import org.cocos2dx.javascript.AppActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.AppServer

/** The profile page on the home screen, signed in against the server stand-in as start-up does it. */
@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private val home = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val me = server.register().apply { nickName = "Ming" }.also {
        GlobalInstance.user = User(id = it.id, accessKey = it.token)
    }

    /** Opens the profile as the home screen's button does. */
    private fun open(): ProfileFragment {
        val page = ProfileFragment()
        home.navigateFragment(ProfileFragment::class.java.name, { page })
        idleUntil { page.isResumed }
        return page
    }

    @Test
    fun showsTheUserTheServerReturnsAndCopiesTheInviteCode() {
        val page = open()
        idleUntil { page.binding.tvUserName.text.toString() == "Ming" }
        assertEquals(me.id.toString(), page.binding.tvUserId.text.toString())
        assertEquals(me.inviteCode, page.binding.tvCopyInviteCodeN.text.toString())
        page.binding.tvCopyInviteCode.performClick()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.inviteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aSwitchChangeSurvivesARestart() {
        val page = open()
        page.binding.sMusic.mBind.ivSwitch.performClick()
        assertFalse(page.binding.sMusic.isChecked)
        page.close()
        assertFalse(open().binding.sMusic.isChecked)
    }
}
