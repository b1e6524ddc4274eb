// Stand-in for the request library's GET request (EasyHttp's GetRequest), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.re;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestServer;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request: the parameters go into the query string.
 */
public final class GetRequest extends HttpRequest<GetRequest> {
    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request.Builder build(String url, Map<String, Object> params, IRequestServer server) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        params.forEach((name, value) -> query.addQueryParameter(name, text(value)));
        return new Request.Builder().url(query.build()).get();
    }
}
