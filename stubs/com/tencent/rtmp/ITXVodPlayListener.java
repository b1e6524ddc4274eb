// Stand-in for the Tencent player's listener (LiteAVSDK ITXVodPlayListener), which can't be had.
package com.tencent.rtmp;

import android.os.Bundle;

/** Player events (TXLiveConstants codes). */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
