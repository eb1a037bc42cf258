/*
 * Shows a banner at the top of a FrameLayout that slides into view and, when tapped, opens
 * FakeWithdrawFragment with a comma-separated list of indices. The list is kept in MMKV under a
 * key built by StringDecoder. Each call appends the given index and writes the longer list back,
 * so the fragment receives every index stored so far, including the current one.
 */
package com.norritro.hhfg.business.videogroup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dreamlin.common.ClickUtils
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.view.dpToPx
import com.norritro.hhfg.R
import com.norritro.hhfg.business.withdraw.FakeWithdrawFragment
import org.cocos2dx.javascript.AppActivity
import codec.StringDecoder

object FakeWithdrawHelper {

    fun showFakeWithdrawBanner(activity: AppActivity, layoutRoot: FrameLayout, index: Int) {
        // Reads the list saved by earlier calls; null or empty means this is the first entry.
        var ids: String? = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Appends without removing duplicates: stored "3,5" with index 7 gives "3,5,7", and an
        // empty store with index 7 gives "7".
        ids = if (ids.isNullOrEmpty()) {
            index.toString()
        } else {
            ids + "," + index
        }

        val containerView = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_fake_withdraw_banner, layoutRoot, false)

        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        ).also {
            it.gravity = Gravity.TOP
        }
        // Before layout the top is 0, so this starts the banner 100dp above the container's top;
        // the animation below slides it down to 30dp below the top.
        containerView.y = dpToPx(-100)
        containerView.layoutParams = lp

        // Fast repeated taps are ignored. A tap opens the fragment with the list built in this
        // call, then removes the banner.
        containerView.setOnClickListener { _ ->
            if (ClickUtils.isFastClick()) return@setOnClickListener
            activity.navigateFragment(
                FakeWithdrawFragment::class.java.name,
                { FakeWithdrawFragment() },
                Bundle().apply {
                    putString(
                        FakeWithdrawFragment.ARG_IDS, ids
                    )
                },
            )

            layoutRoot.removeView(containerView)
        }
        layoutRoot.addView(containerView)
        containerView.animate().translationY(dpToPx(30)).start()
        // Saves the extended list so the next banner adds its index to it.
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ids)
    }
}
