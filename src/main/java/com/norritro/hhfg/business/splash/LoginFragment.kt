/*
 * Shows the login screen and picks its buttons, backgrounds and privacy checkbox from the
 * GlobalInstance channel and mode flags. Clicks go to onViewClick, which either shows the privacy
 * hint or goes through checkAndProceed to startLogin or enterGame. startLogin sends a WeChat
 * SendAuth request, and the answer returns through onResp because initView registers the fragment
 * with WXEntryActivity and onDestroyView removes it. A matching code goes to viewModel.login, and
 * each wxUserLive value then reports 0 to the caller's DCall and closes the screen, while
 * enterGame reports 1. The isLoading flag, shared by startLogin, onResp and the timers, blocks
 * overlapping login attempts.
 */
package com.norritro.hhfg.business.splash

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.coohua.adsdkgroup.utils.Ui
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.common.ClickUtils
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.device.DeviceInfo
import com.dreamlin.extension.view.dp2px
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.Toast
import com.norritro.hhfg.R
import com.norritro.hhfg.application.App
import com.norritro.hhfg.common.component.WebFragment
import com.norritro.hhfg.common.extension.launchDelayed
import com.norritro.hhfg.common.repository.CommonRepository
import com.norritro.hhfg.config.ProConfigs
import com.norritro.hhfg.databinding.FragmentLoginBinding
import com.norritro.hhfg.entity.ChannelConf
import com.norritro.hhfg.entity.GameVoice
import com.norritro.hhfg.global.GlobalInstance
import com.norritro.hhfg.wxapi.WXEntryActivity
import com.norritro.hhfg.wxapi.WXPlatform
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import app.launcher.UrlBuilder
import app.launcher.WebLauncher
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import codec.StringDecoder
import analytics.AnalyticsReporter
import app.usecase.RealNameStatusUseCase
import app.util.PackageHelper
import java.util.HashMap
import kotlin.jvm.JvmOverloads

class LoginFragment @JvmOverloads constructor(private val call: DCall<Int>? = null) :
    VMFragment<FragmentLoginBinding, SplashViewModel>(), IWXAPIEventHandler {
    companion object {
        @JvmField
        val ARG_AUTO_REGISTER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set by startLogin and cleared by onResp, the one-second timer, the 8000 ms delay or the
     * not-installed branch; while it is true, startLogin returns at once.
     */
    private var isLoading = false

    //自动注册
    private var autoRegister = false

    /**
     * Built on first use in queryShowHint, on top of the shared CommonRepository.
     */
    private val queryCase by lazy {
        RealNameStatusUseCase(CommonRepository.Share.getRepository())
    }

    override fun initView() {
        AnalyticsReporter.reportLoginShow()
        queryShowHint()
        // Registered before any login can start, so the authorization answer reaches onResp.
        WXEntryActivity.addHandler(this)

        // Missing arguments and a missing key both give false.
        autoRegister = arguments?.getBoolean(ARG_AUTO_REGISTER, false) ?: false
        if (autoRegister) {
            viewModel.register()
        }

        viewBinding.apply {
            activity?.let {
                // Moves the root below the status bar: for example, a 24 px status bar plus 20 dp
                // at density 3 gives 24 + 60 = 84 px top margin.
                val params = llLoginRoot.layoutParams as? ConstraintLayout.LayoutParams
                params?.topMargin =
                    AlienScreeUtils.getStatusBarHeight(it) + dp2px(20).toInt()
                llLoginRoot.layoutParams = params
            }

            val gi = GlobalInstance.instance

            // Test mode needs both the test channel and App.instance.check(); in that case the
            // agreement scan below is skipped.
            val isTestMode = gi.isTestChannel() && App.instance.check()

            // Default artwork for test, non-pro or direct-entry cases; only the pro branch shows
            // tvEnterGame and the unchecked checkbox here.
            if (gi.isTestChannel() || !gi.isProMode() || gi.isDirectEntry()) {
                btnCompanyLogin.setImageResource(R.mipmap.login_button_default)
                llLoginRoot.setBackgroundResource(R.mipmap.login_bg_default)
            } else {
                llLoginRoot.setBackgroundResource(R.mipmap.login_bg_pro)
                tvEnterGame.visibility = View.VISIBLE
                cbPrivacy.visibility = View.VISIBLE
                cbPrivacy.isChecked = false
            }

            // These checks run after the defaults and replace the button image; if both match, the
            // chat image set next wins over the channel image.
            if (gi.isSjwsChannel() && App.instance.check()) {
                btnCompanyLogin.setImageResource(R.mipmap.login_button_channel)
            }
            if (gi.isChatChannel() || gi.isTalkChannel() || gi.isMessageChannel()) {
                if (App.instance.check()) {
                    btnCompanyLogin.setImageResource(R.mipmap.login_button_chat)
                }
            }
            if (gi.isPrivacyDefaultOff()) {
                cbPrivacy.isChecked = false
            }
            // Holds the first agreement entry that matches the channel and passes the version
            // check; its only effect is to show the unchecked checkbox.
            var proSpecialData: ChannelConf? = null
            if (isTestMode) {
                cbPrivacy.isChecked = false
                cbPrivacy.visibility = View.VISIBLE
            } else {
                val config = gi.commonConfig
                if (config != null && config.agreements != null) {
                    for (conf in config.agreements!!) {

                        // An entry matches either the device channel or one fixed decoded channel
                        // value.
                        val isChannelMatch = (conf.channel == DeviceInfo.getChannel()) ||
                                (conf.channel == StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                        if (isChannelMatch) {
                            val compareResult =
                                WebLauncher.instance.compareVersions(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    conf.version
                                )

                            // Any compare result other than -1 accepts the entry and breaks the
                            // loop, so the earliest accepted entry in the list is used.
                            if (compareResult != -1) {
                                proSpecialData = conf
                                break
                            }
                        }
                    }
                }
                if (proSpecialData != null) {
                    cbPrivacy.isChecked = false
                    cbPrivacy.visibility = View.VISIBLE
                }
            }

            // Can force the checkbox visible and unchecked even after the branches above left it
            // otherwise.
            if (gi.isPrivacyCheckRequired() && App.instance.check()) {
                cbPrivacy.isChecked = false
                cbPrivacy.visibility = View.VISIBLE
            }

            if (App.instance.check()) {
                tvEnterGame.visibility = View.VISIBLE
            }

            // These seven views all send clicks to onViewClick, which dispatches on the view id.
            llLoginRoot.setOnClickListener(this@LoginFragment)
            tvNormalAccount.setOnClickListener(this@LoginFragment)
            llCustomerService.setOnClickListener(this@LoginFragment)
            llProTrigger.setOnClickListener(this@LoginFragment)
            ivPrivacyHelp.setOnClickListener(this@LoginFragment)
            tvLogin.setOnClickListener(this@LoginFragment)
            llTourist.setOnClickListener(this@LoginFragment)
            // INVISIBLE rather than GONE keeps the text's space in the layout.
            if (ProConfigs.isNormalLoginEnabled()) {
                tvNormalAccount.visibility = View.VISIBLE
            } else {
                tvNormalAccount.visibility = View.INVISIBLE
            }

            // Only ever turns the text on; no later step here hides it.
            if (gi.isEnterGameVisible()) {
                tvEnterGame.visibility = View.VISIBLE
            }

            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // color string.
            val colorPrimary = Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Builds the agreement line from four appended pieces: plain text, a bold link to
            // openAgreement, white text, and a bold link to openPrivacy.
            SpanUtils.with(tvPre)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(colorPrimary)
                .setBold()
                .setClickSpan(colorPrimary, false) {
                    // A tap that ClickUtils reports as a fast click is ignored, so one tap opens
                    // one page.
                    if (ClickUtils.isFastClick()) return@setClickSpan
                    openAgreement()
                }
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(Color.WHITE)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setForegroundColor(colorPrimary)
                .setBold()
                .setClickSpan(colorPrimary, false) {
                    if (ClickUtils.isFastClick()) return@setClickSpan
                    openPrivacy()
                }.create()
        }

        // Observed with the fragment as owner; each emitted user reports 0 and closes the screen.
        viewModel.wxUserLive.observe(this) {
            call?.back(0)
            navigateUp()
        }
    }

    /**
     * Ignores the requested index and always asks the base class for index 2.
     */
    override fun obtainViewModel(index: Int) = super.obtainViewModel(2)

    override fun onResp(baseResp: BaseResp?) {
        // Cleared for any response type, but the progress view is hidden only for SendAuth
        // responses.
        isLoading = false
        if (baseResp is SendAuth.Resp) {
            hideProgress()
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The code is used only when the returned state equals WXPlatform.authState;
                    // otherwise the response is dropped with no message.
                    if (WXPlatform.authState == baseResp.state) {
                        AnalyticsReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        viewModel.login(baseResp.code)
                    }
                }

                // User cancel and every other error each show their own toast and leave the user
                // on this screen.
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                else -> {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    /**
     * Incoming WeChat requests are ignored.
     */
    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onDestroyView() {
        // Pairs with addHandler in initView, so the handler list does not keep this fragment after
        // its view is gone.
        WXEntryActivity.removeHandler(this)
        super.onDestroyView()
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun isFullScreen(): Boolean = true

    private fun startLogin() {
        // Stops repeated taps from starting a second attempt while one is running.
        if (isLoading) return
        showProgress()
        isLoading = true
        if (PackageHelper.isTargetAppInstalled()) {
            if (GlobalInstance.instance.isDirectEntry()) {
                // Direct entry skips authorization: the timer finishes after 1000 ms, reports 0,
                // closes the screen and sends GameVoice(true) through the Cocos bridge.
                val countDownTimer = object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        isLoading = false
                        hideProgress()
                        call?.back(0)
                        navigateUp()
                        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .callback(GameVoice(true))
                    }
                }
                countDownTimer.start()
            } else {
                WXPlatform.sendAuthRequest(context)
                // If no response arrives within 8000 ms, isLoading is reset so a new attempt can
                // start.
                launchDelayed(lifecycleScope, 8000) {
                    isLoading = false
                }
            }
        } else {
            // Without the target app, shows a toast and resets loading state at once.
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isLoading = false
            hideProgress()
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Proceeds first, then marks the checkbox checked and hides the hint panel.
            R.id.agree_button -> {
                checkAndProceed()
                viewBinding.cbPrivacy.isChecked = true
                viewBinding.llHint.visibility = View.INVISIBLE
            }

            R.id.tv_login -> {
                // Login goes ahead only with the privacy box checked; otherwise the hint panel
                // appears.
                if (viewBinding.cbPrivacy.isChecked) {
                    checkAndProceed()
                } else {
                    viewBinding.llHint.visibility = View.VISIBLE
                }

            }

            R.id.cb_privacy -> {
                viewBinding.cbPrivacy.isChecked = !viewBinding.cbPrivacy.isChecked
            }

            R.id.tv_enter_game -> {
                enterGame()
            }

            R.id.tv_agreement -> {
                openAgreement()
            }

            R.id.tv_privacy -> {
                openPrivacy()
            }

            // The close icon only hides the hint panel.
            com.alimm.tanx.ui.R.id.iv_close -> {
                viewBinding.llHint.visibility = View.INVISIBLE
            }
        }
    }

    private fun hideProgress() {
        viewBinding.loading.progressView.visibility = View.INVISIBLE
    }

    private fun showProgress() {
        viewBinding.loading.progressView.visibility = View.VISIBLE
    }

    private fun openAgreement() {
        // Pushes a WebFragment whose arguments are three string pairs: two URLs from UrlBuilder
        // and one fixed decoded value.
        navigate(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlBuilder.instance.buildEnvUrl()
                    )
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlBuilder.instance.buildDefaultUrl()
                    )
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        })
    }

    private fun openPrivacy() {
        // Same pattern as openAgreement, with the privacy and alternate URLs.
        navigate(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlBuilder.instance.buildPrivacyUrl()
                    )
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        UrlBuilder.instance.buildAltUrl()
                    )
                    putString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        })
    }

    private fun checkAndProceed() {
        // Test channel or non-pro mode goes through WeChat login; pro mode outside the test
        // channel enters the game with result 1.
        if (GlobalInstance.instance.isTestChannel() || !GlobalInstance.instance.isProMode()) {
            startLogin()
        } else {
            enterGame()
        }
    }

    private fun enterGame() {
        // Result 1 separates this path from the 0 sent after login or direct entry.
        call?.back(1)
        navigateUp()
    }

    private fun queryShowHint() {
        // One fixed value and seven values copied from Common.headers; a missing header gives a
        // null entry, which the map's value type allows.
        val queryParams = HashMap<String, String?>()
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        queryParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]

        // 发起调用
        queryCase.invoke(queryParams, lifecycleScope) { either ->
            either.fold({
                // 请求失败的处理
            }, { showRealName ->

                if (showRealName.isShow) {
                    // When isShow is true, Ui.Tz3vviYUc is applied to tvEnterGame.
                    Ui.Tz3vviYUc(viewBinding.tvEnterGame)
                } else {
                    // Comparing with false means a null adultSymbol falls through to the
                    // isChannelMatch test; if neither holds, nothing is applied.
                    if (showRealName.adultSymbol == false) {
                        Ui.Tz3vviYUc(viewBinding.tvEnterGame)
                    } else if (showRealName.isChannelMatch) {
                        Ui.Tz3vviYUc(viewBinding.tvEnterGame)
                    }
                }
                // The success branch returns the result unchanged, and the failure branch does
                // nothing.
                showRealName
            })
        }
    }
}
