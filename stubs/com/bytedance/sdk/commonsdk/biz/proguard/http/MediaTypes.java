// Stand-in for the request library's media type constants, which are not served.
package com.bytedance.sdk.commonsdk.biz.proguard.http;

import java.net.URLConnection;

import okhttp3.MediaType;

/**
 * Media types of the request bodies.
 */
public final class MediaTypes {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    public static final MediaType STREAM = MediaType.get("application/octet-stream");

    private MediaTypes() {}

    /** The type guessed from the file name's extension, else STREAM. */
    public static MediaType fromFileName(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? STREAM : mediaType;
    }
}
