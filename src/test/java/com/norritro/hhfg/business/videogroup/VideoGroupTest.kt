/*
 * Drives the home AppActivity under Robolectric against one AppServer per class, whose root goes
 * into NetHelper.serverRoot before any test instance exists and which is shut down after the
 * class. Each test gets a fresh home screen and a newly registered, signed-in account. Tests press
 * home buttons with tap, then pump the main looper, either until a condition holds, for work
 * finished on background threads, or for a fixed span of virtual time, for delayed steps. They
 * check the result in the current fragment, in shared MMKV storage, or in the name and value pairs
 * NativeCallCocosBridge.sent records.
 */
package com.norritro.hhfg.business.videogroup

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.cache.DiskCacheManager
import app.market.MarketListHandler
import com.bumptech.glide.Glide
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.data_core.helper.NetHelper
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.R
import com.norritro.hhfg.tap
import com.norritro.hhfg.business.market.video.VideoCacheManager
import com.norritro.hhfg.business.splash.SplashActivity
import com.norritro.hhfg.business.withdraw.FakeWithdrawFragment as WithdrawListFragment
import com.norritro.hhfg.business.withdraw.WithdrawRecordFragment
import com.norritro.hhfg.common.extension.formatScaled
import com.norritro.hhfg.common.glide.GlideConfiguration
import com.norritro.hhfg.entity.GameVoice
import com.norritro.hhfg.entity.User
import com.norritro.hhfg.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.AppServer
import java.io.File
import java.time.Duration

/** The video group's screens, opened from the home stand-in against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HiddenColorShadow::class])
class VideoGroupTest {
    /**
     * Built once when the class loads; the also block sets NetHelper.serverRoot to the address
     * start() returns, so every request the app makes in any test goes to this server.
     */
    companion object {
        val server = AppServer().also { NetHelper.serverRoot = it.start() }

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    /**
     * JUnit makes a new instance for each test method, so each test starts from its own created,
     * started and resumed home activity.
     */
    private val home = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    /**
     * A getter rather than a stored value, so each use reads the main looper's shadow at that
     * moment.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Runs after the two properties above, so the home screen already exists when the new account
     * is signed in. The server outlives single tests, so the video list is cleared to hold only
     * what the current test adds.
     */
    init {
        GlobalInstance.user = User(accessKey = server.register().token)
        server.videos.clear()
    }

    /** Lets the main looper run until [done] (answers and downloads come from background threads). */
    private fun idleUntil(done: () -> Boolean) = com.norritro.hhfg.idleUntil(timeoutMs = 5_000, frameMs = 0, condition = done)

    /**
     * Picks the newest GameVoice message from everything sent so far; last throws if no such
     * message was ever sent.
     */
    private fun lastGameVoice() = NativeCallCocosBridge.sent.last { it.second is GameVoice }.second

    /** Presses the home's video button and returns the video page once it is up. */
    private fun openVideo(): FakeVideoFragment {
        // The page opens from work the looper has yet to run, so the wait comes before the cast.
        tap(home, home.getString(R.string.home_video))
        idleUntil { home.getCurrentFragment() is FakeVideoFragment }
        return home.getCurrentFragment() as FakeVideoFragment
    }

    @Test
    fun aVideoFromTheServerIsDownloadedOnceThenPlayedFromTheFile() {
        // Bytes cycle through the whole byte range (index 200 becomes -56), so a short, shifted or
        // truncated copy fails the comparison below.
        val clip = ByteArray(10_000) { it.toByte() }
        server.videoFiles["1.mp4"] = clip
        val url = HiddenMethodUrls.SCHEME + NetHelper.serverRoot.removePrefix("http") + "video/file/1.mp4"
        server.videos += AppServer.Video("1", "clip", "", url)
        // The media player shadow can prepare only sources it has info for: a duration of 3000 ms
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))

        var page = openVideo()
        // streamed while it downloads; the game is muted meanwhile, and has its sound back afterwards
        idleUntil { page.mBinder.videoPlayer.isPlaying() }
        assertEquals(GameVoice(false), lastGameVoice())
        // Waits for the flag stored under the URL's hash to turn true, the point at which the test
        // treats the download as finished.
        idleUntil { CoreMMKV.mmkv.decodeBool(VideoCacheManager.hashUrl(url), false) }
        home.onBackPressed()
        looper.idle()
        assertEquals(GameVoice(true), lastGameVoice())

        // The stored path must differ from the URL and hold the very bytes the server sent.
        val path = VideoCacheManager.getVideoPath(MarketListHandler.currentVideo!!)
        assertNotEquals(url, path)
        assertArrayEquals(clip, File(path).readBytes())
        // the URL is no longer known to the player: the page plays the file
        ShadowMediaPlayer.resetStaticState()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(3000, 0))
        page = openVideo()
        idleUntil { page.mBinder.videoPlayer.isPlaying() }
    }

    @Test
    fun theInstallActionClearsStoredDataAndStartsTheAppAgain() {
        // A marker entry whose removal shows that stored data was cleared.
        CoreMMKV.mmkv.encode("stored", true)
        val video = openVideo()
        video.mBinder.progressBar.performClick()
        // Advances virtual time by six seconds, so delayed work posted after the click runs before
        // the install page is read.
        looper.idleFor(Duration.ofSeconds(6))
        val install = home.getCurrentFragment() as FakeInstallFragment
        assertFalse(video.isAdded)

        install.mBinder.qrImage.performClick()
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, install.mBinder.actionButton.visibility)
        install.mBinder.actionButton.performClick()
        assertFalse(CoreMMKV.mmkv.decodeBool("stored", false))
        // The last message sent must ask the game to clear its cache with the value false.
        assertEquals("clearCache" to false, NativeCallCocosBridge.sent.last())
        // Reads the intent the home screen started last; the splash screen must be the target.
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        looper.idleFor(Duration.ofSeconds(3))
        assertFalse(install.isAdded)
    }

    /**
     * The !! calls fail the test when the row is not laid out or lacks the view with that id.
     */
    private fun RecyclerView.row(position: Int, id: Int): View =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!

    @Test
    fun theBannerListShowsTheStoredEntriesAndOpensTheRecords() {
        // Storage is emptied first, because the list must show exactly the two entries the two
        // taps below leave.
        CoreMMKV.mmkv.clearAll()
        val root = home.findViewById<FrameLayout>(android.R.id.content)!!
        repeat(2) { tap(home, home.getString(R.string.home_withdraw_banner)) }
        looper.idleFor(Duration.ofMinutes(1)) // past the fast-click guard
        // The last child of the content frame is the view added most recently, here the one the
        // banner taps put on top.
        root.getChildAt(root.childCount - 1).performClick()
        looper.idle()
        val page = home.getCurrentFragment() as WithdrawListFragment
        val list = page.mViewBinding.recyclerView
        assertEquals(listOf(3000, 3000), (list.adapter as BaseAdapter<*>).datas)
        assertEquals(3000.formatScaled(), (list.row(1, R.id.withdraw_title) as TextView).text.toString())
        page.mViewBinding.tvRecord.performClick()
        looper.idle()
        assertTrue(home.getCurrentFragment() is WithdrawRecordFragment)
    }

    @Test
    fun theGroupsOwnListShowsItsEntriesAndHidesOnlyTheIcon() {
        // Opens the page directly with the ids "3000,5000", one row each.
        home.navigateFragment("list", { FakeWithdrawFragment() }, bundleOf(FakeWithdrawFragment.ARG_IDS to "3000,5000"))
        looper.idle()
        val list = (home.getCurrentFragment() as FakeWithdrawFragment).mViewBinding.rvListWithdraw
        assertEquals(3000.formatScaled(), (list.row(0, R.id.tv_left_text) as TextView).text.toString())
        // Invisible rather than gone: the icon keeps its space in the row while the right-hand
        // text stays shown.
        assertEquals(View.INVISIBLE, list.row(0, R.id.iv_right_icon).visibility)
        assertEquals(View.VISIBLE, list.row(0, R.id.tv_right_text).visibility)
    }

    /** Glide takes its disk cache from the app's module (GlideConfiguration), so the file lies in the module's folder. */
    @Test
    fun clearingTheImageCacheEmptiesGlidesDiskCache() {
        // Drops the current Glide instance, so the next use builds a new one and reads the disk
        // cache folder from GlideConfiguration.
        Glide.tearDown()
        val cached = File(File(home.cacheDir, GlideConfiguration.diskCacheDirectory).apply { mkdirs() }, "image")
        cached.writeText("image")
        DiskCacheManager.getInstance().clearDiskCache()
        // Deletion is awaited rather than checked at once, because clearDiskCache can finish off
        // the main thread.
        idleUntil { !cached.exists() }
    }
}
