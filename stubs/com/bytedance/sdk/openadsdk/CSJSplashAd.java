// Stand-in for the Pangle (CSJ) ad SDK's splash ad, which can't be had.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A splash ad: a plain placeholder view with a "跳过" (skip) button and a 5 second countdown.
 * Shown when its view is attached; closes on skip (closeType 1) or when the countdown ends
 * (closeType 2).
 */
public final class CSJSplashAd {

    private static final int SECONDS = 5;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private FrameLayout view;
    private TextView skip;
    private int left = SECONDS;
    private boolean closed;

    /**
     * The ad shows a local placeholder view with a fixed five-second countdown, where the SDK
     * renders a creative fetched over the network, with its own length.
     */
    CSJSplashAd(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view != null) {
            return view;
        }
        view = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
                main.postDelayed(tick, 1000);
            }
        };
        view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText("广告");
        text.setTextColor(Color.WHITE);
        text.setTextSize(28);
        view.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        skip = new TextView(context);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> close(1));
        showLeft();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.setMargins(0, 48, 32, 0);
        view.addView(skip, params);
        return view;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (closed) {
                return;
            }
            left--;
            if (left <= 0) {
                close(2);
                return;
            }
            showLeft();
            main.postDelayed(this, 1000);
        }
    };

    private void showLeft() {
        skip.setText("跳过 " + left);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        main.removeCallbacks(tick);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
