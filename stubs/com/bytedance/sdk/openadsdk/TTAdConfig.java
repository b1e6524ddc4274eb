// Stand-in for the Pangle (CSJ) ad SDK's init config, which can't be had.
package com.bytedance.sdk.openadsdk;

/**
 * The ad SDK's config: the app id.
 */
public final class TTAdConfig {

    final String appId;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Only the app id is kept; the SDK's builder takes more settings, such as the app name.
         */
        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
