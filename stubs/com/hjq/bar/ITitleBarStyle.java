// Stand-in for the title bar library's (com.hjq.bar) style, which is not served.
package com.hjq.bar;

import android.content.Context;

/** Colours of a title bar. */
public interface ITitleBarStyle {

    int getBackgroundColor(Context context);

    int getTitleColor(Context context);
}
