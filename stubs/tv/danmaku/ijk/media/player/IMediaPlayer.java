package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media:ijkplayer-java, which no registry serves):
 * the members the app calls. {@link AndroidMediaPlayer} implements it.
 */
public interface IMediaPlayer {

    /**
     * Only part of ijkplayer's interface is declared here; the library's also has members such as
     * seekTo, stop and reset.
     */
    void setDisplay(SurfaceHolder holder);

    void setDataSource(String path) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    boolean isPlaying();

    long getDuration();

    void setLooping(boolean looping);

    boolean isLooping();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
