/*
 * Turns a map, list, org.json object or array, or a ready string into JSON text once at
 * construction, keeping both the text and its encoded bytes. OkHttp takes the length, type and
 * payload from those stored bytes, so the reported length matches what writeTo emits and the body
 * can be written more than once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.body;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.http.MediaTypes;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 描述：Json请求包体
 */
public class JsonRequestBody extends RequestBody {
    private final String json;
    private final byte[] bytes;

    public JsonRequestBody(Map<?, ?> map) {
        this(new JSONObject(map));
    }

    public JsonRequestBody(List<?> list) {
        this(new JSONArray(list));
    }

    public JsonRequestBody(JSONObject object) {
        this.json = object.toString();
        // Encoding uses the platform default charset, so contentLength counts bytes, not
        // characters: under UTF-8 the text {"a":"é"} is 9 characters but 10 bytes.
        bytes = json.getBytes();
    }

    public JsonRequestBody(JSONArray array) {
        this.json = array.toString();
        bytes = json.getBytes();
    }

    public JsonRequestBody(String json) {
        this.json = json;
        bytes = json.getBytes();
    }

    public String getJson() {
        return json;
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public MediaType contentType() {
        return MediaTypes.JSON;
    }

    @NonNull
    @Override
    public String toString() {
        return json;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, 0, bytes.length);
    }
}
