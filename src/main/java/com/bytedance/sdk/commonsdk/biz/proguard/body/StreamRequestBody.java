/*
 * Sends a file or an input stream as a request body by copying from an okio Source into the sink.
 * Each constructor ends in the four-argument one, which stores the source, the media type, a file
 * name returned by getFileName, and a length. writeTo drains the source and then closes it, so a
 * body can be written only once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.body;

import com.bytedance.sdk.commonsdk.biz.proguard.http.MediaTypes;
import com.bytedance.sdk.commonsdk.biz.proguard.io.IoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * <p>
 * 描述：通过流生成的请求包体
 */
public class StreamRequestBody extends RequestBody {
    private final Source source;
    private final MediaType mediaType;
    private final String fileName;
    private final long length;

    public StreamRequestBody(File file) throws FileNotFoundException {
        // The file is opened here, so a missing file throws at construction rather than when the
        // request is sent.
        this(Okio.source(file), MediaTypes.fromFileName(file.getName()), file.getName(), file.length());
    }

    public StreamRequestBody(InputStream inputStream, String fileName) throws IOException {
        // A stream's length is unknown (available() only counts the bytes readable without
        // blocking), so contentLength reports -1 and the body is sent chunked.
        this(Okio.source(inputStream), MediaTypes.STREAM, fileName, -1);
    }

    public StreamRequestBody(Source source, MediaType mediaType, String fileName, long length) {
        this.source = source;
        this.mediaType = mediaType;
        this.fileName = fileName;
        this.length = length;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public long contentLength() {
        // 长度为 0 时按未知长度处理
        return length == 0 ? -1 : length;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            sink.writeAll(source);
        } finally {
            // Closing in finally releases the file or stream even when the copy fails part way
            // through.
            IoUtil.closeSilently(source);
        }
    }
}
