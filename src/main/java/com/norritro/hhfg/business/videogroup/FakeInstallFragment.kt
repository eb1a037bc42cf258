/*
 * Shows an install-style page that reveals its content in two stages, plus a step that wipes
 * stored data and restarts at the splash screen. initView makes the fragment the click listener of
 * four views, and onClick dispatches on the clicked view id. The close and bottom-tip ids pop the
 * fragment. The inner-mask id hides the QR and background images, plays a loading animation and,
 * after two seconds, swaps in the avatar, nickname, close image and action button. The install-tip
 * id clears storage and starts SplashActivity.
 */
package com.norritro.hhfg.business.videogroup

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.R
import com.norritro.hhfg.business.splash.SplashActivity
import com.norritro.hhfg.common.extension.launchDelayed
import com.norritro.hhfg.databinding.FragmentFakeInstallBinding
import org.cocos2dx.javascript.bridge.EventHandler
import codec.StringDecoder

class FakeInstallFragment : BaseFragment<FragmentFakeInstallBinding>() {

    override fun layoutId() = R.layout.fragment_fake_install

    override fun initView() {
        mBinder.run {
            qrImage.setOnClickListener(this@FakeInstallFragment)
            backgroundImage.setOnClickListener(this@FakeInstallFragment)
            closeImage.setOnClickListener(this@FakeInstallFragment)
            actionButton.setOnClickListener(this@FakeInstallFragment)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btn_close,
            R.id.iv_bottom_tip -> popBackStack()
            R.id.iv_inner_mask -> {
                mBinder.qrImage.visibility = View.INVISIBLE
                mBinder.backgroundImage.visibility = View.INVISIBLE
                mBinder.nicknameText.visibility = View.VISIBLE
                mBinder.nicknameText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The delayed block runs on lifecycleScope, so it is tied to the fragment's
                // lifecycle. Resetting progress to 0 makes a later playAnimation start from the
                // first frame.
                lifecycleScope.launchDelayed(2000) {
                    mBinder.loadingAnimation.visibility = View.INVISIBLE
                    mBinder.avatarImage.setImageResource(R.mipmap.avatar)
                    mBinder.avatarImage.visibility = View.VISIBLE
                    mBinder.nicknameText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    mBinder.closeImage.visibility = View.VISIBLE
                    mBinder.actionButton.visibility = View.VISIBLE
                    mBinder.loadingAnimation.progress = 0F
                }
                // These two lines run immediately, before the 2000 ms block above. The animation
                // is therefore visible and playing during the wait, and the block then hides it.
                mBinder.loadingAnimation.visibility = View.VISIBLE
                mBinder.loadingAnimation.playAnimation()
            }
            R.id.tv_install_tip -> {
                // Every MMKV key and the bridge cache are cleared before SplashActivity starts, so
                // the splash runs against empty stored state.
                CoreMMKV.mmkv.clearAll()
                EventHandler.clearCache(false)
                val intent = Intent(context, SplashActivity::class.java)
                startActivity(intent)
                // The fragment waits 2000 ms after starting the activity before leaving the back
                // stack.
                lifecycleScope.launchDelayed(2000) {
                    popBackStack()
                }
            }
        }
    }
}
