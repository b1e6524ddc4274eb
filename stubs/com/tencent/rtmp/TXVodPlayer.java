// Stand-in for the Tencent VOD player (LiteAVSDK TXVodPlayer), which can't be had.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A plain player: it decodes nothing, but keeps the source, the play state and the position (time
 * spent playing), and reports prepared and begin events on the main thread like the real one.
 */
public class TXVodPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private boolean autoPlay = true;
    private String url;
    private boolean prepared;
    private boolean playing;
    /** Milliseconds played before the current run, and the clock when the current run began. */
    private long playedMs;
    private long runStart;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
        show();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Opens the source; an empty url reports file-not-found. Returns 0 when accepted. */
    public int startVodPlay(String url) {
        stopPlay(true);
        if (url == null || url.isEmpty()) {
            event(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND);
            return -1;
        }
        this.url = url;
        handler.post(() -> {
            if (url.equals(this.url)) {
                prepared = true;
                event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
                if (autoPlay) {
                    resume();
                }
            }
        });
        return 0;
    }

    public void resume() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        runStart = SystemClock.uptimeMillis();
        show();
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    public void pause() {
        if (playing) {
            playedMs += SystemClock.uptimeMillis() - runStart;
            playing = false;
            show();
        }
    }

    /**
     * clearLastFrame is ignored, since nothing is ever drawn.
     */
    public int stopPlay(boolean clearLastFrame) {
        pause();
        url = null;
        prepared = false;
        playedMs = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds played. */
    public float getCurrentPlaybackTime() {
        // The time grows with the clock and has no end, since no media is read, so no end-of-play
        // event ever comes, as it would from the real player.
        return (playedMs + (playing ? SystemClock.uptimeMillis() - runStart : 0)) / 1000f;
    }

    private void show() {
        if (view != null) {
            view.onPlayState(playing);
        }
    }

    private void event(int code) {
        if (listener != null) {
            listener.onPlayEvent(this, code, new android.os.Bundle());
        }
    }
}
