// Stand-in for the Umeng share SDK (not served): a plain share service that records each share
// (see shared()) and reports it as started and done.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    private static final List<ShareContent> SHARED = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Everything shared so far, oldest first. */
    public static List<ShareContent> shared() {
        return SHARED;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        content.mMedia = media;
        return this;
    }

    public ShareContent getShareContent() {
        return content;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (platform == null || activity == null) {
            if (callback != null) callback.onError(platform, new IllegalStateException("no platform or activity"));
            return;
        }
        // Both callbacks run synchronously inside share(), and onCancel is never called; the Umeng
        // SDK hands off to the platform's app and reports the result later.
        if (callback != null) callback.onStart(platform);
        SHARED.add(content.copy(platform));
        if (callback != null) callback.onResult(platform);
    }
}
