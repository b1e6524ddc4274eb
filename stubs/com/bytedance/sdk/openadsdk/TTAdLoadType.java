// Stand-in for the Pangle (CSJ) ad SDK's load types, which can't be had.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
