/*
 * Sends plain text as a request body, encoding it once to bytes with the platform default charset
 * so that contentLength and writeTo always agree.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.body;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.http.MediaTypes;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * <p>
 * 描述：纯文本请求包体
 */
public class StringRequestBody extends RequestBody {
    private final String text;
    private final byte[] bytes;

    public StringRequestBody() {
        // An empty string yields zero bytes, so contentLength is 0 and writeTo writes nothing.
        this("");
    }

    public StringRequestBody(String text) {
        this.text = text;
        bytes = text.getBytes();
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public MediaType contentType() {
        return MediaTypes.TEXT;
    }

    @NonNull
    @Override
    public String toString() {
        return text;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes, 0, bytes.length);
    }
}
