// Stand-in for the request library's server interface (EasyHttp's IRequestServer), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.ne;

import com.bytedance.sdk.commonsdk.biz.proguard.qe.BodyType;

/**
 * The server every request goes to: the url is getHost() + getPath() + the api's getApi().
 */
public interface IRequestServer {
    String getHost();

    BodyType getType();

    String getPath();
}
