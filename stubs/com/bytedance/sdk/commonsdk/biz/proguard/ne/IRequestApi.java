// Stand-in for the request library's api interface (EasyHttp's IRequestApi), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.ne;

/**
 * A request object: its declared fields are the parameters, getApi() the path under the host.
 */
public interface IRequestApi {
    String getApi();
}
