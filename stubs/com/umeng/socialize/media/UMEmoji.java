// Stand-in for the Umeng share SDK (not served): an animated emoji image to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends UMImage {
    public UMEmoji(Context context, String url) {
        super(context, url);
    }
}
