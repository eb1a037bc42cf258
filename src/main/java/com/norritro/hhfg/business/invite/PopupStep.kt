/*
 * Shows a step-reward popup built from three fragment arguments: a StepReward parcelable, a count
 * and a rate. initView reads those arguments into the public fields, sizes the image and fills the
 * step and rate lines. onSaveInstanceState writes the same fields under the same keys, and
 * onViewStateRestored reads them back when a saved bundle exists. The confirm button and a close
 * view whose id comes from the Tanx library's resources both dismiss the popup.
 */
package com.norritro.hhfg.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import codec.StringDecoder
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.SpanUtils
import com.norritro.hhfg.R
import com.norritro.hhfg.common.extension.formatInt
import com.norritro.hhfg.databinding.PopupStepBinding
import com.norritro.hhfg.entity.StepReward
import com.alimm.tanx.ui.R as TanxR

class PopupStep : BaseFragment<PopupStepBinding>() {
    @JvmField
    var reward: StepReward? = null
    @JvmField
    var rewardCount = 0
    @JvmField
    var rewardRate = 0

    /**
     * The same keys serve both the arguments bundle and the saved instance state, so changing one
     * key affects both.
     */
    companion object {
        @JvmField
        val ARG_REWARD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val ARG_REWARD_COUNT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val ARG_REWARD_RATE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun initView() {
        binding.includeModule.image.apply {
            // getDimension returns pixels as a float, which toInt truncates, and requestLayout
            // makes the changed height take effect.
            layoutParams.height = resources.getDimension(R.dimen.px160).toInt()
            requestLayout()
        }

        binding.includeModule.confirmText.text = getString(R.string.notice_54)
        binding.includeModule.confirmButton.setOnClickListener(this)
        binding.stepTitle.setOnClickListener(this)

        reward = arguments?.getParcelable(ARG_REWARD)
        // With no arguments bundle or a missing key, the count and rate fall back to 0.
        rewardCount = arguments?.getInt(ARG_REWARD_COUNT, 0) ?: 0
        rewardRate = arguments?.getInt(ARG_REWARD_RATE, 0) ?: 0
        // When no reward was passed, the step texts and the rate line keep whatever the layout
        // defines.
        reward?.let { data ->
            val colorNotice = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            binding.stepOneText.text = getString(R.string.done_step, rewardCount)
            // Each limit value is followed by size and colour calls, and create builds the spanned
            // text into the view; only this line adds the money image.
            SpanUtils.with(binding.stepTwoText).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(data.firstLimit.formatInt())
                setFontSize(18, true)
                setForegroundColor(colorNotice)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(16, true)
                setForegroundColor(colorNotice)
                appendImage(R.mipmap.money_day, 2)
                create()
            }
            SpanUtils.with(binding.stepThreeText).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(data.secondLimit.formatInt())
                setFontSize(18, true)
                setForegroundColor(colorNotice)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(16, true)
                setForegroundColor(colorNotice)
                create()
            }
            // The rate line is filled only when firstRange holds at least two entries; rewardRate
            // is divided by 10000, so a rate of 2500 is formatted from 0.25.
            if (data.firstRange.size >= 2) {
                binding.rateText.apply {
                    text = getString(
                        R.string.highest_rate_53,
                        String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rewardRate / 10000.0f)
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(ARG_REWARD, reward)
        outState.putInt(ARG_REWARD_COUNT, rewardCount)
        outState.putInt(ARG_REWARD_RATE, rewardRate)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle leaves the fields unchanged.
        savedInstanceState ?: return
        reward = savedInstanceState.getParcelable(ARG_REWARD)
        rewardCount = savedInstanceState.getInt(ARG_REWARD_COUNT, 0)
        rewardRate = savedInstanceState.getInt(ARG_REWARD_RATE, 0)
    }

    override fun getLayoutId() = R.layout.popup_step

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.confirmButton,
            TanxR.id.iv_close -> dismiss()
        }
    }
}
