package com.hjq.demo.app;

/**
 * Activity base of the full-screen players: the app base with the status bar hidden.
 */
public abstract class KiAppActivity extends AppActivity {

    @Override
    protected com.bytedance.sdk.commonsdk.biz.proguard.ad.i createStatusBarConfig() {
        return super.createStatusBarConfig().M0(com.bytedance.sdk.commonsdk.biz.proguard.ad.b.FLAG_HIDE_BAR);
    }
}
