// Backend replacement: the app's own backend can't be had, so this
// small HTTP server on 127.0.0.1 answers the endpoints of api/ApiService.kt from in-memory state seeded from
// stubs/backend/seed.json. Every answer is computed from that state and the request; nothing is canned.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The local server. {@link #start(int)} loads the seed, listens on 127.0.0.1 and serves until {@link #stop()}.
 * Tests read the SMS codes it "sent" with {@link #lastSmsCode(String)} / {@link #sentSms()} and mark an order paid
 * with {@link #markOrderPaid(String)}; nothing else ever pays an order.
 */
public final class Backend {

    /** One SMS the server "sent": printed on the console and kept here for tests. */
    public static final class Sms {
        public final String mobile;
        public final String code;
        public final String purpose;
        public final long time;

        Sms(String mobile, String code, String purpose, long time) {
            this.mobile = mobile;
            this.code = code;
            this.purpose = purpose;
            this.time = time;
        }

        @Override
        public String toString() {
            return mobile + " " + purpose + " " + code;
        }
    }

    /** Envelope codes the app reads. */
    static final int OK = 0;
    static final int FAIL = 1;
    static final int PENDING = 1;
    static final int NOT_LOGGED_IN = 101;
    static final int TOKEN_EXPIRED = 102;
    static final int LINK_GAME_ACCOUNT = 1005;
    static final int GIFT_COMMENT_FIRST = 51;
    static final int GIFT_LEVEL_TOO_LOW = 52;

    private static final List<Backend> RUNNING = new CopyOnWriteArrayList<>();
    private static final List<Sms> SMS = new CopyOnWriteArrayList<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    /** A comment's images (a video's cover first), video and file type, as add and edit send them. */
    static void commentMedia(JsonObject c, Req req) {
        JsonArray img = new JsonArray();
        for (String s : req.str("img").split(",")) if (!s.trim().isEmpty()) img.add(s.trim());
        c.add("img", img);
        c.addProperty("video", req.str("video"));
        c.addProperty("fileType", req.num(1, "fileType"));
    }

    interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A response that is not JSON (downloads, images). */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private Backend(HttpServer server, State state) {
        this.server = server;
        this.state = state;
        for (JsonElement e : arr(state.seed, "orders")) { // seeded unpaid orders, made at start as the buy routes make them
            JsonObject so = e.getAsJsonObject();
            boolean recovery = "recovery".equals(s(so, "kind"));
            JsonObject l = (recovery ? state.recycled : state.listings).get(i(so, "listingId"));
            JsonObject o = newOrder(state.users.get(i(so, "userId")), s(so, "kind"), trimNumber(d(l, recovery ? "price" : "money")), new Req("GET", "/"));
            o.addProperty("listingId", i(l, "id"));
            l.addProperty("status", 5);
        }
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        registerRoutes();
        server.createContext("/", this::serve);
        server.setExecutor(executor);
    }

    // ------------------------------------------------------------------------------------------------ API

    public static Backend start(int port) {
        return start(port, findSeed());
    }

    public static Backend start(int port, Path seed) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            Backend backend = new Backend(http, new State(JsonParser.parseString(
                    new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject()));
            http.start();
            RUNNING.add(backend);
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement could not start on port " + port, e);
        }
    }

    /** While closed, a game package waits at it before its bytes go out (a slow line); downloadsWaiting counts those held. */
    public volatile CountDownLatch downloadGate = new CountDownLatch(0);
    public final AtomicInteger downloadsWaiting = new AtomicInteger();

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        RUNNING.remove(this);
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to this mobile number, or null. */
    public static String lastSmsCode(String mobile) {
        for (int i = SMS.size() - 1; i >= 0; i--) {
            if (SMS.get(i).mobile.equals(mobile)) return SMS.get(i).code;
        }
        return null;
    }

    /** Every SMS sent since the class was loaded, oldest first. */
    public static List<Sms> sentSms() {
        return Collections.unmodifiableList(new ArrayList<>(SMS));
    }

    /** Marks the order paid on every running server that knows it; false if none does. */
    public static boolean markOrderPaid(String orderId) {
        boolean found = false;
        for (Backend b : RUNNING) {
            synchronized (b.state) {
                JsonObject order = b.state.orders.get(orderId);
                if (order != null) {
                    order.addProperty("status", 1);
                    order.addProperty("payTime", System.currentTimeMillis());
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Opens a session for a seeded or registered user without the login screen (for a test that starts the app
     * with that user's login data already stored); the token is also accepted as a "token" header or parameter.
     */
    public String openSession(int userId) {
        synchronized (state) {
            JsonObject u = state.users.get(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            return login(u);
        }
    }

    /** Ids of the orders created on this server, oldest first (e.g. to pick the one a test marks paid). */
    public List<String> orderIds() {
        synchronized (state) {
            return new ArrayList<>(state.orders.keySet());
        }
    }

    /** "paid", "unpaid", "cancelled" or null for an unknown order. */
    public String orderStatus(String orderId) {
        synchronized (state) {
            JsonObject order = state.orders.get(orderId);
            if (order == null) return null;
            int s = order.get("status").getAsInt();
            return s == 1 ? "paid" : s == 2 ? "cancelled" : "unpaid";
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        Backend backend = start(port);
        System.out.println("backend replacement listening on " + backend.url());
    }

    static Path findSeed() {
        String prop = System.getProperty("backend.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        try {
            // target/test-classes -> project root
            Path classes = Paths.get(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path d = classes; d != null; d = d.getParent()) {
                Path p = d.resolve("stubs/backend/seed.json");
                if (Files.isRegularFile(p)) return p;
            }
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("stubs/backend/seed.json not found (set -Dbackend.seed=<file>)");
    }

    // ------------------------------------------------------------------------------------------------ state

    /** In-memory state, seeded from the data file. Guarded by its own monitor. */
    static final class State {
        final JsonObject seed;
        final Map<Integer, JsonObject> games = new LinkedHashMap<>();
        final Map<Integer, JsonObject> gifts = new LinkedHashMap<>();
        final Map<Integer, JsonObject> vouchers = new LinkedHashMap<>();
        final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
        final Map<Integer, JsonObject> users = new LinkedHashMap<>();
        final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
        final Map<Integer, JsonObject> messages = new LinkedHashMap<>();
        final Map<Integer, JsonObject> listings = new LinkedHashMap<>();
        final Map<Integer, JsonObject> recycled = new LinkedHashMap<>();
        final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
        final Map<Integer, JsonObject> redPackets = new LinkedHashMap<>();
        final List<JsonObject> recycleRecords = new ArrayList<>();
        final Map<Integer, List<Integer>> collected = new HashMap<>();
        final Map<String, Integer> sessions = new HashMap<>();
        final Map<String, String> guests = new HashMap<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final Map<String, byte[]> uploads = new HashMap<>();
        final List<JsonObject> giftClaims = new ArrayList<>();
        final Map<Integer, JsonObject> applications = new LinkedHashMap<>();
        final List<JsonObject> voucherClaims = new ArrayList<>();
        final List<JsonObject> events = new ArrayList<>();
        final Map<String, String> channels = new HashMap<>();
        final Map<Integer, List<Integer>> follows = new HashMap<>();
        final Map<String, List<Integer>> praises = new HashMap<>();
        final Map<String, Long> verifications = new HashMap<>();
        final Map<String, Integer> pendingLinks = new HashMap<>();
        final List<JsonObject> coinRecords = new ArrayList<>();
        final List<JsonObject> balanceRecords = new ArrayList<>();
        int nextId = 100000;

        State(JsonObject seed) {
            this.seed = seed;
            index(seed, "games", "gameId", games);
            for (JsonObject g : games.values()) { // "openServerDay": the opening's day counted from today
                if (g.has("openServerDay")) g.addProperty("openServerTime", java.time.LocalDate.now().plusDays(i(g, "openServerDay")) + s(g, "openServerTime").substring(10));
            }
            index(seed, "gifts", "id", gifts);
            index(seed, "vouchers", "id", vouchers);
            index(seed, "topics", "id", topics);
            index(seed, "users", "id", users);
            index(seed, "comments", "id", comments);
            index(seed, "messages", "id", messages);
            index(seed, "listings", "id", listings);
            index(seed, "recycledListings", "id", recycled);
            index(seed, "rooms", "id", rooms);
            index(seed, "applications", "id", applications);
            for (JsonObject g : gifts.values()) {
                g.add("claimed", new JsonArray());
            }
            for (JsonObject v : vouchers.values()) {
                v.addProperty("taken", 0);
            }
            for (JsonObject c : comments.values()) {
                if (!c.has("replies")) c.add("replies", new JsonArray());
            }
            if (seed.has("coinRecords")) for (JsonElement e : seed.getAsJsonArray("coinRecords")) coinRecords.add(e.getAsJsonObject().deepCopy());
        }

        private static void index(JsonObject seed, String key, String idKey, Map<Integer, JsonObject> into) {
            if (!seed.has(key)) return;
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                into.put(o.get(idKey).getAsInt(), o);
            }
        }

        int newId() {
            return ++nextId;
        }
    }

    // ------------------------------------------------------------------------------------------------ request

    /** One request: method, path, and every parameter from query, form, multipart or JSON body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        JsonObject json;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String str(String... keys) {
            for (String k : keys) {
                String v = params.get(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        int num(int def, String... keys) {
            String v = str(keys);
            if (v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(double def, String... keys) {
            String v = str(keys);
            if (v.isEmpty()) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Req req = new Req(ex.getRequestMethod(), path);
        try {
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            parseBody(req, body, req.headers.getOrDefault("content-type", ""));
            Object out = dispatch(req);
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                if (path.contains("/download/")) {
                    downloadsWaiting.incrementAndGet();
                    try {
                        downloadGate.await();
                    } finally {
                        downloadsWaiting.decrementAndGet();
                    }
                }
                send(ex, 200, raw.type, raw.bytes);
            } else {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (NotFound nf) {
            System.out.println("[backend] no endpoint for " + req.method + " " + path);
            send(ex, 404, "application/json;charset=utf-8",
                    GSON.toJson(fail(404, "no endpoint " + path)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class NotFound extends Exception {
    }

    private Object dispatch(Req req) throws Exception {
        String p = req.path;
        while (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.startsWith("img/") || p.startsWith("files/") || p.startsWith("download/") || p.startsWith("uploads/")
                || p.startsWith("h5pay/") || p.startsWith("topic/")) {
            synchronized (state) {
                return file(p);
            }
        }
        Route route = routes.get(p);
        if (route == null) {
            // The app keeps the path of each host it calls; a path with an extra prefix (e.g. "api/...",
            // "appapi/...") still finds the endpoint that it ends with, the longest one first.
            String best = null;
            for (String key : routes.keySet()) {
                if (p.endsWith("/" + key) && (best == null || key.length() > best.length())) best = key;
            }
            if (best != null) route = routes.get(best);
        }
        if (route == null) throw new NotFound();
        synchronized (state) {
            return route.handle(req);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseBody(Req req, byte[] body, String type) {
        if (body.length == 0) return;
        String t = type.toLowerCase(Locale.ROOT);
        if (t.startsWith("multipart/")) {
            parseMultipart(req, body, type);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                req.json = o;
                putJson(o, req.params, 0);
                return;
            } catch (RuntimeException ignored) {
            }
        }
        parseForm(text, req.params);
    }

    /**
     * Copies a JSON body into the parameters. A body the request signer wrapped (a string or object field
     * that itself holds the JSON parameters, plain or Base64/hex encoded) is opened and its fields are
     * taken as well.
     */
    private static void putJson(JsonObject o, Map<String, String> into, int depth) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (v.isJsonPrimitive()) {
                String s = v.getAsString();
                into.putIfAbsent(e.getKey(), s);
                if (depth < 2) {
                    JsonObject inner = openWrapped(s);
                    if (inner != null) putJson(inner, into, depth + 1);
                }
            } else if (v.isJsonObject() && depth < 2) {
                into.putIfAbsent(e.getKey(), v.toString());
                putJson(v.getAsJsonObject(), into, depth + 1);
            } else {
                into.putIfAbsent(e.getKey(), v.isJsonArray() ? joinArray(v.getAsJsonArray()) : v.toString());
            }
        }
    }

    private static String joinArray(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            if (sb.length() > 0) sb.append(',');
            sb.append(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        return sb.toString();
    }

    private static JsonObject openWrapped(String s) {
        if (s.length() < 2) return null;
        List<String> candidates = new ArrayList<>();
        candidates.add(s);
        try {
            candidates.add(new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException ignored) {
        }
        try {
            candidates.add(new String(Base64.getUrlDecoder().decode(s), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException ignored) {
        }
        if (s.length() % 2 == 0 && s.matches("[0-9a-fA-F]+")) {
            byte[] b = new byte[s.length() / 2];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
            candidates.add(new String(b, StandardCharsets.UTF_8));
        }
        for (String c : candidates) {
            String t = c.trim();
            if (!t.startsWith("{")) continue;
            try {
                return JsonParser.parseString(t).getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    private void parseMultipart(Req req, byte[] body, String type) {
        int bi = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (bi < 0) return;
        String boundary = "--" + type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        int pos = latin.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (latin.startsWith("--", start)) break;
            int headerEnd = latin.indexOf("\r\n\r\n", start);
            int next = latin.indexOf(boundary, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = latin.substring(start, headerEnd);
            int contentEnd = next - 2; // CRLF before the boundary
            byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (filename != null) {
                req.files.add(content);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    // ------------------------------------------------------------------------------------------------ envelopes

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("message", "success");
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", null);
        return o;
    }

    /** BaseDataListModel: the list sits in dataList. */
    static JsonObject okList(JsonArray list) {
        JsonObject o = ok(list);
        o.add("dataList", list);
        return o;
    }

    /** BasePageModel: the page sits in dataPage. */
    static JsonObject okPage(JsonObject page) {
        JsonObject o = ok(page);
        o.add("dataPage", page);
        return o;
    }

    /** PageData: one page of items cut from the whole list by pageNo/pageSize (first page is 1). */
    static JsonObject page(List<? extends JsonElement> all, Req req, int defaultSize) {
        int pageNo = Math.max(1, req.num(1, "pageNo", "page", "pageNum", "currentPage"));
        int pageSize = Math.max(1, req.num(defaultSize, "pageSize", "size", "rows", "limit"));
        int total = all.size();
        int totalPages = Math.max(1, (total + pageSize - 1) / pageSize);
        JsonArray result = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) result.add(all.get(i));
        boolean last = pageNo >= totalPages;
        JsonObject p = new JsonObject();
        p.addProperty("orderBy", req.str("orderBy", "orderType"));
        p.addProperty("pageNo", pageNo);
        p.addProperty("pageSize", pageSize);
        p.add("result", result);
        p.addProperty("totalCount", total);
        p.addProperty("total", total);
        p.addProperty("totalPage", totalPages);
        p.addProperty("totalPages", totalPages);
        p.addProperty("isLast", last);
        p.addProperty("last", last);
        p.addProperty("hasNext", !last);
        return p;
    }

    // ------------------------------------------------------------------------------------------------ helpers

    private String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return url() + path;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }

    private static boolean containsIgnoreCase(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** The logged-in user of the request: a session token (header or param), else the user id it sends. */
    private JsonObject user(Req req) {
        String token = req.headers.getOrDefault("token", "");
        if (token.isEmpty()) token = req.headers.getOrDefault("authorization", "").replaceFirst("(?i)^bearer ", "");
        if (token.isEmpty()) token = req.str("token", "appToken");
        Integer id = state.sessions.get(token);
        if (id == null) {
            String uid = req.str("userid", "appUserId", "userId");
            if (!uid.isEmpty()) {
                try {
                    int candidate = Integer.parseInt(uid);
                    if (state.sessions.containsValue(candidate)) id = candidate;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return id == null ? null : state.users.get(id);
    }

    private JsonObject findUser(Predicate<JsonObject> p) {
        for (JsonObject u : state.users.values()) if (p.test(u)) return u;
        return null;
    }

    private String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.sessions.put(token, i(user, "id"));
        user.addProperty("lastToken", token);
        return token;
    }

    private JsonObject newUser(String username, String password, String mobile) {
        JsonObject u = new JsonObject();
        int id = state.newId();
        u.addProperty("id", id);
        u.addProperty("username", username);
        u.addProperty("password", password);
        u.addProperty("mobile", mobile);
        u.addProperty("nickname", username);
        u.addProperty("headImg", "");
        u.addProperty("ttbAmount", "0");
        u.addProperty("authentication", 0);
        u.addProperty("investCardUserStatus", 0);
        u.addProperty("payPassword", "");
        u.add("gameAccounts", new JsonArray());
        state.users.put(id, u);
        return u;
    }

    private String newSmsCode(String mobile, String purpose) {
        StringBuilder code = new StringBuilder();
        int len = state.seed.getAsJsonObject("config").get("smsCodeLength").getAsInt();
        for (int k = 0; k < len; k++) code.append(random.nextInt(10));
        Sms sms = new Sms(mobile, code.toString(), purpose, System.currentTimeMillis());
        SMS.add(sms);
        System.out.println("[backend] SMS to " + mobile + " (" + purpose + "): your code is " + code);
        return code.toString();
    }

    /** True if code is the latest unexpired code sent to mobile; a code is good once. */
    private boolean useSmsCode(String mobile, String code) {
        if (mobile.isEmpty() || code.isEmpty()) return false;
        long validMs = state.seed.getAsJsonObject("config").get("smsCodeValidMinutes").getAsLong() * 60_000L;
        for (int k = SMS.size() - 1; k >= 0; k--) {
            Sms sms = SMS.get(k);
            if (!sms.mobile.equals(mobile)) continue;
            String key = mobile + "#" + sms.time + "#" + sms.code;
            boolean good = sms.code.equals(code) && System.currentTimeMillis() - sms.time <= validMs
                    && !state.verifications.containsKey(key);
            if (good) state.verifications.put(key, System.currentTimeMillis());
            return good;
        }
        return false;
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    // ------------------------------------------------------------------------------------------------ views

    private JsonArray tagList(JsonObject game) {
        return arr(game, "tagList").deepCopy();
    }

    private JsonArray gameTagList(JsonObject game) {
        JsonArray out = new JsonArray();
        int type = 4;
        for (JsonElement t : arr(game, "tagList")) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("name", t.getAsString());
            out.add(o);
        }
        return out;
    }

    private String downloadUrl(JsonObject game) {
        return url() + "download/" + i(game, "gameId") + ".apk";
    }

    /** One game in a list: the fields of SearchBean, CategoryGameBean, GameRelateResult, home game cards. */
    private JsonObject gameCard(JsonObject g) {
        JsonObject o = new JsonObject();
        int id = i(g, "gameId");
        o.addProperty("gameId", id);
        o.addProperty("gameid", id);
        o.addProperty("id", id);
        o.addProperty("gameName", s(g, "gameName"));
        o.addProperty("gameIcon", abs(s(g, "gameIcon")));
        o.addProperty("iconUrl", abs(s(g, "gameIcon")));
        o.addProperty("score", d(g, "score"));
        o.addProperty("gameScore", d(g, "score"));
        o.add("tagList", tagList(g));
        o.add("customTag", tagList(g));
        o.add("gameTagList", gameTagList(g));
        o.addProperty("gameTag", String.join(" ", toList(arr(g, "tagList"))));
        o.addProperty("isBtGame", i(g, "isBtGame"));
        o.addProperty("isbt", i(g, "isBtGame"));
        o.addProperty("isFirst", i(g, "firstServer"));
        o.addProperty("isFirstServer", i(g, "firstServer"));
        o.addProperty("isRecommend", i(g, "hot"));
        o.addProperty("onlineStatus", i(g, "online"));
        o.addProperty("playersNum", i(g, "playersNum"));
        o.addProperty("playerNum", i(g, "playersNum"));
        o.addProperty("openServer", s(g, "openServerTime"));
        o.addProperty("serviceTime", s(g, "openServerTime"));
        o.addProperty("openServerTimeStr", s(g, "openServerTime"));
        o.addProperty("dateStr", s(g, "openServerTime").length() >= 10 ? s(g, "openServerTime").substring(0, 10) : "");
        o.addProperty("shortDesc", s(g, "shortdesc"));
        o.addProperty("discountFirst", s(g, "discountFirst"));
        o.addProperty("discountRefill", s(g, "discountRefill"));
        o.addProperty("vipTag", arr(g, "vipList").size() > 0 ? "VIP" : "");
        o.addProperty("cashBackTag", s(g, "rebate"));
        o.addProperty("exchangeTag", "");
        o.addProperty("video", s(g, "video"));
        o.addProperty("videoPicture", abs(s(g, "videoPicture")));
        o.addProperty("searchRatio", 0);
        o.add("activityList", new JsonArray());
        o.addProperty("downloadUrl", downloadUrl(g));
        o.addProperty("packageName", s(g, "packageName"));
        return o;
    }

    private static List<String> toList(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private int giftRemain(JsonObject gift) {
        return i(gift, "total") - arr(gift, "claimed").size();
    }

    private JsonObject claimOf(JsonObject gift, JsonObject user) {
        if (user == null) return null;
        for (JsonObject c : state.giftClaims) {
            if (i(c, "giftId") == i(gift, "id") && i(c, "userId") == i(user, "id")) return c;
        }
        return null;
    }

    /** GiftBean / GiftDetailBean fields. */
    private JsonObject giftView(JsonObject gift, JsonObject user) {
        JsonObject game = state.games.get(i(gift, "gameId"));
        JsonObject claim = claimOf(gift, user);
        int remain = giftRemain(gift);
        boolean receivable = claim == null && remain > 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", i(gift, "id"));
        o.addProperty("giftId", i(gift, "id"));
        o.addProperty("goodsId", i(gift, "id"));
        o.addProperty("gameId", i(gift, "gameId"));
        o.addProperty("gamename", game == null ? "" : s(game, "gameName"));
        o.addProperty("gameName", game == null ? "" : s(game, "gameName"));
        o.addProperty("icon", game == null ? "" : abs(s(game, "gameIcon")));
        o.addProperty("name", s(gift, "name"));
        o.addProperty("content", s(gift, "content"));
        o.addProperty("context", s(gift, "content"));
        o.addProperty("method", s(gift, "method"));
        o.addProperty("requirement", s(gift, "requirement"));
        o.addProperty("expiryDate", s(gift, "expiryDate"));
        o.addProperty("giftType", i(gift, "giftType"));
        o.addProperty("total", i(gift, "total"));
        o.addProperty("totalNum", i(gift, "total"));
        o.addProperty("remain", remain);
        o.addProperty("remainNum", remain);
        o.addProperty("surplusNum", remain);
        o.addProperty("received", claim != null);
        o.addProperty("isReceive", claim == null ? 0 : 1);
        o.addProperty("receivable", receivable);
        o.addProperty("canReceive", receivable ? 1 : 0);
        o.addProperty("status", claim != null ? 0 : remain > 0 ? 1 : 2);
        o.addProperty("code", claim == null ? "" : s(claim, "code"));
        return o;
    }

    private JsonObject voucherTaken(JsonObject voucher, JsonObject user) {
        if (user == null) return null;
        for (JsonObject c : state.voucherClaims) {
            if (i(c, "voucherId") == i(voucher, "id") && i(c, "userId") == i(user, "id")) return c;
        }
        return null;
    }

    /** VoucherBase fields; with a claim, the user's copy of it. currentStatus (VoucherBase's): 2 can take, 3 taken (usable), 1 none left, 4 used, 5 expired. */
    private JsonObject voucherView(JsonObject v, JsonObject claim, JsonObject user) {
        JsonObject game = state.games.get(i(v, "gameId"));
        JsonObject taken = claim != null ? claim : voucherTaken(v, user);
        int remain = i(v, "total") - i(v, "taken");
        int status;
        if (taken != null) {
            status = i(taken, "used") == 1 ? 4 : System.currentTimeMillis() > taken.get("expireTime").getAsLong() ? 5 : 3;
        } else {
            status = remain > 0 ? 2 : 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", claim != null ? i(claim, "id") : i(v, "id"));
        o.addProperty("voucherId", i(v, "id"));
        o.addProperty("name", s(v, "name"));
        o.addProperty("gameId", i(v, "gameId"));
        o.addProperty("gameName", game == null ? "" : s(game, "gameName"));
        o.addProperty("gameIcon", game == null ? "" : abs(s(game, "gameIcon")));
        o.add("minusMoney", number(d(v, "minusMoney")));
        o.addProperty("minusMoneyString", trimNumber(d(v, "minusMoney")));
        o.add("arriveMoney", number(d(v, "arriveMoney")));
        o.addProperty("arriveMoneyString", trimNumber(d(v, "arriveMoney")));
        o.addProperty("currentStatus", status);
        o.addProperty("status", status);
        o.addProperty("remain", remain);
        o.addProperty("total", i(v, "total"));
        o.addProperty("classify", i(v, "classify"));
        o.addProperty("dimension", i(v, "dimension"));
        List<String> excluded = new ArrayList<>();
        for (JsonElement e : arr(v, "excludeGameIds")) {
            JsonObject g = state.games.get(e.getAsInt());
            if (g != null) excluded.add(s(g, "gameName"));
        }
        o.addProperty("excludeGameNameStr", String.join(", ", excluded));
        o.addProperty("validDays", i(v, "validDays"));
        o.addProperty("expireType", taken == null ? 0 : 1);
        if (taken != null) {
            long exp = taken.get("expireTime").getAsLong();
            o.addProperty("startTime", date(taken.get("time").getAsLong()));
            o.addProperty("endTime", date(exp));
            o.addProperty("OutTime", date(exp));
            o.addProperty("vaildTime", date(taken.get("time").getAsLong()) + " - " + date(exp));
            o.addProperty("nickName", s(taken, "gameUserNick"));
        } else {
            o.addProperty("startTime", "");
            // valid for validDays from receiving, so taken now it would end then
            o.addProperty("endTime", date(System.currentTimeMillis() + i(v, "validDays") * 86_400_000L));
            o.addProperty("OutTime", "");
            o.addProperty("vaildTime", i(v, "validDays") + "");
            o.addProperty("nickName", "");
        }
        return o;
    }

    /** The game's next server opening in millis, 0 if none is announced. */
    private static long openTime(JsonObject g) {
        String t = s(g, "openServerTime");
        if (t.isEmpty()) return 0;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(t).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static com.google.gson.JsonPrimitive number(double v) {
        return v == Math.rint(v) ? new com.google.gson.JsonPrimitive((long) v) : new com.google.gson.JsonPrimitive(v);
    }

    private static String trimNumber(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private JsonObject loginData(JsonObject user, String token) {
        JsonObject o = new JsonObject();
        int id = i(user, "id");
        o.addProperty("token", token);
        o.addProperty("userid", id);
        o.addProperty("userId", id);
        o.addProperty("id", id);
        o.addProperty("username", s(user, "username"));
        o.addProperty("mobile", s(user, "mobile"));
        o.addProperty("accid", "im" + id);
        o.addProperty("imToken", imToken(user));
        o.addProperty("agent", s(user, "agent"));
        o.addProperty("bdToken", token);
        o.addProperty("yyToken", token);
        o.addProperty("loginJump", 0);
        JsonArray accounts = new JsonArray();
        for (JsonElement e : arr(user, "gameAccounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("type", 0);
            a.addProperty("userid", s(a, "gameUserId"));
            accounts.add(a);
        }
        o.add("userListData", accounts);
        return o;
    }

    private static String imToken(JsonObject user) {
        return Integer.toHexString(("im" + i(user, "id") + s(user, "username")).hashCode());
    }

    /** The member grade's experience: 10 per comment, 5 per gift, 2 per voucher. */
    private int experience(JsonObject u) {
        int exp = 0;
        for (JsonObject c : state.comments.values()) if (i(c, "userId") == i(u, "id")) exp += 10;
        for (JsonObject c : state.giftClaims) if (i(c, "userId") == i(u, "id")) exp += 5;
        for (JsonObject c : state.voucherClaims) if (i(c, "userId") == i(u, "id")) exp += 2;
        return exp;
    }

    private JsonObject userData(JsonObject user) {
        JsonObject o = new JsonObject();
        int id = i(user, "id");
        int gifts = 0;
        for (JsonObject c : state.giftClaims) if (i(c, "userId") == id) gifts++;
        int vouchers = 0;
        for (JsonObject c : state.voucherClaims) {
            if (i(c, "userId") == id && i(c, "used") == 0 && System.currentTimeMillis() <= c.get("expireTime").getAsLong()) vouchers++;
        }
        o.addProperty("id", id);
        o.addProperty("userid", id);
        o.addProperty("userId", id);
        o.addProperty("username", s(user, "username"));
        o.addProperty("nickname", s(user, "nickname"));
        o.addProperty("headImg", abs(s(user, "headImg")));
        o.addProperty("headFrameImg", "");
        o.addProperty("vipIcon", "");
        o.addProperty("countValue", experience(user));
        o.addProperty("mobile", s(user, "mobile"));
        o.addProperty("accid", "im" + id);
        o.addProperty("imToken", imToken(user));
        o.addProperty("ttbAmount", s(user, "ttbAmount"));
        o.addProperty("voucherNoUseNum", vouchers);
        o.addProperty("userGiftNum", gifts);
        o.addProperty("authentication", i(user, "authentication"));
        o.addProperty("authenticationTimes", i(user, "authenticationTimes"));
        o.addProperty("realName", s(user, "realName"));
        o.addProperty("cardNo", s(user, "cardNo"));
        o.add("investCardUserStatus", cardStatus(user));
        o.addProperty("hasPayPassword", s(user, "payPassword").isEmpty() ? 0 : 1);
        o.addProperty("showPhoneState", s(user, "mobile").isEmpty() ? 1 : 0);
        o.addProperty("isOpenOnlineTime", user.has("openOnlineTime") && user.get("openOnlineTime").getAsBoolean());
        // the gender can be set once
        o.addProperty("isGenderModifiable", !user.has("sex"));
        o.addProperty("sex", i(user, "sex"));
        return o;
    }

    /** The user's savings card: status 1 while a paid card order is within its days, else 0. */
    private JsonObject cardStatus(JsonObject user) {
        long end = 0;
        for (JsonObject o : state.orders.values()) {
            if (!"investcard".equals(s(o, "kind")) || i(o, "userId") != i(user, "id") || i(o, "status") != 1) continue;
            int days = 30;
            for (JsonElement e : arr(state.seed, "investCards")) if (i(e.getAsJsonObject(), "id") == i(o, "cardId")) days = i(e.getAsJsonObject(), "days");
            end = Math.max(end, Math.max(end, o.get("payTime").getAsLong()) + days * 86_400_000L);
        }
        boolean valid = end > System.currentTimeMillis();
        JsonObject st = new JsonObject();
        st.addProperty("status", valid ? 1 : 0);
        st.addProperty("endTime", end);
        st.addProperty("endTimeStr", end == 0 ? "" : date(end));
        return st;
    }

    private JsonObject commentView(JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        JsonObject author = state.users.get(i(c, "userId"));
        int id = i(c, "id");
        List<Integer> likes = state.praises.getOrDefault("comment#" + id, Collections.emptyList());
        o.addProperty("id", id);
        o.addProperty("commentId", id);
        o.addProperty("memberid", i(c, "userId"));
        o.addProperty("nickname", author == null ? "" : s(author, "nickname"));
        o.addProperty("headImg", author == null ? "" : abs(s(author, "headImg")));
        o.addProperty("content", s(c, "content"));
        o.addProperty("starNum", d(c, "starNum"));
        o.addProperty("img", String.join(",", toList(arr(c, "img"))));
        o.addProperty("video", s(c, "video"));
        o.addProperty("fileType", i(c, "fileType"));
        o.addProperty("relationId", i(c, "relationId"));
        o.addProperty("type", i(c, "type"));
        o.addProperty("createTime", time(c.get("createTime").getAsLong()));
        o.addProperty("createTimeStr", time(c.get("createTime").getAsLong()));
        o.addProperty("likeNum", String.valueOf(i(c, "likeNum") + likes.size()));
        boolean likeSelf = viewer != null && likes.contains(i(viewer, "id"));
        o.addProperty("isLikeSelf", likeSelf ? 1 : 0);
        o.addProperty("likeSelf", likeSelf ? 1 : 0);
        o.addProperty("praiseSelf", likeSelf ? 1 : 0);
        o.addProperty("isOfficial", false);
        o.addProperty("replyNum", arr(c, "replies").size());
        o.addProperty("replyNickname", s(c, "replyNickname"));
        JsonArray details = new JsonArray();
        for (JsonElement r : arr(c, "replies")) details.add(replyView(r.getAsJsonObject(), viewer));
        o.add("details", details);
        return o;
    }

    private JsonObject replyView(JsonObject r, JsonObject viewer) {
        JsonObject o = new JsonObject();
        JsonObject author = state.users.get(i(r, "userId"));
        o.addProperty("id", i(r, "id"));
        o.addProperty("memberid", i(r, "userId"));
        o.addProperty("nickname", author == null ? "" : s(author, "nickname"));
        o.addProperty("headImg", author == null ? "" : abs(s(author, "headImg")));
        o.addProperty("content", s(r, "content"));
        o.addProperty("replyNickname", s(r, "replyNickname"));
        o.addProperty("relaReplyId", i(r, "relaReplyId"));
        o.addProperty("createTime", time(r.get("createTime").getAsLong()));
        o.addProperty("createTimeStr", time(r.get("createTime").getAsLong()));
        List<Integer> likes = state.praises.getOrDefault("comment#" + i(r, "id"), Collections.emptyList());
        o.addProperty("likeNum", String.valueOf(likes.size()));
        o.addProperty("likeSelf", viewer != null && likes.contains(i(viewer, "id")) ? 1 : 0);
        return o;
    }

    private JsonObject topicView(JsonObject t, JsonObject viewer) {
        JsonObject o = new JsonObject();
        int id = i(t, "id");
        List<Integer> likes = state.praises.getOrDefault("subject#" + id, Collections.emptyList());
        o.addProperty("id", id);
        o.addProperty("subjectId", String.valueOf(id));
        o.addProperty("title", s(t, "title"));
        o.addProperty("pic", abs(s(t, "pic")));
        o.addProperty("images", abs(s(t, "pic")));
        o.addProperty("content", s(t, "content"));
        o.addProperty("type", i(t, "type"));
        o.addProperty("subjectType", i(t, "type"));
        o.addProperty("likeNum", String.valueOf(i(t, "likeNum") + likes.size()));
        o.addProperty("likeShow", viewer != null && likes.contains(i(viewer, "id")) ? 1 : 0);
        o.addProperty("createTime", t.get("createTime").getAsLong() / 1000); // RelaSubjectBean: seconds
        o.addProperty("url", url() + "topic/" + id);
        o.addProperty("jumpurl", String.valueOf(id));
        o.addProperty("linkType", 1);
        JsonArray games = new JsonArray();
        for (JsonElement g : arr(t, "gameIds")) {
            JsonObject game = state.games.get(g.getAsInt());
            if (game != null) games.add(gameCard(game));
        }
        o.add("gameList", games);
        return o;
    }

    // ------------------------------------------------------------------------------------------------ files

    private Object file(String p) throws Exception {
        if (p.startsWith("img/")) return new Raw(PNG, "image/png");
        if (p.startsWith("topic/")) {
            // The web page of a topic, for the screens that open a topic's url.
            synchronized (state) {
                JsonObject t;
                try {
                    t = state.topics.get(Integer.parseInt(p.substring("topic/".length())));
                } catch (NumberFormatException e) {
                    t = null;
                }
                if (t == null) throw new NotFound();
                String html = "<html><body><h3>" + s(t, "title") + "</h3>" + s(t, "html") + "</body></html>";
                return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
            }
        }
        if (p.startsWith("h5pay/")) {
            // The H5 cashier page: it shows the order; paying happens only through markOrderPaid.
            String id = p.substring("h5pay/".length());
            synchronized (state) {
                JsonObject order = state.orders.get(id);
                if (order == null) throw new NotFound();
                String html = "<html><body><h3>Order " + id + "</h3><p>Amount " + s(order, "money") + "</p><p>Status "
                        + orderStatus(id) + "</p></body></html>";
                return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
            }
        }
        if (p.startsWith("uploads/")) {
            byte[] b = state.uploads.get(p);
            if (b == null) throw new NotFound();
            return new Raw(b, "application/octet-stream");
        }
        if (p.startsWith("download/")) {
            String name = p.substring("download/".length());
            int id;
            try {
                id = Integer.parseInt(name.replace(".apk", ""));
            } catch (NumberFormatException e) {
                throw new NotFound();
            }
            JsonObject game = state.games.get(id);
            if (game == null) throw new NotFound();
            return new Raw(gamePackage(game), "application/vnd.android.package-archive");
        }
        String name = p.substring("files/".length());
        if (name.equals(s(state.seed.getAsJsonObject("skin"), "file"))) return new Raw(skinFile(), "application/zip");
        if (name.equals(s(state.seed.getAsJsonObject("version"), "file"))) {
            byte[] body = new byte[16 * 1024]; // the app takes a package of 10 KB or less for a broken download
            new java.util.Random(1).nextBytes(body);
            String text = s(state.seed.getAsJsonObject("version"), "versionName") + "\n" + Base64.getEncoder().encodeToString(body);
            return new Raw(zip("version.txt", text), "application/vnd.android.package-archive");
        }
        throw new NotFound();
    }

    /** A small zip standing for the game's package: it names the package and version. */
    private static byte[] gamePackage(JsonObject game) throws IOException {
        return zip("package.txt", s(game, "packageName") + " " + s(game, "version") + " (" + s(game, "versionCode") + ")");
    }

    private byte[] skinFile() throws IOException {
        // a resource package (aapt) whose colour "white" differs from the app's
        return Files.readAllBytes(findSeed().resolveSibling("skin.apk"));
    }

    private static byte[] zip(String entry, String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry(entry);
            e.setTime(0);
            z.putNextEntry(e);
            z.write(text.getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    private static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ------------------------------------------------------------------------------------------------ routes

    private void route(Route r, String... paths) {
        for (String p : paths) routes.put(p, r);
    }

    private void registerRoutes() {
        startRoutes();
        homeRoutes();
        accountRoutes();
        gameRoutes();
        giftRoutes();
        voucherRoutes();
        commentRoutes();
        payRoutes();
        rankRoutes();
        tradeRoutes();
        welfareRoutes();
        walletRoutes();
        recycleRoutes();
        imRoutes();
        otherRoutes();
    }

    /** Records a report the app sends (events, clicks, shares, download records) and acknowledges it. */
    private Object record(String kind, Req req) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("time", System.currentTimeMillis());
        for (Map.Entry<String, String> p : req.params.entrySet()) e.addProperty(p.getKey(), p.getValue());
        state.events.add(e);
        return ok();
    }

    /** Reports recorded so far (activity/reportevent, search clicks, shares, download records), oldest first. */
    public List<String> events() {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (JsonObject e : state.events) out.add(e.toString());
            return out;
        }
    }

    private void startRoutes() {
        route(req -> {
            String channel = req.str("spreadChannel", "expandJson");
            String device = req.str("androidId", "oaid", "guestid", "guestId");
            state.channels.put(device, channel);
            return ok();
        }, "user/appInitChannel");

        route(req -> {
            String device = req.str("androidId", "oaid", "imei", "mac");
            if (device.isEmpty()) device = "anon-" + state.guests.size();
            String guest = state.guests.get(device);
            if (guest == null) {
                guest = "G" + (1000000 + state.guests.size() + 1);
                state.guests.put(device, guest);
            }
            JsonObject data = new JsonObject();
            data.addProperty("guestid", guest);
            return ok(data);
        }, "appdevice/init");

        route(req -> {
            JsonObject c = state.seed.getAsJsonObject("config");
            JsonObject data = new JsonObject();
            data.addProperty("shareWXAppId", s(c, "shareWXAppId"));
            data.addProperty("shareQQAppId", s(c, "shareQQAppId"));
            data.addProperty("serviceQQ", s(c, "serviceQQ"));
            data.addProperty("screentools", req.str("screentools"));
            return ok(data);
        }, "user/init");

        route(req -> {
            long now = System.currentTimeMillis();
            for (JsonElement e : arr(state.seed, "splash")) {
                JsonObject a = e.getAsJsonObject();
                if (now < a.get("startTime").getAsLong() || now > a.get("endTime").getAsLong()) continue;
                JsonObject data = new JsonObject();
                data.addProperty("id", i(a, "id"));
                data.addProperty("title", s(a, "title"));
                data.addProperty("image", abs(s(a, "image")));
                data.addProperty("jumpurl", s(a, "jumpurl"));
                data.addProperty("linkType", i(a, "linkType"));
                data.addProperty("countdown", i(a, "countdown"));
                data.addProperty("type", req.str("type"));
                return ok(data);
            }
            return ok();
        }, "screen/getscreen");

        route(req -> {
            JsonObject v = state.seed.getAsJsonObject("version");
            int client = req.num(0, "versionCode", "version");
            if (i(v, "versionCode") <= client) return ok();
            JsonObject data = new JsonObject();
            data.addProperty("versionCode", i(v, "versionCode"));
            data.addProperty("versionName", s(v, "versionName"));
            data.addProperty("must", i(v, "must"));
            data.addProperty("force", i(v, "must") != 2);
            data.addProperty("isForce", i(v, "must") != 2);
            data.addProperty("desc", s(v, "desc"));
            data.addProperty("packageSize", s(v, "packageSize"));
            data.addProperty("url", url() + "files/" + s(v, "file"));
            return ok(data);
        }, "version/check");

        route(req -> {
            JsonObject p = state.seed.getAsJsonObject("buffPopup");
            if (p == null) return ok();
            JsonObject data = popup(p);
            JsonObject game = state.games.get(i(p, "gameId"));
            data.addProperty("gameName", game == null ? "" : s(game, "gameName"));
            return ok(data);
        }, "buffpopup/getbuffpopupapp");

        route(req -> {
            String page = req.str("popPage");
            for (JsonElement e : arr(state.seed, "popupV3")) {
                JsonObject p = e.getAsJsonObject();
                if (!page.isEmpty() && !page.equals(s(p, "popPage"))) continue;
                return ok(popup(p));
            }
            return ok();
        }, "popup/getAppPopupV3");

        route(req -> {
            JsonObject u = user(req);
            JsonObject r = state.seed.getAsJsonObject("rookie");
            if (u == null || r == null) return ok();
            JsonObject data = r.deepCopy();
            data.addProperty("floatBallIcon", abs(s(r, "floatBallIcon")));
            data.addProperty("popupIcon", abs(s(r, "popupIcon")));
            return ok(data);
        }, "newUser/getNewUserPopup");

        route(req -> {
            JsonObject r = state.seed.getAsJsonObject("redPacket");
            if (r == null) return ok();
            JsonObject data = new JsonObject();
            data.addProperty("popupIcon", abs(s(r, "popupIcon")));
            data.addProperty("floatBallIcon", abs(s(r, "floatBallIcon")));
            return ok(data);
        }, "popup/getRedPacketPopup");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            // a level every 50
            int exp = experience(u);
            int level = exp / 50 + 1;
            JsonObject data = new JsonObject();
            data.addProperty("experience", exp);
            data.addProperty("level", level);
            data.addProperty("levelName", "Lv" + level);
            data.addProperty("nextLevelExperience", level * 50);
            data.addProperty("headFrameImg", level >= 2 ? url() + "img/frame-" + level + ".png" : "");
            return ok(data);
        }, "gradeExperience/getMemberGrade");

        route(req -> {
            String device = req.str("androidId", "oaid", "guestid", "guestId");
            String channel = state.channels.getOrDefault(device, "");
            JsonObject data = new JsonObject();
            data.addProperty("spreadType", channel.isEmpty() ? 0 : 1);
            data.addProperty("spreadTypeName", channel);
            return ok(data);
        }, "user/getSpreadChannel");

        route(req -> {
            JsonObject u = user(req);
            // 1001: the session was ended elsewhere (the app's push check asks for a new login on it)
            if (u == null && !req.str("userid", "appUserId").isEmpty()) return fail(1001, "login expired, please log in again");
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            return ok(userData(u));
        }, "user/memberInfo");

        route(req -> ok(state.seed.getAsJsonObject("demandSwitch").deepCopy()), "user/demandSwitch");

        route(req -> {
            JsonObject skin = state.seed.getAsJsonObject("skin");
            long now = System.currentTimeMillis();
            JsonObject data = new JsonObject();
            data.addProperty("startTime", skin.get("startTime").getAsLong());
            data.addProperty("endTime", skin.get("endTime").getAsLong());
            data.addProperty("fileUrl", url() + "files/" + s(skin, "file"));
            boolean active = now >= skin.get("startTime").getAsLong() && now <= skin.get("endTime").getAsLong();
            data.addProperty("status", active ? i(skin, "status") : 2);
            data.addProperty("contentMd5", md5(skinFile()));
            return ok(data);
        }, "appThemeSkin/getSkin");

        route(req -> {
            JsonObject u = user(req);
            int unread = 0;
            if (u != null) {
                for (JsonObject m : state.messages.values()) {
                    if (i(m, "userId") == i(u, "id") && !m.get("read").getAsBoolean()) unread++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", OK);
            o.addProperty("message", "success");
            o.addProperty("data", unread > 0 ? 1 : 0);
            return o;
        }, "message/redpoint");

        route(req -> record("activity/reportevent", req), "activity/reportevent");
        route(req -> record("spread/reportsdkevent", req), "spread/reportsdkevent");
        route(req -> record("search/reportclickevent", req), "search/reportclickevent");
        route(req -> record("share/addShareRecord", req), "share/addShareRecord");
        route(req -> record("gamedownload/error/msg", req), "gamedownload/error/msg");
        route(req -> record("gamedownload/savegamedownrecord", req), "gamedownload/savegamedownrecord");
        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            record("user/updateopenonlinetime", req);
            u.addProperty("openOnlineTime", !(u.has("openOnlineTime") && u.get("openOnlineTime").getAsBoolean()));
            JsonObject data = new JsonObject();
            data.addProperty("isOpenOnlineTime", u.get("openOnlineTime").getAsBoolean());
            return ok(data);
        }, "user/updateopenonlinetime");
    }

    private JsonObject popup(JsonObject p) {
        JsonObject data = p.deepCopy();
        String image = abs(s(p, "image"));
        data.addProperty("image", image);
        data.addProperty("img", image);
        data.addProperty("pic", image);
        data.addProperty("imageUrl", image);
        return data;
    }

    private void homeRoutes() {
        route(req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(state.seed, "templates")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", s(t, "id"));
                o.addProperty("name", s(t, "name"));
                o.addProperty("linkType", s(t, "linkType"));
                o.addProperty("jumpurl", s(t, "jumpurl"));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("templateList", list);
            JsonObject out = ok(data);
            out.add("templateList", list);
            return out;
        }, "home/getTemplates");

        route(req -> {
            JsonObject t = template(req.str("templateId"));
            if (t == null) return fail(FAIL, "no such template");
            JsonArray banners = new JsonArray();
            for (JsonElement e : arr(t, "banners")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject game = state.games.get(i(b, "gameId"));
                JsonObject o = game == null ? new JsonObject() : gameCard(game);
                o.addProperty("id", s(b, "id"));
                o.addProperty("images", abs(s(b, "images")));
                o.addProperty("imagesType", s(b, "video").isEmpty() ? 0 : 1);
                o.addProperty("linkType", i(b, "linkType"));
                o.addProperty("jumpurl", s(b, "jumpurl"));
                o.addProperty("title", s(b, "title"));
                banners.add(o);
            }
            JsonArray icons = new JsonArray();
            for (JsonElement e : arr(t, "icons")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("images", abs(s(o, "images")));
                o.addProperty("icon", abs(s(o, "images")));
                if (!o.has("subjectType")) o.addProperty("subjectType", 0);
                icons.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("bannerList", banners);
            data.add("homeIconsNew", icons);
            return ok(data);
        }, "home/gethomepagedata");

        route(req -> {
            JsonObject t = template(req.str("templateId"));
            if (t == null) return fail(FAIL, "no such template");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : arr(t, "cards")) cards.add(homeCard(e.getAsJsonObject(), req));
            return ok(page(cards, req, 6));
        }, "home/gethomecardpage");

        route(req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : arr(state.seed, "tags")) all.add(e.getAsJsonObject().deepCopy());
            return ok(strArr(all));
        }, "category/tag/list");

        route(req -> {
            int tag = req.num(0, "tagId", "id");
            String sort = req.str("sortRule");
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject g : state.games.values()) {
                if (tag == 0 || arr(g, "tagIds").contains(new com.google.gson.JsonPrimitive(tag))) games.add(gameCard(g));
            }
            if ("2".equals(sort)) games.sort((a, b) -> Double.compare(d(b, "score"), d(a, "score")));
            else games.sort((a, b) -> Integer.compare(i(b, "playersNum"), i(a, "playersNum")));
            return ok(page(games, req, 20));
        }, "category/tag/gamepage");

        route(req -> {
            List<JsonObject> games = new ArrayList<>();
            String day = java.time.LocalDate.now().plusDays(req.num(1, "timeType") - 1).toString(); // 0 yesterday, 1 today, 2 tomorrow
            for (JsonObject g : state.games.values()) {
                if (s(g, "openServerTime").startsWith(day)) games.add(gameCard(g));
            }
            games.sort((a, b) -> s(a, "serviceTime").compareTo(s(b, "serviceTime")));
            return ok(page(games, req, 20));
        }, "category/startservice/gamepage", "category/starttest/gamepage");

        route(req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : state.games.values()) if (i(g, "hot") == 1) out.add(gameCard(g));
            return ok(out);
        }, "category/kf/gameRecommend");

        // search
        route(req -> {
            String key = req.str("gamenameKey", "keyword", "gameName", "key");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : state.games.values()) {
                if (key.isEmpty() || containsIgnoreCase(s(g, "gameName"), key)) found.add(gameCard(g));
            }
            record("search", req);
            return ok(page(found, req, 20));
        }, "search/searchgame");

        route(req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : state.games.values()) {
                if (i(g, "popular") != 1) continue;
                JsonObject o = gameCard(g);
                out.add(o);
            }
            return ok(out);
        }, "search/popularGame");

        route(req -> {
            JsonArray out = new JsonArray();
            for (JsonElement w : arr(state.seed, "hotWords")) {
                String word = w.getAsString();
                int gameId = 0;
                for (JsonObject g : state.games.values()) {
                    if (containsIgnoreCase(s(g, "gameName"), word)) {
                        gameId = i(g, "gameId");
                        break;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("gameid", gameId);
                o.addProperty("hotWord", word);
                out.add(o);
            }
            return ok(out);
        }, "search/popularWord");

        route(req -> {
            // Hot games: by players, optionally related to a game (same tags first, the game itself left out).
            int gameId = req.num(0, "gameId", "gameid");
            JsonObject self = state.games.get(gameId);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : state.games.values()) {
                if (i(g, "gameId") == gameId) continue;
                list.add(g);
            }
            list.sort((a, b) -> {
                int ra = self != null && sharesTag(self, a) ? 1 : 0;
                int rb = self != null && sharesTag(self, b) ? 1 : 0;
                if (ra != rb) return rb - ra;
                return Integer.compare(i(b, "playersNum"), i(a, "playersNum"));
            });
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : list) cards.add(gameCard(g));
            return okPage(page(cards, req, 10));
        }, "search/hotgame", "appapi/search/hotgame");
    }

    private static JsonArray strArr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static boolean sharesTag(JsonObject a, JsonObject b) {
        for (JsonElement t : arr(a, "tagIds")) if (arr(b, "tagIds").contains(t)) return true;
        return false;
    }

    private JsonObject template(String id) {
        for (JsonElement e : arr(state.seed, "templates")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** HomePageContentBean: a game card, a topic card or a card of player comments on a game. */
    private JsonObject homeCard(JsonObject card, Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("keyId", i(card, "keyId"));
        o.addProperty("type", i(card, "type"));
        o.addProperty("title", s(card, "title"));
        o.addProperty("deputyTitle", s(card, "deputyTitle"));
        o.addProperty("showTitle", i(card, "showTitle"));
        o.addProperty("pic", "");
        o.addProperty("videoPath", abs(s(card, "videoPath")));
        o.addProperty("jumpurl", "");
        o.addProperty("linkType", 0);
        JsonObject game = state.games.get(i(card, "gameId"));
        if (game != null) {
            JsonObject g = gameCard(game);
            JsonObject rec = new JsonObject();
            rec.addProperty("recommendType", 1);
            rec.add("recommends", strings(Collections.singletonList(s(game, "shortdesc"))));
            rec.addProperty("jumpUrl", "");
            rec.addProperty("linkType", 0);
            g.add("recommendVo", rec);
            o.add("singleGameVo", g);
            o.addProperty("pic", abs(s(game, "gameIcon")));
            o.addProperty("jumpurl", String.valueOf(i(game, "gameId")));
            o.addProperty("linkType", 2);
        }
        JsonArray subjects = new JsonArray();
        for (JsonElement t : arr(card, "topicIds")) {
            JsonObject topic = state.topics.get(t.getAsInt());
            if (topic == null) continue;
            JsonObject s = new JsonObject();
            s.addProperty("images", abs(s(topic, "pic")));
            s.addProperty("jumpurl", String.valueOf(i(topic, "id")));
            s.addProperty("linkType", 1);
            s.addProperty("title", s(topic, "title"));
            subjects.add(s);
        }
        o.add("cardSubjectList", subjects);
        JsonArray commentVos = new JsonArray();
        if (game != null && i(card, "type") == 4) {
            for (JsonObject c : state.comments.values()) {
                if (i(c, "relationId") != i(game, "gameId") || i(c, "type") == 3) continue;
                JsonObject author = state.users.get(i(c, "userId"));
                JsonObject v = gameCard(game);
                v.addProperty("nickname", author == null ? "" : s(author, "nickname"));
                v.addProperty("headImg", author == null ? "" : abs(s(author, "headImg")));
                v.addProperty("starNum", d(c, "starNum"));
                v.addProperty("content", s(c, "content"));
                v.addProperty("fileType", i(c, "fileType"));
                v.add("img", arr(c, "img").deepCopy());
                v.addProperty("video", s(c, "video"));
                v.addProperty("linkType", 2);
                v.addProperty("commentId", i(c, "id"));
                commentVos.add(v);
            }
        }
        o.add("commentVos", commentVos);
        return o;
    }

    private void accountRoutes() {
        Route sendCode = req -> {
            String mobile = req.str("mobile", "phone");
            if (!validMobile(mobile)) return fail(FAIL, "invalid mobile number");
            newSmsCode(mobile, req.path.replaceAll(".*/(sms/[^?]*)", "$1") + " type=" + req.str("type"));
            return ok();
        };
        route(sendCode, "sms/applogin/getcode", "sms/app/getcode", "sms/app/sendVoiceVerifyCode");

        route(req -> {
            String name = req.str("username", "account");
            String password = req.str("password");
            JsonObject u = findUser(x -> s(x, "username").equals(name) || (!name.isEmpty() && s(x, "mobile").equals(name)));
            if (u == null) return fail(FAIL, "account does not exist");
            if (s(u, "password").isEmpty() || !s(u, "password").equals(password)) return fail(FAIL, "wrong account or password");
            return loginAnswer(u);
        }, "user/applogin/username/new");

        route(req -> {
            String mobile = req.str("mobile", "phone");
            String code = req.str("code", "verifyCode");
            if (!useSmsCode(mobile, code)) return fail(FAIL, "wrong or expired verification code");
            JsonObject u = findUser(x -> s(x, "mobile").equals(mobile));
            if (u == null) u = newUser("u" + mobile, "", mobile);
            return loginAnswer(u);
        }, "user/applogin/mobile/new");

        route(req -> fail(FAIL, "one-key login is not available, use the SMS code"), "user/applogin/onekey/new");

        route(req -> {
            String name = req.str("username", "account");
            String password = req.str("password");
            if (!name.matches("[A-Za-z0-9_]{4,20}")) return fail(FAIL, "user name must be 4-20 letters or digits");
            if (password.length() < 6) return fail(FAIL, "password must have at least 6 characters");
            if (findUser(x -> s(x, "username").equalsIgnoreCase(name)) != null) return fail(FAIL, "user name already taken");
            JsonObject u = newUser(name, password, "");
            String device = req.str("androidId", "oaid");
            u.addProperty("regDevice", device);
            return loginAnswer(u);
        }, "user/appreg/username/new");

        route(req -> {
            String device = req.str("androidId", "oaid");
            int count = 0;
            for (JsonObject u : state.users.values()) if (!device.isEmpty() && device.equals(s(u, "regDevice"))) count++;
            JsonObject data = new JsonObject();
            data.addProperty("regCheck", count >= 3 ? 1 : 0);
            return ok(data);
        }, "user/regCheck");

        route(req -> {
            String token = req.str("token", "appToken");
            if (token.isEmpty()) token = req.headers.getOrDefault("token", "");
            JsonObject u = user(req);
            if (u != null) state.sessions.values().removeIf(id -> id == i(u, "id"));
            state.sessions.remove(token);
            return ok();
        }, "user/loginout");

        route(req -> {
            String mobile = req.str("mobile", "phone");
            JsonObject u = user(req);
            if (mobile.isEmpty() && u != null) mobile = s(u, "mobile");
            if (!useSmsCode(mobile, req.str("code", "verifyCode"))) return fail(FAIL, "wrong or expired verification code");
            String verification = UUID.randomUUID().toString().replace("-", "");
            state.verifications.put("check#" + verification, System.currentTimeMillis());
            JsonObject out = ok();
            out.addProperty("verification", verification);
            JsonObject data = new JsonObject();
            data.addProperty("verification", verification);
            out.add("data", data);
            return out;
        }, "user/sms/check");

        Route updatePassword = req -> {
            JsonObject u = user(req);
            String mobile = req.str("mobile", "phone");
            if (u == null && !mobile.isEmpty()) u = findUser(x -> s(x, "mobile").equals(mobile));
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String password = req.str("password", "newPassword");
            String old = req.str("oldPassword");
            String verification = req.str("verification");
            boolean allowed = (!old.isEmpty() && old.equals(s(u, "password")))
                    || (!verification.isEmpty() && state.verifications.remove("check#" + verification) != null)
                    || useSmsCode(s(u, "mobile"), req.str("code", "verifyCode"));
            if (!allowed) return fail(FAIL, "verification failed");
            if (password.length() < 6) return fail(FAIL, "password must have at least 6 characters");
            u.addProperty("password", password);
            return ok();
        };
        route(updatePassword, "user/login/password/update", "user/password/update");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String mobile = req.str("mobile", "phone");
            if (!useSmsCode(mobile, req.str("code", "verifyCode"))) return fail(FAIL, "wrong or expired verification code");
            JsonObject other = findUser(x -> s(x, "mobile").equals(mobile));
            if (other != null && other != u) return fail(FAIL, "mobile number already bound to another account");
            u.addProperty("mobile", mobile);
            return ok();
        }, "user/mobile/bind");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String nick = req.str("nickname", "nickName");
            if (!nick.isEmpty()) u.addProperty("nickname", nick);
            String head = req.str("headImg", "icon");
            if (!head.isEmpty()) u.addProperty("headImg", head);
            if (!req.str("sex").isEmpty()) u.addProperty("sex", req.num(0, "sex"));
            return ok();
        }, "user/updateappuser");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String name = req.str("realName", "name");
            String card = req.str("cardNo", "idCard", "idcard");
            // Only the shape is checked here: 17 digits, then a digit or X. Under the national ID
            // number standard, the last character is a check digit computed from the first 17.
            // That digit is not tested, so any well-formed number is accepted, together with
            // whatever name comes with it.
            if (name.isEmpty() || !card.matches("\\d{17}[\\dXx]")) return fail(FAIL, "invalid name or id number");
            u.addProperty("realName", name);
            u.addProperty("cardNo", card);
            u.addProperty("authentication", 1);
            // the page offers a change of the verified data while fewer than two were made
            if (req.path.contains("change/nameauth")) u.addProperty("authenticationTimes", i(u, "authenticationTimes") + 1);
            return ok();
        }, "user/realnameauth", "user/change/nameauth");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            // type 1 proves the account by its password, type 2 by the SMS code sent to its phone
            boolean proven = req.num(0, "type") == 1 ? !s(u, "password").isEmpty() && s(u, "password").equals(req.str("password"))
                    : useSmsCode(s(u, "mobile"), req.str("code"));
            if (!proven) return fail(FAIL, "wrong password or verification code");
            state.sessions.values().removeIf(id -> id == i(u, "id"));
            state.users.remove(i(u, "id"));
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            // the account's name is released after seven days (seconds, as the app reads it)
            data.addProperty("logoffTime", System.currentTimeMillis() / 1000 + 7 * 86_400L);
            return ok(data);
        }, "user/accountlogoff");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            return ok(new com.google.gson.JsonPrimitive(s(u, "lastToken")));
        }, "user/tokenencode");

        route(req -> {
            String accid = req.str("accid");
            JsonObject u = findUser(x -> ("im" + i(x, "id")).equals(accid));
            if (u == null) return fail(FAIL, "unknown accid");
            return ok(new com.google.gson.JsonPrimitive(String.valueOf(i(u, "id"))));
        }, "user/accidgetuserid");

        // game accounts of the user (sub accounts for gifts and welfare)
        Route accounts = req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int gameId = req.num(0, "gameId", "pfgameid");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(u, "gameAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (gameId != 0 && i(a, "gameId") != gameId) continue;
                JsonObject o = a.deepCopy();
                o.addProperty("id", s(a, "gameUserId"));
                o.addProperty("account", s(a, "username"));
                o.addProperty("nickName", s(a, "username"));
                o.addProperty("isRecentLogin", out.size() == 0);
                o.addProperty("nickname", s(a, "username"));
                o.addProperty("gameUserNick", s(a, "username"));
                o.addProperty("isDefault", a.has("isDefault") ? i(a, "isDefault") : 0);
                out.add(o);
            }
            return req.path.endsWith("getGameUsers") ? okList(out) : ok(out);
        };
        route(accounts, "memberDefault/getAccountList", "user/getGameUsers");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String gameUserId = req.str("gameUserId");
            boolean found = false;
            for (JsonElement e : arr(u, "gameAccounts")) {
                JsonObject a = e.getAsJsonObject();
                boolean mine = s(a, "gameUserId").equals(gameUserId);
                if (mine) found = true;
                if (i(a, "gameId") == req.num(i(a, "gameId"), "gameId")) a.addProperty("isDefault", mine ? 1 : 0);
            }
            return found ? ok() : fail(FAIL, "no such game account");
        }, "memberDefault/addDefaultAccount");


        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject m = state.messages.get(req.num(0, "id", "msgid"));
            if (m == null || i(m, "userId") != i(u, "id")) return fail(FAIL, "no such message");
            m.addProperty("read", true);
            return ok(messageView(m));
        }, "message/get");
    }

    private JsonObject messageView(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("createTime", time(m.get("createTime").getAsLong()));
        o.addProperty("createTimeStr", time(m.get("createTime").getAsLong()));
        o.addProperty("msgType", m.has("msgType") ? i(m, "msgType") : 1);
        o.addProperty("readStatus", m.get("read").getAsBoolean() ? 1 : 0);
        return o;
    }

    /**
     * The login answer. A user the seed marks with mustLinkGameAccount gets 1005 (link a game account) with
     * a bdToken and no session; user/bdaccount finishes that login.
     */
    private JsonObject loginAnswer(JsonObject u) {
        if (u.has("mustLinkGameAccount") && u.get("mustLinkGameAccount").getAsBoolean()) {
            String bdToken = "bd" + UUID.randomUUID().toString().replace("-", "");
            state.pendingLinks.put(bdToken, i(u, "id"));
            JsonObject data = loginData(u, "");
            data.addProperty("bdToken", bdToken);
            JsonObject out = ok(data);
            out.addProperty("code", LINK_GAME_ACCOUNT);
            out.addProperty("message", "link a game account first");
            out.addProperty("msg", "link a game account first");
            return out;
        }
        String token = login(u);
        return ok(loginData(u, token));
    }

    private void walletRoutes() {
        // finishing a 1005 login: type 1 links the chosen game account, type 2 skips (asked again next login)
        route(req -> {
            Integer id = state.pendingLinks.get(req.str("bdToken"));
            if (id == null) return fail(FAIL, "the link request has expired, log in again");
            JsonObject u = state.users.get(id);
            if (u == null) return fail(FAIL, "account does not exist");
            int type = req.num(0, "type");
            if (type == 1) {
                JsonObject chosen = gameAccount(u, req.str("userid"));
                if (chosen == null) return fail(FAIL, "choose one of your game accounts");
                for (JsonElement e : arr(u, "gameAccounts")) {
                    JsonObject a = e.getAsJsonObject();
                    if (i(a, "gameId") == i(chosen, "gameId")) a.addProperty("isDefault", a == chosen ? 1 : 0);
                }
                u.addProperty("mustLinkGameAccount", false);
            } else if (type != 2) {
                return fail(FAIL, "unknown type");
            }
            state.pendingLinks.remove(req.str("bdToken"));
            return ok(loginData(u, login(u)));
        }, "user/bdaccount");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            // status (ConsumeViewModel's): 0 the consume tab (coins spent), 1 the recharge tab (coins added)
            boolean spent = req.num(0, "status") == 0;
            List<JsonObject> list = new ArrayList<>();
            for (int k = state.coinRecords.size() - 1; k >= 0; k--) {
                JsonObject r = state.coinRecords.get(k);
                if (i(r, "userId") == i(u, "id") && (i(r, "ttb") < 0) == spent) list.add(r.deepCopy());
            }
            return ok(page(list, req, 20));
        }, "recharge/getTtbConsumerDetailsPage");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject c = state.seed.getAsJsonObject("config");
            int reviewing = 0;
            for (JsonObject r : state.balanceRecords) if (i(r, "userId") == i(u, "id") && i(r, "status") == 0) reviewing++;
            JsonObject data = new JsonObject();
            data.addProperty("balance", d(u, "balance"));
            data.addProperty("status", s(u, "mobile").isEmpty() ? 1 : i(u, "authentication") == 1 ? 0 : 2);
            data.addProperty("payPassword", s(u, "payPassword").isEmpty() ? 0 : 1);
            data.addProperty("ttb", s(u, "ttbAmount"));
            data.addProperty("ttbExchange", i(c, "ttbPerYuan"));
            data.addProperty("ttbExchangeExplain", "1 yuan = " + i(c, "ttbPerYuan") + " coins");
            data.addProperty("withdraw", trimNumber(d(c, "minWithdraw")));
            data.addProperty("withdrawInCount", reviewing);
            return ok(data);
        }, "hbProfit/profitWithdraw");

        Route withdraw = req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            if (s(u, "payPassword").isEmpty()) return fail(FAIL, "set a pay password first");
            if (!s(u, "payPassword").equals(req.str("payPassword"))) return fail(FAIL, "wrong pay password");
            double money = req.dbl(0, "money");
            boolean toCoins = req.path.endsWith("withdrawTtb");
            JsonObject c = state.seed.getAsJsonObject("config");
            if (money <= 0 || money > d(u, "balance")) return fail(FAIL, "not enough balance");
            if (!toCoins && money < d(c, "minWithdraw")) return fail(FAIL, "at least " + trimNumber(d(c, "minWithdraw")) + " per withdrawal");
            if (!toCoins && req.str("account").isEmpty()) return fail(FAIL, "an account is required");
            u.addProperty("balance", Math.round((d(u, "balance") - money) * 100) / 100.0);
            JsonObject r = new JsonObject();
            r.addProperty("id", state.newId());
            r.addProperty("userId", i(u, "id"));
            r.addProperty("orderNo", "H" + System.currentTimeMillis() + r.get("id").getAsInt());
            r.addProperty("money", -money);
            r.addProperty("balance", d(u, "balance"));
            r.addProperty("typeName", toCoins ? "Converted to coins" : "Withdrawal");
            r.addProperty("type", toCoins ? 2 : 1);
            // profitLossType: 1 income, 2 expense
            r.addProperty("profitLossType", 2);
            r.addProperty("remark", toCoins ? "" : "to " + req.str("account"));
            r.addProperty("createTime", System.currentTimeMillis());
            // a cash withdrawal waits for review (status 0); a conversion is done at once (status 1)
            r.addProperty("status", toCoins ? 1 : 0);
            state.balanceRecords.add(r);
            if (toCoins) {
                int coins = (int) Math.round(money * i(c, "ttbPerYuan"));
                u.addProperty("ttbAmount", trimNumber(Double.parseDouble(s(u, "ttbAmount").isEmpty() ? "0" : s(u, "ttbAmount")) + coins));
                JsonObject cr = new JsonObject();
                cr.addProperty("userId", i(u, "id"));
                cr.addProperty("ttb", coins);
                cr.addProperty("type", "Converted from balance");
                cr.addProperty("createTime", System.currentTimeMillis() / 1000);
                state.coinRecords.add(cr);
            }
            JsonObject data = new JsonObject();
            data.addProperty("remarks", toCoins ? "Converted " + trimNumber(money) + " to coins" : "Withdrawal of " + trimNumber(money) + " is under review");
            data.addProperty("ttb", toCoins ? (int) Math.round(money * i(c, "ttbPerYuan")) : 0);
            data.addProperty("type", toCoins ? 2 : 1);
            data.addProperty("orderNo", s(r, "orderNo"));
            data.addProperty("balance", d(u, "balance"));
            return ok(data);
        };
        route(withdraw, "hbProfit/withdrawCash", "hbProfit/withdrawTtb");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            List<JsonObject> list = new ArrayList<>();
            for (int k = state.balanceRecords.size() - 1; k >= 0; k--) {
                JsonObject r = state.balanceRecords.get(k);
                if (i(r, "userId") == i(u, "id")) {
                    list.add(r.deepCopy());
                }
            }
            return ok(page(list, req, 20));
        }, "hbProfit/profitWaterRecordPage");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            if (s(u, "payPassword").isEmpty() || !s(u, "payPassword").equals(req.str("payPassword"))) return fail(FAIL, "wrong pay password");
            return ok(authToken(u, "authToken"));
        }, "user/checkPayPassword");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String mobile = req.str("mobile");
            if (mobile.isEmpty()) mobile = s(u, "mobile");
            if (!mobile.equals(s(u, "mobile"))) return fail(FAIL, "not your bound mobile number");
            if (!useSmsCode(mobile, req.str("code"))) return fail(FAIL, "wrong or expired verification code");
            // CheckPayPasswordMSGBean reads the token as athToken
            return ok(authToken(u, "athToken"));
        }, "user/checkPayPasswordMsg");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String password = req.str("password", "payPassword");
            if (!password.matches("\\d{6}")) return fail(FAIL, "the pay password is 6 digits");
            if (!s(u, "payPassword").isEmpty()) {
                Long granted = state.verifications.remove("pay#" + i(u, "id") + "#" + req.str("authToken"));
                if (granted == null || System.currentTimeMillis() - granted > 10 * 60_000L) return fail(FAIL, "verify the old pay password or your phone first");
            }
            u.addProperty("payPassword", password);
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            return ok(data);
        }, "user/updatePayPassword");

        // messages: a page of one type (1 system, 2 reply, 3 like) with the unread count of each type
        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int type = req.num(0, "type");
            int[] unread = new int[4];
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : state.messages.values()) {
                if (i(m, "userId") != i(u, "id") || m.has("removed")) continue;
                int t = i(m, "type");
                if (!m.get("read").getAsBoolean() && t >= 1 && t <= 3) unread[t]++;
                if (type == 0 || t == type) list.add(messageView(m));
            }
            JsonObject data = new JsonObject();
            data.add("page", page(list, req, 20));
            data.addProperty("systemMsgNum", unread[1]);
            data.addProperty("actMsgNum", unread[2]);
            data.addProperty("praiseMsgNum", unread[3]);
            return ok(data);
        }, "message/list");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            // with an id the message is removed; the answer is the remaining page of that type
            int id = req.num(0, "id", "msgid");
            JsonObject target = state.messages.get(id);
            if (target != null && i(target, "userId") == i(u, "id")) target.addProperty("removed", true);
            int type = req.num(0, "type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : state.messages.values()) {
                if (i(m, "userId") != i(u, "id") || m.has("removed") || (type != 0 && i(m, "type") != type)) continue;
                list.add(messageView(m));
            }
            return ok(page(list, req, 20));
        }, "message/remove");
    }

    private JsonObject authToken(JsonObject u, String field) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.verifications.put("pay#" + i(u, "id") + "#" + token, System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty(field, token);
        return data;
    }

    private void gameRoutes() {
        Route detail = req -> {
            JsonObject g = state.games.get(req.num(0, "gameId", "gameid", "id"));
            if (g == null) return fail(FAIL, "game not found");
            JsonObject u = user(req);
            int id = i(g, "gameId");
            JsonObject o = gameCard(g);
            o.addProperty("desc", s(g, "desc"));
            o.addProperty("shortdesc", s(g, "shortdesc"));
            o.addProperty("size", s(g, "size"));
            o.addProperty("version", s(g, "version"));
            o.addProperty("versionCode", s(g, "versionCode"));
            o.addProperty("versionDesc", s(g, "versionDesc"));
            o.addProperty("shareUrl", url() + "share/game/" + id);
            o.addProperty("rebate", s(g, "rebate"));
            int rebates = 0;
            for (JsonElement e : arr(state.seed, "welfares")) if (i(e.getAsJsonObject(), "gameId") == id) rebates++;
            o.addProperty("rebateCount", rebates);
            o.addProperty("welfareName", s(g, "welfareName"));
            o.addProperty("welfareContent", s(g, "welfareContent"));
            o.addProperty("md5code", md5(gamePackage(g)));
            o.addProperty("gameStatus", true);
            o.addProperty("gameTaskStatus", g.has("gameTask") && g.get("gameTask").getAsBoolean());
            JsonArray imgs = new JsonArray();
            for (JsonElement e : arr(g, "imglist")) imgs.add(abs(e.getAsString()));
            o.add("imglist", imgs);
            o.addProperty("imglistType", 0);
            o.add("vipList", arr(g, "vipList").deepCopy());
            int gifts = 0;
            for (JsonObject gift : state.gifts.values()) if (i(gift, "gameId") == id) gifts++;
            int vouchers = 0;
            for (JsonObject v : state.vouchers.values()) if (i(v, "gameId") == id) vouchers++;
            o.addProperty("giftCount", gifts);
            o.addProperty("couponCount", vouchers);
            int onSale = 0;
            for (JsonObject l : state.listings.values()) if (i(l, "status") == 3 && i(l, "gameId") == id) onSale++;
            o.addProperty("accountSaleNum", onSale);
            List<JsonObject> comments = gameComments(id, 0);
            o.addProperty("commentNum", comments.size());
            JsonArray commentList = new JsonArray();
            for (int k = 0; k < Math.min(3, comments.size()); k++) commentList.add(commentView(comments.get(k), u));
            o.add("commentList", commentList);
            JsonArray commentTypes = new JsonArray(); // 1 review, 2 strategy: both open on a game on the shelf
            if (i(g, "online") == 1) { commentTypes.add(1); commentTypes.add(2); }
            o.add("commentTypeList", commentTypes);
            boolean followed = u != null && state.follows.getOrDefault(i(u, "id"), Collections.emptyList()).contains(id);
            o.addProperty("follow", followed ? 1 : 0);
            if (i(g, "online") == 0) { // not on the shelf yet: bookable, booked once the user follows it
                JsonObject online = new JsonObject();
                online.addProperty("onlineTime", openTime(g) / 1000);
                online.addProperty("userOnlineStatus", followed ? 1 : 0);
                o.add("onlineData", online);
            }
            boolean played = false;
            if (u != null) for (JsonElement a : arr(u, "gameAccounts")) if (i(a.getAsJsonObject(), "gameId") == id) played = true;
            o.addProperty("canComment", played ? 1 : 0);
            JsonArray servers = new JsonArray();
            long open = openTime(g);
            if (open > 0) {
                JsonObject srv = new JsonObject();
                srv.addProperty("openServerFirst", 1);
                srv.addProperty("openServerTime", open);
                srv.addProperty("openServerTimeStr", s(g, "openServerTime") + " " + s(g, "serverName"));
                servers.add(srv);
            }
            o.add("openServerData", servers);
            JsonArray tids = new JsonArray();
            for (JsonObject room : state.rooms.values()) {
                if (i(room, "gameId") != id) continue;
                JsonObject t = new JsonObject();
                t.addProperty("tid", s(room, "tid"));
                t.addProperty("roomName", s(room, "name"));
                t.addProperty("isJoin", u != null && arr(room, "members").contains(new com.google.gson.JsonPrimitive(i(u, "id"))) ? 1 : 0);
                tids.add(t);
            }
            o.add("tids", tids);
            o.addProperty("imShowType", tids.size() > 0 ? 0 : -1); // the group entry shows for a game with a room
            return ok(o);
        };
        route(detail, "game/getGameDetail");

        route(req -> {
            JsonObject g = state.games.get(req.num(0, "gameId", "gameid"));
            if (g == null) return fail(FAIL, "game not found");
            JsonArray out = new JsonArray();
            long open = openTime(g);
            if (open > 0) {
                // timeType: 1 today, 2 tomorrow (the app labels those two), 0 another day
                long now = System.currentTimeMillis();
                String day = date(open);
                JsonObject srv = new JsonObject();
                srv.addProperty("day", day);
                srv.addProperty("server", s(g, "serverName"));
                srv.addProperty("time", s(g, "openServerTime"));
                srv.addProperty("timeType", day.equals(date(now)) ? 1 : day.equals(date(now + 86400000L)) ? 2 : 0);
                srv.addProperty("isFist", 1);
                out.add(srv);
            }
            JsonObject o = ok(out);
            o.add("dataList", out);
            o.addProperty("noOpenRemark", out.size() == 0 ? "No servers announced yet" : "");
            return o;
        }, "gamedetail/getnewopenserverlist");

        Route follow = req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int id = req.num(0, "gameId", "gameid");
            if (!state.games.containsKey(id)) return fail(FAIL, "game not found");
            List<Integer> list = state.follows.computeIfAbsent(i(u, "id"), k -> new ArrayList<>());
            boolean on;
            if (list.contains(id)) {
                list.remove(Integer.valueOf(id));
                on = false;
            } else {
                list.add(id);
                on = true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("follow", on ? 1 : 0);
            return ok(data);
        };
        route(follow, "game/onlineGame", "game/internalTestOnlineGame");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            List<JsonObject> games = new ArrayList<>();
            for (int id : state.follows.getOrDefault(i(u, "id"), Collections.emptyList())) {
                JsonObject g = state.games.get(id);
                if (g != null) games.add(gameCard(g));
            }
            for (JsonElement a : arr(u, "gameAccounts")) {
                JsonObject g = state.games.get(i(a.getAsJsonObject(), "gameId"));
                if (g != null && !state.follows.getOrDefault(i(u, "id"), Collections.emptyList()).contains(i(g, "gameId"))) {
                    // play time and the roles of the user's account in that game
                    JsonObject card = gameCard(g);
                    card.addProperty("gameTimes", i(a.getAsJsonObject(), "playSeconds"));
                    JsonArray roles = new JsonArray();
                    for (JsonElement r : arr(a.getAsJsonObject(), "roles")) {
                        JsonObject role = r.getAsJsonObject().deepCopy();
                        role.addProperty("gameId", i(g, "gameId"));
                        role.addProperty("gameName", s(g, "gameName"));
                        roles.add(role);
                    }
                    card.add("gameRoleData", roles);
                    games.add(card);
                }
            }
            return okPage(page(games, req, 20));
        }, "gamesort/mygamelist");

        // topics
        route(req -> {
            JsonObject t = state.topics.get(req.num(0, "id", "subjectid", "subjectId"));
            if (t == null) return fail(FAIL, "topic not found");
            return ok(topicDetail(t, user(req)));
        }, "subjectfront/newgetappsubjectrelbyid");

        route(req -> {
            int gameId = req.num(0, "gameId", "gameid");
            JsonArray out = new JsonArray();
            for (JsonObject t : state.topics.values()) {
                if (gameId == 0 || arr(t, "gameIds").contains(new com.google.gson.JsonPrimitive(gameId))) out.add(topicView(t, user(req)));
            }
            return okList(out);
        }, "subjectfront/queryrelasubject");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject t = state.topics.get(req.num(0, "subjectid", "id", "subjectId"));
            if (t == null) return fail(FAIL, "topic not found");
            boolean on = togglePraise("subject#" + i(t, "id"), i(u, "id"));
            JsonObject view = topicView(t, u);
            JsonObject data = new JsonObject();
            data.addProperty("likeNum", s(view, "likeNum"));
            data.addProperty("type", on ? 1 : 0);
            data.addProperty("id", i(t, "id"));
            data.addProperty("likeShow", Integer.parseInt(s(view, "likeNum"))); // the count TopicLikeBean shows
            return ok(data);
        }, "subjectfront/praise");
    }

    private boolean togglePraise(String key, int userId) {
        List<Integer> list = state.praises.computeIfAbsent(key, k -> new ArrayList<>());
        if (list.contains(userId)) {
            list.remove(Integer.valueOf(userId));
            return false;
        }
        list.add(userId);
        return true;
    }

    private List<JsonObject> gameComments(int relationId, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.comments.values()) {
            // type 0 on a game: its comments (1) and guides (2); 3 are the comments of a topic
            boolean typeOk = type == 0 ? i(c, "type") == 1 || i(c, "type") == 2 : i(c, "type") == type;
            if (i(c, "relationId") == relationId && typeOk) list.add(c);
        }
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return list;
    }

    /** GameTopicBean: the topic with its content rows (text, then one "game" row per game with its gifts and vouchers). */
    private JsonObject topicDetail(JsonObject t, JsonObject u) {
        JsonObject o = topicView(t, u);
        int id = i(t, "id");
        boolean liked = i(o, "likeShow") == 1;
        o.addProperty("likeShow", Integer.parseInt(s(o, "likeNum"))); // GameTopicBean shows likeShow as the count
        o.addProperty("videoPath", "");
        o.addProperty("spreadType", 0);
        o.addProperty("praiseType", liked ? 1 : 0);
        o.addProperty("commentStatus", i(t, "commentStatus"));
        o.addProperty("commentTotal", gameComments(id, 3).size());
        JsonArray content = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("type", "text");
        text.addProperty("data", s(t, "html"));
        content.add(text);
        for (JsonElement gid : arr(t, "gameIds")) {
            JsonObject game = state.games.get(gid.getAsInt());
            if (game == null) continue;
            JsonObject d = gameCard(game);
            d.addProperty("gameDownUrl", downloadUrl(game));
            d.addProperty("shortdesc", s(game, "shortdesc"));
            d.addProperty("describe", s(game, "desc"));
            d.addProperty("gameType", i(game, "gameType"));
            d.addProperty("openServerFirst", i(game, "firstServer"));
            d.addProperty("coverType", 0);
            d.addProperty("coverImage", abs(s(game, "gameIcon")));
            d.addProperty("videoPath", s(game, "video"));
            JsonArray vouchers = new JsonArray();
            for (JsonObject v : state.vouchers.values()) if (i(v, "gameId") == gid.getAsInt()) vouchers.add(voucherView(v, null, u));
            d.add("voucherLitVos", vouchers);
            JsonArray gifts = new JsonArray();
            for (JsonObject g : state.gifts.values()) {
                if (i(g, "gameId") != gid.getAsInt()) continue;
                JsonObject gv = giftView(g, u);
                gv.addProperty("status", gv.get("receivable").getAsBoolean() ? 1 : 0); // a topic card's gift: 1 can claim, 0 taken
                gifts.add(gv);
            }
            d.add("giftVoList", gifts);
            JsonObject row = new JsonObject();
            row.addProperty("type", "game");
            row.add("data", d);
            content.add(row);
        }
        o.add("contentList", content);
        return o;
    }

    private void rankRoutes() {
        route(req -> {
            JsonArray tags = new JsonArray();
            for (JsonElement e : arr(state.seed, "rankTags")) {
                JsonObject t = new JsonObject();
                t.addProperty("id", i(e.getAsJsonObject(), "id"));
                t.addProperty("name", s(e.getAsJsonObject(), "name"));
                tags.add(t);
            }
            return okList(tags);
        }, "rankinglist/tag/list");

        route(req -> {
            JsonObject tag = null;
            for (JsonElement e : arr(state.seed, "rankTags")) {
                if (i(e.getAsJsonObject(), "id") == req.num(0, "tagId")) tag = e.getAsJsonObject();
            }
            if (tag == null) return fail(FAIL, "no such ranking");
            String order = s(tag, "order");
            List<JsonObject> games = new ArrayList<>(state.games.values());
            if (order.equals("score")) games.sort((a, b) -> Double.compare(d(b, "score"), d(a, "score")));
            else if (order.equals("openServerTime")) games.sort((a, b) -> Long.compare(openTime(b), openTime(a)));
            else games.sort((a, b) -> Integer.compare(i(b, "playersNum"), i(a, "playersNum")));
            List<JsonObject> cards = new ArrayList<>();
            for (int k = 0; k < games.size(); k++) {
                JsonObject c = gameCard(games.get(k));
                c.addProperty("position", k + 1);
                c.addProperty("gameIntro", s(games.get(k), "shortdesc"));
                cards.add(c);
            }
            return okPage(page(cards, req, 10));
        }, "rankinglist/tag/gamepage");
    }

    private void giftRoutes() {
        route(req -> {
            int gameId = req.num(0, "gameId", "pfgameid");
            JsonObject u = user(req);
            JsonArray out = new JsonArray();
            for (JsonObject g : state.gifts.values()) if (gameId == 0 || i(g, "gameId") == gameId) out.add(giftView(g, u));
            return ok(out);
        }, "gift/list");

        route(req -> {
            JsonObject g = state.gifts.get(req.num(0, "id", "giftId"));
            if (g == null) return fail(FAIL, "gift not found");
            return ok(giftView(g, user(req)));
        }, "gift/getgiftdetail");

        Route claim = req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject g = state.gifts.get(req.num(0, "giftId", "id"));
            if (g == null) return fail(FAIL, "gift not found");
            if (claimOf(g, u) != null) return fail(FAIL, "already received");
            if (i(g, "giftType") == 10) {
                boolean commented = false;
                for (JsonObject c : state.comments.values()) {
                    if (i(c, "userId") == i(u, "id") && i(c, "relationId") == i(g, "gameId") && i(c, "type") != 3) commented = true;
                }
                if (!commented) return fail(GIFT_COMMENT_FIRST, "comment on the game first");
            }
            if (i(u, "vipLevel") < i(g, "vipLevel")) return fail(GIFT_LEVEL_TOO_LOW, "requires: " + s(g, "requirement"));
            if (giftRemain(g) <= 0) return fail(FAIL, "none left");
            String gameUserId = req.str("gameUserId");
            JsonArray codes = arr(g, "codes");
            String code = codes.get(arr(g, "claimed").size()).getAsString();
            arr(g, "claimed").add(code);
            JsonObject c = new JsonObject();
            c.addProperty("id", state.newId());
            c.addProperty("giftId", i(g, "id"));
            c.addProperty("userId", i(u, "id"));
            c.addProperty("code", code);
            c.addProperty("gameUserId", gameUserId);
            c.addProperty("time", System.currentTimeMillis());
            state.giftClaims.add(c);
            JsonObject data = giftView(g, u);
            data.addProperty("code", code);
            data.addProperty("number", giftRemain(g));
            data.addProperty("status", 1);
            data.addProperty("onlineWelfare", "");
            JsonObject out = ok(data);
            out.add("getGiftVo", data);
            return out;
        };
        route(claim, "gift/getGift/new", "gift/getGift");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            List<JsonObject> list = new ArrayList<>();
            for (int k = state.giftClaims.size() - 1; k >= 0; k--) {
                JsonObject c = state.giftClaims.get(k);
                if (i(c, "userId") != i(u, "id")) continue;
                JsonObject g = state.gifts.get(i(c, "giftId"));
                JsonObject game = state.games.get(i(g, "gameId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", i(g, "id"));
                o.addProperty("code", s(c, "code"));
                o.addProperty("endTime", s(g, "expiryDate"));
                o.addProperty("gameId", i(g, "gameId"));
                o.addProperty("gameicon", game == null ? "" : abs(s(game, "gameIcon")));
                o.addProperty("gamename", game == null ? "" : s(game, "gameName"));
                o.addProperty("giftname", s(g, "name"));
                o.addProperty("isvipGift", i(g, "giftType") == 11 ? 1 : 0);
                o.addProperty("giftType", i(g, "giftType"));
                o.addProperty("gameUserId", s(c, "gameUserId"));
                o.addProperty("gameUserNick", accountNick(u, s(c, "gameUserId")));
                list.add(o);
            }
            return ok(page(list, req, 20));
        }, "gift/getgiftlist");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject g = state.gifts.get(req.num(0, "giftId", "id"));
            if (g == null) return fail(FAIL, "gift not found");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(u, "gameAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (i(a, "gameId") != i(g, "gameId")) continue;
                boolean received = false;
                for (JsonObject c : state.giftClaims) {
                    if (i(c, "giftId") == i(g, "id") && s(c, "gameUserId").equals(s(a, "gameUserId"))) received = true;
                }
                // SubAccountReceiveBean: status 0 received, 1 may receive, 2 does not reach the gift's condition
                JsonObject o = new JsonObject();
                o.addProperty("id", s(a, "gameUserId"));
                o.addProperty("gameUserId", s(a, "gameUserId"));
                o.addProperty("nickname", s(a, "username"));
                o.addProperty("chargeMoney", d(a, "money"));
                o.addProperty("money", d(a, "money"));
                boolean reach = i(u, "vipLevel") >= i(g, "vipLevel");
                o.addProperty("reachStatus", reach ? 1 : 0);
                o.addProperty("status", received ? 0 : reach ? 1 : 2);
                out.add(o);
            }
            return ok(out);
        }, "gift/getGiftGameUserList");
    }

    private static String accountNick(JsonObject u, String gameUserId) {
        for (JsonElement e : arr(u, "gameAccounts")) {
            if (s(e.getAsJsonObject(), "gameUserId").equals(gameUserId)) return s(e.getAsJsonObject(), "username");
        }
        return "";
    }

    private void voucherRoutes() {
        route(req -> {
            int gameId = req.num(0, "gameId", "pfgameid");
            JsonObject u = user(req);
            JsonArray out = new JsonArray();
            for (JsonObject v : state.vouchers.values()) if (voucherFits(v, gameId)) out.add(voucherView(v, null, u));
            return ok(out);
        }, "voucher/qvoucherlist");

        route(req -> {
            JsonObject v = state.vouchers.get(req.num(0, "voucherId", "id"));
            if (v == null) return fail(FAIL, "voucher not found");
            return ok(voucherView(v, null, user(req)));
        }, "voucher/getvoucherdetail");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int id = req.num(0, "id", "voucherId");
            for (JsonObject c : state.voucherClaims) {
                if (i(c, "userId") == i(u, "id") && (i(c, "id") == id || i(c, "voucherId") == id)) {
                    return ok(voucherView(state.vouchers.get(i(c, "voucherId")), c, u));
                }
            }
            return fail(FAIL, "voucher not found");
        }, "voucher/getmyvoucherdetail");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject v = state.vouchers.get(req.num(0, "voucherId", "id"));
            if (v == null) return fail(FAIL, "voucher not found");
            return takeVoucher(u, v, req.str("gameUserId"));
        }, "voucher/getvoucher/new");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int gameId = req.num(0, "gameId", "pfgameid");
            int only = req.num(0, "voucherId");
            String gameUserId = req.str("gameUserIdList", "gameUserId").split(",")[0];
            if (only != 0) {
                JsonObject v = state.vouchers.get(only);
                if (v == null) return fail(FAIL, "voucher not found");
                return takeVoucher(u, v, gameUserId);
            }
            int taken = 0;
            for (JsonObject v : state.vouchers.values()) {
                if (!voucherFits(v, gameId)) continue;
                if (voucherTaken(v, u) != null || i(v, "taken") >= i(v, "total")) continue;
                takeVoucher(u, v, gameUserId);
                taken++;
            }
            if (taken == 0) return fail(FAIL, "nothing left to take");
            JsonObject data = new JsonObject();
            data.addProperty("count", taken);
            return ok(data);
        }, "voucher/batchGetAppVoucher");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            // status filter (the three tabs): 1 unused, 2 used, 3 expired; 0 = all
            int status = req.num(0, "status", "type");
            JsonArray out = new JsonArray();
            for (int k = state.voucherClaims.size() - 1; k >= 0; k--) {
                JsonObject c = state.voucherClaims.get(k);
                if (i(c, "userId") != i(u, "id")) continue;
                JsonObject view = voucherView(state.vouchers.get(i(c, "voucherId")), c, u);
                int cs = i(view, "currentStatus");
                boolean keep = status == 0 || (status == 1 && cs == 3) || (status == 2 && cs == 4) || (status == 3 && cs == 5);
                if (keep) out.add(view);
            }
            return ok(out);
        }, "voucher/getmyvoucher");
    }

    /** A game's voucher, or a platform voucher (gameId 0) that does not exclude the game. */
    private static boolean voucherFits(JsonObject v, int gameId) {
        if (gameId == 0) return true;
        if (i(v, "gameId") == gameId) return true;
        return i(v, "gameId") == 0 && !arr(v, "excludeGameIds").contains(new com.google.gson.JsonPrimitive(gameId));
    }

    private JsonObject takeVoucher(JsonObject u, JsonObject v, String gameUserId) {
        if (voucherTaken(v, u) != null) return fail(FAIL, "already taken");
        if (i(v, "taken") >= i(v, "total")) return fail(FAIL, "none left");
        v.addProperty("taken", i(v, "taken") + 1);
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        c.addProperty("id", state.newId());
        c.addProperty("voucherId", i(v, "id"));
        c.addProperty("userId", i(u, "id"));
        c.addProperty("gameUserId", gameUserId);
        c.addProperty("gameUserNick", accountNick(u, gameUserId));
        c.addProperty("time", now);
        c.addProperty("expireTime", now + i(v, "validDays") * 86_400_000L);
        c.addProperty("used", 0);
        state.voucherClaims.add(c);
        return ok(voucherView(v, c, u));
    }

    private void commentRoutes() {
        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String content = req.str("content").trim();
            if (content.isEmpty()) return fail(FAIL, "content is empty");
            long now = System.currentTimeMillis();
            int commentType = req.num(1, "commentType");
            if (commentType == 2) {
                // a reply to a comment
                JsonObject parent = state.comments.get(req.num(0, "commentId"));
                if (parent == null) return fail(FAIL, "comment not found");
                JsonObject r = new JsonObject();
                r.addProperty("id", state.newId());
                r.addProperty("userId", i(u, "id"));
                r.addProperty("content", content);
                r.addProperty("replyNickname", req.str("replyNickname"));
                r.addProperty("relaReplyId", req.num(0, "relaReplyId"));
                r.addProperty("createTime", now);
                arr(parent, "replies").add(r);
                return ok();
            }
            int relationId = req.num(0, "relationId", "gameId");
            int type = req.num(1, "type");
            if (type == 3 ? !state.topics.containsKey(relationId) : !state.games.containsKey(relationId)) {
                return fail(FAIL, type == 3 ? "topic not found" : "game not found");
            }
            JsonObject c = new JsonObject();
            int id = state.newId();
            c.addProperty("id", id);
            c.addProperty("relationId", relationId);
            c.addProperty("type", type);
            c.addProperty("userId", i(u, "id"));
            c.addProperty("content", content);
            c.addProperty("starNum", req.dbl(0, "starNum"));
            commentMedia(c, req);
            c.addProperty("createTime", now);
            c.addProperty("likeNum", 0);
            c.add("replies", new JsonArray());
            state.comments.put(id, c);
            return ok();
        }, "comment/addComment");

        route(req -> {
            JsonObject u = user(req);
            int relationId = req.num(0, "relationId", "gameId");
            int type = req.num(0, "type");
            List<JsonObject> list = gameComments(relationId, type);
            if (req.num(1, "orderType") == 2) {
                list.sort((a, b) -> Integer.compare(praiseCount(b), praiseCount(a)));
            }
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject c : list) views.add(commentView(c, u));
            JsonObject page = page(views, req, 10);
            double sum = 0;
            for (JsonObject c : list) sum += d(c, "starNum");
            JsonObject data = new JsonObject();
            data.addProperty("commentNum", list.size());
            data.addProperty("total", list.size());
            data.add("dataPage", page);
            data.addProperty("score", list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0);
            data.addProperty("selectedOrderType", req.num(1, "orderType"));
            data.addProperty("showHeader", true);
            return ok(data);
        }, "comment/getCommentPage");

        route(req -> {
            JsonObject c = state.comments.get(req.num(0, "commentId", "id"));
            if (c == null) return fail(FAIL, "comment not found");
            JsonObject view = commentView(c, user(req));
            JsonArray replies = view.getAsJsonArray("details");
            view.add("dataList", replies);
            view.add("dataPage", page(toObjects(replies), req, 10));
            return ok(view);
        }, "comment/getCommentDetail");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int id = req.num(0, "commentId", "id");
            JsonObject c = state.comments.get(id);
            // a reply is liked like a comment
            for (JsonObject p : state.comments.values()) for (JsonElement r : arr(p, "replies")) if (c == null && i(r.getAsJsonObject(), "id") == id) c = r.getAsJsonObject();
            if (c == null) return fail(FAIL, "comment not found");
            boolean on = togglePraise("comment#" + i(c, "id"), i(u, "id"));
            JsonObject data = new JsonObject();
            data.addProperty("likeNum", String.valueOf(praiseCount(c)));
            data.addProperty("type", on ? 1 : 0);
            data.addProperty("id", i(c, "id"));
            data.addProperty("likeShow", on ? 1 : 0);
            return ok(data);
        }, "comment/addPraise");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int id = req.num(0, "commentId", "id");
            JsonObject c = state.comments.get(id);
            if (c != null) {
                if (i(c, "userId") != i(u, "id")) return fail(FAIL, "not your comment");
                state.comments.remove(id);
                return ok();
            }
            for (JsonObject parent : state.comments.values()) {
                JsonArray replies = arr(parent, "replies");
                for (int k = 0; k < replies.size(); k++) {
                    JsonObject r = replies.get(k).getAsJsonObject();
                    if (i(r, "id") != id) continue;
                    if (i(r, "userId") != i(u, "id")) return fail(FAIL, "not your comment");
                    replies.remove(k);
                    return ok();
                }
            }
            return fail(FAIL, "comment not found");
        }, "comment/deleteComment");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject c = state.comments.get(req.num(0, "commentId", "id"));
            if (c == null) return fail(FAIL, "comment not found");
            if (i(c, "userId") != i(u, "id")) return fail(FAIL, "not your comment");
            String content = req.str("content").trim();
            if (content.isEmpty()) return fail(FAIL, "content is empty");
            c.addProperty("content", content);
            if (!req.str("starNum").isEmpty()) c.addProperty("starNum", req.dbl(0, "starNum"));
            // the edit sends the images or the video (with its cover) that the comment keeps
            commentMedia(c, req);
            return ok();
        }, "comment/updateComment");

        // the app's multipart upload carries only the files (and a type), so no user is checked here
        Route upload = req -> {
            if (req.files.isEmpty()) return fail(FAIL, "no file");
            JsonArray urls = new JsonArray();
            for (byte[] f : req.files) {
                String name = "uploads/" + state.newId();
                state.uploads.put(name, f);
                urls.add(url() + name);
            }
            return okList(urls);
        };
        route(upload, "upload/images", "upload/imagesv2", "upload/uploadCommentVideo");
    }

    private int praiseCount(JsonObject c) {
        return i(c, "likeNum") + state.praises.getOrDefault("comment#" + i(c, "id"), Collections.emptyList()).size();
    }

    private void payRoutes() {
        route(req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(state.seed, "investCards")) if (i(e.getAsJsonObject(), "type") == 1) out.add(e.getAsJsonObject().deepCopy());
            for (JsonElement e : out) { // the names the normal card bean reads
                JsonObject c = e.getAsJsonObject();
                c.addProperty("cardId", i(c, "id"));
                c.addProperty("cardName", s(c, "name"));
                c.addProperty("cardType", i(c, "type"));
                c.addProperty("cardPrice", s(c, "price"));
                c.addProperty("cardValue", s(c, "value"));
            }
            JsonObject page = page(toObjects(out), req, 20);
            return okPage(page);
        }, "investcard/getinvestcard");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject card = null;
            int cardId = req.num(0, "cardId", "id", "investCardType", "cardType");
            for (JsonElement e : arr(state.seed, "investCards")) {
                JsonObject c = e.getAsJsonObject();
                if (i(c, "id") == cardId) card = c;
            }
            if (card == null) return fail(FAIL, "card not found");
            JsonObject order = newOrder(u, "investcard", s(card, "price"), req);
            order.addProperty("cardId", i(card, "id"));
            JsonObject data = payInfo(order, req);
            data.addProperty("money", s(order, "money"));
            return ok(data);
        }, "investcard/investCardBuy");

        route(req -> {
            JsonObject order = state.orders.get(req.str("orderId", "orderNo"));
            if (order == null) return fail(FAIL, "order not found");
            boolean paid = i(order, "status") == 1;
            // code 1: still waiting for payment (the app keeps polling)
            JsonObject data = new JsonObject();
            data.addProperty("orderId", s(order, "orderId"));
            data.addProperty("status", i(order, "status"));
            data.addProperty("isReceived", paid);
            data.addProperty("title", paid ? "Payment received" : "Waiting for payment");
            data.addProperty("desc", paid ? "Your card is active" : "The order is not paid yet");
            data.addProperty("vaildTime", paid ? cardStatus(state.users.get(i(order, "userId"))).get("endTime").getAsLong() / 1000 : 0); // seconds
            JsonObject out = ok(data);
            if (!paid) {
                out.addProperty("code", PENDING);
                out.addProperty("message", "waiting for payment");
                out.addProperty("msg", "waiting for payment");
            }
            return out;
        }, "investcard/investCardOrderStatus");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject data = userData(u);
            JsonObject st = cardStatus(u);
            data.addProperty("status", i(st, "status"));
            data.addProperty("endTime", s(st, "endTimeStr"));
            return ok(data);
        }, "investcard/getuserinfo");

        route(req -> {
            JsonObject u = user(req);
            boolean open = u != null && i(cardStatus(u), "status") == 1;
            int gameId = req.num(0, "gameId");
            double amount = 0;
            for (JsonObject v : state.vouchers.values()) {
                if (voucherFits(v, gameId) && i(v, "taken") < i(v, "total")) amount += d(v, "minusMoney");
            }
            JsonObject data = new JsonObject();
            data.addProperty("openCard", open);
            data.addProperty("amount", trimNumber(amount));
            data.addProperty("describe", open ? "Card active until " + s(cardStatus(u), "endTimeStr") : "Open the savings card for daily vouchers");
            data.addProperty("receiveText", open ? "View" : "Open");
            data.addProperty("redPoint", open ? 0 : 1);
            data.addProperty("showRedPoint", !open);
            data.addProperty("isShowRedPoint", !open);
            return ok(data);
        }, "investcard/getInvestCardVoucher");

        route(req -> {
            JsonArray names = new JsonArray();
            for (JsonObject g : state.games.values()) if (i(g, "isBtGame") != 1) names.add(s(g, "gameName"));
            return ok(names);
        }, "investcard/gameLimit");
    }

    // ---------------------------------------------------------------- account trading (listings, orders)
    // Listing status: 0 reviewing, 1 taken off, 2 rejected, 3 on shelf, -1 sold, 5 reserved by an unpaid order
    // (its seller sees it on shelf: the app reads 5 as returned).
    // Buy order status (buyStatus): -2 waiting for payment, 1 done, 2 closed.

    private JsonObject listingView(JsonObject l, JsonObject viewer) {
        JsonObject game = state.games.get(i(l, "gameId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(i(l, "id")));
        o.addProperty("accountSaleId", String.valueOf(i(l, "id")));
        o.addProperty("saleTradeNo", "S" + i(l, "id"));
        o.addProperty("gameid", i(l, "gameId"));
        o.addProperty("gameId", i(l, "gameId"));
        o.addProperty("gameName", game == null ? "" : s(game, "gameName"));
        o.addProperty("gameIcon", game == null ? "" : abs(s(game, "gameIcon")));
        o.addProperty("saleTradeTitle", s(l, "title"));
        o.addProperty("recommendReason", s(l, "reason"));
        o.addProperty("saleMoney", trimNumber(d(l, "money")));
        o.addProperty("accountAmount", s(l, "amount"));
        o.addProperty("bargainingStatus", i(l, "bargaining"));
        o.addProperty("status", i(l, "status") == 5 && viewer != null && i(viewer, "id") == i(l, "sellerId") ? 3 : i(l, "status"));
        o.addProperty("refuseReason", s(l, "refuseReason"));
        o.addProperty("payTimeText", l.has("soldTime") ? time(l.get("soldTime").getAsLong() + 7 * 86_400_000L) : "");
        o.addProperty("collected", viewer != null && state.collected.getOrDefault(i(viewer, "id"), Collections.emptyList()).contains(i(l, "id")) ? 1 : 0);
        return o;
    }

    private JsonObject listingOf(Req req) {
        String no = req.str("saleTradeNo", "accountSaleId", "id");
        if (no.startsWith("S")) no = no.substring(1);
        try {
            return state.listings.get(Integer.parseInt(no));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Closes unpaid trade orders whose pay window has passed and puts their listing back on shelf. */
    private void expireOrders() {
        long window = state.seed.getAsJsonObject("config").get("orderPayMinutes").getAsLong() * 60_000L;
        long now = System.currentTimeMillis();
        for (JsonObject o : state.orders.values()) {
            if (!("trade".equals(s(o, "kind")) || "recovery".equals(s(o, "kind"))) || i(o, "status") != 0) continue;
            if (now - o.get("createTime").getAsLong() > window) closeOrder(o);
        }
    }

    private void closeOrder(JsonObject o) {
        o.addProperty("status", 2);
        JsonObject l = ("recovery".equals(s(o, "kind")) ? state.recycled : state.listings).get(i(o, "listingId"));
        if (l != null && i(l, "status") == 5) l.addProperty("status", 3);
    }

    /** A paid trade order hands the listing over: the listing is sold and the buyer sees the second password. */
    private void settleOrders() {
        for (JsonObject o : state.orders.values()) {
            boolean recovery = "recovery".equals(s(o, "kind"));
            if (!("trade".equals(s(o, "kind")) || recovery) || i(o, "status") != 1 || o.has("settled")) continue;
            JsonObject l = (recovery ? state.recycled : state.listings).get(i(o, "listingId"));
            if (l != null) {
                l.addProperty("status", -1);
                l.addProperty("soldTime", o.get("payTime").getAsLong());
                // the seller hands the game account over to the buyer
                JsonObject seller = recovery ? null : state.users.get(i(l, "sellerId"));
                JsonObject sold = seller == null ? null : gameAccount(seller, s(l, "gameUserId"));
                if (sold != null) arr(seller, "gameAccounts").remove(sold);
                JsonObject buyer = state.users.get(i(o, "userId"));
                JsonObject g = state.games.get(i(l, "gameId"));
                if (buyer != null && g != null) {
                    JsonObject a = new JsonObject();
                    a.addProperty("gameUserId", s(l, "gameUserId"));
                    a.addProperty("username", recovery ? s(l, "nickname") : s(l, "gameUserId"));
                    a.addProperty("loginGameName", s(g, "gameName"));
                    a.addProperty("gameId", i(g, "gameId"));
                    a.addProperty("money", recovery ? d(l, "topUp") : parseOr(s(l, "amount")));
                    arr(buyer, "gameAccounts").add(a);
                }
            }
            o.addProperty("settled", true);
        }
    }

    private JsonObject tradeOrder(Req req) {
        expireOrders();
        settleOrders();
        return state.orders.get(req.str("buyTradeNo", "orderId", "accountBuyId"));
    }

    private JsonObject buyView(JsonObject o, JsonObject viewer) {
        JsonObject l = state.listings.get(i(o, "listingId"));
        JsonObject v = l == null ? new JsonObject() : listingView(l, viewer);
        int st = i(o, "status");
        long window = state.seed.getAsJsonObject("config").get("orderPayMinutes").getAsLong() * 60_000L;
        long left = Math.max(0, o.get("createTime").getAsLong() + window - System.currentTimeMillis()) / 1000;
        v.addProperty("buyTradeNo", s(o, "orderId"));
        v.addProperty("accountBuyId", s(o, "orderId"));
        v.addProperty("buyStatus", st == 0 ? -2 : st == 1 ? 1 : 2);
        v.addProperty("waitPayTime", st == 0 ? left : 0);
        v.addProperty("payTime", st == 0 ? left : 0);
        v.addProperty("twoPassword", st == 1 && l != null ? s(l, "twoPassword") : "");
        v.addProperty("saleMoney", s(o, "money"));
        return v;
    }

    private void tradeRoutes() {
        route(req -> {
            expireOrders();
            settleOrders();
            JsonObject u = user(req);
            String key = req.str("keyword", "gameName", "saleTradeTitle");
            int sort = req.num(0, "sortRule", "sort", "orderType");
            int gameId = req.num(0, "gameId", "gameid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : state.listings.values()) {
                if (i(l, "status") != 3 || (gameId != 0 && i(l, "gameId") != gameId)) continue;
                JsonObject v = listingView(l, u);
                if (!key.isEmpty() && !containsIgnoreCase(s(v, "saleTradeTitle") + " " + s(v, "gameName"), key)) continue;
                if (sort == 3 && u != null) {
                    boolean played = false;
                    for (JsonElement a : arr(u, "gameAccounts")) if (i(a.getAsJsonObject(), "gameId") == i(l, "gameId")) played = true;
                    if (!played) continue;
                }
                v.addProperty("createTime", l.get("createTime").getAsLong());
                list.add(v);
            }
            if (sort == 1) list.sort((a, b) -> Double.compare(Double.parseDouble(s(b, "saleMoney")), Double.parseDouble(s(a, "saleMoney"))));
            else if (sort == 2) list.sort((a, b) -> Double.compare(Double.parseDouble(s(a, "saleMoney")), Double.parseDouble(s(b, "saleMoney"))));
            else list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonObject out = ok(page(list, req, 10));
            if (req.path.endsWith("accountSalePage")) {
                int selling = 0, collected = 0, trades = 0;
                if (u != null) {
                    for (JsonObject l : state.listings.values()) if (i(l, "sellerId") == i(u, "id")) selling++;
                    collected = state.collected.getOrDefault(i(u, "id"), Collections.emptyList()).size();
                    for (JsonObject o : state.orders.values()) if ("trade".equals(s(o, "kind")) && i(o, "userId") == i(u, "id")) trades++;
                }
                out.addProperty("sellGameUserTotal", String.valueOf(selling));
                out.addProperty("collectTotal", String.valueOf(collected));
                out.addProperty("tranTotal", String.valueOf(trades));
            }
            return out;
        }, "accountSale/accountSalePage", "accountSale/gameAccountSalePage");

        route(req -> ok(strings(toList(state.seed.getAsJsonObject("tradeRules").getAsJsonArray("sell")))), "accountSale/getSellUserDesc");
        route(req -> ok(strings(toList(state.seed.getAsJsonObject("tradeRules").getAsJsonArray("buy")))), "accountSale/getBuyUserDesc");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonArray out = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonElement e : arr(u, "gameAccounts")) {
                int gid = i(e.getAsJsonObject(), "gameId");
                JsonObject g = state.games.get(gid);
                if (g == null || seen.contains(gid)) continue;
                seen.add(gid);
                JsonObject o = new JsonObject();
                o.addProperty("gameName", s(g, "gameName"));
                o.addProperty("gameIcon", abs(s(g, "gameIcon")));
                o.addProperty("gameId", String.valueOf(gid));
                out.add(o);
            }
            return ok(out);
        }, "accountSale/getCanSaleGame");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject g = state.games.get(req.num(0, "gameId"));
            if (g == null) return fail(FAIL, "game not found");
            JsonArray users = new JsonArray();
            for (JsonElement e : arr(u, "gameAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (i(a, "gameId") != i(g, "gameId") || onSale(s(a, "gameUserId"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("gameUserId", s(a, "gameUserId"));
                o.addProperty("gameUserName", s(a, "username"));
                o.addProperty("gameUserNickName", s(a, "username"));
                o.addProperty("money", d(a, "money"));
                users.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("gameName", s(g, "gameName"));
            data.addProperty("gameIcon", abs(s(g, "gameIcon")));
            data.addProperty("gameId", String.valueOf(i(g, "gameId")));
            data.add("gameUserList", users);
            data.addProperty("isUpdatePwd", s(u, "password").isEmpty() ? 1 : 0);
            return ok(data);
        }, "accountSale/getCanSaleGameUser");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String gameUserId = req.str("gameUserId");
            JsonObject account = null;
            for (JsonElement e : arr(u, "gameAccounts")) if (s(e.getAsJsonObject(), "gameUserId").equals(gameUserId)) account = e.getAsJsonObject();
            if (account == null) return fail(FAIL, "not your game account");
            if (onSale(gameUserId)) return fail(FAIL, "this account is already listed");
            int money = req.num(0, "accountMoney", "money");
            if (money < 6) return fail(FAIL, "the price is at least 6");
            String title = req.str("saleTradeTitle");
            if (title.length() < 5) return fail(FAIL, "the title needs at least 5 characters");
            JsonObject l = new JsonObject();
            int id = state.newId();
            l.addProperty("id", id);
            l.addProperty("gameId", i(account, "gameId"));
            l.addProperty("sellerId", i(u, "id"));
            l.addProperty("gameUserId", gameUserId);
            l.addProperty("title", title);
            l.addProperty("reason", req.str("recommendReason"));
            l.addProperty("remark", req.str("remark"));
            l.addProperty("money", money);
            l.addProperty("amount", trimNumber(d(account, "money")));
            l.addProperty("bargaining", req.num(0, "bargainingStatus"));
            l.addProperty("role", req.str("accountRole"));
            l.addProperty("zone", req.str("accountZone"));
            l.addProperty("twoPassword", req.str("gmuserTwoPassword"));
            l.addProperty("images", req.str("accountImg"));
            l.addProperty("status", 0);
            l.addProperty("createTime", System.currentTimeMillis());
            state.listings.put(id, l);
            JsonObject data = new JsonObject();
            data.addProperty("id", String.valueOf(id));
            return ok(data);
        }, "accountSale/saleAccount");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject l = listingOf(req);
            if (l == null || i(l, "sellerId") != i(u, "id")) return fail(FAIL, "listing not found");
            int type = req.num(0, "type");
            int st = i(l, "status");
            if (type == 1) {
                if (st != 0) return fail(FAIL, "the listing is not under review");
                l.addProperty("status", 1);
            } else if (type == 3) {
                if (st != 3 && st != 5) return fail(FAIL, "the listing is not on shelf");
                // taking a reserved listing off closes its unpaid order
                for (JsonObject o : state.orders.values()) if ("trade".equals(s(o, "kind")) && i(o, "status") == 0 && i(o, "listingId") == i(l, "id")) closeOrder(o);
                l.addProperty("status", 1);
            } else if (type == 2) {
                if (st == 5 || st == 3 || st == 0) return fail(FAIL, "take the listing off first");
                state.listings.remove(i(l, "id"));
            } else {
                return fail(FAIL, "unknown type");
            }
            return ok();
        }, "accountSale/cancelAccountSale");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject l = listingOf(req);
            if (l == null || i(l, "sellerId") != i(u, "id")) return fail(FAIL, "listing not found");
            int money = req.num(0, "money", "saleMoney");
            if (money < 6) return fail(FAIL, "the price is at least 6");
            if (i(l, "status") == -1) return fail(FAIL, "the listing is sold"); // a reserved listing's unpaid order keeps its price
            l.addProperty("money", money);
            return ok();
        }, "accountSale/updatePrice");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject l = listingOf(req);
            if (l == null) return fail(FAIL, "listing not found");
            List<Integer> list = state.collected.computeIfAbsent(i(u, "id"), k -> new ArrayList<>());
            if (list.contains(i(l, "id"))) list.remove(Integer.valueOf(i(l, "id")));
            else list.add(i(l, "id"));
            return ok();
        }, "accountSale/collectAccountSale");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            List<JsonObject> list = new ArrayList<>();
            for (int id : state.collected.getOrDefault(i(u, "id"), Collections.emptyList())) {
                JsonObject l = state.listings.get(id);
                if (l != null) list.add(listingView(l, u));
            }
            return ok(page(list, req, 10));
        }, "accountSale/getCollectAccountSale");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            expireOrders();
            settleOrders();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : state.listings.values()) if (i(l, "sellerId") == i(u, "id")) list.add(listingView(l, u));
            Collections.reverse(list);
            return ok(page(list, req, 10));
        }, "accountSale/getUserSellAccountSale");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            expireOrders();
            settleOrders();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : state.orders.values()) {
                if ("trade".equals(s(o, "kind")) && i(o, "userId") == i(u, "id") && !o.has("deleted")) list.add(buyView(o, u));
            }
            Collections.reverse(list);
            return ok(page(list, req, 10));
        }, "accountSale/getUserBuyAccountSale");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            expireOrders();
            JsonObject l = listingOf(req);
            if (l == null || i(l, "status") != 3) return fail(FAIL, "the listing is not for sale");
            if (i(l, "sellerId") == i(u, "id")) return fail(FAIL, "you cannot buy your own listing");
            String money = req.str("saleMoney");
            if (!money.isEmpty() && Double.parseDouble(money) != d(l, "money")) return fail(FAIL, "the price has changed");
            JsonObject o = newOrder(u, "trade", trimNumber(d(l, "money")), req);
            o.addProperty("listingId", i(l, "id"));
            l.addProperty("status", 5);
            JsonObject data = new JsonObject();
            data.addProperty("buyTradeNo", s(o, "orderId"));
            data.addProperty("payTime", i(buyView(o, u), "payTime"));
            return ok(data);
        }, "accountSale/accountBuyOrder");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject o = tradeOrder(req);
            if (o == null || i(o, "userId") != i(u, "id")) return fail(FAIL, "order not found");
            JsonObject v = buyView(o, u);
            v.addProperty("orderId", s(o, "orderId"));
            return ok(v);
        }, "accountSale/accountBuyOrderDetail");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject o = tradeOrder(req);
            if (o == null || i(o, "userId") != i(u, "id")) return fail(FAIL, "order not found");
            if (i(o, "status") != 0) return fail(FAIL, i(o, "status") == 1 ? "the order is paid" : "the order is closed");
            // the H5 cashier (payChannel 1, its URL as param): the WeChat/Alipay SDKs cannot run off-device
            JsonObject pay = payInfo(o, req);
            pay.addProperty("payChannel", 1);
            pay.addProperty("param", s(pay, "url"));
            return ok(pay);
        }, "accountSale/accountBuyOrderPay");

        route(req -> {
            JsonObject o = tradeOrder(req);
            if (o == null) return fail(FAIL, "order not found");
            JsonObject data = new JsonObject();
            int st = i(o, "status");
            // resultStatus: 1 paid, 2 failed or closed, 0 not paid yet
            data.addProperty("resultStatus", st == 1 ? 1 : st == 2 ? 2 : 0);
            data.addProperty("buyTradeNo", s(o, "orderId"));
            return ok(data);
        }, "accountSale/accountBuyOrderResult");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject o = tradeOrder(req);
            if (o == null || i(o, "userId") != i(u, "id")) return fail(FAIL, "order not found");
            if (i(o, "status") == 0) {
                closeOrder(o);
            } else {
                o.addProperty("deleted", true);
            }
            return ok();
        }, "accountSale/cancelAccountBuyOrder");
    }

    private static double parseOr(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- recycling sub-accounts and buying recycled ones
    // Recycle record status: 0 may be redeemed, 1 redeemed, 2 redemption window over.
    // Recycled listing status: 3 on shelf, 5 reserved by an unpaid order, -1 sold, 4 redeemed by its old owner.

    private JsonObject recycledView(JsonObject l) {
        JsonObject g = state.games.get(i(l, "gameId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", i(l, "id"));
        o.addProperty("recoveryAccountId", i(l, "id"));
        o.addProperty("saleTradeNo", "R" + i(l, "id"));
        o.addProperty("gameId", i(l, "gameId"));
        o.addProperty("gameName", g == null ? "" : s(g, "gameName"));
        o.addProperty("gameIcon", g == null ? "" : abs(s(g, "gameIcon")));
        o.addProperty("gameNickname", s(l, "nickname"));
        o.addProperty("saleTradeTitle", s(l, "nickname"));
        o.addProperty("accountAmount", trimNumber(d(l, "topUp")));
        o.addProperty("saleMoney", trimNumber(d(l, "price")));
        o.addProperty("oldMoney", trimNumber(d(l, "oldPrice")));
        o.addProperty("status", i(l, "status"));
        return o;
    }

    private JsonObject recycledOf(Req req) {
        String no = req.str("saleTradeNo", "recoveryAccountId", "id");
        if (no.startsWith("R")) no = no.substring(1);
        try {
            return state.recycled.get(Integer.parseInt(no));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int recycleTtb(JsonObject account) {
        return (int) Math.round(d(account, "money") * i(state.seed.getAsJsonObject("config"), "recycleTtbPerYuan"));
    }

    private void recycleRoutes() {
        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonArray out = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonElement e : arr(u, "gameAccounts")) {
                int gid = i(e.getAsJsonObject(), "gameId");
                JsonObject g = state.games.get(gid);
                if (g == null || seen.contains(gid) || onSale(s(e.getAsJsonObject(), "gameUserId"))) continue;
                seen.add(gid);
                JsonObject o = new JsonObject();
                o.addProperty("gameId", gid);
                o.addProperty("gameName", s(g, "gameName"));
                o.addProperty("gameIcon", abs(s(g, "gameIcon")));
                o.addProperty("recycle", 1);
                out.add(o);
            }
            return ok(out);
        }, "recoveryAccount/getRecoveryGame");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject g = state.games.get(req.num(0, "gameId"));
            if (g == null) return fail(FAIL, "game not found");
            JsonArray users = new JsonArray();
            for (JsonElement e : arr(u, "gameAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (i(a, "gameId") != i(g, "gameId") || onSale(s(a, "gameUserId"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("gameUserId", s(a, "gameUserId"));
                o.addProperty("gameUserNickName", s(a, "username"));
                o.addProperty("recoveryTtb", recycleTtb(a));
                o.addProperty("money", d(a, "money"));
                users.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("gameId", i(g, "gameId"));
            data.addProperty("gameName", s(g, "gameName"));
            data.addProperty("gameIcon", abs(s(g, "gameIcon")));
            data.add("list", users);
            return ok(data);
        }, "recoveryAccount/getRecoveryGameUser");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject a = gameAccount(u, req.str("gameUserId"));
            if (a == null || req.num(i(a, "gameId"), "gameId") != i(a, "gameId")) return fail(FAIL, "not your game account");
            if (onSale(s(a, "gameUserId"))) return fail(FAIL, "the account is listed for sale");
            int ttb = recycleTtb(a);
            if (ttb <= 0) return fail(FAIL, "accounts without top-ups cannot be recycled");
            arr(u, "gameAccounts").remove(a);
            u.addProperty("ttbAmount", trimNumber(parseOr(s(u, "ttbAmount")) + ttb));
            JsonObject cr = new JsonObject();
            cr.addProperty("userId", i(u, "id"));
            cr.addProperty("ttb", ttb);
            cr.addProperty("type", "Recycled sub-account");
            cr.addProperty("createTime", System.currentTimeMillis() / 1000);
            state.coinRecords.add(cr);
            JsonObject l = new JsonObject();
            int id = state.newId();
            l.addProperty("id", id);
            l.addProperty("gameId", i(a, "gameId"));
            l.addProperty("gameUserId", s(a, "gameUserId"));
            l.addProperty("nickname", s(a, "username"));
            l.addProperty("topUp", d(a, "money"));
            l.addProperty("price", Math.max(1, Math.round(d(a, "money") / 10)));
            l.addProperty("oldPrice", Math.max(1, Math.round(d(a, "money") / 5)));
            l.addProperty("twoPassword", req.str("gmuserTwoPassword"));
            l.addProperty("status", 3);
            l.addProperty("createTime", System.currentTimeMillis());
            state.recycled.put(id, l);
            JsonObject r = new JsonObject();
            r.addProperty("recoveryTradeNo", "RC" + id);
            r.addProperty("userId", i(u, "id"));
            r.addProperty("listingId", id);
            r.add("account", a);
            r.addProperty("recoveryTtb", ttb);
            r.addProperty("status", 0);
            r.addProperty("createTime", System.currentTimeMillis());
            state.recycleRecords.add(r);
            JsonObject data = new JsonObject();
            data.addProperty("recoveryTradeNo", s(r, "recoveryTradeNo"));
            data.addProperty("recoveryTtb", ttb);
            return ok(data);
        }, "recoveryAccount/recoveryAccount");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            long window = i(state.seed.getAsJsonObject("config"), "redeemHours") * 3_600_000L;
            List<JsonObject> list = new ArrayList<>();
            for (int k = state.recycleRecords.size() - 1; k >= 0; k--) {
                JsonObject r = state.recycleRecords.get(k);
                if (i(r, "userId") != i(u, "id")) continue;
                if (i(r, "status") == 0 && System.currentTimeMillis() - r.get("createTime").getAsLong() > window) r.addProperty("status", 2);
                JsonObject a = r.getAsJsonObject("account");
                JsonObject g = state.games.get(i(a, "gameId"));
                JsonObject o = new JsonObject();
                o.addProperty("recoveryTradeNo", s(r, "recoveryTradeNo"));
                o.addProperty("memberid", String.valueOf(i(u, "id")));
                o.addProperty("gameid", String.valueOf(i(a, "gameId")));
                o.addProperty("gameIcon", g == null ? "" : abs(s(g, "gameIcon")));
                o.addProperty("gameName", g == null ? "" : s(g, "gameName"));
                o.addProperty("gameUserid", s(a, "gameUserId"));
                o.addProperty("gameNickname", s(a, "username"));
                o.addProperty("accountAmount", trimNumber(d(a, "money")));
                o.addProperty("recoveryTtb", String.valueOf(i(r, "recoveryTtb")));
                o.addProperty("status", i(r, "status"));
                o.addProperty("createTime", r.get("createTime").getAsLong() / 1000);
                o.addProperty("accountMoney", trimNumber(d(a, "money")));
                list.add(o);
            }
            return ok(page(list, req, 20));
        }, "recoveryAccount/recoveryGameUserRecord");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject r = null;
            for (JsonObject x : state.recycleRecords) if (s(x, "recoveryTradeNo").equals(req.str("recoveryTradeNo")) && i(x, "userId") == i(u, "id")) r = x;
            if (r == null) return fail(FAIL, "record not found");
            long window = i(state.seed.getAsJsonObject("config"), "redeemHours") * 3_600_000L;
            if (i(r, "status") != 0 || System.currentTimeMillis() - r.get("createTime").getAsLong() > window) return fail(FAIL, "this account can no longer be redeemed");
            JsonObject l = state.recycled.get(i(r, "listingId"));
            if (l != null && i(l, "status") != 3) return fail(FAIL, "the account is being sold");
            int ttb = i(r, "recoveryTtb");
            if (parseOr(s(u, "ttbAmount")) < ttb) return fail(FAIL, "not enough coins");
            u.addProperty("ttbAmount", trimNumber(parseOr(s(u, "ttbAmount")) - ttb));
            JsonObject cr = new JsonObject();
            cr.addProperty("userId", i(u, "id"));
            cr.addProperty("ttb", -ttb);
            cr.addProperty("type", "Redeemed sub-account");
            cr.addProperty("createTime", System.currentTimeMillis() / 1000);
            state.coinRecords.add(cr);
            arr(u, "gameAccounts").add(r.getAsJsonObject("account").deepCopy());
            if (l != null) l.addProperty("status", 4);
            r.addProperty("status", 1);
            return ok();
        }, "recoveryAccount/redeemAccount");

        route(req -> {
            expireOrders();
            settleOrders();
            JsonObject u = user(req);
            String key = req.str("gameName", "keyword");
            int section = req.num(0, "priceStatus");
            int sort = req.num(0, "sortRule");
            JsonObject sec = null;
            for (JsonElement e : arr(state.seed, "priceSections")) if (i(e.getAsJsonObject(), "id") == section) sec = e.getAsJsonObject();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : state.recycled.values()) {
                if (i(l, "status") != 3) continue;
                if (sec != null && (d(l, "price") < d(sec, "min") || d(l, "price") >= d(sec, "max"))) continue;
                JsonObject v = recycledView(l);
                if (!key.isEmpty() && !containsIgnoreCase(s(v, "gameName"), key)) continue;
                if (sort == 3 && u != null) {
                    boolean played = false;
                    for (JsonElement a : arr(u, "gameAccounts")) if (i(a.getAsJsonObject(), "gameId") == i(l, "gameId")) played = true;
                    if (!played) continue;
                }
                v.addProperty("createTime", l.get("createTime").getAsLong());
                list.add(v);
            }
            if (sort == 1) list.sort((a, b) -> Double.compare(parseOr(s(b, "saleMoney")), parseOr(s(a, "saleMoney"))));
            else if (sort == 2) list.sort((a, b) -> Double.compare(parseOr(s(a, "saleMoney")), parseOr(s(b, "saleMoney"))));
            else list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return ok(page(list, req, 10));
        }, "recoveryAccount/recoveryAccountSalePage");

        route(req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(state.seed, "priceSections")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("title", s(o, "name"));
                out.add(o);
            }
            return ok(out);
        }, "recoveryAccount/getPriceDesc");
        route(req -> ok(arr(state.seed, "recycleRules").deepCopy()), "recoveryAccount/getRuleDesc");
        route(req -> ok(arr(state.seed, "buyProtocol").deepCopy()), "recoveryAccount/getBuyProtocolDesc");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            expireOrders();
            JsonObject l = recycledOf(req);
            if (l == null || i(l, "status") != 3) return fail(FAIL, "the account is not for sale");
            String money = req.str("saleMoney");
            if (!money.isEmpty() && parseOr(money) != d(l, "price")) return fail(FAIL, "the price has changed");
            JsonObject o = newOrder(u, "recovery", trimNumber(d(l, "price")), req);
            o.addProperty("listingId", i(l, "id"));
            l.addProperty("status", 5);
            JsonObject data = new JsonObject();
            data.addProperty("buyTradeNo", s(o, "orderId"));
            data.addProperty("payTime", i(recoveryBuyView(o), "waitPayTime"));
            return ok(data);
        }, "recoveryAccount/accountBuyOrder");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject o = tradeOrder(req);
            if (o == null || !"recovery".equals(s(o, "kind")) || i(o, "userId") != i(u, "id")) return fail(FAIL, "order not found");
            return ok(recoveryBuyView(o));
        }, "recoveryAccount/accountBuyOrderDetail");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject o = tradeOrder(req);
            if (o == null || !"recovery".equals(s(o, "kind")) || i(o, "userId") != i(u, "id")) return fail(FAIL, "order not found");
            if (i(o, "status") != 0) return fail(FAIL, i(o, "status") == 1 ? "the order is paid" : "the order is closed");
            // the H5 cashier (payChannel 1, its URL as param): the WeChat/Alipay SDKs cannot run off-device
            JsonObject pay = payInfo(o, req);
            pay.addProperty("payChannel", 1);
            pay.addProperty("param", s(pay, "url"));
            return ok(pay);
        }, "recoveryAccount/accountBuyOrderPay");

        route(req -> {
            JsonObject o = tradeOrder(req);
            if (o == null || !"recovery".equals(s(o, "kind"))) return fail(FAIL, "order not found");
            int st = i(o, "status");
            JsonObject data = new JsonObject();
            data.addProperty("resultStatus", st == 1 ? 1 : st == 2 ? 2 : 0);
            data.addProperty("status", st == 1 ? 1 : st == 2 ? 2 : 0);
            data.addProperty("buyTradeNo", s(o, "orderId"));
            return ok(data);
        }, "recoveryAccount/accountBuyOrderResult");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            expireOrders();
            settleOrders();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : state.orders.values()) {
                if ("recovery".equals(s(o, "kind")) && i(o, "userId") == i(u, "id") && !o.has("deleted")) list.add(recoveryBuyView(o));
            }
            Collections.reverse(list);
            return ok(page(list, req, 10));
        }, "recoveryAccount/recoveryBuyAccountSalePage");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject o = tradeOrder(req);
            if (o == null || !"recovery".equals(s(o, "kind")) || i(o, "userId") != i(u, "id")) return fail(FAIL, "order not found");
            if (i(o, "status") == 0) closeOrder(o);
            else o.addProperty("deleted", true);
            return ok();
        }, "recoveryAccount/cancelRecoveryAccountBuy");
    }

    /** BuyAccountRecordBean / BuyAccountOrderDetailBean: buyStatus 0 waiting, 1 done, 2 closed. */
    private JsonObject recoveryBuyView(JsonObject o) {
        JsonObject l = state.recycled.get(i(o, "listingId"));
        JsonObject v = l == null ? new JsonObject() : recycledView(l);
        int st = i(o, "status");
        long window = state.seed.getAsJsonObject("config").get("orderPayMinutes").getAsLong() * 60_000L;
        long left = Math.max(0, o.get("createTime").getAsLong() + window - System.currentTimeMillis()) / 1000;
        v.addProperty("buyTradeNo", s(o, "orderId"));
        v.addProperty("accountBuyId", s(o, "orderId"));
        v.addProperty("buyStatus", st == 0 ? 0 : st == 1 ? 1 : 2);
        v.addProperty("waitPayTime", st == 0 ? left : 0);
        v.addProperty("payTime", st == 0 ? left : 0);
        v.addProperty("twoPassword", st == 1 && l != null ? s(l, "twoPassword") : "");
        v.addProperty("saleMoney", s(o, "money"));
        return v;
    }

    // ---------------------------------------------------------------- game chat rooms and red packets
    // The chat itself runs in the in-process IM stand-in; this side keeps rooms, members, notices and red packets.

    private JsonObject room(Req req) {
        String tid = req.str("tid", "teamId");
        for (JsonObject r : state.rooms.values()) if (s(r, "tid").equals(tid)) return r;
        return null;
    }

    private static boolean member(JsonObject room, JsonObject u) {
        return u != null && arr(room, "members").contains(new com.google.gson.JsonPrimitive(i(u, "id")));
    }

    private JsonObject noticeView(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("createTime", time(n.get("createTime").getAsLong() * 1000));
        o.addProperty("createTimeStr", time(n.get("createTime").getAsLong() * 1000));
        return o;
    }

    private JsonObject redPacketPage(JsonObject hb, JsonObject u, Req req) {
        JsonObject sender = state.users.get(i(hb, "senderId"));
        List<JsonObject> records = new ArrayList<>();
        int best = -1, bestTtb = -1;
        JsonArray takes = arr(hb, "takes");
        for (int k = 0; k < takes.size(); k++) {
            int t = i(takes.get(k).getAsJsonObject(), "ttb");
            if (t > bestTtb) {
                bestTtb = t;
                best = k;
            }
        }
        int mine = 0;
        for (int k = 0; k < takes.size(); k++) {
            JsonObject t = takes.get(k).getAsJsonObject();
            JsonObject taker = state.users.get(i(t, "userId"));
            if (u != null && i(t, "userId") == i(u, "id")) mine = i(t, "ttb");
            JsonObject r = new JsonObject();
            r.addProperty("headImg", taker == null ? "" : abs(s(taker, "headImg")));
            r.addProperty("nickname", taker == null ? "" : s(taker, "nickname"));
            r.addProperty("recordTtb", i(t, "ttb"));
            r.addProperty("createTime", t.get("time").getAsLong());
            r.addProperty("hbNumber", i(hb, "number"));
            r.addProperty("hbSurplusNumber", i(hb, "number") - takes.size());
            r.addProperty("tid", s(hb, "tid"));
            r.addProperty("hbId", String.valueOf(i(hb, "id")));
            r.addProperty("status", k == best && takes.size() == i(hb, "number") ? 1 : 0);
            records.add(r);
        }
        long hours = i(state.seed.getAsJsonObject("config"), "redPacketHours") * 3600L;
        long left = Math.max(0, hb.get("time").getAsLong() + hours - System.currentTimeMillis() / 1000);
        JsonObject o = new JsonObject();
        o.add("dataPage", page(records, req, 50));
        o.addProperty("headImg", sender == null ? "" : abs(s(sender, "headImg")));
        o.addProperty("nickname", sender == null ? "" : s(sender, "nickname"));
        o.addProperty("recordTtb", i(hb, "ttb"));
        o.addProperty("ttb", mine);
        o.addProperty("hbNumber", i(hb, "number"));
        o.addProperty("hbSurplusNumber", i(hb, "number") - takes.size());
        o.addProperty("receiveFinishTime", (int) left);
        o.addProperty("status", left == 0 ? 2 : takes.size() >= i(hb, "number") ? 1 : 0); // the dialog's states: 0 open, 1 all taken, 2 expired
        o.addProperty("hbInitiatorType", u != null && i(u, "id") == i(hb, "senderId") ? 0 : 1);
        o.addProperty("receiveStatus", mine > 0 ? 1 : 0);
        return o;
    }

    private void imRoutes() {
        route(req -> {
            JsonObject u = user(req);
            JsonArray out = new JsonArray();
            for (JsonObject r : state.rooms.values()) {
                if (member(r, u)) continue;
                JsonObject g = state.games.get(i(r, "gameId"));
                JsonObject o = new JsonObject();
                o.addProperty("tid", s(r, "tid"));
                o.addProperty("roomId", i(r, "id"));
                o.addProperty("name", s(r, "name"));
                o.addProperty("roomName", s(r, "name"));
                o.addProperty("icon", abs(s(r, "icon")));
                o.addProperty("gameId", i(r, "gameId"));
                o.addProperty("gameName", g == null ? "" : s(g, "gameName"));
                o.addProperty("currentMember", arr(r, "members").size());
                o.addProperty("roomDescription", s(r, "description"));
                out.add(o);
            }
            return ok(out);
        }, "yunXinImApp/getRecommendRoom");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int gameId = req.num(0, "gameId");
            JsonArray out = new JsonArray();
            for (JsonObject r : state.rooms.values()) {
                boolean wanted = !req.str("tid").isEmpty() ? s(r, "tid").equals(req.str("tid")) : i(r, "gameId") == gameId;
                if (!wanted) continue;
                JsonArray members = arr(r, "members");
                if (!member(r, u)) {
                    if (members.size() >= i(r, "memberLimit")) return fail(FAIL, "the room is full");
                    members.add(i(u, "id"));
                }
                // the IM server holds the room's team under the room's name, with the room's members (the user among them) in it under their nicknames
                for (JsonElement m : members) {
                    com.netease.nimlib.sdk.standin.NimStore.get().updateUser("im" + m.getAsInt(), s(state.users.get(m.getAsInt()), "nickname"), "", null, "");
                    com.netease.nimlib.sdk.standin.NimStore.get().join(s(r, "tid"), "im" + m.getAsInt()).setName(s(r, "name"));
                }
                // the room's owner owns its team
                com.netease.nimlib.sdk.standin.NimStore.get().setMemberType(s(r, "tid"), "im" + s(r, "owner"), com.netease.nimlib.sdk.team.constant.TeamMemberType.Owner);
                JsonObject o = new JsonObject();
                o.addProperty("accid", "im" + i(u, "id"));
                o.addProperty("token", imToken(u));
                o.addProperty("tid", s(r, "tid"));
                o.addProperty("roomId", i(r, "id"));
                o.addProperty("roomName", s(r, "name"));
                o.addProperty("realRoomName", s(r, "name"));
                o.addProperty("userLevel", i(u, "vipLevel"));
                JsonArray notices = arr(r, "notices");
                if (notices.size() > 0) o.add("notice", noticeView(notices.get(notices.size() - 1).getAsJsonObject()));
                // the room's gift for members: the first gift of the game the user has not taken yet
                o.addProperty("giftId", 0);
                o.addProperty("giftCode", "");
                o.addProperty("method", "");
                for (JsonObject gift : state.gifts.values()) {
                    if (i(gift, "gameId") == i(r, "gameId") && claimOf(gift, u) == null && i(gift, "giftType") == 0 && giftRemain(gift) > 0) {
                        o.addProperty("giftId", i(gift, "id"));
                        o.addProperty("method", s(gift, "method"));
                        break;
                    }
                }
                out.add(o);
            }
            if (out.size() == 0) return fail(FAIL, "no room for this game");
            return ok(out);
        }, "yunXinImApp/enterRoom");

        route(req -> {
            JsonObject r = room(req);
            if (r == null) return fail(FAIL, "room not found");
            JsonObject u = user(req);
            JsonArray notices = arr(r, "notices");
            JsonObject o = new JsonObject();
            if (notices.size() > 0) o.add("roomNoticeVo", noticeView(notices.get(notices.size() - 1).getAsJsonObject()));
            o.addProperty("createTime", i(r, "createTime"));
            o.addProperty("currentMember", arr(r, "members").size());
            o.addProperty("icon", abs(s(r, "icon")));
            o.addProperty("id", i(r, "id"));
            o.addProperty("isEnter", member(r, u) ? 1 : 0);
            o.addProperty("name", s(r, "name"));
            o.addProperty("owner", s(r, "owner"));
            o.addProperty("roomDescription", s(r, "description"));
            o.addProperty("roomRule", s(r, "rule"));
            o.addProperty("subjectStatus", r.has("subject") ? 1 : 0);
            o.addProperty("teamMemberLimit", i(r, "memberLimit"));
            o.addProperty("tid", s(r, "tid"));
            return ok(o);
        }, "yunXinImApp/getRoomDetail");

        route(req -> {
            JsonObject r = room(req);
            if (r == null) return fail(FAIL, "room not found");
            List<JsonObject> list = new ArrayList<>();
            JsonArray notices = arr(r, "notices");
            for (int k = notices.size() - 1; k >= 0; k--) list.add(noticeView(notices.get(k).getAsJsonObject()));
            return ok(page(list, req, 20));
        }, "yunXinImApp/getRoomNoticeList");

        route(req -> {
            JsonObject r = room(req);
            if (r == null) return fail(FAIL, "room not found");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r, "news")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("icon", abs(s(n, "icon")));
                out.add(n);
            }
            return ok(out);
        }, "yunXinImApp/getRoomNewsList");

        route(req -> {
            JsonObject r = room(req);
            if (r == null) return fail(FAIL, "room not found");
            return ok(arr(r, "tools").deepCopy());
        }, "yunXinImApp/getShortcutBarList");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject r = room(req);
            if (r == null) return fail(FAIL, "room not found");
            if (!member(r, u)) return fail(FAIL, "join the room first");
            JsonObject subject = new JsonObject();
            subject.addProperty("userId", i(u, "id"));
            subject.addProperty("time", System.currentTimeMillis());
            r.add("subject", subject);
            return ok();
        }, "yunXinIm/launchSubject");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject r = room(req);
            if (r == null || !member(r, u)) return fail(FAIL, "join the room first");
            if (s(u, "payPassword").isEmpty()) return fail(FAIL, "set a pay password first");
            if (!s(u, "payPassword").equals(req.str("payPassword"))) return fail(FAIL, "wrong pay password");
            int ttb = req.num(0, "ttb");
            int number = req.num(0, "hbNumber");
            if (number < 1 || ttb < number) return fail(FAIL, "each red packet needs at least 1 coin");
            if (parseOr(s(u, "ttbAmount")) < ttb) return fail(FAIL, "not enough coins");
            u.addProperty("ttbAmount", trimNumber(parseOr(s(u, "ttbAmount")) - ttb));
            JsonObject hb = new JsonObject();
            int id = state.newId();
            hb.addProperty("id", id);
            hb.addProperty("tid", s(r, "tid"));
            hb.addProperty("senderId", i(u, "id"));
            hb.addProperty("ttb", ttb);
            hb.addProperty("left", ttb);
            hb.addProperty("number", number);
            hb.addProperty("time", System.currentTimeMillis() / 1000);
            hb.add("takes", new JsonArray());
            state.redPackets.put(id, hb);
            JsonObject cr = new JsonObject();
            cr.addProperty("userId", i(u, "id"));
            cr.addProperty("ttb", -ttb);
            cr.addProperty("type", "Red packet sent");
            cr.addProperty("createTime", System.currentTimeMillis() / 1000);
            state.coinRecords.add(cr);
            JsonObject data = new JsonObject();
            data.addProperty("hbId", String.valueOf(id));
            data.addProperty("tid", s(r, "tid"));
            // the IM server posts the red packet into the room as the sender's custom message (60002 {type, data, msg})
            com.netease.nimlib.sdk.standin.NimStore.get().postCustom(s(r, "tid"), "im" + i(u, "id"),
                    "{\"type\":60002,\"data\":" + data + ",\"msg\":\"\"}");
            return ok(data);
        }, "yunXinImApp/sendImHb");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject hb = state.redPackets.get(req.num(0, "hbId", "id"));
            if (hb == null) return fail(FAIL, "red packet not found");
            JsonObject r = room(req);
            if (r != null && !member(r, u)) return fail(FAIL, "join the room first");
            JsonArray takes = arr(hb, "takes");
            for (JsonElement t : takes) if (i(t.getAsJsonObject(), "userId") == i(u, "id")) return fail(2, "already received"); // the app reads 2 as taken already
            long hours = i(state.seed.getAsJsonObject("config"), "redPacketHours") * 3600L;
            if (System.currentTimeMillis() / 1000 - hb.get("time").getAsLong() > hours) return fail(FAIL, "the red packet has expired");
            int remaining = i(hb, "number") - takes.size();
            if (remaining <= 0) return fail(FAIL, "all taken");
            int left = i(hb, "left");
            // lucky split: the last one takes the rest, others take 1..2x the average of what is left
            int got = remaining == 1 ? left : 1 + random.nextInt(Math.max(1, 2 * left / remaining - 1));
            got = Math.min(got, left - (remaining - 1));
            hb.addProperty("left", left - got);
            JsonObject t = new JsonObject();
            t.addProperty("userId", i(u, "id"));
            t.addProperty("ttb", got);
            t.addProperty("time", System.currentTimeMillis() / 1000);
            takes.add(t);
            u.addProperty("ttbAmount", trimNumber(parseOr(s(u, "ttbAmount")) + got));
            JsonObject cr = new JsonObject();
            cr.addProperty("userId", i(u, "id"));
            cr.addProperty("ttb", got);
            cr.addProperty("type", "Red packet received");
            cr.addProperty("createTime", System.currentTimeMillis() / 1000);
            state.coinRecords.add(cr);
            JsonObject data = new JsonObject();
            data.addProperty("ttb", got);
            return ok(data);
        }, "yunXinImApp/receiveImHb");

        route(req -> {
            JsonObject hb = state.redPackets.get(req.num(0, "id", "hbId"));
            if (hb == null) return fail(FAIL, "red packet not found");
            return ok(redPacketPage(hb, user(req), req));
        }, "yunXinImApp/imHbDetails", "yunXinImApp/imHbPage");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int type = req.num(1, "type");
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(state.redPackets.values());
            Collections.reverse(all);
            for (JsonObject hb : all) {
                JsonObject sender = state.users.get(i(hb, "senderId"));
                JsonArray takes = arr(hb, "takes");
                if (type == 2) {
                    if (i(hb, "senderId") != i(u, "id")) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("headImg", abs(s(u, "headImg")));
                    r.addProperty("nickname", s(u, "nickname"));
                    r.addProperty("recordTtb", i(hb, "ttb"));
                    r.addProperty("createTime", hb.get("time").getAsLong());
                    r.addProperty("hbNumber", i(hb, "number"));
                    r.addProperty("hbSurplusNumber", i(hb, "number") - takes.size());
                    r.addProperty("tid", s(hb, "tid"));
                    r.addProperty("hbId", String.valueOf(i(hb, "id")));
                    r.addProperty("status", 0);
                    list.add(r);
                } else {
                    for (JsonElement e : takes) {
                        JsonObject t = e.getAsJsonObject();
                        if (i(t, "userId") != i(u, "id")) continue;
                        JsonObject r = new JsonObject();
                        r.addProperty("headImg", sender == null ? "" : abs(s(sender, "headImg")));
                        r.addProperty("nickname", sender == null ? "" : s(sender, "nickname"));
                        r.addProperty("recordTtb", i(t, "ttb"));
                        r.addProperty("createTime", t.get("time").getAsLong());
                        r.addProperty("hbNumber", i(hb, "number"));
                        r.addProperty("hbSurplusNumber", i(hb, "number") - takes.size());
                        r.addProperty("tid", s(hb, "tid"));
                        r.addProperty("hbId", String.valueOf(i(hb, "id")));
                        r.addProperty("status", 0);
                        list.add(r);
                    }
                }
            }
            return ok(page(list, req, 10));
        }, "yunXinImApp/imHbRecordPage");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int income = 0, pay = 0;
            for (JsonObject hb : state.redPackets.values()) {
                if (i(hb, "senderId") == i(u, "id")) pay += i(hb, "ttb");
                for (JsonElement e : arr(hb, "takes")) if (i(e.getAsJsonObject(), "userId") == i(u, "id")) income += i(e.getAsJsonObject(), "ttb");
            }
            JsonObject data = new JsonObject();
            data.addProperty("incomeTtb", income);
            data.addProperty("payTtb", pay);
            return ok(data);
        }, "yunXinImApp/imHbRecordTtb");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            if (req.str("accid", "reportedAccid", "tid").isEmpty()) return fail(FAIL, "nothing to report");
            return record("imOperation/reportUser", req);
        }, "imOperation/reportUser");
    }

    private void otherRoutes() {
        // image captcha check for a user name: a request is good when it carries the ticket and randStr the captcha gave
        // (the app sends them as commitKey and verifyCode)
        route(req -> {
            JsonObject o = new JsonObject();
            // Only the presence of both values is tested. A captcha provider would verify the pair
            // against the challenge it issued. Here any two non-empty strings pass, and an empty
            // one fails.
            boolean good = !req.str("ticket", "commitKey").isEmpty() && !req.str("randStr", "verifyCode").isEmpty();
            o.addProperty("code", good ? OK : FAIL);
            o.addProperty("message", good ? "success" : "captcha failed");
            o.addProperty("result", good ? 1 : 0);
            return o;
        }, "captcha/verify");

        // a login token for an external game's SDK: only for a logged-in user and a known game
        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject g = state.games.get(req.num(0, "gameId", "gameid", "pfgameid"));
            if (g == null) return fail(FAIL, "game not found");
            String token = "sdk" + Integer.toHexString((i(u, "id") + ":" + i(g, "gameId") + ":" + s(u, "lastToken")).hashCode());
            state.verifications.put("sdk#" + token, System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("userid", i(u, "id"));
            data.addProperty("username", s(u, "username"));
            return ok(data);
        }, "user/getsdklogintoken");

        // the customer-service profile of the user
        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject data = new JsonObject();
            data.addProperty("userId", i(u, "id"));
            data.addProperty("name", s(u, "nickname"));
            data.addProperty("mobile", s(u, "mobile"));
            return ok(data);
        }, "members/qyuserinfo2");

        Route cardList = req -> {
            // card types (InvestCardType): 1 normal, 2 super, 3 zero (the coin card)
            int type = req.path.endsWith("getTtbInvestCard") ? 3 : 2;
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(state.seed, "investCards")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (i(c, "type") != type) continue;
                // the names SuperCardBean and ZeroCardBean read
                c.addProperty("cardId", i(c, "id"));
                c.addProperty("cardName", s(c, "name"));
                c.addProperty("cardTypeName", s(c, "name"));
                c.addProperty("cardType", type);
                c.addProperty("cardPrice", s(c, "price"));
                c.addProperty("cardValue", s(c, "value"));
                c.addProperty("everydayPtbNum", i(c, "ttb"));
                out.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("list", out);
            data.add("cardList", out);
            return ok(data);
        };
        route(cardList, "investcard/getSuperInvestCardList", "investcard/getTtbInvestCard");
    }

    private boolean onSale(String gameUserId) {
        for (JsonObject l : state.listings.values()) {
            int st = i(l, "status");
            if (s(l, "gameUserId").equals(gameUserId) && (st == 0 || st == 3 || st == 5)) return true;
        }
        return false;
    }

    /** What the payment SDK would be handed (type 1 Alipay, 2 WeChat); paying it is up to a test's markOrderPaid. */
    private JsonObject payInfo(JsonObject o, Req req) {
        int type = req.num(2, "type", "payType");
        o.addProperty("payType", type);
        JsonObject data = new JsonObject();
        String id = s(o, "orderId");
        data.addProperty("orderId", id);
        data.addProperty("payChannel", req.num(0, "wap") == 1 ? 1 : 0);
        // The Alipay order string carries only the trade number, the amount and the subject. It
        // has no app id and no signature, both of which the Alipay SDK needs, so the app cannot
        // pay through it. The h5pay url set below is the page that shows the order.
        data.addProperty("param", "out_trade_no=" + id + "&total_amount=" + s(o, "money") + "&subject=order " + id);
        data.addProperty("url", url() + "h5pay/" + id);
        // The WeChat fields are fixed strings, and the nonce and sign are Java hash codes. They
        // are not the signature WeChat Pay computes over the parameters with the merchant key, so
        // the WeChat SDK would refuse them.
        data.addProperty("appId", "wx-local-pay");
        data.addProperty("mchId", "local-merchant");
        data.addProperty("prepayId", "prepay_" + id);
        data.addProperty("packageValue", "Sign=WXPay");
        data.addProperty("nonceStr", Integer.toHexString(id.hashCode()));
        data.addProperty("timestamp", String.valueOf(o.get("createTime").getAsLong() / 1000));
        data.addProperty("sign", Integer.toHexString((id + s(o, "money")).hashCode()));
        return data;
    }

    // ---------------------------------------------------------------- rebate ("welfare") activities
    // handleStatus of an application: 1 under review, 3 sent, 5 rejected (may apply again), 7 waiting for the award choice.

    private JsonObject welfare(int id) {
        for (JsonElement e : arr(state.seed, "welfares")) if (i(e.getAsJsonObject(), "welfareId") == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject gameAccount(JsonObject u, String account) {
        for (JsonElement e : arr(u, "gameAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "username").equals(account) || s(a, "gameUserId").equals(account)) return a;
        }
        return null;
    }

    private static String statusText(int st) {
        switch (st) {
            case 1: return "Under review";
            case 3: return "Sent";
            case 5: return "Rejected";
            case 7: return "Choose your award";
            default: return "Submitted";
        }
    }

    private JsonObject applicationView(JsonObject a) {
        JsonObject w = welfare(i(a, "welfareId"));
        JsonObject g = state.games.get(i(w, "gameId"));
        JsonObject o = new JsonObject();
        o.addProperty("applyResultId", i(a, "id"));
        o.addProperty("orderId", s(a, "orderId"));
        o.addProperty("welfareId", i(a, "welfareId"));
        o.addProperty("title", s(w, "activityName"));
        o.addProperty("description", s(w, "welfareContent"));
        o.addProperty("activityType", i(w, "activityType"));
        o.addProperty("activityTimeType", 1);
        o.addProperty("activityTime", date(w.get("createTime").getAsLong()));
        o.addProperty("activityEndTime", date(w.get("endTime").getAsLong()));
        o.addProperty("account", s(a, "account"));
        o.addProperty("gameName", g == null ? "" : s(g, "gameName"));
        o.addProperty("gameIcon", g == null ? "" : abs(s(g, "gameIcon")));
        o.addProperty("pfgameid", i(w, "gameId"));
        o.addProperty("classifyGameId", i(w, "gameId"));
        o.addProperty("handleStatus", i(a, "handleStatus"));
        o.addProperty("hStatusText", statusText(i(a, "handleStatus")));
        o.addProperty("playerRemark", s(a, "remark").isEmpty() ? 0 : 1);
        o.addProperty("showApplyAgain", i(a, "handleStatus") >= 5 && i(a, "handleStatus") <= 7); // the row's 重新申请 (5, 6) or 去选择 (7)
        return o;
    }

    private void welfareRoutes() {
        route(req -> {
            JsonObject u = user(req);
            int gameId = req.num(0, "gameId", "pfgameId");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(state.seed, "welfares")) {
                JsonObject w = e.getAsJsonObject();
                if (gameId != 0 && i(w, "gameId") != gameId) continue;
                JsonObject g = state.games.get(i(w, "gameId"));
                boolean joined = false;
                if (u != null) {
                    for (JsonObject a : state.applications.values()) {
                        if (i(a, "userId") == i(u, "id") && i(a, "welfareId") == i(w, "welfareId")) joined = true;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("activityName", s(w, "activityName"));
                o.addProperty("activityType", i(w, "activityType"));
                o.addProperty("welfareContent", s(w, "welfareContent"));
                o.addProperty("welfareId", i(w, "welfareId"));
                o.addProperty("createTime", w.get("createTime").getAsLong());
                o.addProperty("autoSend", i(w, "autoSend"));
                o.addProperty("join", joined ? 1 : 0);
                o.addProperty("canJoin", i(w, "autoSend") == 1 || w.get("endTime").getAsLong() < System.currentTimeMillis() ? 0 : 1);
                o.addProperty("platformId", i(w, "platformId"));
                o.addProperty("rebateType", i(w, "rebateType"));
                o.addProperty("pfgameId", String.valueOf(i(w, "gameId")));
                o.addProperty("gamename", g == null ? "" : s(g, "gameName"));
                o.addProperty("pfgamename", g == null ? "" : s(g, "gameName"));
                out.add(o);
            }
            return ok(out);
        }, "api/activity/activityWelfareStarList");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject w = welfare(req.num(0, "welfareId"));
            if (w == null) return fail(FAIL, "activity not found");
            String account = req.str("account");
            JsonObject last = null;
            boolean today = false;
            for (JsonObject a : state.applications.values()) {
                if (i(a, "userId") != i(u, "id") || i(a, "welfareId") != i(w, "welfareId") || !s(a, "account").equals(account)) continue;
                last = a;
                if (date(a.get("time").getAsLong()).equals(date(System.currentTimeMillis()))) today = true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("haveApplied", last != null);
            data.addProperty("todayApplied", today);
            data.addProperty("applyResultId", last == null ? 0 : i(last, "id"));
            data.addProperty("applyMsg", last == null ? "" : "You applied already (" + statusText(i(last, "handleStatus")) + ")");
            return ok(data);
        }, "api/activity/judge");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject w = welfare(req.num(0, "welfareId"));
            if (w == null) return fail(FAIL, "activity not found");
            JsonObject a = gameAccount(u, req.str("account"));
            double charged = a == null ? 0 : d(a, "money");
            boolean reach = charged >= d(w, "minCharge");
            JsonObject data = new JsonObject();
            data.addProperty("reach", reach);
            data.addProperty("activityDateApply", w.get("endTime").getAsLong() > System.currentTimeMillis());
            data.addProperty("amountMsg", reach ? "Top-ups " + trimNumber(charged) + " reach the activity"
                    : "Top-ups " + trimNumber(charged) + " are below " + trimNumber(d(w, "minCharge")));
            return ok(data);
        }, "api/activity/validateAmount");

        route(req -> {
            JsonObject w = welfare(req.num(0, "welfareId"));
            if (w == null) return fail(FAIL, "activity not found");
            long open = req.num(0, "openserverTime") * 1000L;
            JsonObject out = ok();
            boolean inRange = open == 0 || open <= System.currentTimeMillis();
            out.addProperty("code", inRange ? OK : FAIL);
            out.addProperty("message", inRange ? "success" : "the server has not opened yet");
            out.addProperty("result", inRange);
            return out;
        }, "api/activity/checkOpenserverTime");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject w = welfare(req.num(0, "welfareId"));
            if (w == null) return fail(FAIL, "activity not found");
            String account = req.str("account");
            JsonObject acc = gameAccount(u, account);
            if (acc == null) return fail(FAIL, "not your game account");
            if (d(acc, "money") < d(w, "minCharge")) return fail(FAIL, "top-ups do not reach the activity");
            if (req.str("roleName").isEmpty()) return fail(FAIL, "role name is required");
            JsonObject a = new JsonObject();
            int id = state.newId();
            a.addProperty("id", id);
            a.addProperty("orderId", "W" + id);
            a.addProperty("userId", i(u, "id"));
            a.addProperty("welfareId", i(w, "welfareId"));
            a.addProperty("account", account);
            a.addProperty("nickName", req.str("nickName"));
            a.addProperty("roleName", req.str("roleName"));
            a.addProperty("server", req.str("server"));
            a.addProperty("contact", req.str("joinActivity"));
            a.addProperty("remark", req.str("playerRemark"));
            a.addProperty("images", req.str("imageUrl"));
            a.addProperty("openserverTime", req.str("openserverTime"));
            a.addProperty("charge", d(acc, "money"));
            a.addProperty("time", System.currentTimeMillis());
            a.addProperty("handleStatus", arr(w, "awards").size() > 0 ? 7 : 1);
            state.applications.put(id, a);
            return ok(new com.google.gson.JsonPrimitive(id));
        }, "api/activity/applyWelfare");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            int status = req.num(0, "status");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : state.applications.values()) {
                if (i(a, "userId") != i(u, "id") || (status != 0 && i(a, "handleStatus") != status)) continue;
                list.add(applicationView(a));
            }
            Collections.reverse(list);
            return ok(page(list, req, 10));
        }, "api/activity/userApplyPage");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            String orderId = req.str("orderId");
            for (JsonObject a : state.applications.values()) {
                if (i(a, "userId") == i(u, "id") && s(a, "orderId").equals(orderId)) {
                    return i(a, "handleStatus") == 5 ? ok() : fail(FAIL, "this application cannot be submitted again");
                }
            }
            return fail(FAIL, "application not found");
        }, "api/activity/applyAgain");

        route(req -> {
            JsonObject u = user(req);
            JsonObject w = welfare(req.num(0, "welfareId"));
            if (w == null) return fail(FAIL, "activity not found");
            JsonObject g = state.games.get(i(w, "gameId"));
            JsonObject data = new JsonObject();
            data.addProperty("welfareId", i(w, "welfareId"));
            data.addProperty("activityName", s(w, "activityName"));
            data.addProperty("activityType", i(w, "activityType"));
            data.addProperty("welfareContent", s(w, "welfareContent"));
            data.addProperty("gameName", g == null ? "" : s(g, "gameName"));
            data.addProperty("gameIcon", g == null ? "" : abs(s(g, "gameIcon")));
            data.addProperty("minCharge", trimNumber(d(w, "minCharge")));
            data.addProperty("startTime", date(w.get("createTime").getAsLong()));
            data.addProperty("endTime", date(w.get("endTime").getAsLong()));
            data.addProperty("autoSend", i(w, "autoSend"));
            data.addProperty("logged", u != null);
            // the names the detail bean (RebateInfoResult) reads
            data.addProperty("title", s(w, "activityName"));
            data.addProperty("content", s(w, "welfareContent"));
            data.addProperty("activityTime", date(w.get("createTime").getAsLong()));
            data.addProperty("activityEndTime", date(w.get("endTime").getAsLong()));
            return ok(data);
        }, "api/activity/checkWelfareMsg");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject a = state.applications.get(req.num(0, "applyResultId", "id"));
            if (a == null || i(a, "userId") != i(u, "id")) return fail(FAIL, "application not found");
            JsonObject w = welfare(i(a, "welfareId"));
            JsonObject g = state.games.get(i(w, "gameId"));
            JsonObject base = new JsonObject();
            base.addProperty("applyResultId", i(a, "id"));
            base.addProperty("chargeMoney", (int) d(a, "charge"));
            base.addProperty("chargeTime", date(a.get("time").getAsLong()));
            base.addProperty("commitTime", time(a.get("time").getAsLong()));
            base.addProperty("fanAccount", s(a, "account"));
            base.addProperty("gameIcon", g == null ? "" : abs(s(g, "gameIcon")));
            base.addProperty("gameName", g == null ? "" : s(g, "gameName"));
            base.addProperty("handleStatus", i(a, "handleStatus"));
            base.addProperty("joinActivityTime", date(a.get("time").getAsLong()));
            base.addProperty("orderId", s(a, "orderId"));
            base.addProperty("orderStatusMsg", statusText(i(a, "handleStatus")));
            base.addProperty("playerMsg", s(a, "contact"));
            base.addProperty("playerRemark", s(a, "remark").isEmpty() ? 0 : 1);
            base.addProperty("resultStatus", i(a, "handleStatus") == 3 ? 1 : 0);
            base.addProperty("pfgameId", i(w, "gameId"));
            base.addProperty("platformId", i(w, "platformId"));
            base.addProperty("classifygameId", i(w, "gameId"));
            base.addProperty("role", s(a, "roleName"));
            base.addProperty("server", s(a, "server"));
            base.addProperty("screenshotUrl", s(a, "images"));
            base.addProperty("openserverTime", s(a, "openserverTime"));
            base.addProperty("showApplyAgain", i(a, "handleStatus") == 5);
            base.addProperty("nickName", s(a, "nickName"));
            JsonArray contents = new JsonArray();
            for (JsonElement e : arr(w, "awards")) {
                JsonObject aw = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("award", s(aw, "award"));
                c.addProperty("awardTitle", s(aw, "awardTitle"));
                c.addProperty("chargeLimit", i(aw, "chargeLimit"));
                c.addProperty("choiceNum", i(aw, "choiceNum"));
                c.addProperty("receiveAwardId", a.has("chosen") ? 1 : 0);
                c.addProperty("welfareContentId", i(aw, "welfareContentId"));
                c.add("choiceAward", arr(aw, "choiceAward").deepCopy());
                c.add("receiveAward", a.has("chosen") ? strings(Collections.singletonList(s(a, "chosen"))) : new JsonArray());
                contents.add(c);
            }
            JsonObject welfareData = new JsonObject();
            welfareData.addProperty("welfareId", i(w, "welfareId"));
            welfareData.addProperty("title", s(w, "activityName"));
            welfareData.addProperty("activityType", i(w, "activityType"));
            welfareData.addProperty("activityTime", date(w.get("createTime").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("baseData", base);
            data.add("sendMsgData", new JsonObject());
            data.add("welfareData", welfareData);
            data.add("contentDataList", contents);
            data.add("statusData", new JsonArray());
            return ok(data);
        }, "api/activity/applyDetail");

        route(req -> {
            JsonObject u = user(req);
            if (u == null) return fail(NOT_LOGGED_IN, "please log in");
            JsonObject a = state.applications.get(req.num(0, "applyResultId"));
            if (a == null || i(a, "userId") != i(u, "id")) return fail(FAIL, "application not found");
            if (i(a, "handleStatus") != 7) return fail(FAIL, "no award to choose");
            String award = req.str("receiveAward");
            JsonObject w = welfare(i(a, "welfareId"));
            boolean offered = false;
            for (JsonElement e : arr(w, "awards")) {
                for (String choice : toList(arr(e.getAsJsonObject(), "choiceAward"))) if (award.contains(choice)) offered = true;
            }
            if (!offered) return fail(FAIL, "choose one of the offered awards");
            a.addProperty("chosen", award);
            a.addProperty("handleStatus", 1);
            return ok();
        }, "api/activity/choiceAward");
    }

    private static List<JsonObject> toObjects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** A new unpaid order; only {@link #markOrderPaid(String)} pays it. */
    private JsonObject newOrder(JsonObject u, String kind, String money, Req req) {
        JsonObject order = new JsonObject();
        String id = "O" + System.currentTimeMillis() + state.newId();
        order.addProperty("orderId", id);
        order.addProperty("kind", kind);
        order.addProperty("userId", i(u, "id"));
        order.addProperty("money", money);
        order.addProperty("payType", req.str("payType", "type"));
        order.addProperty("status", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        state.orders.put(id, order);
        System.out.println("[backend] order " + id + " created (" + kind + ", " + money + "), unpaid");
        return order;
    }
}
