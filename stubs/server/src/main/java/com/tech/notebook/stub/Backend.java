// Stand-in for the app's own backend (https://assets.cloudnote.example/api/v1/): the 43 calls of ApiService
// (users keyed by the token issued at sign-in, feedback, books, notes, stickers, shop, likes, templates, VIP,
// version) and the STS call of OssUtil. WeChat sign-in and WeChat Pay are plain stand-ins: any code names its
// user, an order is never paid.
package com.tech.notebook.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Backend {

    /** A call that must be refused: sent as the HttpErrorBody {"code":..,"metadata":{"REASON":..}}. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    static final class User {
        final int id;
        final String code;
        String deviceId;
        String pwd = "";
        String email = "";
        int vipDays;
        String vipExpiredAt = "";
        final int myTemplateCategoryId;
        final List<JsonObject> books = new ArrayList<>();
        final List<JsonObject> notes = new ArrayList<>();
        final List<JsonObject> stickerCategories = new ArrayList<>();
        final Map<Integer, List<JsonObject>> stickers = new LinkedHashMap<>();
        final Map<Integer, Integer> stickerParents = new LinkedHashMap<>();
        final List<JsonObject> templates = new ArrayList<>();
        final Map<String, JsonObject> likes = new LinkedHashMap<>();

        User(int id, String code, int myTemplateCategoryId) {
            this.id = id;
            this.code = code;
            this.myTemplateCategoryId = myTemplateCategoryId;
        }
    }

    static final String MY_TEMPLATE_CATEGORY = "我的";

    private final StubServer server;
    final Catalog catalog = new Catalog();
    final JsonObject config;
    /** Ids of everything created at run time; the catalogue's ids stay below. */
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, User> usersByCode = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final Map<String, String> lastToken = new LinkedHashMap<>();
    /** Feedback texts, each with the WeChat code of the user who sent it (null: a guest). */
    private final List<String[]> feedback = new ArrayList<>();
    /** Like totals by "kind:source_id"; kind 1 = templates, 4 = sticker packs. */
    private final Map<String, Integer> likeTotals = new LinkedHashMap<>();

    Backend(StubServer server) {
        this.server = server;
        config = catalog.root.getAsJsonObject("config").deepCopy();
        for (JsonObject t : catalog.list("templates")) likeTotals.put("1:" + t.get("id").getAsInt(), t.get("like").getAsInt());
        for (JsonObject p : catalog.list("shop_sticker_packs")) likeTotals.put("4:" + p.get("id").getAsInt(), p.get("like").getAsInt());
    }

    // ---- test controls ----

    synchronized void setVip(String code, int days) {
        User u = userOf(code, code);
        u.vipDays = days;
        u.vipExpiredAt = days <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    synchronized String tokenOf(String code) {
        return lastToken.get(code);
    }

    synchronized List<String> feedbackOf(String code) {
        List<String> texts = new ArrayList<>();
        for (String[] f : feedback) if (Objects.equals(f[0], code)) texts.add(f[1]);
        return texts;
    }

    synchronized void setConfig(String key, boolean value) {
        config.addProperty(key, value);
    }

    synchronized JsonObject remoteConfig() {
        JsonObject o = new JsonObject();
        o.add("enable_ad", config.get("enable_ad"));
        return o;
    }

    // ---- dispatch ----

    private static final Pattern NUM = Pattern.compile("-?\\d+");

    void handle(HttpExchange ex, String rel) throws IOException {
        String m = ex.getRequestMethod();
        String[] p = rel.split("/");
        Object data;
        try {
            synchronized (this) {
                data = route(ex, m, rel, p);
            }
        } catch (Refusal r) {
            StubServer.sendError(ex, r.code, r.getMessage());
            return;
        }
        if (data == NOT_FOUND) {
            StubServer.sendError(ex, 404, "没有这个接口: " + m + " " + rel);
            return;
        }
        String json;
        if (data instanceof Raw) {
            json = StubServer.GSON.toJson(((Raw) data).body);
        } else {
            JsonObject env = new JsonObject();
            env.addProperty("success", true);
            env.addProperty("status", "success");
            env.addProperty("message", "");
            env.add("data", data == null ? JsonNull.INSTANCE : StubServer.GSON.toJsonTree(data));
            json = StubServer.GSON.toJson(env);
        }
        StubServer.sendJson(ex, 200, json.replace("{base}", server.baseUrl()));
    }

    /** A body sent without the BaseResp envelope. */
    private static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    private static final Object NOT_FOUND = new Object();

    private Object route(HttpExchange ex, String m, String rel, String[] p) throws IOException {
        Map<String, String> f = StubServer.form(ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // account
        if (is(m, "POST", rel, "auth/wechat")) return wxLogin(ex, f.get("authorization_code"));
        if (is(m, "GET", rel, "user/me")) return message(user(auth));
        if (is(m, "DELETE", rel, "user/me")) return deleteAccount(user(auth));
        if (is(m, "GET", rel, "app/version")) return version();
        if (is(m, "POST", rel, "user/me/pwd")) {
            User u = user(auth);
            u.pwd = need(f, "pwd");
            return message(u);
        }
        if (is(m, "POST", rel, "user/me/email")) {
            User u = user(auth);
            String email = need(f, "email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal(400, "邮箱格式不正确");
            u.email = email;
            return message(u);
        }
        if (is(m, "POST", rel, "user/me/pwd/reset")) {
            User u = user(auth);
            if (u.email.isEmpty()) throw new Refusal(400, "请先绑定邮箱");
            System.out.println("[stub] password of user " + u.id + " mailed to " + u.email);
            return message(u);
        }
        if (is(m, "POST", rel, "feedback")) {
            User u = optionalUser(auth);
            String content = need(f, "content").trim();
            if (content.isEmpty()) throw new Refusal(400, "请输入反馈内容");
            feedback.add(new String[]{u == null ? null : u.code, content});
            return null;
        }
        // billing
        if (is(m, "GET", rel, "vip/prices")) return catalog.list("vip_prices");
        if (is(m, "POST", rel, "vip/orders")) return buy(user(auth), f.get("price_id"));
        // STS of OssUtil
        if (is(m, "GET", rel, "sts")) return server.store.issueCredentials();
        // books
        if (is(m, "GET", rel, "books/covers")) return covers();
        if (is(m, "GET", rel, "books")) return guestOr(auth, u -> new ArrayList<>(u.books));
        if (is(m, "POST", rel, "books")) return createBook(user(auth), f);
        if (m.equals("PUT") && match(p, "books", "#")) return editBook(user(auth), num(p[1]), f);
        if (m.equals("DELETE") && match(p, "books", "#")) return deleteBook(user(auth), num(p[1]));
        if (m.equals("GET") && match(p, "books", "#", "notes")) return notesOf(user(auth), num(p[1]), f);
        // notes
        if (m.equals("GET") && match(p, "notes", "#")) return note(user(auth), num(p[1]));
        if (m.equals("DELETE") && match(p, "notes", "#")) return deleteNote(user(auth), num(p[1]));
        if (is(m, "POST", rel, "notes")) return saveNote(user(auth), null, f);
        if (m.equals("PUT") && match(p, "notes", "#")) return saveNote(user(auth), note(user(auth), num(p[1])), f);
        if (m.equals("PUT") && match(p, "notes", "#", "cover")) {
            JsonObject n = note(user(auth), num(p[1]));
            n.addProperty("image_url", f.getOrDefault("image_url", ""));
            return n;
        }
        // stickers
        if (is(m, "GET", rel, "stickers/categories")) return guestOr(auth, u -> new ArrayList<>(u.stickerCategories));
        if (m.equals("GET") && match(p, "stickers", "categories", "#", "items")) return stickerItems(auth, num(p[2]));
        if (is(m, "POST", rel, "stickers/categories")) return claimPack(user(auth), f);
        if (is(m, "POST", rel, "stickers/ai")) {
            User u = user(auth);
            JsonObject c = newCategory(u, need(f, "name"), split(f.get("images")), false, null);
            return u.stickers.get(c.get("id").getAsInt()).get(0);
        }
        if (m.equals("PUT") && match(p, "stickers", "categories", "#")) {
            JsonObject c = category(user(auth), num(p[2]));
            c.addProperty("name", need(f, "name"));
            return c;
        }
        if (m.equals("DELETE") && match(p, "stickers", "categories", "#")) return deleteCategory(user(auth), num(p[2]));
        // shop and likes
        if (is(m, "GET", rel, "shop/stickers/categories")) return catalog.list("shop_sticker_categories");
        if (m.equals("GET") && match(p, "shop", "stickers", "categories", "#", "packs")) return packs(num(p[3]), f);
        if (is(m, "GET", rel, "likes")) return guestOr(auth, u -> likes(u, need(f, "kind")));
        if (is(m, "POST", rel, "likes")) return like(user(auth), f);
        if (is(m, "GET", rel, "shop/templates")) return templates(null, f);
        // templates
        if (is(m, "GET", rel, "templates/categories")) return templateCategories();
        if (m.equals("GET") && match(p, "templates", "categories", "#", "templates")) return templates(num(p[2]), f);
        if (is(m, "GET", rel, "templates/mine/category")) return myTemplateCategory(optionalUser(auth));
        if (is(m, "GET", rel, "templates/mine")) return guestOr(auth, this::myTemplates);
        if (is(m, "POST", rel, "templates/mine")) return saveTemplate(user(auth), null, f);
        if (m.equals("PUT") && match(p, "templates", "mine", "#")) return saveTemplate(user(auth), myTemplate(user(auth), num(p[2])), f);
        if (m.equals("DELETE") && match(p, "templates", "mine", "#")) {
            User u = user(auth);
            JsonObject t = myTemplate(u, num(p[2]));
            u.templates.remove(t);
            return t;
        }
        return NOT_FOUND;
    }

    private static boolean is(String m, String want, String rel, String path) {
        return m.equals(want) && (rel.equals(path) || rel.equals(path + "/"));
    }

    /** Path segments against a pattern in which "#" is a number. */
    private static boolean match(String[] p, String... want) {
        if (p.length != want.length) return false;
        for (int i = 0; i < p.length; i++) {
            if (want[i].equals("#") ? !NUM.matcher(p[i]).matches() : !want[i].equals(p[i])) return false;
        }
        return true;
    }

    private static int num(String s) {
        return Integer.parseInt(s);
    }

    private static String need(Map<String, String> f, String name) {
        String v = f.get(name);
        if (v == null) throw new Refusal(400, "缺少参数 " + name);
        return v;
    }

    private static int intOf(Map<String, String> f, String name, int def) {
        String v = f.get(name);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数 " + name + " 不是数字");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // ---- users ----

    /** The user of a login-required call: no token is refused, an unknown (stale) token answers 401. */
    private User user(String token) {
        if (token == null || token.isEmpty()) throw new Refusal(403, "请先登录");
        User u = usersByToken.get(token);
        if (u == null) throw new Refusal(401, "登录已过期");
        return u;
    }

    private User optionalUser(String token) {
        return token == null || token.isEmpty() ? null : user(token);
    }

    /** Lists of the user's own things: a guest (no token) has none. */
    private Object guestOr(String token, java.util.function.Function<User, Object> f) {
        User u = optionalUser(token);
        return u == null ? new ArrayList<>() : f.apply(u);
    }

    private Object wxLogin(HttpExchange ex, String code) {
        if (code == null || code.isEmpty()) throw new Refusal(400, "微信授权失败");
        String instance = ex.getRequestHeaders().getFirst("x-instance-id");
        // Any non-empty code is accepted here, and sending the same code again signs in the same
        // user with a new token. WeChat's own sign-in differs: its authorization codes are checked
        // with WeChat's server and each can be used only once.
        User u = userOf(code, code);
        if (instance != null && !instance.isEmpty()) u.deviceId = instance;
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        lastToken.put(code, token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expired_at", false);
        o.addProperty("device_id", u.deviceId);
        o.addProperty("vip_days", u.vipDays);
        return o;
    }

    /** The user a WeChat code names, made on first use. */
    private User userOf(String code, String deviceId) {
        User u = usersByCode.get(code);
        if (u == null) {
            u = new User(ids.incrementAndGet(), code, ids.incrementAndGet());
            u.deviceId = deviceId;
            usersByCode.put(code, u);
        }
        return u;
    }

    private static JsonObject message(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("device_id", u.deviceId);
        o.addProperty("vip_days", u.vipDays);
        o.addProperty("vip_expired_at", u.vipExpiredAt);
        o.addProperty("pwd", u.pwd);
        o.addProperty("email", u.email);
        return o;
    }

    private Object deleteAccount(User u) {
        usersByCode.remove(u.code);
        lastToken.remove(u.code);
        usersByToken.values().removeIf(x -> x == u);
        for (JsonObject l : u.likes.values()) addLike(l.get("kind").getAsString(), l.get("source_id").getAsInt(), -1);
        return null;
    }

    private Object version() {
        JsonObject o = new JsonObject();
        o.add("need_update", config.get("need_update"));
        o.add("force_update", config.get("force_update"));
        o.add("version", config.get("version"));
        o.add("logs", config.get("logs"));
        return o;
    }

    private Object buy(User u, String priceId) {
        boolean known = false;
        for (JsonObject p : catalog.list("vip_prices")) known |= p.get("id").getAsString().equals(priceId);
        if (!known) throw new Refusal(400, "没有这个套餐");
        // WeChat Pay stand-in: the order stays unpaid, so no pay_request is signed
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("pay_request", JsonNull.INSTANCE);
        return new Raw(o);
    }

    // ---- books and notes ----

    private Object covers() {
        List<JsonObject> list = catalog.list("covers");
        for (JsonObject c : list) c.addProperty("created_at", "2024-01-01 00:00:00");
        return list;
    }

    private JsonObject book(User u, int id) {
        for (JsonObject b : u.books) if (b.get("id").getAsInt() == id) return b;
        throw new Refusal(404, "手帐本不存在");
    }

    private Object createBook(User u, Map<String, String> f) {
        JsonObject b = new JsonObject();
        b.addProperty("id", ids.incrementAndGet());
        b.addProperty("created_at", now());
        b.addProperty("user_id", u.id);
        b.addProperty("kind", 0);
        b.addProperty("note_count", 0);
        u.books.add(0, b);
        return fillBook(b, f);
    }

    private static JsonObject fillBook(JsonObject b, Map<String, String> f) {
        String title = need(f, "title");
        if (title.trim().isEmpty()) throw new Refusal(400, "请输入手帐本名称");
        b.addProperty("title", title);
        b.addProperty("private", Boolean.parseBoolean(f.getOrDefault("private", "false")));
        b.addProperty("cover_url", f.getOrDefault("cover_url", ""));
        return b;
    }

    private Object editBook(User u, int id, Map<String, String> f) {
        return fillBook(book(u, id), f);
    }

    private Object deleteBook(User u, int id) {
        JsonObject b = book(u, id);
        u.books.remove(b);
        u.notes.removeIf(n -> n.get("book_id").getAsInt() == id);
        return b;
    }

    private void recount(User u) {
        for (JsonObject b : u.books) {
            int id = b.get("id").getAsInt();
            b.addProperty("note_count", (int) u.notes.stream().filter(n -> n.get("book_id").getAsInt() == id).count());
        }
    }

    private Object notesOf(User u, int bookId, Map<String, String> f) {
        if (bookId != 0) book(u, bookId);
        int page = Math.max(1, intOf(f, "page", 1));
        int per = Math.max(1, intOf(f, "per", 30));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : u.notes) if (n.get("book_id").getAsInt() == bookId) all.add(n);
        int from = Math.min(all.size(), (page - 1) * per);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    private JsonObject note(User u, int id) {
        for (JsonObject n : u.notes) if (n.get("id").getAsInt() == id) return n;
        throw new Refusal(404, "手帐不存在");
    }

    private Object deleteNote(User u, int id) {
        JsonObject n = note(u, id);
        u.notes.remove(n);
        recount(u);
        return n;
    }

    private Object saveNote(User u, JsonObject n, Map<String, String> f) {
        int bookId = intOf(f, "book_id", 0);
        if (bookId != 0) book(u, bookId);
        if (n == null) {
            n = new JsonObject();
            n.addProperty("id", ids.incrementAndGet());
            n.addProperty("created_at", now());
            n.addProperty("user_id", u.id);
            n.addProperty("image_url", "");
            u.notes.add(0, n);
        }
        n.addProperty("book_id", bookId);
        n.addProperty("title", f.get("title"));
        n.addProperty("date", f.get("date"));
        n.addProperty("weather_icon", f.get("weather_icon"));
        n.addProperty("body", f.get("body"));
        recount(u);
        return n;
    }

    // ---- stickers ----

    private JsonObject category(User u, int id) {
        for (JsonObject c : u.stickerCategories) if (c.get("id").getAsInt() == id) return c;
        throw new Refusal(404, "贴纸分类不存在");
    }

    private static List<String> split(String images) {
        List<String> out = new ArrayList<>();
        if (images == null) return out;
        for (String s : images.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private JsonObject newCategory(User u, String name, List<String> images, boolean vip, Integer parentId) {
        if (name.trim().isEmpty()) throw new Refusal(400, "请输入名称");
        if (images.isEmpty()) throw new Refusal(400, "没有图片");
        int id = ids.incrementAndGet();
        String created = now();
        List<JsonObject> items = new ArrayList<>();
        JsonArray urls = new JsonArray();
        for (String url : images) {
            JsonObject s = new JsonObject();
            s.addProperty("id", ids.incrementAndGet());
            s.addProperty("created_at", created);
            s.addProperty("category_id", id);
            s.addProperty("image_url", url);
            s.addProperty("thumbnail", url);
            s.addProperty("is_vip", vip);
            items.add(s);
            urls.add(url);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("created_at", created);
        c.addProperty("cover_url", images.get(0));
        c.add("image_url", urls);
        u.stickerCategories.add(0, c);
        u.stickers.put(id, items);
        if (parentId != null) u.stickerParents.put(id, parentId);
        return c;
    }

    /** createSticker: the user takes a shop pack as one of their own categories (again: the one they have). */
    private Object claimPack(User u, Map<String, String> f) {
        int parent = intOf(f, "parent_id", 0);
        JsonObject pack = catalog.find("shop_sticker_packs", parent);
        for (Map.Entry<Integer, Integer> e : u.stickerParents.entrySet()) {
            if (e.getValue() == parent) return u.stickers.get(e.getKey()).get(0);
        }
        List<String> images = split(f.get("images"));
        if (images.isEmpty() && pack != null) {
            for (JsonElement e : pack.getAsJsonArray("image_urls")) images.add(e.getAsString().replace("{base}", server.baseUrl()));
        }
        String name = f.getOrDefault("name", pack == null ? "" : pack.get("name").getAsString());
        boolean vip = Boolean.parseBoolean(f.getOrDefault("is_vip", pack == null ? "false" : pack.get("is_vip").getAsString()));
        JsonObject c = newCategory(u, name, images, vip, parent);
        return u.stickers.get(c.get("id").getAsInt()).get(0);
    }

    private Object deleteCategory(User u, int id) {
        JsonObject c = category(u, id);
        u.stickerCategories.remove(c);
        u.stickerParents.remove(id);
        List<JsonObject> items = u.stickers.remove(id);
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    /** getStickerList / getAiSticker: a category of the user's, otherwise a shop pack. */
    private Object stickerItems(String auth, int id) {
        User u = optionalUser(auth);
        if (u != null && u.stickers.containsKey(id)) return new ArrayList<>(u.stickers.get(id));
        JsonObject pack = catalog.find("shop_sticker_packs", id);
        if (pack == null) throw new Refusal(404, "贴纸分类不存在");
        List<JsonObject> items = new ArrayList<>();
        int i = 0;
        for (JsonElement e : pack.getAsJsonArray("image_urls")) {
            JsonObject s = new JsonObject();
            s.addProperty("id", id * 100 + (++i));
            s.addProperty("created_at", "2024-01-01 00:00:00");
            s.addProperty("category_id", id);
            s.addProperty("image_url", e.getAsString());
            s.addProperty("thumbnail", e.getAsString());
            s.add("is_vip", pack.get("is_vip"));
            items.add(s);
        }
        return items;
    }

    // ---- shop and likes ----

    private Object packs(int categoryId, Map<String, String> f) {
        int page = Math.max(1, intOf(f, "page", 1));
        int per = Math.max(1, intOf(f, "per", 30));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : catalog.list("shop_sticker_packs")) {
            if (p.get("parent_id").getAsInt() != categoryId) continue;
            JsonArray urls = p.getAsJsonArray("image_urls");
            p.addProperty("created_at", "2024-01-01 00:00:00");
            p.addProperty("count", urls.size());
            p.addProperty("cover", urls.size() > 0 ? urls.get(0).getAsString() : "");
            p.addProperty("like", likeTotals.getOrDefault("4:" + p.get("id").getAsInt(), 0));
            all.add(p);
        }
        all.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        int from = Math.min(all.size(), (page - 1) * per);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    private Object likes(User u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : u.likes.values()) {
            if (!l.get("kind").getAsString().equals(kind)) continue;
            l.addProperty("like", likeTotals.getOrDefault(kind + ":" + l.get("source_id").getAsInt(), 0));
            out.add(l);
        }
        return out;
    }

    private int addLike(String kind, int sourceId, int delta) {
        String k = kind + ":" + sourceId;
        int total = Math.max(0, likeTotals.getOrDefault(k, 0) + delta);
        likeTotals.put(k, total);
        return total;
    }

    /** setMyLike: likes or unlikes an item; "like" of the answer is the item's new total. */
    private Object like(User u, Map<String, String> f) {
        int sourceId = intOf(f, "source_id", 0);
        String kind = String.valueOf(intOf(f, "kind", 0));
        boolean on = Boolean.parseBoolean(need(f, "like"));
        boolean known = kind.equals("1") ? catalog.find("templates", sourceId) != null
                : kind.equals("4") ? catalog.find("shop_sticker_packs", sourceId) != null : sourceId > 0;
        if (!known) throw new Refusal(404, "内容不存在");
        String k = kind + ":" + sourceId;
        JsonObject l = u.likes.get(k);
        if (on && l == null) {
            l = new JsonObject();
            l.addProperty("id", ids.incrementAndGet());
            l.addProperty("created_at", now());
            l.addProperty("user_id", u.id);
            l.addProperty("source_id", sourceId);
            l.addProperty("kind", Integer.parseInt(kind));
            u.likes.put(k, l);
            addLike(kind, sourceId, 1);
        } else if (!on && l != null) {
            u.likes.remove(k);
            addLike(kind, sourceId, -1);
        }
        JsonObject out = l != null ? l.deepCopy() : new JsonObject();
        if (l == null) {
            out.addProperty("id", 0);
            out.addProperty("created_at", now());
            out.addProperty("user_id", u.id);
            out.addProperty("source_id", sourceId);
            out.addProperty("kind", Integer.parseInt(kind));
        }
        out.addProperty("like", likeTotals.getOrDefault(k, 0));
        return out;
    }

    // ---- templates ----

    private Object templateCategories() {
        List<JsonObject> list = catalog.list("template_categories");
        List<JsonObject> templates = catalog.list("templates");
        for (JsonObject c : list) {
            int id = c.get("id").getAsInt();
            c.addProperty("created_at", "2024-01-01 00:00:00");
            c.addProperty("count", (int) templates.stream().filter(t -> t.get("category_id").getAsInt() == id).count());
        }
        return list;
    }

    /** Templates of a catalogue category, or every public one (the shop) when categoryId is null. */
    private Object templates(Integer categoryId, Map<String, String> f) {
        // without page and per the whole list is answered
        int page = Math.max(1, intOf(f, "page", 1));
        int per = Math.max(1, intOf(f, "per", Integer.MAX_VALUE));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : catalog.list("templates")) {
            if (categoryId != null ? t.get("category_id").getAsInt() != categoryId : !t.get("public").getAsBoolean()) continue;
            t.addProperty("created_at", "2024-01-01 00:00:00");
            t.add("thumbnail", t.get("image_url"));
            // a catalogue template's body carries its own picture as the page background, as a saved template does
            t.addProperty("body", catalog.root.get("template_body").getAsString().replace("\"currentFlattenBG\":\"\"", "\"currentFlattenBG\":\"" + t.get("image_url").getAsString() + "\""));
            t.addProperty("like", likeTotals.getOrDefault("1:" + t.get("id").getAsInt(), 0));
            all.add(t);
        }
        int from = (int) Math.min(all.size(), (page - 1L) * per);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + per)));
    }

    private Object myTemplateCategory(User u) {
        JsonObject c = new JsonObject();
        c.addProperty("id", u == null ? 0 : u.myTemplateCategoryId);
        c.addProperty("name", MY_TEMPLATE_CATEGORY);
        c.addProperty("created_at", "2024-01-01 00:00:00");
        c.addProperty("is_fill", false);
        c.addProperty("count", u == null ? 0 : u.templates.size());
        return c;
    }

    private Object myTemplates(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : u.templates) {
            JsonObject o = t.deepCopy();
            o.add("thumbnail", t.get("image_url"));
            o.addProperty("public", false);
            o.addProperty("like", 0);
            out.add(o);
        }
        return out;
    }

    private JsonObject myTemplate(User u, int id) {
        for (JsonObject t : u.templates) if (t.get("id").getAsInt() == id) return t;
        throw new Refusal(404, "模版不存在");
    }

    private Object saveTemplate(User u, JsonObject t, Map<String, String> f) {
        String name = need(f, "name");
        if (name.trim().isEmpty()) throw new Refusal(400, "请输入模版名称");
        if (t == null) {
            t = new JsonObject();
            t.addProperty("id", ids.incrementAndGet());
            t.addProperty("created_at", now());
            t.addProperty("category_id", u.myTemplateCategoryId);
            t.addProperty("is_vip", false);
            u.templates.add(0, t);
        }
        t.addProperty("name", name);
        t.addProperty("body", f.getOrDefault("body", ""));
        t.addProperty("image_url", f.getOrDefault("image_url", ""));
        return t;
    }
}
