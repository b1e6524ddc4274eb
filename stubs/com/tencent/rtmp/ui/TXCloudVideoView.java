// Stand-in for the Tencent player's render view (LiteAVSDK TXCloudVideoView), which can't be had.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The surface a player renders into. Nothing is decoded here: the view stays transparent over the
 * cover behind it and marks a paused player with a play sign.
 */
public class TXCloudVideoView extends FrameLayout {

    private final TextView stateView;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setTextSize(48);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Called by the player when it starts, pauses or stops. */
    public void onPlayState(boolean playing) {
        stateView.setText(playing ? "" : "▶");
    }
}
