// Stand-in for the Pangle (CSJ) ad SDK's ad request, which can't be had.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * What an ad request asks for: the ad unit (code id), for whom, and the splash size.
 */
public final class AdSlot {

    private final String codeId;
    private final String userId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        userId = builder.userId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getUserID() {
        return userId;
    }

    public static final class Builder {
        private String codeId;
        private String userId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        /** The placeholder fills its container, whatever size is asked. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /**
         * Ignores the load type and the mediation slot, which the ad SDK keeps on the built slot.
         */
        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
