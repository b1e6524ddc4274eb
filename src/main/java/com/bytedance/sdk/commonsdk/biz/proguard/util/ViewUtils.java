/*
 * Reads the screen size from the context's display metrics and detaches views from their parents.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Screen and view helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        // Values are raw pixels, not density-independent units.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Detaches view from its parent, so that it can be added elsewhere. */
    public static void removeFromParent(View view) {
        // Null views and views without a ViewGroup parent are left alone, so the call can be
        // repeated.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
