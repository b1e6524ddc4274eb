package com.bytedance.sdk.commonsdk.biz.proguard.p3;

import com.hjq.demo.app.AppApplication;
import com.bytedance.sdk.commonsdk.biz.proguard.video.c;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Helper methods the compiler outlined from the app's screens.
 */
public final class a {

    private a() {
    }

    /** A query over the watch-time records (TimeBeanDao). */
    public static QueryBuilder<c> S1(AppApplication app) {
        return app.getDaoSession().getTimeBeanDao().queryBuilder();
    }

    /** A new StringBuilder that starts with text. */
    public static StringBuilder v1(String text) {
        return new StringBuilder(text);
    }
}
