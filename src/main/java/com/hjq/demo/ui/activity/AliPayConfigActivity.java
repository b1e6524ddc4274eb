/*
 * Edits the name and account used for withdrawals. Both fields are filled from the settings store
 * when the screen opens. Saving requires both fields to be non-empty after trimming, then writes
 * them under the two public keys and closes the screen.
 */
package com.hjq.demo.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bytedance.sdk.commonsdk.biz.proguard.util.SettingsStore;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;

/**
 * Settings of the Alipay account that withdrawals pay out to: real name and account, kept in the
 * settings store.
 */
public final class AliPayConfigActivity extends AppActivity {

    /**
     * The keys are public so other screens can read the saved values.
     */
    public static final String KEY_NAME = "alipay_name";
    public static final String KEY_ACCOUNT = "alipay_account";

    private View backView;
    private EditText nameView;
    private EditText accountView;
    private View saveView;

    @Override
    protected int getLayoutId() {
        return R.layout.alipay_config_activity;
    }

    @Override
    protected void initView() {
        backView = findViewById(R.id.iv_back);
        nameView = findViewById(R.id.et_name);
        accountView = findViewById(R.id.et_account);
        saveView = findViewById(R.id.btn_save);
        // Both the back and save views are routed to onClick.
        setOnClickListener(backView, saveView);
    }

    @Override
    protected void initData() {
        // A missing value shows as an empty field.
        nameView.setText((String) SettingsStore.get(this, KEY_NAME, ""));
        accountView.setText((String) SettingsStore.get(this, KEY_ACCOUNT, ""));
    }

    @Override
    public void onClick(View view) {
        if (view == backView) {
            finish();
        } else if (view == saveView) {
            // Surrounding spaces are dropped before the check and before saving.
            String name = nameView.getText().toString().trim();
            String account = accountView.getText().toString().trim();
            // If either field is empty, nothing is written and the screen stays open.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
                toast(getString(R.string.money_alipay_fill));
                return;
            }
            // Both values are written before the screen closes.
            SettingsStore.put(this, KEY_NAME, name);
            SettingsStore.put(this, KEY_ACCOUNT, account);
            toast(getString(R.string.money_saved));
            finish();
        }
    }
}
