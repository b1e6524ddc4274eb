package com.hjq.demo.ui.activity;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;

/**
 * VIP centre: plans, paying and purchase records.
 */
public final class VipActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
