package com.hjq.demo.ui.activity;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;

/**
 * Wallet log: cash or gold entries; leads to the withdrawal.
 */
public final class WalletLogActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_log_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
