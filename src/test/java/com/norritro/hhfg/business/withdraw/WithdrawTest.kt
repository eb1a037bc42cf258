package com.norritro.hhfg.business.withdraw

import android.os.Looper
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.helper.NetHelper
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.security.BytedanceSecurity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer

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

    private val me = server.register().also {
        it.balance = 12_000
        GlobalInstance.user = User(id = it.id, accessKey = it.token)
    }
    private val host = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
    private val vm = WithdrawViewModel().also { it.observe(host, host::handleFailure) }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("not done in time")
    }

    @Test
    fun pageShowsTheBalanceAndProductsAndAWithdrawalLowersTheBalanceAndIsRecorded() {
        vm.listData()
        idleUntil { vm.dataLive.value != null }
        assertEquals(12_000L, vm.dataLive.value!!.amount)
        assertEquals(server.products.map { it.gold }, vm.dataLive.value!!.itemList!!.map { it.gold })

        BytedanceSecurity.initMetaSec(host)
        vm.withdraw(server.products[1].id)
        idleUntil { vm.dataLive.value!!.amount == 2_000L }
        vm.loadRecords()
        idleUntil { vm.recordCountLive.value == 1 }
        assertEquals(server.products[1].cash, vm.recordsLive.value!!.single().amount)
        // the anti-cheat report went out with the withdrawal
        idleUntil { me.risks.size == 1 }
    }

    @Test
    fun aWithdrawalOverTheBalanceShowsTheServersRefusal() {
        vm.withdraw(server.products[2].id)
        idleUntil { ShadowToast.getTextOfLatestToast() == "balance too low" }
        assertEquals(12_000L, me.balance)
    }
}
