// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/** Ad events of the drama widget (the unlock ads); maps as in IDJXDramaListener. */
public abstract class IDJXAdListener {

    public void onDJXAdRequest(Map<String, Object> map) {
    }

    public void onDJXAdShow(Map<String, Object> map) {
    }

    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> map) {
    }
}
