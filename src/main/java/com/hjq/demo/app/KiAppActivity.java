/*
 * Makes an activity full screen by hiding the bars on top of the app base's status bar setup.
 */
package com.hjq.demo.app;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Activity base of the full-screen players: the app base with the status bar hidden.
 */
public abstract class KiAppActivity extends AppActivity {

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }
}
