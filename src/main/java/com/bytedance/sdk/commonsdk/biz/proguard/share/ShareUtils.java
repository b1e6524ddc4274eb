/*
 * Puts the chosen platform and a callback on the caller's ShareAction and sends it, turning each
 * share-service result into a ShareEvents.ShareListener call with the matching SharePlatform.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.share;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sends the content of a ShareAction to one platform through the share service.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(Activity activity, SharePlatform platform, ShareAction action,
                             @Nullable ShareEvents.ShareListener listener) {
        action.setPlatform(platform.getMedia()).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                // A null listener is allowed; results are then dropped.
                if (listener != null) {
                    listener.onSucceed(SharePlatform.of(media));
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                if (listener != null) {
                    listener.onError(SharePlatform.of(media), t);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                if (listener != null) {
                    listener.onCancel(SharePlatform.of(media));
                }
            }
        }).share();
    }
}
