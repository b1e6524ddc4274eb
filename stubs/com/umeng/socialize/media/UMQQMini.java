// Stand-in for the Umeng share SDK (not served): a QQ mini program to share.
package com.umeng.socialize.media;

public class UMQQMini extends UMMin {
    public UMQQMini(String url) {
        super(url);
    }
}
