/*
 * Calls each repository singleton against a per-class AppServer and checks both the values it
 * returns and the state the server keeps. Results come back as Either values: value() unwraps a
 * success and fails the test on an error, while code() turns an error into its ClientException
 * code and a success into 0. signIn registers an account, makes its key the current user, then
 * logs in and stores the returned user, so calls after it carry that account's token. Tests switch
 * accounts by reassigning GlobalInstance.user.
 */
package com.norritro.hhfg.common.repository

import app.crypto.TokenGenerator
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.business.invite.InviteRepository
import com.norritro.hhfg.business.profile.ProfileRepository
import com.norritro.hhfg.business.withdraw.WithdrawRepository
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.ad.report.AdRepository
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer

/** Each repository against the server stand-in, signed in the way start-up does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RepositoriesTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private val common = CommonRepository.Share.getRepository()
    private val invite = InviteRepository.Share.repository
    private val profile = ProfileRepository.Share.repository
    private val withdraw = WithdrawRepository.Share.repository
    private val ad = AdRepository.Share.repository
    private val middle = MiddleRepository.Share.repository

    /**
     * A Left fails the test with the exception as its cause; a Right gives its value.
     */
    private fun <R> Either<Exception, R>.value(): R = fold({ throw AssertionError(it) }, { it })
    /**
     * Any Left that is not a ClientException ends in a ClassCastException rather than a code.
     */
    private fun Either<Exception, *>.code() = fold({ (it as ClientException).code }, { 0 })

    /** Registers a new account and signs it in, as the start-up does. */
    private fun signIn(): AppServer.Account {
        // The user must hold the new key before login(), since login signs in with the current
        // user's key; the login result then replaces that user.
        val key = common.register().value().accessKey!!
        GlobalInstance.user = User(accessKey = key)
        GlobalInstance.user = common.login().value()
        return server.account(key)!!
    }

    @Test
    fun loginReturnsTheAccountAndAWeChatCodeFindsItAgain() {
        val me = signIn()
        assertEquals(me.id, GlobalInstance.user!!.id)
        assertEquals(me.token, common.login("wx-code").value().accessKey)
        // A second account signs in, yet the same WeChat code still finds the first account's id.
        signIn()
        assertEquals(me.id, common.login("wx-code").value().id)
        assertTrue(common.bindDevice().value())
        // An unknown key makes login fail with 401.
        GlobalInstance.user = User(accessKey = "unknown")
        assertEquals(401, common.login().code())
    }

    @Test
    fun configVersionVideosAndRealNameCheck() {
        signIn()
        server.config.addProperty("marketReview", true)
        server.version.version = "2.0"
        server.videos += AppServer.Video("1", "name", "thumb", "url")
        assertTrue(common.getCommonConfigs().value().marketReview)
        assertEquals("2.0", common.checkVersion().value().version)
        assertEquals("url", common.pullFakeVideo().value().list.single().url)
        // Before any identity check the real-name prompt is requested; after the accepted check at
        // 379 it is no longer shown and the status is marked adult.
        assertTrue(common.queryInfNeedRealName(hashMapOf()).value().isShow)
        fun body(id: String) = RequestBody.create(MediaType.parse("application/json"), """{"name":"A","idNumber":"$id"}""")
        assertEquals(false, common.verifiedIdCard(body("110105194912310021")).value().success)
        assertEquals(true, common.verifiedIdCard(body("11010519491231002X")).value().success)
        val status = common.queryInfNeedRealName(hashMapOf()).value()
        assertFalse(status.isShow)
        assertEquals(true, status.adultSymbol)
    }

    @Test
    fun bindingAnInviteCodeLinksTwoAccounts() {
        val master = signIn()
        // Three new accounts can bind to the same master; a fourth gets 1004.
        repeat(3) { signIn(); assertTrue(invite.bindMaster(master.inviteCode) is Either.Right) }
        assertEquals(1004, invite.bindMaster(master.inviteCode).code())
        signIn()
        // An empty code, an unknown code and the account's own code are refused with 1001, 1003
        // and 1002.
        assertEquals(1001, invite.bindMaster("").code())
        assertEquals(1003, invite.bindMaster("1").code())
        assertEquals(1002, invite.bindMaster(GlobalInstance.inviteCode).code())
        assertEquals(0, invite.fetchInviteData().value().friendCount)
        GlobalInstance.user = User(accessKey = master.token)
        assertEquals(3, invite.fetchInviteData().value().friendCount)
        // the page keys are hidden strings: one value stands for page, size and status
        val page = invite.fetchFriends(hashMapOf("" to 2)).value()
        assertEquals(3, page.apprenCount)
        assertEquals(1, page.friendList!!.size)
    }

    @Test
    fun rewardsRaiseTheBalanceAndAWithdrawalLowersIt() {
        val me = signIn()
        // Each report signed with a fresh token is rewarded; a repeated token is refused with
        // 1000.
        repeat(3) { ad.videoReport(AdRepository.VideoReportParams(TokenGenerator.generateToken(), 1)).value() }
        val sign = TokenGenerator.generateToken()
        assertEquals(1000, ad.videoReport(AdRepository.VideoReportParams(sign, 1)).value().gold)
        assertEquals(1000, ad.videoReport(AdRepository.VideoReportParams(sign, 1)).code())
        val page = withdraw.pageData().value()
        // Four rewarded reports of 1,000 each give 4,000.
        assertEquals(4000L, page.amount)
        // The last product is refused with 1006; the first goes through, and its record shows 30.
        assertEquals(1006, withdraw.withdraw(page.itemList!!.last().id).code())
        assertTrue(withdraw.withdraw(page.itemList!!.first().id) is Either.Right)
        assertEquals(me.balance, withdraw.pageData().value().amount)
        assertEquals(30, withdraw.listRecord().value().single().amount)
    }

    @Test
    fun profileShowsTheAccountAndItsShareLink() {
        val me = signIn()
        val data = profile.getUserMessage().value().userData!!
        assertEquals(me.id, data.userId)
        assertEquals(GlobalInstance.inviteCode, data.qqCode)
        assertTrue(profile.getShareUrl().value().url!!.endsWith("/invite/${me.inviteCode}"))
        // After logout no token is sent, so the profile request gets 401.
        GlobalInstance.logout()
        assertEquals(401, profile.getUserMessage().code())
    }

    @Test
    fun cancellingTheAccountEndsTheSession() {
        val me = signIn()
        assertTrue(middle.uploadLbs(hashMapOf("city" to "x")) is Either.Right)
        // The uploaded location is stored on the server's account.
        assertEquals("x", me.lbs!!["city"])
        assertTrue(middle.uploadMap(hashMapOf("type" to 2)) is Either.Right)
        assertTrue(middle.unregister() is Either.Right)
        // Once the account is cancelled, its token is rejected with 401.
        assertEquals(401, middle.unregister().code())
    }
}
