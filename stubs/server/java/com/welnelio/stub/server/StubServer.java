// Stands in for the vendor's server, which can't be had here: a small HTTP server on 127.0.0.1
// that answers the app's /api/pub/... and /api/pri/... endpoints from in-memory records loaded
// from seed.json (see Store), in the envelope {"code":1,"msg":..,"data":..} the callers read.
package com.welnelio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: answers a request with an envelope. */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A request as the handlers see it: its parameters, the logged-in user and any uploaded file. */
    static final class Req {
        final Store db;
        final JsonObject p;
        JsonObject user;
        String token;
        byte[] file;
        String fileName = "";

        Req(Store db, JsonObject p) {
            this.db = db;
            this.p = p;
        }

        /** A parameter as text ("" when absent or null). */
        String s(String k) {
            return Store.s(p, k);
        }

        JsonArray a(String k) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            JsonArray out = new JsonArray();
            if (e != null && !e.isJsonNull()) {
                for (String x : Store.s(p, k).split(",")) {
                    if (!x.isEmpty()) {
                        out.add(x);
                    }
                }
            }
            return out;
        }

        String role() {
            return Store.s(user, "roleId");
        }

        String uid() {
            return Store.s(user, "userId");
        }

        /** The page of a list as the callers page it (page, pageSize). */
        JsonObject page(java.util.List<JsonObject> list) {
            return Store.page(list, s("page"), s("pageSize"));
        }
    }

    static final String EXPIRED = "登录过期,请重新登录";
    private static StubServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final HttpServer http;
    private final int port;
    volatile Store db;

    private StubServer(int port) throws Exception {
        this.port = port;
        this.db = new Store(fileBase(port));
        SessionApi.register(this);
        CaseApi.register(this);
        PartyApi.register(this);
        TradeApi.register(this);
        StatsApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, job -> {
            Thread t = new Thread(job, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ---- static hooks for tests and the start command ----
    // A test JVM may load this class in more than one class loader (Robolectric gives each sandbox
    // its own); the first one serves the port, the others reach it through its /stub/ paths.

    /** Starts the stand-in on 127.0.0.1 at system property stub.port (default 18766), once. */
    public static synchronized void start() {
        if (instance == null && !"ok".equals(control("ping"))) {
            try {
                instance = new StubServer(Integer.getInteger("stub.port", 18766));
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
    }

    /** Reloads the seed: records, tokens, SMS codes and uploaded files start over. */
    public static synchronized void reset() {
        start();
        if (instance == null) {
            control("reset");
            return;
        }
        try {
            instance.db = new Store(fileBase(instance.port));
        } catch (Exception e) {
            throw new IllegalStateException("seed did not load", e);
        }
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            ((java.util.concurrent.ExecutorService) instance.http.getExecutor()).shutdown();
            instance = null;
        }
    }

    /** The code the SMS service stand-in last "sent" to a phone, or null. */
    public static String lastCode(String phone) {
        start();
        String code = instance != null ? instance.db.smsCodes.get(phone) : control("sms?phone=" + phone);
        return code == null || code.isEmpty() ? null : code;
    }

    /** Sets the version the upgrade check offers (the app is version 66). */
    public static void setLatestVersion(int versionCode) {
        start();
        if (instance != null) {
            instance.db.upgrade.addProperty("versionCode", versionCode);
        } else {
            control("version?code=" + versionCode);
        }
    }

    /**
     * Adds a record, given as JSON text in seed.json's form ("@-3", "seed/x"), to a kind of records
     * under the next id of key: for a test that needs more records than the seed holds.
     */
    public static void addRecord(String kind, String key, String json) {
        start();
        if (instance == null) {
            try {
                control("add?r=" + java.net.URLEncoder.encode(kind + " " + key + " " + json, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        synchronized (instance) {
            instance.db.addJson(kind, key, json);
        }
    }

    /** Appends records of a kind (a JSON array of objects), each under the next id of its key field. */
    public static void addRecords(String kind, String key, String json) {
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            addRecord(kind, key, e.toString());
        }
    }

    /**
     * Adds n copies of a seeded record (kind, key = id) with new ids and the name field numbered
     * ("name 1", "name 2", ...), for lists longer than a page.
     */
    public static void copies(String kind, String key, String id, String name, int n) {
        start();
        if (instance != null) {
            instance.db.copies(kind, key, id, name, n);
        } else {
            control("copies?q=" + String.join(",", kind, key, id, name, String.valueOf(n)));
        }
    }

    /** Asks the stand-in serving the port over HTTP; "" when none answers. */
    private static String control(String what) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + Integer.getInteger("stub.port", 18766) + "/stub/" + what).openConnection();
            c.setConnectTimeout(1000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }

    public static int port() {
        return Integer.getInteger("stub.port", 18766);
    }

    /** http://127.0.0.1:PORT/api/pub */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/pub";
    }

    public static String baseUrlPri() {
        return "http://127.0.0.1:" + port() + "/api/pri";
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server on " + baseUrl() + " and " + baseUrlPri() + " (Ctrl-C stops it)");
    }

    /** The /stub/ paths the static hooks use from another class loader. */
    private synchronized String control(String what, String query) throws Exception {
        String value = query == null ? "" : query.replaceFirst("^[a-z]+=", "");
        switch (what) {
            case "ping":
                return "ok";
            case "reset":
                db = new Store(fileBase(port));
                return "ok";
            case "sms":
                String code = db.smsCodes.get(value);
                return code == null ? "" : code;
            case "version":
                db.upgrade.addProperty("versionCode", Integer.parseInt(value));
                return "ok";
            case "add":
                String[] r = value.split(" ", 3);
                db.addJson(r[0], r[1], r[2]);
                return "ok";
            case "copies":
                String[] a = value.split(",");
                db.copies(a[0], a[1], a[2], a[3], Integer.parseInt(a[4]));
                return "ok";
            default:
                return "";
        }
    }

    // ---- routes ----

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint answered without a login token. */
    void onOpen(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    static String fileBase(int port) {
        return "http://127.0.0.1:" + port + "/files/";
    }

    // ---- envelopes ----

    static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject o = Store.obj("code", 1, "msg", msg);
        if (data != null) {
            o.add("data", Store.tree(data));
        }
        return o;
    }

    static JsonObject done(String msg) {
        return ok(msg, null);
    }

    static JsonObject fail(String msg) {
        return Store.obj("code", 0, "msg", msg);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/stub/")) {
                send(ex, 200, control(path.substring("/stub/".length()), ex.getRequestURI().getQuery()), "text/plain; charset=utf-8");
                return;
            }
            String api = path.replaceFirst("^/api/(pub|pri)", "");
            Handler h = api.equals(path) ? null : routes.get(api);
            if (h == null) {
                send(ex, 404, Store.obj("code", 404, "msg", "接口不存在: " + path).toString(), "application/json");
                return;
            }
            Store store = db;
            Req r = read(ex, store);
            JsonObject answer;
            synchronized (this) {
                r.token = String.valueOf(ex.getRequestHeaders().getFirst("token"));
                String userId = store.tokens.get(r.token);
                r.user = store.get("users", "userId", userId);
                if (r.user == null && !open.contains(api)) {
                    answer = Store.obj("code", 401, "msg", EXPIRED);
                } else {
                    answer = h.handle(r);
                }
            }
            send(ex, 200, answer.toString(), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, fail("服务器异常: " + e).toString(), "application/json; charset=utf-8");
        }
    }

    private Req read(HttpExchange ex, Store store) throws IOException {
        JsonObject p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(p, query);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Req r = new Req(store, p);
        if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.replaceFirst(".*boundary=", "").replace("\"", ""));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(p, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                    p.add(x.getKey(), x.getValue());
                }
            }
        }
        return r;
    }

    private static void form(JsonObject p, String text) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body: the part "file" is the upload, every other part a text parameter. */
    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceFirst("(?s).*?name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.file = content;
                r.fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else {
                r.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String text, String type) throws IOException {
        send(ex, status, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- files ----

    /** Keeps an uploaded file and answers the address it is served from. */
    static String keep(Req r) {
        String name = "up-" + (r.db.files.size() + 1) + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        r.db.files.put(name, r.file);
        return r.db.fileBase + name;
    }

    /** Serves an uploaded file; seed files (seed/...) and the upgrade package are made on the fly. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = db.files.get(name);
        if (bytes == null && (name.startsWith("seed/") || name.equals(Store.s(db.upgrade, "file")))) {
            bytes = made(name);
        }
        if (bytes == null) {
            send(ex, 404, "not found", "text/plain");
            return;
        }
        send(ex, 200, bytes, contentType(name));
    }

    private static byte[] made(String name) throws IOException {
        if (name.endsWith(".jpg") || name.endsWith(".png")) {
            if (System.getProperty("java.awt.headless") == null) {
                System.setProperty("java.awt.headless", "true");
            }
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Math.abs(name.hashCode()) % 0xFFFFFF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (name.endsWith(".pdf")) {
            return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Count 0/Kids[]>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        }
        if (name.endsWith(".stl")) {
            return "solid s\nfacet normal 0 0 1\nouter loop\nvertex 0 0 0\nvertex 1 0 0\nvertex 0 1 0\nendloop\nendfacet\nendsolid s\n"
                    .getBytes(StandardCharsets.US_ASCII);
        }
        return ("stand-in file " + name + " " + UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)))
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String name) {
        if (name.endsWith(".png") || name.startsWith("seed/") && name.endsWith(".jpg")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
