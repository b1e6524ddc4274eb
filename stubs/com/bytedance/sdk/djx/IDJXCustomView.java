// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx;

import android.view.View;

/** A page the app inserts between episodes (e.g. a draw ad). */
public interface IDJXCustomView {
    void notifyListener(IDJXNotifyListener listener);

    void createHolder(int position, int index);

    View bindHolder(int position, int index);

    void onDestroy();

    void selectHolder(int position, int index);

    interface IDJXNotifyListener {
        /** Asks the SDK to remove this page. */
        void notifyDelete();
    }
}
