package org.cocos2dx.javascript

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.launcher.WebLauncher
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.business.update.OverlayUpdate
import com.norritro.hhfg.business.update.OverlayUpdateMust
import com.norritro.hhfg.business.update.VersionCheckViewModel
import com.norritro.hhfg.entity.VersionCheckEntity
import com.norritro.hhfg.helper.realname.RealNameHelper
import androidx.lifecycle.lifecycleScope
import app.market.MarketListHandler
import app.usecase.FakeVideoUseCase
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interactor.UseCase
import com.norritro.hhfg.business.videogroup.FakeVideoFragment
import com.norritro.hhfg.business.invite.InviteMoneyFragment
import com.norritro.hhfg.business.profile.ProfileFragment
import com.norritro.hhfg.business.withdraw.WithdrawFragment
import com.norritro.hhfg.common.repository.CommonRepository
import ads.InsertAdManager
import ad.insert.InsertAdView
import com.norritro.hhfg.business.videogroup.FakeWithdrawHelper
import com.norritro.hhfg.helper.share.HShare
import device.DeviceParamsBuilder
import app.ad.reward.AdRewardCallback
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.ad.base.AdVideo
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

/**
 * Stand-in for the game engine's home activity (the game is a host and is not rebuilt). It hosts the native
 * pages the game would open: one plain button per native screen stands for the game's menu, and the text at
 * the bottom lists what native code sent back to the game through [NativeCallCocosBridge].
 */
class AppActivity : NoBindActivity() {
    companion object {
        /** The ad model the game reports; native code hands it back to the game with the device parameters. */
        @JvmStatic
        var dspModel: String = ""
    }

    /** The game's toast line, which native code fills. */
    lateinit var tvToast: TextView
        private set

    private lateinit var menu: LinearLayout
    private lateinit var sentText: TextView
    private var fronted = false
    private val sentListener = { showSent() }

    /** Whether the game is in front (between resume and pause). */
    fun getOnFronted() = fronted

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivityObserver.cocosActivity = this
        menu = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        tvToast = TextView(this).also { menu.addView(it) }
        sentText = TextView(this).also { menu.addView(it) }
        button(getString(R.string.realname_gate)) { RealNameHelper.queryNeedRealName(this) }
        button(getString(R.string.home_video)) {
            // the game's fake video: the server's list gives the video to play
            FakeVideoUseCase(CommonRepository.Share.getRepository())(UseCase.None(), lifecycleScope) { result ->
                result.fold(::handleFailure) { videos ->
                    MarketListHandler.currentVideo = videos.list.firstOrNull()
                    navigateFragment(FakeVideoFragment::class.java.name, { FakeVideoFragment() })
                }
            }
        }
        button(getString(R.string.home_rewarded_video), ::watchRewardedVideo)
        button(getString(R.string.home_invite)) {
            navigateFragment(InviteMoneyFragment::class.java.name, { InviteMoneyFragment() })
        }
        button(getString(R.string.home_profile)) {
            navigateFragment(ProfileFragment::class.java.name, { ProfileFragment() })
        }
        button(getString(R.string.home_withdraw)) {
            navigateFragment(WithdrawFragment::class.java.name, { WithdrawFragment() })
        }
        button(getString(R.string.home_interstitial)) {
            // shown at once while home is in front, else kept until home is back
            val ad = InsertAdView.create(this, null, 0, null, GlobalInstance.config?.adConf()?.insert ?: 0, 350, 650)
            ad.setLoadCallback { ad.showInsertAd(false, it) }.loadAd()
        }
        button(getString(R.string.home_share)) { HShare.share(this, HShare.timelineChannel) }
        button(getString(R.string.home_level_poster)) { HShare.shareLevel(this, "1", getString(R.string.home_level_poster), "") }
        button(getString(R.string.home_withdraw_banner)) {
            // the amount the game's level paid out
            FakeWithdrawHelper.showFakeWithdrawBanner(this, findViewById(android.R.id.content), 3000)
        }
        button(getString(R.string.home_device_params)) {
            NativeCallCocosBridge.CallbackFunction("deviceParams").callback(DeviceParamsBuilder().fillCommonParams().build())
        }
        setContentView(ScrollView(this).apply { addView(menu) })
        NativeCallCocosBridge.onSent = sentListener
        showSent()
    }

    /** Adds a menu button [label] that opens a native screen with [open]. */
    private fun button(label: String, open: () -> Unit) {
        menu.addView(Button(this).apply {
            text = label
            setOnClickListener { open() }
        }, menu.indexOfChild(sentText))
    }

    /** The rewarded video the game offers; the reward the server grants for it goes back to the game. */
    private fun watchRewardedVideo() {
        val answer = NativeCallCocosBridge.CallbackFunction("rewardedVideo")
        AdVideo.create2(this, null, 0, AdRewardCallback(0, lifecycleScope) { either ->
            answer.callback(either.fold({ it.message }, { it }))
        }, GlobalInstance.config?.adConf()?.rewardVideo ?: 0, null).withStringCallback { answer.callback(it) }.show()
    }

    private var showLatest = false
    private val versionModel by lazy {
        ViewModelProvider(this)[VersionCheckViewModel::class.java].also {
            it.observe(this, ::handleFailure)
            it.entityLiveData.observe(this, ::showUpdate)
        }
    }

    /**
     * Asks the server for the newest version: a newer one opens the update dialog, the forced one when the server
     * says so; with [show], being up to date is said too.
     */
    fun checkVersion(show: Boolean) {
        showLatest = show
        versionModel.checkVersion()
    }

    private fun showUpdate(info: VersionCheckEntity) {
        val current = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        when {
            WebLauncher.compareVersions(info.version.orEmpty(), current) <= 0 ->
                if (showLatest) Toast.show(getString(R.string.update_latest))
            info.force -> navigateFragment(OverlayUpdateMust::class.java.name, { OverlayUpdateMust(info) })
            else -> navigateFragment(OverlayUpdate::class.java.name, { OverlayUpdate(info) })
        }
    }

    private fun showSent() {
        sentText.text = NativeCallCocosBridge.sent.joinToString("\n") { (name, value) -> "$name: $value" }
    }

    override fun onResume() {
        super.onResume()
        fronted = true
        // interstitials the game asked for while it was in the background
        InsertAdManager.drainPending()
    }

    override fun onPause() {
        fronted = false
        super.onPause()
    }

    override fun onDestroy() {
        if (AppActivityObserver.cocosActivity === this) AppActivityObserver.cocosActivity = null
        if (NativeCallCocosBridge.onSent === sentListener) NativeCallCocosBridge.onSent = null
        super.onDestroy()
    }
}
