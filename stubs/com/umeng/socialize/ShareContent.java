// Stand-in for the Umeng share SDK (not served): the content of one share.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

/**
 * Text and one media object. The share type is Umeng's: 1 text, 2 image, 3 image with text,
 * 4 music, 8 video, 16 web page, 128 mini program, 256 QQ mini program; an emoji counts as an image.
 */
public class ShareContent {

    public String mText;
    public BaseMediaObject mMedia;
    /** Where it was shared to; set on the copies the share service records. */
    public SHARE_MEDIA platform;

    public int getShareType() {
        if (mMedia == null) {
            return mText == null || mText.isEmpty() ? 0 : 1;
        }
        if (mMedia instanceof UMImage) return mText == null || mText.isEmpty() ? 2 : 3;
        if (mMedia instanceof UMusic) return 4;
        if (mMedia instanceof UMVideo) return 8;
        if (mMedia instanceof UMWeb) return 16;
        if (mMedia instanceof UMQQMini) return 256;
        if (mMedia instanceof UMMin) return 128;
        return 0;
    }

    ShareContent copy(SHARE_MEDIA to) {
        ShareContent c = new ShareContent();
        c.mText = mText;
        c.mMedia = mMedia;
        c.platform = to;
        return c;
    }
}
