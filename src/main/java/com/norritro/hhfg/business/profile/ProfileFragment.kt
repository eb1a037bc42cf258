/*
 * Shows the user's profile and settings screen, driven by ProfileViewModel through data binding.
 * initView styles the views, restores the music, sound and notification switches from MMKV, and
 * registers the fragment as the click listener for its buttons. click maps each view id to an
 * action: copying to the clipboard, reporting an analytics event, launching a child fragment, or
 * calling into the host activity. The invite code arrives through the view model's LiveData and is
 * cached in a field so the copy and unregistered-cashing actions can use it later. onResume asks
 * the view model to reload each time the screen comes back.
 */
package com.norritro.hhfg.business.profile

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import codec.StringDecoder
import app.launcher.UrlBuilder
import app.launcher.WebLauncher
import clipboard.ClipboardHelper
import analytics.AnalyticsReporter
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.business.invite.FillCodeFragment
import com.norritro.hhfg.business.splash.LoginFragment
import com.norritro.hhfg.common.component.WebFragment
import com.norritro.hhfg.databinding.FragmentProfileBinding
import com.norritro.hhfg.entity.GameVoice
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.helper.EvenPageBus
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.EventHandler
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge

/**
 * Profile screen fragment that binds ProfileViewModel and turns view clicks into navigation,
 * clipboard, analytics and host-activity actions.
 */
class ProfileFragment : VMFragment<FragmentProfileBinding, ProfileViewModel>() {

    /**
     * Last value received from qqCodeLive. Until the first emission it stays empty, so copying or
     * opening UnregisteredFragment before then uses the empty string.
     */
    private var inviteCode: String = ""

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_profile

    /**
     * Built on first use, which is the first sSound toggle. It then forwards the new sound state
     * to the Cocos side as a GameVoice.
     */
    private val gameVoiceCallback by lazy { NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }

    private val gameVibrateCallback by lazy { NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }

    /**
     * Every button shares this fragment as its listener, so adding a button here also needs a
     * matching branch in click.
     */
    private fun setClickListeners() {
        binding.apply {
            ivEditUserName.setOnClickListener(this@ProfileFragment)
            tvCopyPhone.setOnClickListener(this@ProfileFragment)
            tvCopyInviteCode.setOnClickListener(this@ProfileFragment)
            ivUserAvatar.setOnClickListener(this@ProfileFragment)
            tvUserName.setOnClickListener(this@ProfileFragment)
            tvLoginState.setOnClickListener(this@ProfileFragment)
            tvLoginState.setOnClickListener(this@ProfileFragment)
            tvFeedback.setOnClickListener(this@ProfileFragment)
            tvPermission.setOnClickListener(this@ProfileFragment)
            tvAbout.setOnClickListener(this@ProfileFragment)
            tvCheckVersion.setOnClickListener(this@ProfileFragment)
            tvVirationConfig.setOnClickListener(this@ProfileFragment)
            tvLogOut.setOnClickListener(this@ProfileFragment)
            tvNotRegister2Cashing.setOnClickListener(this@ProfileFragment)
            tvGoInviter.setOnClickListener(this@ProfileFragment)
            clMenu.ivClose.setOnClickListener(this@ProfileFragment)
            tvCopyInviteCodeN.setOnClickListener(this@ProfileFragment)
            tvFillCode.setOnClickListener(this@ProfileFragment)
        }
    }

    /**
     * Runs the one-time view setup. The order matters for sSound, whose stored value is applied
     * before its listener is attached.
     */
    override fun initView() {
        binding.apply {
            AnalyticsReporter.instance.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            clMenu.ivBack.apply {
                // The height is changed on the existing layout params object, so requestLayout is
                // needed for the new size to take effect.
                layoutParams.height = resources.getDimension(R.dimen.menu_back_height).toInt()
                requestLayout()
            }
            clMenu.tvTitle.text = getString(R.string.profile_title)
            // Assigning flags replaces the whole paint flag set with just the underline flag,
            // rather than adding underline to the flags already set.
            tvCheckVersion.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvPermission.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvFeedback.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvAbout.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvGoInviter.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvNotRegister2Cashing.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            // When the account is hidden, all login, name, avatar and logout entry points are
            // removed, so their click branches become unreachable from the UI.
            if (GlobalInstance.instance.isAccountHidden()) {
                tvLoginState.visibility = View.GONE
                tvUserName.visibility = View.GONE
                ivUserAvatar.visibility = View.GONE
                tvLogOut.visibility = View.GONE
            }
            // Each toggle is written straight to MMKV, so the switch state survives restarts
            // without going through the view model.
            sMusic.setOnCheckedChangeListener { isChecked ->
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
            }
            // decodeBool defaults to true, so on a fresh install music, sound and notifications
            // all start switched on.
            sMusic.isChecked = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            // The saved value is restored before the listener below exists, so restoring it sends
            // no GameVoice to the game; only later user toggles do.
            sSound.isChecked = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            sSound.setOnCheckedChangeListener { isChecked ->
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
                // Besides saving the setting, this pushes the change to the running game so sound
                // reacts at once.
                gameVoiceCallback.callback(GameVoice(isChecked))
            }
            sSystemNotification.isChecked = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            sSystemNotification.setOnCheckedChangeListener { isChecked ->
                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
            }
            setClickListeners()
        }
        // The label shows a fixed prefix followed by the code, for example prefix plus "AB12". The
        // raw code is also kept in inviteCode for the copy and cashing actions.
        viewModel.qqCodeLive.observe(this) {
            binding.tvCopyInviteCodeN.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            this.inviteCode = it
        }
    }

    /**
     * super.click runs first. The host is cast twice: activity is null unless the host is a
     * NoBindActivity, and appActivity is null unless it is also an AppActivity.
     */
    override fun click(view: View) {
        super.click(view)
        val activity = activity as? NoBindActivity
        val appActivity = activity as? AppActivity
        when (view.id) {
            // The back control and the menu close icon both just leave this screen.
            R.id.clickBack, R.id.iv_close -> {
                goBack()
            }
            R.id.iv_edit_user_name, R.id.tv_login_state -> {
                // If the user is already logged in, tapping the name edit or login state does
                // nothing.
                if (GlobalInstance.instance.needsLogin()) {
                    launchFragment(fragmentTag = LoginFragment::class.java.name, creator = { LoginFragment() })
                }
            }

            R.id.tv_go_inviter, R.id.tv_go_inviter_n -> {
                EvenPageBus.goInviteMoney(this)
            }
            R.id.tv_copy_phone -> {
                ClipboardHelper.copyToClipboard(GlobalInstance.instance.phoneNumber())
                Toast.instance.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // Both copy buttons copy the same cached inviteCode, whatever text their label
            // currently shows.
            R.id.tv_copy_invite_code, R.id.tv_copy_invite_code_n -> {
                AnalyticsReporter.instance.reportPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                ClipboardHelper.copyToClipboard(inviteCode)
                Toast.instance.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            R.id.tv_fill_code -> {
                launchFragment(fragmentTag = FillCodeFragment::class.java.name,
                    creator = { FillCodeFragment() })
            }
            R.id.tv_feedback -> {
                AnalyticsReporter.instance.reportPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The web page gets three string arguments: the URL from buildEnvUrl, the URL from
                // buildDefaultUrl, and a fixed third value.
                launchFragment(fragmentTag = WebFragment::class.java.name, creator = {
                    val fragment = WebFragment()
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.instance.buildEnvUrl())
                    bundle.putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlBuilder.instance.buildDefaultUrl()
                    )
                    bundle.putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    fragment.arguments = bundle
                    fragment
                })
            }
            R.id.tv_permission -> {
                // The page opens only when the host is a NoBindActivity; otherwise the tap is
                // ignored.
                if (activity != null) WebLauncher.instance.openWebPage(activity)
            }
            R.id.tv_about -> {
                AnalyticsReporter.instance.reportPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                launchFragment(fragmentTag = AboutFragment::class.java.name,
                    creator = { AboutFragment() })
            }
            R.id.tv_check_version -> {
                // Passes true to checkVersion; nothing happens when the host is not an
                // AppActivity.
                appActivity?.checkVersion(true)
            }
            R.id.tv_virationConfig -> {
                AnalyticsReporter.instance.reportPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Opens the same WebFragment type as feedback, but with the URLs from
                // buildPrivacyUrl and buildAltUrl.
                launchFragment(fragmentTag = WebFragment::class.java.name, creator = {
                    val fragment = WebFragment()
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UrlBuilder.instance.buildPrivacyUrl())
                    bundle.putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlBuilder.instance.buildAltUrl()
                    )
                    bundle.putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    fragment.arguments = bundle
                    fragment
                })
            }
            R.id.tv_log_out -> {
                AnalyticsReporter.instance.reportPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The analytics event above is reported even when the host is not an AppActivity
                // and logout is skipped.
                if (activity is AppActivity) EventHandler.logout(activity)
            }
            R.id.tv_not_register_2_cashing -> {
                AnalyticsReporter.instance.reportPair(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The code is passed by value when the fragment is created, so a later qqCodeLive
                // update does not reach an UnregisteredFragment that is already open.
                launchFragment(fragmentTag = UnregisteredFragment::class.java.name,
                    creator = { UnregisteredFragment(inviteCode) })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from a fragment launched here such as
        // login or fill-code, so the view model reloads the user's data each time.
        viewModel.loadUserMessage()
    }

}
