/*
 * Base for the app's activities: it sets up the status bar after the layout, shows short toasts
 * and wires the shared title bar.
 */
package com.hjq.demo.app;

import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.hjq.demo.R;

/**
 * The app's activity base: the status bar configuration, short toasts, the mine screens' title bar.
 */
public abstract class AppActivity extends BaseActivity {

    private ImmersionBar mStatusBarConfig;

    @Override
    protected void initLayout() {
        super.initLayout();
        // Subclasses change the bar by overriding createStatusBarConfig; the result is kept in
        // mStatusBarConfig.
        mStatusBarConfig = createStatusBarConfig();
        mStatusBarConfig.init();
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Names the screen in its mine_title_bar, whose back arrow closes the screen. */
    protected void setMineTitle(CharSequence title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Both ids must be in the current layout; otherwise findViewById returns null and this
        // throws.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
