// Stand-in for the drama SDK (Pangle short-drama SDK, com.bytedance.sdk.djx), which is not served.
package com.bytedance.sdk.djx.model;

/** How an episode is unlocked. */
public enum DJXDramaUnlockMethod {
    METHOD_AD,
    METHOD_PAY
}
