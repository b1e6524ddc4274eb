// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

/** A widget made by the SDK's factory; its fragment is what the app shows. */
public interface IDJXWidget {
    Fragment getFragment();

    /** Moves to episode {@code index} (1-based). */
    void setCurrentDramaIndex(int index);

    /** Opens the episode list. */
    void openDramaGallery();

    void destroy();
}
