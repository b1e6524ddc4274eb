/*
 * Extends the base video frame so the iv_cover child is hidden when the player starts playing and
 * shown again when a playing player is paused.
 */
package com.hjq.demo.txshortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.demo.R;
import com.hjq.demo.txshortvideo.core.TXVodPlayerWrapper;

/**
 * The video area of a ShortVideoPlayAdapter page; works as the foundation one, and shows its cover
 * (child iv_cover) while the bound player does not play.
 */
public class TXVideoBaseView extends TXFoundationVideoBaseView {

    public TXVideoBaseView(Context context) {
        super(context);
    }

    public TXVideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVodPlayer(TXVodPlayerWrapper player) {
        // The base class binds first, which also pauses any previous player.
        super.setVodPlayer(player);
        View cover = findViewById(R.id.iv_cover);
        // This listener replaces any listener the player already had. start fires on the
        // play-begin event, and stop fires only when a player that is playing gets paused.
        player.setPlayStateListener(new TXVodPlayerWrapper.OnPlayStateListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void start() {
                cover.setVisibility(GONE);
            }

            @Override
            public void stop() {
                cover.setVisibility(VISIBLE);
            }
        });
    }
}
