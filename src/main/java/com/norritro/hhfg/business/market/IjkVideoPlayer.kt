package com.norritro.hhfg.business.market

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import tv.danmaku.ijk.media.player.AndroidMediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * A video view: plays one file path or URL through an ijkplayer [IMediaPlayer] on its surface and tells its
 * [PlayerListener] when the video is prepared (the listener starts it), fails or has sought.
 */
class IjkVideoPlayer(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), SurfaceHolder.Callback {
    private var player: IMediaPlayer? = null
    private var listener = PlayerListener()
    private var surface: SurfaceHolder? = null
    private var prepared = false

    init {
        addView(SurfaceView(context).also { it.holder.addCallback(this) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    /** Drops the video playing, if any, and prepares [path]. */
    fun setVideoPath(path: String) {
        player?.release()
        prepared = false
        player = AndroidMediaPlayer().apply {
            setOnPreparedListener {
                prepared = true
                listener.onPrepared(it)
            }
            setOnErrorListener { mp, what, extra -> listener.onError(mp, what, extra) }
            setOnSeekCompleteListener { listener.onSeekComplete(it) }
            setDisplay(surface)
            setDataSource(path)
            prepareAsync()
        }
    }

    /** Plays on after [pause]; before the video is prepared, the listener starts it. */
    fun resume() {
        player?.takeIf { prepared && !it.isPlaying }?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun isPlaying() = player?.isPlaying == true

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surface = null
        player?.setDisplay(null)
    }

    override fun onDetachedFromWindow() {
        player?.release()
        player = null
        super.onDetachedFromWindow()
    }

    /** What a player tells; by default nothing is done and errors are left to the player. */
    open class PlayerListener : IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnSeekCompleteListener {
        override fun onPrepared(player: IMediaPlayer?) = Unit

        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int) = false

        override fun onSeekComplete(player: IMediaPlayer?) = Unit
    }
}
