/*
 * Receives ad events from the drama SDK and only writes them to the debug log, changing nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

import java.util.Map;

/**
 * The ad listener handed to the drama SDK: logs the SDK's ad requests, shows and failures.
 */
public final class DramaAdListener extends IDJXAdListener {
    private static final String TAG = "DJXAdListener";

    @Override
    public void onDJXAdRequest(Map<String, Object> map) {
        // The whole map is logged through its toString.
        DebugLog.INSTANCE.log(TAG, "onDJXAdRequest " + map);
    }

    @Override
    public void onDJXAdShow(Map<String, Object> map) {
        DebugLog.INSTANCE.log(TAG, "onDJXAdShow " + map);
    }

    @Override
    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> map) {
        // The failure line logs code and msg, but not map.
        DebugLog.INSTANCE.log(TAG, "onDJXAdRequestFail " + code + " " + msg);
    }
}
