// Stand-in for the app's own backend (api/v1), its Aliyun OSS file store with the STS call, its AI
// service (stickerdetector, removebackground2, real-esrgan jobs) and its remote config file: one HTTP
// server on a loopback port, state in memory.
package com.tech.notebook.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes:
 * <ul>
 * <li>{@code /api/v1/...} the 43 calls of ApiService and {@code GET /api/v1/sts}</li>
 * <li>{@code /api/v1/jobs}, {@code /assets/api/v1/jobs} the assets jobs (real-esrgan)</li>
 * <li>{@code GET /files/app-config.json} the remote config</li>
 * <li>{@code PUT|GET|HEAD /<bucket>/<key>} the OSS store (path style); {@code /assetsmanager/<id>/<path>} and
 * {@code /uploads/<path>} are the public URL forms of the default bucket and of bucket aiimages</li>
 * </ul>
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http http;
    private ExecutorService pool;
    final ObjectStore store = new ObjectStore();
    final Backend backend;
    final AiService ai;

    public StubServer() {
        backend = new Backend(this);
        ai = new AiService(this);
        store.seed(backend.catalog);
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return port();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        ai.begin();
        http = new Http(port, pool, this::handle);
        return port();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop();
        pool.shutdownNow();
        ai.shutdown();
        http = null;
    }

    public int port() {
        return http.port();
    }

    /** http://127.0.0.1:port, the address every URL this server hands out starts with. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * The app's host settings (system properties; each defaults in the app to the host its code names) pointed at
     * this server.
     */
    public Map<String, String> settings() {
        String b = baseUrl();
        Map<String, String> s = new LinkedHashMap<>();
        s.put("notebook.baseUrl", b + "/api/v1/");
        s.put("notebook.oss.stsUrl", b + "/api/v1/sts");
        s.put("notebook.oss.endpoint", b);
        s.put("notebook.oss.publicHost", b);
        s.put("notebook.ai.host", b + "/" + ObjectStore.AI_BUCKET + "/");
        s.put("notebook.config.url", b + "/files/app-config.json");
        s.put("notebook.guestCover", b + "/catalog/covers/cover1.png");
        return s;
    }

    /** Sets {@link #settings()} as system properties. */
    public void useAsSystemProperties() {
        settings().forEach(System::setProperty);
    }

    // ---- test-only controls (no HTTP route reaches them) ----

    /**
     * Makes the user that the WeChat code names (signed in or not yet) a VIP for the given days: 10000 (or 1000)
     * is what the app counts as lifetime, 0 ends it. Billing itself never does this.
     */
    public void setVip(String wxCode, int days) {
        backend.setVip(wxCode, days);
    }

    /** enable_ad of the remote config (GET /files/app-config.json). */
    public void setEnableAd(boolean on) {
        backend.setConfig("enable_ad", on);
    }

    /** need_update of checkVersion. */
    public void setNeedUpdate(boolean on) {
        backend.setConfig("need_update", on);
    }

    /** force_update of checkVersion. */
    public void setForceUpdate(boolean on) {
        backend.setConfig("force_update", on);
    }

    /** The token the last sign-in issued for this WeChat code, or null. */
    public String tokenOf(String wxCode) {
        return backend.tokenOf(wxCode);
    }

    /** The feedback texts the user of this WeChat code sent, in order (null: those of guests). */
    public List<String> feedbackOf(String wxCode) {
        return backend.feedbackOf(wxCode);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("notebook.stub.port", 8080);
        StubServer server = new StubServer();
        int bound = server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server on " + server.baseUrl() + " (port " + bound + ")");
        server.settings().forEach((k, v) -> System.out.println("  -D" + k + "=" + v));
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/v1/jobs") || path.startsWith("/assets/api/v1/jobs")) {
                ai.handleJobs(ex, path.substring(path.indexOf("/jobs") + 5));
            } else if (path.startsWith("/api/v1/")) {
                backend.handle(ex, path.substring("/api/v1/".length()));
            } else if (path.equals("/files/app-config.json") && "GET".equals(ex.getRequestMethod())) {
                sendJson(ex, 200, backend.remoteConfig());
            } else {
                store.handle(ex, path, this);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendError(ex, 500, t.toString());
            } catch (Throwable ignored) {
            }
        } finally {
            ex.close();
        }
    }

    // ---- helpers shared by the parts ----

    static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Fields of a form body, or of the query string when the body is empty. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = query(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] b = body(ex);
        if (b.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            map.putAll(parse(new String(b, StandardCharsets.UTF_8)));
        }
        return map;
    }

    static Map<String, String> query(HttpExchange ex) {
        return parse(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A refusal as the app's HttpErrorBody reads it: {"code":..,"metadata":{"REASON":".."}}. */
    static void sendError(HttpExchange ex, int code, String reason) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        JsonObject meta = new JsonObject();
        meta.addProperty("REASON", reason);
        o.add("metadata", meta);
        sendJson(ex, code, o);
    }
}
