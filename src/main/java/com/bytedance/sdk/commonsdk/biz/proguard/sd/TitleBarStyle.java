/*
 * Supplies the title bar's colours from resources, a white background and a black title, resolved
 * from the given context on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sd;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.hjq.bar.ITitleBarStyle;
import com.hjq.demo.R;

/**
 * The app's title bar style: light bar, dark title.
 */
public final class TitleBarStyle implements ITitleBarStyle {

    @Override
    public int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public int getTitleColor(Context context) {
        return ContextCompat.getColor(context, R.color.black);
    }
}
