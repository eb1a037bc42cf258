/*
 * Exercises the base UI layer under TestApp. Host counts token-expiry calls, Page is a data-bound
 * fragment that can keep a back press, and VmPage takes its view model from the activity. One test
 * stacks pages and walks back until the activity finishes; the other sends errors through the
 * shared view model and checks where each one lands.
 */
package com.dreamlin.base

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.dreamlin.TestApp
import com.dreamlin.base.databinding.LoadingBinding
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.ServerException
import com.norritro.hhfg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class Host : NoBindActivity() {
    var expired = 0

    override fun handleTokenExpired() {
        expired++
    }
}

class Page : BaseFragment<LoadingBinding>() {
    var keepBack = false

    override fun getLayoutId() = R.layout.loading

    /**
     * Returning true claims the back press, so the host keeps this page on the stack.
     */
    override fun onBackPressed() = keepBack
}

class VmPage : VMFragment<LoadingBinding, BaseViewModel>() {
    override fun layoutId() = R.layout.loading

    override fun getViewModelClass() = BaseViewModel::class.java

    /**
     * With index 1 the base returns the activity's BaseViewModel instance, as the assertion
     * against ViewModelProvider(host) checks.
     */
    override fun obtainViewModel(index: Int) = super.obtainViewModel(1)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class NavigationTest {
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Suppress("DEPRECATION")
    @Test
    fun pagesStackAndBackClosesTheTopOneUnlessItKeepsThePress() {
        host.navigateFragment("a", { Page() })
        idle()
        val first = host.getCurrentFragment() as Page
        first.startFragment("b", { Page().apply { keepBack = true } })
        idle()
        val second = host.getCurrentFragment() as Page
        assertSame(second.binding.progressView, second.requireView().findViewById(R.id.progress_view))

        // The top page keeps the first press, so it stays current; once it lets go, the next press
        // pops back to the first page.
        host.onBackPressed()
        idle()
        assertSame(second, host.getCurrentFragment())
        second.keepBack = false
        host.onBackPressed()
        idle()
        assertSame(first, host.getCurrentFragment())
        first.popBack()
        idle()
        assertNull(host.getCurrentFragment())
        // With no page left, the back press falls to the activity, which finishes.
        host.onBackPressed()
        assertTrue(host.isFinishing)
    }

    @Test
    fun sharedViewModelFailuresReachTheActivity() {
        host.navigateFragment("vm", { VmPage() })
        idle()
        val page = host.getCurrentFragment() as VmPage
        assertSame(ViewModelProvider(host)[BaseViewModel::class.java], page.viewModel)

        // A 401 client error counts as token expiry on the host; a 500 server error only shows its
        // message as a toast and leaves the count at 1.
        page.viewModel.handleError(ClientException(401, "expired"))
        assertEquals(1, host.expired)
        page.viewModel.onError(ServerException(500, "down"))
        idle()
        assertEquals("down", ShadowToast.getTextOfLatestToast())
        assertEquals(1, host.expired)
    }
}
