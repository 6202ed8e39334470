// A small working replacement of the app's backend and CDN, which can't be had here. One loopback
// HTTP server answers: the backend endpoints under HttpConfig.baseUrl (user/*, file/*, syncData/*,
// vip/*, see Api), the Qiniu up host (see Qiniu), and, as an HTTP proxy (http.proxyHost/Port point
// the app's plain-http requests here, which then arrive as "GET http://host/path"), the static CDN
// (see Cdn) and the stored files: Qiniu objects at http://cdn.example/<key>, file/upload links.
// It stores what it is sent (Store) and never makes a user VIP nor completes a payment.
package com.norveza.lazycat.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** A received file part of a multipart body. */
    static final class Part {
        String filename, contentType;
        byte[] data;
    }

    /** A request as the handlers see it: text parameters from the query, a form, multipart or a JSON object. */
    static final class Req {
        String method, hostHeader, path;
        byte[] body = new byte[0];
        JsonElement json;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        private HttpExchange ex;

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, Object body) {
            return new Resp(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final Cdn cdn;
    private final Qiniu qiniu;
    private final Api api;
    private volatile Clock clock = Clock.systemUTC();
    volatile String bucketAddress = "files.backend.example";

    private BackendServer(int port, Path dir) throws IOException {
        store = new Store(dir);
        cdn = new Cdn(dir);
        qiniu = new Qiniu(this, store);
        api = new Api(this, store, qiniu);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port), keeping its state in memory only. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, null);
    }

    /** Starts on 127.0.0.1:port, keeping its state also in dir (state.json, blobs/, optional cdn/ overrides). */
    public static BackendServer start(int port, Path dir) throws IOException {
        return new BackendServer(port, dir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for HttpConfig.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- settings a run or a test may change ----

    /** The time the server reckons with (deletion countdown, token deadlines, coupons). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    long now() {
        return clock.millis();
    }

    /** appVersion.json as served on both CDN hosts. */
    public void setAppVersion(String versionName, int versionCode, String description) {
        cdn.setAppVersion(versionName, versionCode, description);
    }

    /** market.json's two offers. */
    public void setMarket(boolean registerFreeVip, boolean renewalVipDiscount) {
        cdn.setMarket(registerFreeVip, renewalVipDiscount);
    }

    /** Serves these bytes at this path on every CDN host. */
    public void putStatic(String path, byte[] content, String contentType) {
        cdn.putStatic(path, new Cdn.Content(content, contentType));
    }

    /** The host file/getBucketAddress names (the app posts to http://<it>:8081/file/upload through the proxy). */
    public void setBucketAddress(String host) {
        bucketAddress = host;
    }

    /** Gives the user of this account a coupon for the next seconds: vip/getCouponExpire counts it down and the packages show their coupon prices. */
    public void grantCoupon(String account, long seconds) {
        synchronized (store) {
            Store.User u = store.userByAccount(account);
            if (u == null) throw new IllegalArgumentException("no such account: " + account);
            u.couponExpire = now() + seconds * 1000;
            store.save();
        }
    }

    // ---- what it holds, for checks ----

    /** The user of this account as user/getInfo gives it, or null. */
    public Map<String, Object> user(String account) {
        synchronized (store) {
            Store.User u = store.userByAccount(account);
            return u == null ? null : api.userJson(u);
        }
    }

    public List<Store.Feedback> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.d.feedback);
        }
    }

    public List<Store.Order> orders() {
        synchronized (store) {
            return new ArrayList<>(store.d.orders);
        }
    }

    /** The bytes stored at this path (a Qiniu key or a file/upload path), or null. */
    public byte[] file(String path) {
        synchronized (store) {
            Store.StoredFile f = store.d.files.get(path);
            return f == null ? null : store.blob(f.blob);
        }
    }

    /** The last backup of this account, or null. */
    public byte[] backup(String account) {
        synchronized (store) {
            Store.User u = store.userByAccount(account);
            Store.Backup b = u == null ? null : store.d.backups.get(u.userId);
            return b == null ? null : store.blob(b.blob);
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = read(ex);
            resp = route(r);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, Api.envelope(500, "服务器内部错误", null));
        }
        try {
            resp.headers.forEach(ex.getResponseHeaders()::set);
            if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(resp.status, head || resp.body.length == 0 ? -1 : resp.body.length);
            if (!head && resp.body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(resp.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Resp route(Req r) {
        // Release builds put the API under /api/; accept both.
        String endpoint = r.path.startsWith("api/") ? r.path.substring(4) : r.path;
        if (api.has(endpoint)) return api.handle(endpoint, r);
        Resp q = qiniu.handle(r);
        if (q != null) return q;
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            Cdn.Content c = cdn.get(r.path);
            if (c != null) return new Resp(200, c.type, c.bytes);
            synchronized (store) {
                Store.StoredFile f = store.d.files.get(r.path);
                byte[] data = f == null ? null : store.blob(f.blob);
                if (data != null) return new Resp(200, f.contentType, data);
            }
        }
        return new Resp(404, "text/plain; charset=utf-8", ("404 not found: " + r.path).getBytes(StandardCharsets.UTF_8));
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        // A proxy request carries the absolute URI; a direct one only the path and the Host header.
        r.hostHeader = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "") : hostHeader;
        String path = uri.getPath() == null ? "" : uri.getPath();
        r.path = path.startsWith("/") ? path.substring(1) : path;
        parseUrlEncoded(uri.getRawQuery(), r.params);
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(r.body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(r, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") && r.body.length > 0) {
            r.json = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
            if (r.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonPrimitive()) r.params.put(e.getKey(), v.getAsString());
                }
            }
        }
        return r;
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // the app's GET parameters are not encoded; keep what can't be decoded
        }
    }

    /** multipart/form-data (Qiniu SDK) or multipart/mixed with form-data parts (OkHttp's default in HttpWorker). */
    private static void parseMultipart(Req r, String contentType) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] body = r.body;
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) return;
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int start = pos + 2; // past CRLF
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) return;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = null, filename = null, partType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionParam(line, "name");
                    filename = dispositionParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Part p = new Part();
                    p.filename = filename;
                    p.contentType = partType;
                    p.data = data;
                    r.files.put(name, p);
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + delim.length;
        }
    }

    private static String dispositionParam(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String v = part.substring(key.length() + 1);
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v.replace("%22", "\"");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Starts the server: args [port [dir]]; prints the base URL and the settings that point the app at it. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println(s.baseUrl());
        System.out.println("-Dlazycat.baseUrl=" + s.baseUrl() + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
                + " -Dlazycat.qiniuUpHost=127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
