/*
 * Hooks into each HTTP request: before sending, it adds the saved token header; on a response, it
 * checks the HTTP status, then the JSON envelope, and parses the whole envelope into the requested
 * type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sd;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestApi;
import com.bytedance.sdk.commonsdk.biz.proguard.ne.IRequestHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's request handler: sends the stored user token as the "token" header and accepts a
 * response only when its envelope's code is 1, else fails with the envelope's msg.
 */
public final class RequestHandler implements IRequestHandler {
    @Override
    public void requestStart(LifecycleOwner owner, IRequestApi api, Request.Builder builder) {
        String token = MMKV.defaultMMKV().decodeString("token", "");
        // An empty or absent token sends no header at all.
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
    }

    @Override
    public Object requestSuccess(LifecycleOwner owner, IRequestApi api, Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // string() reads the body once; a body that is not a JSON object makes the parse throw.
        JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
        JsonElement code = envelope.get("code");
        // E.g. {"code":0,"msg":"no"} fails with "no"; a missing or null code fails too, and an
        // envelope with no msg fails with "request failed".
        if (code == null || code.isJsonNull() || code.getAsInt() != 1) {
            JsonElement msg = envelope.get("msg");
            throw new Exception(msg == null || msg.isJsonNull() ? "request failed" : msg.getAsString());
        }
        // The full envelope, code and msg included, is mapped onto type, not only a data part.
        return EasyConfig.getInstance().getGson().fromJson(envelope, type);
    }
}
