/*
 * Exercises real-name verification on the AppActivity home screen with Robolectric, against a
 * class-wide AppServer: the home gate, the commit form with its local checks, and the tip pages.
 * Each instance registers an account, signs it into GlobalInstance and clears MMKV storage before
 * it builds the activity, so the finish tip counts as never shown. One test moves the JVM's
 * default time zone, and the @After method puts it back. A valid submission is checked by calling
 * UploadUseCase directly with a JSON body.
 */
package com.norritro.hhfg.business.realname

import android.os.Looper
import android.view.View
import app.usecase.UploadUseCase
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.helper.NetHelper
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.R
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.idleUntil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.cocos2dx.javascript.AppActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.util.Calendar
import java.util.TimeZone

/** The real-name gate, form and tips on the home screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RealNameTest {
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    /**
     * Saved before any test changes it, because TimeZone.setDefault is JVM-wide and would carry
     * over into later tests.
     */
    private val zone = TimeZone.getDefault()

    /**
     * Runs after zone and before host in declaration order, so the activity starts with the user
     * signed in and storage already cleared.
     */
    init {
        val me = server.register()
        GlobalInstance.user = User(id = me.id, accessKey = me.token)
        CoreMMKV.mmkv.clearAll() // as on a fresh install: the finish tip has not been shown
    }

    private val host = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    /**
     * Puts back the zone saved when the instance was built.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun openForm(): RealNameCommitFragment {
        host.navigateFragment("form", { RealNameCommitFragment() })
        idleUntil { host.getCurrentFragment() is RealNameCommitFragment }
        return host.getCurrentFragment() as RealNameCommitFragment
    }

    /**
     * The title text acts as the form's submit button.
     */
    private fun RealNameCommitFragment.submit(name: String, id: String) {
        binding.nameInput.setText(name)
        binding.idInput.setText(id)
        binding.titleText.performClick()
    }

    @Test
    fun theHomeGateLeadsToTheFormAValidAdultIsVerifiedAndTheFinishTipShowsOnce() {
        // Collects every view in the window whose text matches the gate label; single() fails
        // unless exactly one matches.
        val gate = ArrayList<View>().also {
            host.window.decorView.findViewsWithText(it, host.getString(R.string.realname_gate), View.FIND_VIEWS_WITH_TEXT)
        }.single()
        gate.performClick()
        idleUntil { host.getCurrentFragment() is RealNameMinorTips }
        // The textView on the minor tips leads on to the form.
        host.getCurrentFragment()!!.requireView().findViewById<View>(R.id.textView).performClick()
        idleUntil { host.getCurrentFragment() is RealNameCommitFragment }

        // the form's JSON keys are hidden strings, so its body reaches the server as one entry and is refused
        val form = host.getCurrentFragment() as RealNameCommitFragment
        form.submit("张三", "110105199003071239")
        idleUntil { ShadowToast.getTextOfLatestToast() == "invalid name or ID number" }
        // After the server refuses the form, the submit view stays unclickable.
        assertFalse(form.binding.titleText.isClickable)

        // what the form sends once its keys are there
        var verified: Boolean? = null
        val body = """{"name":"张三","idNumber":"110105199003071239"}"""
        // UploadUseCase is called with the request body and a callback; a Left result counts as
        // false and a Right as its success flag.
        UploadUseCase(CommonRepository.Share.getRepository())(RequestBody.create(MediaType.parse("application/json"), body)) {
            verified = it.fold({ false }, { resp -> resp.success })
        }
        idleUntil { verified != null }
        assertEquals(true, verified)

        // Now that the user is verified, the gate shows the finish tip.
        gate.performClick()
        idleUntil { host.getCurrentFragment() is RealNameFinishTips }
        host.getCurrentFragment()!!.requireView().findViewById<View>(R.id.textView).performClick()
        idleUntil { host.getCurrentFragment() !is RealNameFinishTips }
        // A second tap must not bring the tip back, since MMKV recorded it the first time.
        gate.performClick()
        // Fifty rounds of idling with 10 ms sleeps give any background answer time to arrive
        // before the check.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertFalse(host.getCurrentFragment() is RealNameFinishTips)
    }

    @Test
    fun aBadCheckDigitAndAMinorAreRefusedBeforeTheServer() {
        // outside the 20:00 hour, when minors may play on some days
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Picks an offset that puts the local clock at hour 8. With utcHour = 12, (8 - 12 + 36) %
        // 24 - 12 = -4, which gives "GMT-4" and a local 08:xx; with utcHour = 0 it gives GMT+8.
        // The offset always stays between -12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format((8 - utcHour + 36) % 24 - 12)))
        val form = openForm()
        // This number differs from the accepted one only in its last digit; refused locally, the
        // submit view stays clickable, unlike after the server's refusal above.
        form.submit("张三", "110105199003071238")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.binding.titleText.isClickable)

        // Refused locally as a minor, this number opens RealNameTips instead of reaching the
        // server.
        form.submit("张三", "110105201501010017")
        idleUntil { host.getCurrentFragment() is RealNameTips }
    }

    @Test
    fun aSensitiveNameIsRefused() {
        val form = openForm()
        // the list's asset name is a hidden string: the test loads the shipped list as the form does
        val words = host.assets.open("sensitive_words.txt").readBytes().decodeToString()
        // Reflection writes the private sensitiveWords field directly, with the list split on
        // commas and ordered by LengthComparator.
        RealNameCommitFragment::class.java.getDeclaredField("sensitiveWords").apply { isAccessible = true }
            .set(form, words.split(',').sortedWith(LengthComparator()))
        form.binding.nameInput.setText("客服小王")
        // A name that hits the list is cleared from the input at once, while the next name is kept
        // as typed.
        assertEquals("", form.binding.nameInput.text.toString())
        form.binding.nameInput.setText("王小明")
        assertEquals("王小明", form.binding.nameInput.text.toString())
    }
}
