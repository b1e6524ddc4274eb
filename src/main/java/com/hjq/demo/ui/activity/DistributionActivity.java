package com.hjq.demo.ui.activity;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;

/**
 * Distribution: invite data, team and sharing.
 */
public final class DistributionActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.distribution_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
