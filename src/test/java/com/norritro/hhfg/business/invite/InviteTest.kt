/*
 * Drives the invite pages with Robolectric against a local AppServer that is started once for the
 * class and whose root URL becomes NetHelper.serverRoot. Each test signs in through
 * CommonRepository, first register and then login with the returned key, so GlobalInstance.user
 * holds a session the server knows. The tests then read the server's account records to check what
 * the pages did. Answers arrive off the main thread, so the tests poll the main looper with
 * idleUntil before asserting.
 */
package com.norritro.hhfg.business.invite

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.core.os.bundleOf
import java.time.Duration
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetHelper
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norritro.hhfg.R
import com.norritro.hhfg.business.profile.ProfileRepository
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.StepReward
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

/** The invite pages against the server stand-in, signed in the way start-up does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InviteTest {
    companion object {
        /**
         * Started when the companion is first touched, before any test instance's host activity
         * exists; every test in the class shares this one server and its accounts.
         */
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        /**
         * Shuts the shared server down after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    /**
     * Built fresh for each test, since JUnit makes a new instance per test method; the pages are
     * navigated inside this activity.
     */
    private val host = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()

    private fun signIn(): AppServer.Account {
        val common = CommonRepository.Share.getRepository()
        // A failed register throws its Left error; the key is put in GlobalInstance.user before
        // login so that the login call can carry it.
        val key = common.register().fold({ throw it }, { it.accessKey!! })
        GlobalInstance.user = User(accessKey = key)
        // The logged-in user the server returns replaces the key-only user.
        GlobalInstance.user = common.login().fold({ throw it }, { it })
        // Returns the server's own record, whose fields change as the app acts, for example
        // masterId after a bind.
        return server.account(key)!!
    }

    /** A signed-in user whose code [friends] new users have bound; the user is then back to that one. */
    private fun masterOf(friends: Int): AppServer.Account {
        val master = signIn()
        // Each round signs in a new user, which replaces GlobalInstance.user, and binds that user
        // to the master's code; with friends = 3 the master ends with three bound users.
        repeat(friends) {
            signIn()
            assertTrue(InviteRepository.Share.repository.bindMaster(master.inviteCode) is Either.Right)
        }
        // Only the master's token is restored, not a full login, so a caller that needs the whole
        // profile logs in again, as the invite-page test does.
        GlobalInstance.user = User(accessKey = master.token)
        return master
    }

    /** Lets the main looper run until [done] (answers come from a background thread). */
    private fun idleUntil(done: () -> Boolean) = com.norritro.hhfg.idleUntil(timeoutMs = 3_000, frameMs = 0, condition = done)

    @Test
    fun aFriendsCodeBindsToItsOwnerAndABadCodeShowsTheServersError() {
        val master = signIn()
        val me = signIn()
        // The fill page is opened over a PopupRuler so that, after a bind, the test can see the
        // fill page has closed and the popup below it is current again.
        host.navigateFragment("below", { PopupRuler() })
        host.navigateFragment("fill", { FillCodeFragment() })
        idleUntil { host.getCurrentFragment() is FillCodeFragment }
        val page = host.getCurrentFragment() as FillCodeFragment
        // "1" matches no account's invite code, so the server answers with its error text and the
        // page shows that text as a toast.
        page.mBind.etCode.setText("1")
        page.mBind.tvSubmit.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "unknown invite code" }

        // a double submit: one binds, the other is refused, and the page closes once
        page.mBind.etCode.setText(master.inviteCode)
        page.mBind.tvSubmit.performClick()
        page.mBind.tvSubmit.performClick()
        // One toast from the bad code plus one for each of the two submits gives 3.
        idleUntil { ShadowToast.shownToastCount() == 3 }
        // Two seconds of main-looper time let any delayed close run; the count still being 3
        // afterwards shows that no further toast came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // me is the server's record, so its masterId reflects the bind the page made.
        assertEquals(master.id, me.masterId)
        assertEquals(3, ShadowToast.shownToastCount())
        assertTrue(host.getCurrentFragment() is PopupRuler)
    }

    @Test
    fun friendsComeFromTheServerAndTheLastPageSaysSo() {
        val master = masterOf(3)
        val model = FriendsViewModel()
        var failure: String? = null
        // Keeps the message of the latest failure the model reports.
        model.observe(host) { failure = it.message }
        model.refresh()
        idleUntil { model.friendsState.value != null }
        assertTrue(model.friendsState.value!!.isNotEmpty())
        // Every row must be one of the users bound to this master.
        assertTrue(model.friendsState.value!!.all { it.masterId == master.id })
        assertEquals(true, model.lastPageState.value)
        model.loadNextPage()
        // The assertion runs with no looper idling, so the no-more-pages report for a page past
        // the last comes straight from loadNextPage.
        assertEquals(host.getString(R.string.error_no_more_next_page), failure)
    }

    @Test
    fun theQrDialogShowsAnImageOfTheShareUrlAndItsLabelClosesIt() {
        signIn()
        // Fetched for the same signed-in user, so this is the URL the dialog is given through its
        // argument.
        val url = ProfileRepository.Share.repository.getShareUrl().fold({ throw it }, { it.url!! })
        host.navigateFragment("qr", { PopupQrCode() }, bundleOf(PopupQrCode.argumentKey to url))
        shadowOf(Looper.getMainLooper()).idle()
        val popup = host.getCurrentFragment() as PopupQrCode
        // The shown image is decoded back to text, which must equal the URL.
        assertEquals(url, decode((popup.binding.qrCodeImage.drawable as BitmapDrawable).bitmap))
        popup.binding.labelText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the label removes the dialog, which leaves no current fragment.
        assertNull(host.getCurrentFragment())
    }

    @Test
    fun theInvitePageShowsTheServersDataAndOpensTheQrCodeOfTheShareUrl() {
        // These server values must reach the page: 3 appears in the condition text, and the
        // step-reward map becomes the view model's newCoopConf.
        server.validCondition = 3
        server.stepReward = mapOf("first_step_reward" to listOf(2, 4), "first_step_show" to 5_000, "second_step_show" to 20_000)
        val master = masterOf(2)
        // Logs in again so that GlobalInstance.user carries the full record, including the invite
        // code the page shows.
        GlobalInstance.user = CommonRepository.Share.getRepository().login().fold({ throw it }, { it })
        host.navigateFragment("invite", { InviteMoneyFragment() })
        idleUntil { host.getCurrentFragment() is InviteMoneyFragment }
        val page = host.getCurrentFragment() as InviteMoneyFragment
        // Waits for both the friend count from masterOf(2) and the share URL, since both come back
        // asynchronously.
        idleUntil { page.binding.tvFriendCount.text.toString() == "2" && page.viewModel.shareUrlLive.value != null }
        assertEquals(master.inviteCode, page.binding.tvInviteCode.text.toString())
        assertEquals(host.getString(R.string.ui_invite_income_content_2, 3), page.binding.tvCondition.text.toString())
        assertEquals(StepReward(listOf(2, 4), 5_000, 20_000), page.viewModel.inviteDataLive.value!!.newCoopConf)
        assertEquals("10%", page.binding.tvValidDesc.text.toString())

        page.binding.tvQrCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val url = ProfileRepository.Share.repository.getShareUrl().fold({ throw it }, { it.url!! })
        // The QR button hands the popup this same share URL as its content.
        assertEquals(url, (host.getCurrentFragment() as PopupQrCode).qrContent)
    }

    /**
     * Copies the bitmap's ARGB pixels row by row with a stride equal to the width, turns them into
     * a luminance source, binarises it and decodes one QR code; QRCodeReader throws if it finds
     * none.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
