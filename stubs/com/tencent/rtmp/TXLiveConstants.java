// Stand-in for the Tencent player's constants (LiteAVSDK TXLiveConstants), which can't be had.
package com.tencent.rtmp;

/** The event codes the player stand-in reports. */
public final class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    private TXLiveConstants() {
    }
}
