/*
 * Toasts only from the calling thread, while the toast library also takes calls from background
 * threads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.toast;

import android.app.Application;
import android.widget.Toast;

/**
 * Stand-in for the toast library (outside code that can't be had): short toasts on the
 * application context.
 */
public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int id) {
        show(application.getString(id));
    }
}
