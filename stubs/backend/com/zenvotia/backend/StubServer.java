// In-memory stand-in for the app's backend (ApiService.baseUrl = https://api.vendor.example/), which cannot be had.
// This file: the document store (tables of Gson JsonObjects seeded from seed.json), the HTTP server (request parsing,
// the {error,data,message} envelope, image/page serving) and the public API used by tests and the start:
// state access and the platform/buyer hooks that the app's own HTTP calls can never reach.
package com.zenvotia.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern MEDIA = Pattern.compile("^/(img|upload|page)/.*");

    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();          // "/upload/3.jpg" -> bytes
    final Map<String, byte[]> pngCache = new HashMap<>();
    final Api api = new Api(this);
    private HttpServer http;
    boolean verbose;

    /** Loads seed.json (classpath resource "/seed.json", else the file stubs/backend/seed.json). */
    public StubServer() { api.load(JsonParser.parseString(readSeed()).getAsJsonObject()); }

    private static String readSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of("stubs/backend/seed.json"));
        } catch (IOException e) {
            throw new UncheckedIOException("seed.json not found", e);
        }
    }

    // ---------------------------------------------------------------- public API

    /** Binds 127.0.0.1:port (0 = any free port). */
    public StubServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", ex -> {
            try { serve(ex); } catch (Exception e) { e.printStackTrace(); } finally { ex.close(); }
        });
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    /** e.g. "http://127.0.0.1:54321/" (trailing slash). */
    public String url() { return "http://127.0.0.1:" + (http == null ? 0 : http.getAddress().getPort()) + "/"; }

    public void stop() { if (http != null) http.stop(0); }

    public static void main(String[] args) {
        StubServer s = new StubServer();
        s.verbose = true;
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Zenvotia backend stand-in listening on " + s.url());
    }

    /** The live rows of a table (mutations are visible to the server). */
    public synchronized List<JsonObject> table(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** The live row with that id, or null. */
    public synchronized JsonObject row(String table, int id) {
        for (JsonObject o : table(table)) if (Api.intOf(o, "id") == id) return o;
        return null;
    }

    /** The last SMS code sent to phone for scenario ("api-shop-register" / "api-shop-find-password"), or null. */
    public synchronized String smsCode(String phone, String scenario) {
        String code = null;
        for (JsonObject o : table("sms"))
            if (phone.equals(Api.textOf(o, "phone")) && scenario.equals(Api.textOf(o, "scenario"))) code = Api.textOf(o, "code");
        return code;
    }

    /** Platform reviews the shop of the account with that phone: 1 approve, 2 reject with reason. */
    public synchronized void reviewShop(String phone, int isReview, String reason) {
        Api.put(api.shopOf(phone), "is_review", isReview, "review_fail_reason", isReview == 2 && reason != null ? reason : "",
                "review_datetime", now());
    }

    /** Platform reviews a goods: 1 approve (is_review 1, stays off sale), 2 reject with reason. */
    public synchronized void reviewGoods(int goodsId, int isReview, String reason) {
        JsonObject g = Objects.requireNonNull(row("goods", goodsId), "no goods " + goodsId);
        Api.put(g, "is_review", isReview, "is_available", 0, "review_fail_reason", isReview == 2 && reason != null ? reason : "",
                "review_datetime", now());
    }

    /** WeChat reports the intent with that pay_order_number as paid; false if unknown or already settled. */
    public synchronized boolean settlePayment(String payOrderNumber) { return api.settle(payOrderNumber); }

    /** Platform reviews a withdrawal: 1 paid out, 2 rejected with reason (amount refunded to the balance). */
    public synchronized void reviewWithdraw(int withdrawId, int isReview, String reason) {
        api.reviewWithdraw(Objects.requireNonNull(row("withdrawals", withdrawId), "no withdrawal"), isReview, reason);
    }

    /**
     * Buyer-side inserts for the supplier with phone sellerPhone; each takes the seed.json row shape and returns the
     * live row. placeOrder: {purchaser_shop_id, [order_state=2], [message], [is_activity, activity_money, coupon_id,
     * discount_price], lines:[{goods_id, goods_count, [goods_price]}], [tools:[{tool_id, tool_count}]]} (stock is
     * taken, sold_count raised). addReturn: {order_id, reason, describe, [image:[..]], lines:[{order_line_id |
     * order_line_index, goods_return_count}]} (money = Σ count × send-out price). addToolReturn: {purchaser_shop_id,
     * [status=2], [describe], lines:[{tool_id, tool_return_count}]}. addComment: {order_id, goods_id, [comment,
     * logistics, serve = 5], comment_content, [comment_image:[..]]}.
     */
    public synchronized JsonObject placeOrder(String sellerPhone, JsonObject order) {
        return api.addOrder(Api.intOf(api.shopOf(sellerPhone), "id"), order.deepCopy(), true);
    }

    public synchronized JsonObject addReturn(String sellerPhone, JsonObject ret) {
        return api.addReturn(Api.intOf(api.shopOf(sellerPhone), "id"), ret.deepCopy());
    }

    public synchronized JsonObject addToolReturn(String sellerPhone, JsonObject toolReturn) {
        JsonObject t = toolReturn.deepCopy();
        if (!t.has("status")) t.addProperty("status", 2);
        return api.addToolReturn(Api.intOf(api.shopOf(sellerPhone), "id"), t);
    }

    public synchronized JsonObject addComment(String sellerPhone, JsonObject comment) {
        JsonObject c = comment.deepCopy();
        c.addProperty("supplier_shop_id", Api.intOf(api.shopOf(sellerPhone), "id"));
        c.addProperty("purchaser_shop_id", Api.intOf(Objects.requireNonNull(row("orders", Api.intOf(c, "order_id"))), "purchaser_shop_id"));
        return insert("comments", c);
    }

    // ---------------------------------------------------------------- store helpers

    static String now() { return LocalDateTime.now().format(DT); }

    /** Adds a row: id = max + 1 when absent, missing fields from Api.DEFAULTS, blank create/update times = now. */
    synchronized JsonObject insert(String name, JsonObject row) {
        List<JsonObject> t = table(name);
        if (!row.has("id")) row.addProperty("id", t.stream().mapToInt(o -> Api.intOf(o, "id")).max().orElse(0) + 1);
        JsonObject defs = Api.DEFAULTS.getAsJsonObject(name);
        if (defs != null) for (String k : defs.keySet()) if (!row.has(k)) row.add(k, defs.get(k).deepCopy());
        if (row.has("create_datetime") && Api.textOf(row, "create_datetime").isEmpty()) row.addProperty("create_datetime", now());
        if (row.has("update_datetime") && Api.textOf(row, "update_datetime").isEmpty()) row.addProperty("update_datetime", Api.textOf(row, "create_datetime"));
        t.add(row);
        return row;
    }

    // ---------------------------------------------------------------- HTTP

    /** One parsed request: query + form + multipart fields in params ("x[]" kept as is), files, JSON body. */
    static final class Req {
        String method, path, base, token, msg = "请求成功";
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Object[]> files = new ArrayList<>();   // {fieldName, fileName, contentType, byte[]}
        JsonObject json, account, shop;

        /** Trimmed first value, "" when absent (or the literal "null" that Kotlin's toString() of a null gives). */
        String param(String k) {
            List<String> v = params.get(k);
            String x = v == null || v.isEmpty() ? "" : v.get(0).trim();
            return x.equals("null") ? "" : x;
        }

        /** All values of k[] and k, blanks dropped. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            for (String key : new String[]{k + "[]", k})
                for (String v : params.getOrDefault(key, List.of())) if (!v.isBlank()) out.add(v.trim());
            return out;
        }

        void add(String k, String v) {
            if (v.startsWith(base) && MEDIA.matcher("/" + v.substring(base.length())).matches())
                v = "/" + v.substring(base.length());                            // our own media URLs are stored relative
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? url() : "http://" + host + "/";
        if (ex.getRequestMethod().equals("GET") && MEDIA.matcher("/" + path).matches()) {
            serveMedia(ex, "/" + path);
            return;
        }
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        r.base = base;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s*", "").trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        JsonObject out = new JsonObject();
        synchronized (this) {
            try {
                parseUrlEncoded(ex.getRequestURI().getRawQuery(), r);
                if (!r.method.equals("GET") && body.length > 0) parseBody(body, ct, r);
                JsonElement data = api.handle(r);
                out.addProperty("error", 0);
                out.add("data", absolute(data, base));
                out.addProperty("message", r.msg);
            } catch (Api.Fail f) {
                out.addProperty("error", f.code);
                out.add("data", JsonNull.INSTANCE);
                out.addProperty("message", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty("error", 500);
                out.add("data", JsonNull.INSTANCE);
                out.addProperty("message", "服务器错误：" + e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Copy of the answer with every stored media path ("/img/..", "/upload/..", "/page/..") made absolute. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && MEDIA.matcher(e.getAsString()).matches())
            return new JsonPrimitive(base + e.getAsString().substring(1));
        return e;
    }

    /** multipart (with boundary) / JSON object (its top-level primitives also become params) / form-urlencoded. */
    private static void parseBody(byte[] body, String contentType, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (b.find()) parseMultipart(body, b.group(1), r);
        else if (text.startsWith("{")) {
            try {
                r.json = JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException e) {
                throw new Api.Fail(1, "请求数据格式错误");
            }
            for (String k : r.json.keySet()) if (r.json.get(k).isJsonPrimitive()) r.add(k, r.json.get(k).getAsString());
        } else parseUrlEncoded(text, r);
    }

    private static void parseUrlEncoded(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            r.add(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);             // byte-preserving
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String name = group(head, "(?:^|[;\\s])name=\"([^\"]*)\""), file = group(head, "filename=\"([^\"]*)\"");
            if (file == null) r.add(name, new String(bytes, StandardCharsets.UTF_8));
            else r.files.add(new Object[]{name, file, group(head, "(?i)Content-Type:\\s*([^\\r\\n;]+)"), bytes});
        }
    }

    private static String group(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        synchronized (this) {
            if (path.startsWith("/img/")) {
                bytes = pngCache.computeIfAbsent(path, StubServer::png);
                type = "image/png";
            } else if (path.startsWith("/page/")) {
                String title = path.substring(6).replace(".html", "");
                bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                        + title + "</h3><p>绿源供货商平台 " + title + " 页面（测试服务器）。</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                bytes = files.get(path);
                type = Api.mime(path);
            }
        }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    /** A small generated 64x64 PNG (a light disc on a colour taken from the path) standing in for the seed's images. */
    static byte[] png(String path) {
        int n = 64, h = path.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < n; y++) {
                z.write(0);                                                    // filter: none
                for (int x = 0; x < n; x++) {
                    boolean disc = (x - 32) * (x - 32) + (y - 32) * (y - 32) < 400;
                    for (int c = 0; c < 3; c++) z.write(disc ? 240 : 60 + ((h >> (8 * c)) & 0x7f));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(n).putInt(n).put((byte) 8).put((byte) 2).array());
            z.finish();
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
