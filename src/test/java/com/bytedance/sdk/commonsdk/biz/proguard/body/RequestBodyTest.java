/*
 * Checks the three request body types through okhttp's own API: each body's contentType, its
 * contentLength and the bytes writeTo produces, compared with the UTF-8 encoding of the expected
 * text. The JSON body is built from a map, a list, a JSONObject and a raw string. The text body is
 * built from a string and from nothing, and the stream body from an InputStream and from a File.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.body;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Content type, content length and written bytes of the JSON, text and stream request bodies.
 * The JSON body builds on org.json, which comes from the Android classes, so this runs in
 * Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBodyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the body into an in-memory okio Buffer and returns everything written; calling it
     * twice on one body checks that the body can be replayed.
     */
    private static byte[] written(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readByteArray();
    }

    /** The bodies encode with the default charset (UTF-8 on Android and on this JVM). */
    private static byte[] utf8(String text) {
        return text.getBytes();
    }

    @Test
    public void jsonBodyCountsBytesAndCanBeWrittenTwice() throws Exception {
        JsonRequestBody body = new JsonRequestBody(Collections.singletonMap("a", "é"));
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        assertEquals("{\"a\":\"é\"}", body.getJson());
        // The length counts bytes, not chars: 9 chars are 10 bytes in UTF-8.
        assertEquals(utf8("{\"a\":\"é\"}").length, body.contentLength());
        assertArrayEquals(utf8("{\"a\":\"é\"}"), written(body));
        // A second write must give the same bytes, so the body keeps its content instead of
        // consuming it.
        assertArrayEquals(utf8("{\"a\":\"é\"}"), written(body));

        JsonRequestBody list = new JsonRequestBody(List.of(1, "x"));
        // toString yields the same JSON text as the written bytes.
        assertEquals("[1,\"x\"]", list.toString());
        assertArrayEquals(utf8("[1,\"x\"]"), written(list));
        assertEquals("{\"k\":2}", new JsonRequestBody(new JSONObject().put("k", 2)).getJson());
        // A string argument is taken as ready-made JSON: 7 ASCII chars make 7 bytes.
        assertEquals(7, new JsonRequestBody("{\"k\":2}").contentLength());
    }

    @Test
    public void textBody() throws Exception {
        StringRequestBody body = new StringRequestBody("短剧 ok");
        assertEquals("text/plain; charset=utf-8", body.contentType().toString());
        // Each of the two Chinese characters takes 3 bytes, so the expected length is 6 + 3 = 9,
        // not the 5 chars.
        assertEquals(utf8("短剧 ok").length, body.contentLength());
        assertArrayEquals(utf8("短剧 ok"), written(body));

        StringRequestBody empty = new StringRequestBody();
        assertEquals(0, empty.contentLength());
        assertEquals(0, written(empty).length);
    }

    @Test
    public void streamBodyFromStreamAndFile() throws Exception {
        // An array is used because the anonymous stream class below can capture only effectively
        // final locals and still has to flip the flag.
        boolean[] closed = {false};
        // available() counts only the first part: the length is unknown and the body goes chunked.
        SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream(utf8("stream ")),
                new ByteArrayInputStream(utf8("data"))) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                super.close();
            }
        };
        StreamRequestBody body = new StreamRequestBody(in, "data.bin");
        assertEquals("application/octet-stream", body.contentType().toString());
        assertEquals("data.bin", body.getFileName());
        assertEquals(-1, body.contentLength());
        assertArrayEquals(utf8("stream data"), written(body));
        assertTrue("writeTo closes the stream", closed[0]);

        File file = folder.newFile("cover.png");
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
        StreamRequestBody fileBody = new StreamRequestBody(file);
        // The content type follows the .png extension, and the length is the file's size of 4
        // bytes.
        assertEquals("image/png", fileBody.contentType().toString());
        assertEquals("cover.png", fileBody.getFileName());
        assertEquals(4, fileBody.contentLength());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, written(fileBody));

        // An empty source reports an unknown length.
        assertEquals(-1, new StreamRequestBody(new ByteArrayInputStream(new byte[0]), "e").contentLength());
    }
}
