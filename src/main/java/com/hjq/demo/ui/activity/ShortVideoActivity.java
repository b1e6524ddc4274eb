package com.hjq.demo.ui.activity;

import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;

/**
 * Episode player of one drama (extra videoid).
 */
public final class ShortVideoActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.short_video_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
