package com.bytedance.sdk.commonsdk.biz.proguard.ad;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Stand-in for the status bar library's configuration (outside code that can't be had): holds the
 * bar hiding mode and applies it to the activity's window.
 */
public final class i {

    private final Activity activity;
    private b hide = b.FLAG_SHOW_BAR;

    private i(Activity activity) {
        this.activity = activity;
    }

    public static i with(Activity activity) {
        return new i(activity);
    }

    /** Sets which bars are hidden. */
    public i M0(b barHide) {
        hide = barHide;
        return this;
    }

    public void apply() {
        if (hide == b.FLAG_HIDE_BAR) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
