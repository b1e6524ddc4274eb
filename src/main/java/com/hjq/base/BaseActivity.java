/*
 * Gives screens a fixed start-up order inside onCreate, after super: layout, then initView, then
 * initData. It also adds helpers for starting screens and for routing clicks to onClick.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: sets the layout from getLayoutId, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        // The layout must be set first so initView can find its views; initData then runs against
        // views that are ready.
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        // Zero or less skips setContentView.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            // Routes each view to this activity's onClick, which does nothing unless overridden.
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
