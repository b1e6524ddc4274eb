package com.hjq.demo.app;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.ad.i;
import com.hjq.base.BaseActivity;

/**
 * The app's activity base: the status bar configuration and short toasts.
 */
public abstract class AppActivity extends BaseActivity {

    private i mStatusBarConfig;

    @Override
    protected void initLayout() {
        super.initLayout();
        mStatusBarConfig = createStatusBarConfig();
        mStatusBarConfig.apply();
    }

    @NonNull
    protected i createStatusBarConfig() {
        return i.with(this);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
