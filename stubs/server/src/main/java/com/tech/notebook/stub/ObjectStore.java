// Stand-in for the Aliyun OSS file store that feature/oss/OssUtil.kt uploads to through the OSS Android SDK
// (path-style PUT/GET /<bucket>/<key> on an IP-literal endpoint), with the STS credentials it accepts, and for
// the public URLs the app builds for the uploaded files.
package com.tech.notebook.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps objects in memory under "bucket/key" with normalized keys and serves path-style PUT, GET
 * and HEAD with OSS-style headers and XML error bodies. A PUT is accepted only with an access key
 * that issueCredentials handed out and that key's token. Each put wakes any waiters, so a GET of a
 * missing *_processed.json can block until it appears.
 */
class ObjectStore {

    /** The bucket the STS call names (OssUtil.syncData uploads there). */
    static final String DEFAULT_BUCKET = "notebook";
    static final String AI_BUCKET = "aiimages";
    static final String CATALOG_BUCKET = "catalog";
    static final Set<String> BUCKETS = Set.of(DEFAULT_BUCKET, AI_BUCKET, CATALOG_BUCKET);

    /** How long a GET of a *_processed.json that is not there yet waits for the AI service to write it. */
    static final long PROCESSED_WAIT_MS = 5000;

    static final class Obj {
        final byte[] bytes;
        final String etag;
        final long crc64;
        final long modified = System.currentTimeMillis();

        Obj(byte[] bytes) {
            this.bytes = bytes;
            this.etag = HexFormat.of().withUpperCase().formatHex(md5(bytes));
            this.crc64 = crc64(bytes);
        }
    }

    private static final class Credential {
        final String secret, token;

        Credential(String secret, String token) {
            this.secret = secret;
            this.token = token;
        }
    }

    private final Map<String, Obj> objects = new ConcurrentHashMap<>();
    private final Map<String, Credential> credentials = new ConcurrentHashMap<>();

    // ---- STS ----

    /** Issues a credential set that the store accepts, in the JSON keys of the app's OSSAuthInfo. */
    JsonObject issueCredentials() {
        String ak = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Credential c = new Credential(UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString());
        credentials.put(ak, c);
        JsonObject o = new JsonObject();
        o.addProperty("AccessKeyId", ak);
        o.addProperty("AccessKeySecret", c.secret);
        o.addProperty("BucketName", DEFAULT_BUCKET);
        o.addProperty("SecurityToken", c.token);
        return o;
    }

    // ---- object access used by the other parts ----

    static String normalize(String key) {
        String k = key.replaceAll("/{2,}", "/");
        return k.startsWith("/") ? k.substring(1) : k;
    }

    void put(String bucket, String key, byte[] bytes) {
        objects.put(bucket + "/" + normalize(key), new Obj(bytes));
        synchronized (this) {
            notifyAll();
        }
    }

    void remove(String bucket, String key) {
        objects.remove(bucket + "/" + normalize(key));
    }

    Obj get(String bucket, String key) {
        return objects.get(bucket + "/" + normalize(key));
    }

    /** Reads the object a URL handed out by this server points at (any host: only the path is used). */
    byte[] readUrl(String url) {
        String path = url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        String[] bk = locate(java.net.URLDecoder.decode(path, StandardCharsets.UTF_8));
        if (bk == null) return null;
        Obj o = get(bk[0], bk[1]);
        return o == null ? null : o.bytes;
    }

    /** Loads the catalogue's images (bucket catalog) and the AI tutorial images (aiimages/uploads/course/). */
    void seed(Catalog catalog) {
        Matcher m = Pattern.compile("\\{base}/catalog/([^\"\\\\]+)").matcher(catalog.text);
        while (m.find()) {
            byte[] b = resource("catalog/" + m.group(1));
            if (b != null) put(CATALOG_BUCKET, m.group(1), b);
        }
        for (String course : catalog.courseImages) {
            byte[] b = resource("catalog/" + course);
            if (b != null) put(AI_BUCKET, "uploads/course/" + course.substring(course.lastIndexOf('/') + 1), b);
        }
    }

    static byte[] resource(String name) {
        try (InputStream in = ObjectStore.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * bucket and key of a request path: /bucket/key (path style), /assetsmanager/<id>/<path> (the public URL of
     * the default bucket, whatever id the caller put there) and /uploads/<path> (the AI host's public URL).
     */
    String[] locate(String path) {
        String p = normalize(path);
        int slash = p.indexOf('/');
        String first = slash < 0 ? p : p.substring(0, slash);
        String rest = slash < 0 ? "" : p.substring(slash + 1);
        if (BUCKETS.contains(first)) return new String[]{first, rest};
        if (first.equals("uploads")) return new String[]{AI_BUCKET, p};
        if (first.equals("assetsmanager")) {
            if (get(DEFAULT_BUCKET, p) != null) return new String[]{DEFAULT_BUCKET, p};
            int s = rest.indexOf('/');
            String tail = s < 0 ? rest : rest.substring(s + 1);
            String prefix = DEFAULT_BUCKET + "/assetsmanager/";
            for (String k : objects.keySet()) {
                if (k.startsWith(prefix) && k.endsWith("/" + tail)
                        && k.indexOf('/', prefix.length()) == k.length() - tail.length() - 1) {
                    return new String[]{DEFAULT_BUCKET, k.substring(DEFAULT_BUCKET.length() + 1)};
                }
            }
            return new String[]{DEFAULT_BUCKET, p};
        }
        return new String[]{first, rest};
    }

    // ---- HTTP ----

    void handle(HttpExchange ex, String path, StubServer server) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT);
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        ex.getResponseHeaders().set("Date", httpDate(System.currentTimeMillis()));
        String[] bk = locate(path);
        String bucket = bk[0], key = bk[1];
        String method = ex.getRequestMethod();
        if (!BUCKETS.contains(bucket)) {
            error(ex, 404, "NoSuchBucket", "The specified bucket does not exist.", requestId);
            return;
        }
        if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "The object name is empty.", requestId);
            return;
        }
        // DELETE, POST and any other method get 405 MethodNotAllowed here, though OSS supports
        // DELETE and POST on objects.
        switch (method) {
            case "PUT":
                put(ex, bucket, key, requestId, server);
                break;
            case "GET":
            case "HEAD":
                Obj o = get(bucket, key);
                // OSS answers a missing key with 404 at once; here a *_processed.json key is
                // waited for, for up to PROCESSED_WAIT_MS, before the 404 is sent.
                if (o == null && key.endsWith("_processed.json")) o = await(bucket, key);
                if (o == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId);
                    return;
                }
                ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
                ex.getResponseHeaders().set("Last-Modified", httpDate(o.modified));
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(o.crc64));
                ex.getResponseHeaders().set("x-oss-object-type", "Normal");
                // The content type is guessed from the PNG or JPEG magic bytes or the .json
                // suffix, whereas OSS returns the Content-Type stored with the object at upload.
                StubServer.send(ex, 200, contentType(key, o.bytes), o.bytes);
                break;
            default:
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId);
        }
    }

    /**
     * Checks only that the access key was issued here and that the security token matches. The
     * signature in Authorization is never verified, while OSS rejects a wrong one with
     * SignatureDoesNotMatch.
     */
    private void put(HttpExchange ex, String bucket, String key, String requestId, StubServer server) throws IOException {
        byte[] bytes = StubServer.body(ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String ak = accessKeyOf(auth);
        Credential c = ak == null ? null : credentials.get(ak);
        if (c == null) {
            error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", requestId);
            return;
        }
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        if (!c.token.equals(token)) {
            error(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid.", requestId);
            return;
        }
        String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(md5(bytes)))) {
            error(ex, 400, "InvalidDigest", "The Content-MD5 you specified was invalid.", requestId);
            return;
        }
        put(bucket, key, bytes);
        Obj o = get(bucket, key);
        ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(o.crc64));
        ex.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5(bytes)));
        StubServer.send(ex, 200, null, new byte[0]);
        if (bucket.equals(AI_BUCKET)) server.ai.onUpload(normalize(key), bytes);
    }

    /** "OSS ak:signature" (V1) or "OSS4-HMAC-SHA256 Credential=ak/..." (V4). */
    private static String accessKeyOf(String auth) {
        if (auth == null) return null;
        if (auth.startsWith("OSS ")) {
            int colon = auth.lastIndexOf(':');
            return colon > 4 ? auth.substring(4, colon).trim() : null;
        }
        Matcher m = Pattern.compile("Credential=([^/,\\s]+)").matcher(auth);
        return m.find() ? m.group(1) : null;
    }

    private Obj await(String bucket, String key) {
        long end = System.currentTimeMillis() + PROCESSED_WAIT_MS;
        synchronized (this) {
            Obj o;
            while ((o = get(bucket, key)) == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return o;
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        StubServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static String contentType(String key, byte[] b) {
        if (b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length >= 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (key.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static String httpDate(long t) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(t));
    }

    static byte[] md5(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // CRC-64/XZ (ECMA-182 polynomial, reflected), the x-oss-hash-crc64ecma the SDK compares when crC64 = YES
    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC_TABLE[i] = c;
        }
    }

    static long crc64(byte[] b) {
        long c = ~0L;
        for (byte x : b) c = CRC_TABLE[(int) ((c ^ x) & 0xff)] ^ (c >>> 8);
        return ~c;
    }
}
