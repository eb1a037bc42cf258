/*
 * Drives WithdrawViewModel directly against a per-class AppServer, with a host NoBindActivity
 * whose failure handler observes the view model, so refusals end up as toasts. Each instance
 * registers a fresh account with a balance of 12,000 and makes it the signed-in user. Calls return
 * on background threads, so each step waits with idleUntil on the view model's live data, on the
 * server's account record, or on the shown page. The record page is opened in the same host to
 * check the row a withdrawal leaves.
 */
package com.norritro.hhfg.business.withdraw

import android.view.View
import android.widget.TextView
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.R
import com.norritro.hhfg.idleUntil
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.security.BytedanceSecurity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The withdraw page's jobs through its view model (the page itself stops at its hidden text colours), against the
 * server stand-in; failures go to the screen the way the page hands them on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WithdrawTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    /**
     * The server-side account object is kept, so tests can read its balance and risk reports
     * directly.
     */
    private val me = server.register().also {
        it.balance = 12_000
        GlobalInstance.user = User(id = it.id, accessKey = it.token)
    }
    private val host = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
    /**
     * Observing with host::handleFailure routes view model failures to the screen the way the page
     * does.
     */
    private val vm = WithdrawViewModel().also { it.observe(host, host::handleFailure) }

    @Test
    fun pageShowsTheBalanceAndProductsAndAWithdrawalLowersTheBalanceAndIsRecorded() {
        vm.listData()
        idleUntil { vm.dataLive.value != null }
        assertEquals(12_000L, vm.dataLive.value!!.amount)
        assertEquals(server.products.map { it.gold }, vm.dataLive.value!!.itemList!!.map { it.gold })

        BytedanceSecurity.initMetaSec(host)
        // The second product must cost 10,000, since the balance falls from 12,000 to 2,000.
        vm.withdraw(server.products[1].id)
        idleUntil { vm.dataLive.value!!.amount == 2_000L }
        // the anti-cheat report went out with the withdrawal
        idleUntil { me.risks.size == 1 }

        host.navigateFragment("records", { WithdrawRecordFragment() })
        // The safe cast keeps the wait going until the record page is current and its one record
        // has loaded.
        idleUntil { (host.getCurrentFragment() as? WithdrawRecordFragment)?.records?.size == 1 }
        val page = host.getCurrentFragment() as WithdrawRecordFragment
        val row = page.binding.rv.getChildAt(0)
        assertEquals("+1", row.findViewById<TextView>(R.id.tv_amount).text.toString())
        // The row's date is today's date in yyyy-MM-dd form.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), row.findViewById<TextView>(R.id.tv_date).text)
        assertEquals(View.INVISIBLE, page.binding.tvTitle.visibility)
        // The close button in the title bar must remove the page.
        page.binding.layoutTitle.ivClose.performClick()
        idleUntil { !page.isAdded }
    }

    @Test
    fun aWithdrawalOverTheBalanceShowsTheServersRefusal() {
        // The third product costs more than the 12,000 balance; the server's refusal text comes
        // back as the latest toast.
        vm.withdraw(server.products[2].id)
        idleUntil { ShadowToast.getTextOfLatestToast() == "balance too low" }
        // The refused withdrawal leaves the balance unchanged on the server.
        assertEquals(12_000L, me.balance)
    }
}
