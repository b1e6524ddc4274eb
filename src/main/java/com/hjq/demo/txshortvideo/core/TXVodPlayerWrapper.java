/*
 * Wraps one player for one video item and holds three flags: loaded (source handed to the player),
 * prepared (the prepared event arrived) and startOnPrepared (a start is pending). The player never
 * starts on its own, so playback begins only through resume, either right away or from onPlayEvent
 * once it is prepared. stopPlay clears the flags so the next preStartPlay loads the source again.
 * An optional listener hears prepare, begin and pause.
 */
package com.hjq.demo.txshortvideo.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.td.ShortVideoBean;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The player of one video item. The source is loaded ahead without playing (preStartPlay); a
 * start before the source is prepared plays once it is. The url is read from the item when
 * loading, so an item unlocked after its player was made still plays.
 */
public class TXVodPlayerWrapper implements ITXVodPlayListener {

    public interface OnPlayStateListener {
        void onPrepared();

        void start();

        void stop();
    }

    private final TXVodPlayer player;
    private final ShortVideoBean video;
    private OnPlayStateListener listener;
    private boolean loaded;
    private boolean prepared;
    private boolean startOnPrepared;

    public TXVodPlayerWrapper(Context context, ShortVideoBean video) {
        this.video = video;
        player = new TXVodPlayer(context);
        // With autoplay off, startVodPlay only prepares the source, and resume is what starts it.
        player.setAutoPlay(false);
        player.setVodListener(this);
    }

    public ShortVideoBean getVideo() {
        return video;
    }

    public void setPlayStateListener(OnPlayStateListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        player.setPlayerView(view);
    }

    public void preStartPlay() {
        // This does nothing while a source is already loaded or the item has no url. A non-zero
        // result from startVodPlay leaves loaded false, so the next call tries again.
        if (!loaded && !TextUtils.isEmpty(video.videoURL)) {
            loaded = player.startVodPlay(video.videoURL) == 0;
        }
    }

    public void startPlay() {
        preStartPlay();
        if (prepared) {
            player.resume();
        } else {
            // The start is marked pending only when a source is loading; an item with no url stays
            // idle.
            startOnPrepared = loaded;
        }
    }

    public void pausePlay() {
        // Clearing the pending start means a pause before preparation also stops the later
        // auto-start.
        startOnPrepared = false;
        if (player.isPlaying()) {
            player.pause();
            if (listener != null) {
                // The listener's stop fires only if the player was actually playing.
                listener.stop();
            }
        }
    }

    public void stopPlay() {
        pausePlay();
        // The player is stopped and both flags are reset, so a later preStartPlay starts a fresh
        // load.
        player.stopPlay(true);
        loaded = false;
        prepared = false;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Seconds played. */
    public int getProgress() {
        // The cast truncates, so 12.7 seconds reads as 12.
        return (int) player.getCurrentPlaybackTime();
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        // Once prepared, any start that was pending is run here, and only once, because the flag
        // is cleared first.
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
            if (startOnPrepared) {
                startOnPrepared = false;
                player.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && listener != null) {
            listener.start();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }
}
