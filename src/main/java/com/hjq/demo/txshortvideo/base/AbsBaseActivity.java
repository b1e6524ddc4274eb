/*
 * Base activity whose onCreate runs super.onCreate and then the subclass hooks initArgs, initView
 * and initData in that order, handing initArgs the saved-state bundle, which may be null.
 */
package com.hjq.demo.txshortvideo.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class AbsBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initArgs(savedInstanceState);
        initView();
        initData();
    }

    public abstract void initArgs(@Nullable Bundle bundle);

    public abstract void initView();

    public abstract void initData();
}
