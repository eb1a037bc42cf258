/*
 * Shows the agreement screen and reports the user's choice through the optional callback: the back
 * icon answers 0 and the share icon answers 1. The agreement text opens a WebFragment with the
 * environment URL and uses the default URL as its fallback, so a main-frame load failure switches
 * to the default page.
 */
package com.norritro.hhfg.business.market

import android.os.Bundle
import android.view.View
import app.launcher.UrlBuilder
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.BaseFragment
import com.norritro.hhfg.R
import com.norritro.hhfg.common.component.WebFragment
import com.norritro.hhfg.databinding.MarketPrivacyAgreementBinding

/**
 * The agreement page of the market-review build: agreeing answers 0 to [callback], leaving answers 1
 * (the start-up then exits); the agreement link opens the user agreement.
 */
class MarketAgreement @JvmOverloads constructor(private val callback: DCall<Int>? = null) :
    BaseFragment<MarketPrivacyAgreementBinding>() {

    override fun layoutId() = R.layout.market_privacy_agreement

    override fun onInit() {
        binding.ivBack.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.ivBack -> answer(0)
            binding.ivShare -> answer(1)
            binding.tvAgreement -> startFragment(WebFragment::class.java.name, {
                WebFragment().apply {
                    arguments = Bundle().apply {
                        putString(WebFragment.URL, UrlBuilder.buildEnvUrl())
                        putString(WebFragment.FALLBACK_URL, UrlBuilder.buildDefaultUrl())
                    }
                }
            })
        }
    }

    /**
     * The page closes before the callback runs, and with no callback the page simply closes.
     */
    private fun answer(code: Int) {
        close()
        callback?.back(code)
    }
}
