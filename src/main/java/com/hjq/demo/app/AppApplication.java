/*
 * Sets up process-wide services when the app starts: the activity stack, the MMKV store, toasts,
 * the request layer with its server and handler, the local greenDAO database and WorkManager. All
 * of them are ready before any activity runs.
 */
package com.hjq.demo.app;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.bytedance.sdk.commonsdk.biz.proguard.rd.ActivityStack;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.AppServer;
import com.bytedance.sdk.commonsdk.biz.proguard.sd.RequestHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.ye.RequestSetup;
import com.bytedance.sdk.commonsdk.biz.proguard.toast.ToastUtils;
import com.shanku.miguo.mygreendao.db.DaoMaster;
import com.shanku.miguo.mygreendao.db.DaoSession;
import com.tencent.mmkv.MMKV;

/**
 * The application: settings store, request layer and local database, set up before any screen.
 */
public final class AppApplication extends Application {

    /**
     * Set in onCreate; null before it runs.
     */
    public static AppApplication instance;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityStack.getInstance().register(this);
        MMKV.initialize(this);
        ToastUtils.init(this);
        RequestSetup.setServer(this, new AppServer());
        RequestSetup.setLogEnabled(AppConfig.isDebug());
        RequestSetup.setHandler(new RequestHandler());
        // Opens the database on the main thread at startup; greenDAO's DevOpenHelper drops and
        // recreates all tables when the schema version changes.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "drama.db").getWritableDb()).newSession();
        // No androidx.startup provider in the manifest: the widget's work needs WorkManager set up
        // here. It can be set up once per process; a later Application in the same process (as in
        // tests) keeps the first one.
        try {
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // set up before
        }
    }

    /**
     * Returns the one session made in onCreate.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
