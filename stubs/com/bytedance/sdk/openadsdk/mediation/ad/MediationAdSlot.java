// Stand-in for the Pangle (CSJ) ad SDK's mediation options, which can't be had.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Mediation options of an ad request; the stand-in has none to set.
 */
public final class MediationAdSlot {

    private MediationAdSlot() {
    }

    public static final class Builder {
        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
