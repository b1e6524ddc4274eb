/*
 * Binds one player wrapper to a frame that holds a TXCloudVideoView and forwards play, pause, stop
 * and progress calls to it. Each call is ignored while no player is bound. Binding a different
 * player pauses the previous one, so the frame drives one player at a time.
 */
package com.hjq.demo.txshortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.core.TXVodPlayerWrapper;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The video area of a page: shows the bound player in its TXCloudVideoView (child tcv_video_view)
 * and passes play, pause and stop on to it.
 */
public class TXFoundationVideoBaseView extends FrameLayout {

    private TXVodPlayerWrapper player;

    public TXFoundationVideoBaseView(Context context) {
        super(context);
    }

    public TXFoundationVideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVodPlayer(TXVodPlayerWrapper player) {
        // Binding the same player again does not pause it.
        if (this.player != null && this.player != player) {
            this.player.pausePlay();
        }
        this.player = player;
        // The layout must already contain a child with id tcv_video_view for the player to render
        // into.
        TXCloudVideoView videoView = findViewById(R.id.tcv_video_view);
        player.setPlayerView(videoView);
    }

    public void startPlay() {
        // Before any player is bound, this and the other controls do nothing.
        if (player != null) {
            player.startPlay();
        }
    }

    public void pausePlay() {
        if (player != null) {
            player.pausePlay();
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.stopPlay();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Seconds played. */
    public int getProgress() {
        // An unbound view reports 0 seconds.
        return player == null ? 0 : player.getProgress();
    }
}
