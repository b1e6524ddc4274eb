package com.hjq.demo.app;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.sd.b;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.i;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.j;
import com.bytedance.sdk.commonsdk.biz.proguard.ye.k;
import com.bytedance.sdk.commonsdk.biz.proguard.toast.ToastUtils;
import com.shanku.miguo.mygreendao.db.DaoMaster;
import com.bytedance.sdk.commonsdk.biz.proguard.toast.ToastUtils;
import com.shanku.miguo.mygreendao.db.DaoSession;
import com.tencent.mmkv.MMKV;

/**
 * The application: settings store, request layer and local database, set up before any screen.
 */
public final class AppApplication extends Application {

    public static AppApplication instance;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.bytedance.sdk.commonsdk.biz.proguard.rd.a.e().register(this);
        MMKV.initialize(this);
        ToastUtils.init(this);
        k.i(this, new j());
        k.l(b.g());
        k.p(new i());
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "drama.db").getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
