/*
 * Invite-code entry screen where back, close and submit taps all arrive in click. Submit rejects
 * empty input, sends the code through the view model and observes the returned result. A result
 * shows a toast and closes the screen after a short delay, and an analytics event is reported
 * whenever the view is set up.
 */
package com.norritro.hhfg.business.invite

import android.view.View

import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsReporter
import codec.StringDecoder

import com.alimm.tanx.ui.R
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.utils.Toast
import com.norritro.hhfg.databinding.FragmentFillcodeBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FillCodeFragment : VMFragment<FragmentFillcodeBinding, FillCodeViewModel>() {
    override fun initView() {
        AnalyticsReporter.instance.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mBind.apply {
            titleBar.apply {
                //topbar
                ivTop.layoutParams.height = ivTop.resources.getDimension(R.dimen.fill_code_top_height).toInt()
                ivTop.requestLayout()
                tvTitle.text = getString(R.string.fill_code_title)
                //actions
                ivBack.setOnClickListener(this@FillCodeFragment)
                ivClose.setOnClickListener(this@FillCodeFragment)
            }
            //submit
            tvSubmit.setOnClickListener(this@FillCodeFragment)
        }
    }

    override fun getLayoutId() = R.layout.fragment_fillcode

    override fun initData() {

    }

    override fun getViewModelClass() = FillCodeViewModel::class.java

    override fun click(v: View) {
        super.click(v)
        when (v.id) {
            R.id.iv_close, R.id.iv_back -> {
                back()
            }
            R.id.tv_submit -> {
                val input = mBind.etCode.text?.toString()
                // Null and empty text both stop here with a toast, so no request is sent.
                if (input.isNullOrEmpty()) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                // one observer for all taps, so one success closes the page once
                val result = mViewModel.submitCode(input)
                // submitCode returns the same LiveData instance on every call, so after the first
                // tap hasObservers is true and later taps only resend the code.
                if (!result.hasObservers()) result.observe(this) { code ->
                    closeAfterDelay(code)
                }
            }
        }
    }

    private fun closeAfterDelay(code: Int?) {
        Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Runs in lifecycleScope, so if the fragment is destroyed within the 1500 ms, back is
        // never called.
        lifecycleScope.launch {
            delay(1500)
            back()
        }
    }
}
