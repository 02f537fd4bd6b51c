// Stand-in for the app's AI service, driven through the file store (util/AIManager.kt): a
// uploads/<stickerdetector|removebackground2>/<uuid>_inited.json upload to bucket aiimages starts the work, the
// <uuid>_processed.json beside it carries the result; and for the assets jobs (real-esrgan) of AssetsManager.
// Plain image processing computed from the image: no model.
package com.tech.notebook.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AiService {

    private static final Pattern INITED = Pattern.compile("uploads/(stickerdetector|removebackground2)/([^/]+)_inited\\.json");
    /** Colour distance (0..441) below which a pixel counts as the border colour. */
    static final double BACKGROUND_DISTANCE = 40;
    /** Regions smaller than this share of the image are noise, not stickers. */
    static final double MIN_REGION = 0.005;

    private final StubServer server;
    private ExecutorService worker;
    private final Map<String, JsonObject> jobs = new ConcurrentHashMap<>();

    AiService(StubServer server) {
        this.server = server;
    }

    synchronized void begin() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "stub-ai");
                t.setDaemon(true);
                return t;
            });
        }
    }

    synchronized void shutdown() {
        if (worker != null) worker.shutdownNow();
        worker = null;
    }

    private synchronized void submit(Runnable task) {
        if (worker != null) worker.submit(task);
    }

    // ---- file-drop protocol ----

    void onUpload(String key, byte[] bytes) {
        Matcher m = INITED.matcher(key);
        if (!m.matches()) return;
        String dir = m.group(1), uuid = m.group(2);
        String processed = "uploads/" + dir + "/" + uuid + "_processed.json";
        // a new request replaces the result of an earlier one with the same uuid
        server.store.remove(ObjectStore.AI_BUCKET, processed);
        submit(() -> {
            JsonObject result;
            try {
                JsonObject data = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
                result = dir.equals("stickerdetector") ? detect(data) : removeBackground(data, uuid);
            } catch (Exception e) {
                result = new JsonObject();
                result.addProperty("success", false);
                result.addProperty("status", "fail");
                result.addProperty("message", "bad request: " + e);
            }
            server.store.put(ObjectStore.AI_BUCKET, processed,
                    StubServer.GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject envelope(JsonObject data, JsonArray images, JsonArray boxes, String message) {
        JsonObject response = new JsonObject();
        response.add("images", images);
        response.add("texts", new JsonArray());
        response.add("videos", new JsonArray());
        response.add("data", boxes);
        JsonObject out = data.deepCopy();
        out.add("response", response);
        JsonObject env = new JsonObject();
        env.addProperty("success", true);
        env.addProperty("status", "success");
        env.addProperty("message", message);
        env.add("data", out);
        return env;
    }

    private BufferedImage firstImage(JsonObject data) {
        JsonArray images = data.getAsJsonObject("params").getAsJsonArray("images");
        if (images == null || images.size() == 0) return null;
        String ref = images.get(0).getAsString();
        byte[] b;
        if (ref.contains("://")) {
            b = server.store.readUrl(ref);
        } else {
            ObjectStore.Obj o = server.store.get(ObjectStore.AI_BUCKET, ref);
            b = o == null ? null : o.bytes;
        }
        return decode(b);
    }

    static BufferedImage decode(byte[] b) {
        if (b == null) return null;
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(b));
            if (src == null) return null;
            BufferedImage img = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.drawImage(src, 0, 0, null);
            g.dispose();
            return img;
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Median of the border pixels, per channel (alpha included). */
    static int borderColour(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        List<Integer> px = new ArrayList<>();
        for (int x = 0; x < w; x++) {
            px.add(img.getRGB(x, 0));
            px.add(img.getRGB(x, h - 1));
        }
        for (int y = 1; y < h - 1; y++) {
            px.add(img.getRGB(0, y));
            px.add(img.getRGB(w - 1, y));
        }
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int[] c = new int[px.size()];
            for (int i = 0; i < c.length; i++) c[i] = (px.get(i) >>> shift) & 0xff;
            Arrays.sort(c);
            out |= c[c.length / 2] << shift;
        }
        return out;
    }

    /** Distance of a pixel from the border colour; a transparent pixel is as far from an opaque one as black from white. */
    static double distance(int a, int b) {
        int aa = a >>> 24, ba = b >>> 24;
        if ((aa < 32) != (ba < 32)) return 441;
        if (aa < 32) return 0;
        int dr = ((a >> 16) & 0xff) - ((b >> 16) & 0xff);
        int dg = ((a >> 8) & 0xff) - ((b >> 8) & 0xff);
        int db = (a & 0xff) - (b & 0xff);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** stickerdetector: boxes [ymin, xmin, ymax, xmax] (fractions, as strings) of the regions unlike the border colour. */
    JsonObject detect(JsonObject data) {
        BufferedImage full = firstImage(data);
        if (full == null) return envelope(data, new JsonArray(), new JsonArray(), "image not readable");
        // work on at most 400 px a side
        double scale = Math.min(1.0, 400.0 / Math.max(full.getWidth(), full.getHeight()));
        int w = Math.max(1, (int) Math.round(full.getWidth() * scale)), h = Math.max(1, (int) Math.round(full.getHeight() * scale));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(full, 0, 0, w, h, null);
        g.dispose();
        int bg = borderColour(img);
        boolean[] fg = new boolean[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) fg[y * w + x] = distance(img.getRGB(x, y), bg) > BACKGROUND_DISTANCE;
        // close gaps of a pixel or two so that one sticker stays one region
        boolean[] mask = new boolean[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            boolean on = false;
            for (int dy = -2; dy <= 2 && !on; dy++) for (int dx = -2; dx <= 2 && !on; dx++) {
                int xx = x + dx, yy = y + dy;
                on = xx >= 0 && yy >= 0 && xx < w && yy < h && fg[yy * w + xx];
            }
            mask[y * w + x] = on;
        }
        List<int[]> regions = new ArrayList<>(); // area, minX, minY, maxX, maxY
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < w * h; start++) {
            if (!mask[start] || seen[start]) continue;
            int[] r = {0, w, h, -1, -1};
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int i = queue.poll(), x = i % w, y = i / w;
                if (fg[i]) {
                    r[0]++;
                    r[1] = Math.min(r[1], x);
                    r[2] = Math.min(r[2], y);
                    r[3] = Math.max(r[3], x);
                    r[4] = Math.max(r[4], y);
                }
                int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int n : next) {
                    if (n >= 0 && mask[n] && !seen[n]) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            if (r[0] >= MIN_REGION * w * h) regions.add(r);
        }
        regions.sort((a, b) -> b[0] - a[0]);
        JsonArray boxes = new JsonArray();
        for (int[] r : regions) {
            JsonArray box = new JsonArray();
            box.add(frac(r[2] - 1, h));
            box.add(frac(r[1] - 1, w));
            box.add(frac(r[4] + 2, h));
            box.add(frac(r[3] + 2, w));
            boxes.add(box);
        }
        return envelope(data, new JsonArray(), boxes, "");
    }

    private static String frac(int v, int size) {
        return String.format(Locale.US, "%.4f", Math.max(0, Math.min(size, v)) / (double) size);
    }

    /** removebackground2: the image with the border colour, reached from the border, made transparent. */
    JsonObject removeBackground(JsonObject data, String uuid) {
        BufferedImage img = firstImage(data);
        if (img == null) return envelope(data, new JsonArray(), new JsonArray(), "image not readable");
        int w = img.getWidth(), h = img.getHeight();
        int bg = borderColour(img);
        boolean[] background = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            queue.add(x);
            queue.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            queue.add(y * w);
            queue.add(y * w + w - 1);
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            if (background[i]) continue;
            int x = i % w, y = i / w;
            if (distance(img.getRGB(x, y), bg) > BACKGROUND_DISTANCE) continue;
            background[i] = true;
            if (x > 0) queue.add(i - 1);
            if (x < w - 1) queue.add(i + 1);
            if (y > 0) queue.add(i - w);
            if (y < h - 1) queue.add(i + w);
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
            int i = y * w + x, c = img.getRGB(x, y);
            if (background[i]) {
                out.setRGB(x, y, c & 0x00ffffff);
                continue;
            }
            boolean edge = (x > 0 && background[i - 1]) || (x < w - 1 && background[i + 1])
                    || (y > 0 && background[i - w]) || (y < h - 1 && background[i + w]);
            int alpha = c >>> 24;
            if (edge) {
                // feather the edge by how far the pixel is from the background colour
                double t = Math.min(1, (distance(c, bg) - BACKGROUND_DISTANCE) / BACKGROUND_DISTANCE);
                alpha = (int) Math.round(alpha * (0.5 + 0.5 * Math.max(0, t)));
            }
            out.setRGB(x, y, (alpha << 24) | (c & 0x00ffffff));
        }
        String key = "uploads/removebackground2/" + uuid + ".png";
        server.store.put(ObjectStore.AI_BUCKET, key, png(out));
        String domain = data.has("oss_domain") && !data.get("oss_domain").isJsonNull() ? data.get("oss_domain").getAsString() : "";
        if (domain.isEmpty()) domain = server.baseUrl() + "/" + ObjectStore.AI_BUCKET + "/";
        if (!domain.endsWith("/")) domain += "/";
        JsonArray images = new JsonArray();
        images.add(domain + key);
        return envelope(data, images, new JsonArray(), "");
    }

    // ---- assets jobs ----

    void handleJobs(HttpExchange ex, String rest) throws IOException {
        String m = ex.getRequestMethod();
        if (m.equals("POST") && (rest.isEmpty() || rest.equals("/"))) {
            JsonObject in;
            try {
                in = JsonParser.parseString(new String(StubServer.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                StubServer.sendError(ex, 400, "bad job: " + e.getMessage());
                return;
            }
            String id = str(in, "id", str(in, "uuid", UUID.randomUUID().toString()));
            String node = str(in, "node_id", str(in, "nodeId", str(in, "prompt", "")));
            JsonObject job = jobs.get(id);
            if (job == null) {
                job = new JsonObject();
                job.addProperty("id", id);
                job.addProperty("node_id", node);
                job.add("data", in.has("data") ? in.get("data") : new JsonObject());
                job.addProperty("status", "pending");
                jobs.put(id, job);
                JsonObject j = job;
                submit(() -> run(j));
            }
            StubServer.sendJson(ex, 200, envelope(snapshot(job)));
        } else if (m.equals("GET") && rest.startsWith("/") && rest.length() > 1) {
            JsonObject job = jobs.get(rest.substring(1));
            if (job == null) StubServer.sendError(ex, 404, "job not found");
            else StubServer.sendJson(ex, 200, envelope(snapshot(job)));
        } else {
            StubServer.sendError(ex, 404, "没有这个接口: " + m + " jobs" + rest);
        }
    }

    /** A job in the BaseResp envelope that AssetsManager.createJob reads: data = {id, node_id, data, status, result}. */
    private static JsonObject envelope(JsonObject job) {
        JsonObject env = new JsonObject();
        env.addProperty("success", true);
        env.addProperty("status", "success");
        env.addProperty("message", "");
        env.add("data", job);
        return env;
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static JsonObject snapshot(JsonObject job) {
        synchronized (job) {
            return job.deepCopy();
        }
    }

    private void run(JsonObject job) {
        synchronized (job) {
            job.addProperty("status", "running");
        }
        JsonArray urls = new JsonArray();
        String error = null;
        try {
            if (!"real-esrgan".equals(job.get("node_id").getAsString())) {
                error = "unknown node " + job.get("node_id").getAsString();
            } else {
                JsonElement images = job.getAsJsonObject("data").get("images");
                if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) error = "no images";
                else {
                    int n = 0;
                    for (JsonElement e : images.getAsJsonArray()) {
                        BufferedImage img = decode(server.store.readUrl(e.getAsString()));
                        if (img == null) {
                            error = "image not readable: " + e.getAsString();
                            break;
                        }
                        String key = "jobs/" + job.get("id").getAsString() + "/" + (++n) + ".png";
                        server.store.put(ObjectStore.DEFAULT_BUCKET, key, png(upscale(img)));
                        urls.add(server.baseUrl() + "/" + ObjectStore.DEFAULT_BUCKET + "/" + key);
                    }
                }
            }
        } catch (Exception e) {
            error = e.toString();
        }
        synchronized (job) {
            if (error != null) {
                job.addProperty("status", "failed");
                job.addProperty("error", error);
            } else {
                JsonObject response = new JsonObject();
                response.add("images", urls);
                JsonObject data = new JsonObject();
                data.add("response", response);
                JsonObject result = new JsonObject();
                result.add("data", data);
                job.add("result", result);
                job.addProperty("status", "completed");
            }
        }
    }

    /** real-esrgan stand-in: 2x bicubic (at most 4096 px a side), then a light unsharp mask. */
    static BufferedImage upscale(BufferedImage img) {
        double f = Math.min(2.0, 4096.0 / Math.max(img.getWidth(), img.getHeight()));
        int w = Math.max(1, (int) Math.round(img.getWidth() * f)), h = Math.max(1, (int) Math.round(img.getHeight() * f));
        BufferedImage big = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = big.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        float k = 0.15f;
        Kernel sharpen = new Kernel(3, 3, new float[]{0, -k, 0, -k, 1 + 4 * k, -k, 0, -k, 0});
        return new ConvolveOp(sharpen, ConvolveOp.EDGE_NO_OP, null).filter(big, null);
    }
}
