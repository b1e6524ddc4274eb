// Stand-in for the request library's POST request (EasyHttp's PostRequest), which is not served.
package com.bytedance.sdk.commonsdk.biz.proguard.re;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.commonsdk.biz.proguard.http.MediaTypes;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestServer;
import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.qe.BodyType;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request: a url-encoded form, multipart when a parameter is a file or a list of files,
 * or a JSON object when the server's type is JSON.
 */
public final class PostRequest extends HttpRequest<PostRequest> {
    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request.Builder build(String url, Map<String, Object> params, IRequestServer server) {
        RequestBody body;
        if (server.getType() == BodyType.JSON) {
            String json = EasyConfig.getInstance().getGson().toJson(params);
            body = RequestBody.create(json, MediaTypes.JSON);
        } else if (params.values().stream().anyMatch(PostRequest::hasFile)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.forEach((name, value) -> {
                if (hasFile(value)) {
                    for (Object file : value instanceof List ? (List<?>) value : List.of(value)) {
                        File f = (File) file;
                        multipart.addFormDataPart(name, f.getName(),
                                RequestBody.create(f, MediaTypes.fromFileName(f.getName())));
                    }
                } else {
                    multipart.addFormDataPart(name, text(value));
                }
            });
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach((name, value) -> form.add(name, text(value)));
            body = form.build();
        }
        return new Request.Builder().url(url).post(body);
    }

    private static boolean hasFile(Object value) {
        return value instanceof File || value instanceof List && !((List<?>) value).isEmpty()
                && ((List<?>) value).stream().allMatch(File.class::isInstance);
    }
}
