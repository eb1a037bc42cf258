/*
 * Plays the current market video with a countdown title and a tap-to-install progress bar that
 * leads to FakeInstallFragment. initView reports an analytics event, sends GameVoice(false)
 * through the Cocos bridge, places the cover image below the status bar, wires clicks and loads
 * the cached path of MarketListHandler.currentVideo. Once the player is prepared, the listener
 * plays the video once and runs a one-second countdown over its duration. onDestroyView cancels
 * both timers and sends GameVoice(true), pairing the earlier call.
 */
package com.norritro.hhfg.business.videogroup

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.common.AlienScreeUtils
import com.norritro.hhfg.R
import com.norritro.hhfg.business.market.IjkVideoPlayer
import com.norritro.hhfg.business.market.video.VideoCacheManager
import com.norritro.hhfg.databinding.FragmentFakeVideoBinding
import com.norritro.hhfg.entity.GameVoice
import app.market.MarketListHandler
import com.norritro.hhfg.common.utils.LogM
import analytics.AnalyticsReporter
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import codec.StringDecoder
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.TimeUnit

class FakeVideoFragment : BaseFragment<FragmentFakeVideoBinding>() {

    /**
     * The callback is created once and shared, so the GameVoice(false) in initView and the
     * GameVoice(true) in onDestroyView go through the same callback.
     */
    private val gameVoice: NativeCallCocosBridge.CallbackFunction by lazy {
        NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    init {
        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun layoutId() = R.layout.fragment_fake_video

    override fun initView() {
        AnalyticsReporter.instance.reportSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mBinder.run {
            gameVoice.callback(GameVoice(false))
            activity?.let { activity ->
                (coverImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topMargin = AlienScreeUtils.instance.obtainStatusBarHeight(activity)
                }
                coverImage.layoutParams = (coverImage.layoutParams as? ConstraintLayout.LayoutParams)
            }
            hintText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            progressBar.setOnClickListener(this@FakeVideoFragment)
            videoPlayer.setOnClickListener(this@FakeVideoFragment)
            // The listener is kept in playerListener so onDestroyView can cancel the countdown it
            // owns.
            videoPlayer.setListener(VideoPlayerListener(this).also { playerListener = it })
        }
        // When there is no current video, no path is set and the player stays empty.
        MarketListHandler.currentVideo?.let { video ->
            val playVideoPath = VideoCacheManager.instance.getVideoPath(video)
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + playVideoPath)
            mBinder.videoPlayer.setVideoPath(playVideoPath)
        }
        onVideoSetupDone()
    }

    private fun onVideoSetupDone() {
    }

    /**
     * This is set only when the progress bar is tapped.
     */
    private var installTimer: CountDownTimer? = null
    private var playerListener: VideoPlayerListener? = null

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_video_close, R.id.iv_back -> popBackStack()
            R.id.progress_bar -> {
                // Counts down five seconds on the progress bar, then opens the install page
                installTimer = object : CountDownTimer(5000, 500) {
                    override fun onFinish() {
                        // When the timer ends, the bar is filled to 5000 of 5000,
                        // FakeInstallFragment is opened through popFragment and this fragment is
                        // popped.
                        mBinder.progressBar.max = 5000
                        mBinder.progressBar.progress = 5000
                        popFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
                        popBackStack()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        mBinder.progressBar.max = 5000
                        // The bar drains from full. With 3500 ms left it shows 3500 of 5000, and
                        // ticks arrive roughly every 500 ms.
                        mBinder.progressBar.progress = millisUntilFinished.toInt()
                    }
                }.start()
                mBinder.hintText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Disabling clicks stops a second tap from starting another timer, which would
                // replace installTimer while the first one is still running.
                mBinder.progressBar.isClickable = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinder.videoPlayer.resume()
    }

    override fun onStop() {
        // The player is paused only if it is playing, so a finished or unprepared video is left as
        // it is. onResume calls resume unconditionally.
        if (mBinder.videoPlayer.isPlaying()) {
            mBinder.videoPlayer.pause()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // Both timers write to mBinder views, so they are cancelled before the view is destroyed.
        installTimer?.cancel()
        playerListener?.countdown?.cancel()
        gameVoice.callback(GameVoice(true))
        super.onDestroyView()
    }

    /**
     * The listener holds the binding rather than the fragment, and its countdown field keeps the
     * title timer reachable for cancelling.
     */
    private class VideoPlayerListener(
        private val binding: FragmentFakeVideoBinding
    ) : IjkVideoPlayer.PlayerListener() {
        var countdown: CountDownTimer? = null

        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return super.onError(mp, what, extra)
        }

        override fun onPrepared(player: IMediaPlayer?) {
            super.onPrepared(player)
            player?.let {
                // Looping is turned off, so the countdown, sized once from the duration, covers a
                // single play.
                it.isLooping = false
                it.start()
                // The duration is in milliseconds. For a 15000 ms video, the title starts at about
                // 15 and drops by one each second.
                val videoCountdownTimer = VideoCountdownTimer(
                    binding,
                    it.duration
                )
                videoCountdownTimer.start()
                countdown = videoCountdownTimer
            }
        }

        override fun onSeekComplete(player: IMediaPlayer?) {
            super.onSeekComplete(player)
        }

        private class VideoCountdownTimer(
            private val binding: FragmentFakeVideoBinding,
            millisInFuture: Long
        ) : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                binding.apply {
                    playIcon.visibility = View.VISIBLE
                    // The title is made INVISIBLE rather than GONE, so it keeps its space in the
                    // layout.
                    videoTitleText.visibility = View.INVISIBLE
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // The seconds are truncated, so 4999 ms left shows 4.
                binding.videoTitleText.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
