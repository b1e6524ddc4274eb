/*
 * Groups the share callbacks in one listener interface whose methods all default to doing nothing,
 * so a caller overrides only the events it needs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.share;

/**
 * Callbacks of the share dialogs and of a share.
 */
public final class ShareEvents {

    private ShareEvents() {
    }

    public interface ShareListener {

        /** The share service reported the share as done. */
        default void onSucceed(SharePlatform platform) {
        }

        /**
         * The platform can be null when SharePlatform.of finds no match.
         */
        default void onError(SharePlatform platform, Throwable t) {
        }

        default void onCancel(SharePlatform platform) {
        }

        /** The picture tile was tapped: the screen shows the poster. */
        default void onPictureShare() {
        }

        /** A platform tile of the poster menu was tapped, before the share starts. */
        default void onShareStart() {
        }

        /** The save tile of the poster menu was tapped. */
        default void onSave() {
        }
    }
}
