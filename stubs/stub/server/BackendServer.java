/*
 * Stand-in for the app's server, which can't be had (see README): a small HTTP server on
 * 127.0.0.1 answering every path the app's request classes name with the envelope
 * {code, msg, time, data}, computed from State (seeded from /stub/server/seed.json).
 * Also serves generated cover images (/img/NAME.png) and placeholder videos (/video/...).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Map<String, Function<Req, Object>> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        state = State.load();
        VideoRoutes video = new VideoRoutes(state);
        video.register(routes);
        new AccountRoutes(state, video).register(routes);
        new WelfareRoutes(state).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1:{@code port} (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String host = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path.substring(4)));
                return;
            }
            Function<Req, Object> route = routes.get(path);
            if (route == null && ex.getRequestMethod().equals("GET")) {
                send(ex, 200, path.startsWith("video/") ? "video/mp4" : "text/html; charset=utf-8",
                        ("<html><body><h3>" + path + "</h3><p>" + ex.getRequestURI().getQuery()
                                + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", 0);
            env.put("msg", "接口不存在: " + path);
            env.put("time", state.now());
            env.put("data", null);
            try {
                Map<String, List<String>> form = new LinkedHashMap<>();
                parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
                int files = parseBody(ex, form);
                synchronized (state) {
                    if (route != null) {
                        Req req = new Req(form, state.user(ex.getRequestHeaders().getFirst("token")), files);
                        env.put("data", route.apply(req));
                        env.put("code", 1);
                        env.put("msg", req.msg);
                    }
                }
            } catch (Req.Refused r) {
                env.put("msg", r.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.put("msg", "服务器内部错误: " + e);
            }
            String json = GSON.toJson(env).replace("{host}", host);
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a urlencoded, multipart or JSON body into {@code form}; returns the number of files. */
    private static int parseBody(HttpExchange ex, Map<String, List<String>> form) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return 0;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            return parseMultipart(new String(body, StandardCharsets.ISO_8859_1), boundary, form);
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") || text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(text, JsonObject.class).entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) v.getAsJsonArray().forEach(x -> add(form, e.getKey(), x.isJsonPrimitive() ? x.getAsString() : x.toString()));
                else add(form, e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
        } else {
            parseUrlEncoded(text, form);
        }
        return 0;
    }

    private static void parseUrlEncoded(String raw, Map<String, List<String>> form) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            add(form, k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int parseMultipart(String body, String boundary, Map<String, List<String>> form) {
        int files = 0;
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (name.equals(head)) continue;
            if (head.toLowerCase().contains("filename=")) {
                files++;
                add(form, name, head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                add(form, name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return files;
    }

    /** images[] and images[0] both count as images. */
    private static void add(Map<String, List<String>> form, String key, String value) {
        form.computeIfAbsent(key.replaceAll("\\[[^]]*]$", ""), k -> new ArrayList<>()).add(value);
    }

    /** A small solid PNG whose colour follows the name (cover_3.png, avatar_10001.png, ...). */
    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            boolean cover = n.startsWith("cover") || n.startsWith("csj");
            BufferedImage img = new BufferedImage(cover ? 180 : 96, cover ? 240 : 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            float hue = (n.hashCode() & 0xffff) / 65535f;
            g.setColor(Color.getHSBColor(hue, 0.55f, 0.85f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(Color.getHSBColor(hue, 0.55f, 0.6f));
            g.fillRect(0, img.getHeight() * 3 / 4, img.getWidth(), img.getHeight() / 4);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }
}
