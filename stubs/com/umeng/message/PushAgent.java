// Stand-in for the Umeng push SDK's agent, which can't be had.
package com.umeng.message;

import android.content.Context;

/**
 * Push agent: no push channel is opened, so an app start has nothing to report.
 */
public final class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    private PushAgent() {
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
