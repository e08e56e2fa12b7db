// Stand-in for the app's backend API, used by tests and the start command: the HTTP server.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Serves the app's Retrofit endpoints under /api/v1/, the OSS credential call (any path ending in
 * aliyun.com/oss/getClientPolicy), object upload and download (PUT/POST and GET of any other path, e.g.
 * /oss/BUCKET/KEY), and small placeholder pages under /web/. Replies use the app's Result envelope
 * {code, message, data}: 1 is OK, -2 not logged in, -1 any other failure.
 */
public final class BackendServer {

    static final int OK = 1, UN_LOGIN = -2, SERVER_ERROR = -1;

    /** One endpoint: its data object comes from the stored records. */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** A refusal that the app shows as a message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String message) {
            super(message);
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        final List<String> args = new ArrayList<>();
        final Map<String, String> query;
        final JsonElement body;
        final String host;
        final Map<String, String> replyHeaders = new HashMap<>();
        JsonObject me;
        String token;

        Req(Map<String, String> query, JsonElement body, String host) {
            this.query = query;
            this.body = body;
            this.host = host;
        }

        String q(String key) {
            String v = query.get(key.toLowerCase(Locale.ROOT));
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        int qi(String key, int def) {
            try {
                return q(key) == null ? def : Integer.parseInt(q(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String arg(int n) {
            return args.get(n);
        }

        JsonObject body() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String myId() {
            return Json.s(me, "Account_ID");
        }

        /** The requested page of a list, PageIndex counted from 1. */
        <T> List<T> page(List<T> all) {
            int size = Math.max(1, qi("PageSize", 20));
            int from = Math.max(0, (qi("PageIndex", 1) - 1) * size);
            return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern.toLowerCase(Locale.ROOT).split("/");
            this.open = open;
            this.handler = handler;
        }

        /** Matches a path; "*" segments become the request's args. */
        boolean matches(String method, String[] parts, Req r) {
            if (!this.method.equals(method) || parts.length != pattern.length) {
                return false;
            }
            for (int n = 0; n < parts.length; n++) {
                if (!pattern[n].equals("*") && !pattern[n].equals(parts[n].toLowerCase(Locale.ROOT))) {
                    return false;
                }
            }
            for (int n = 0; n < parts.length; n++) {
                if (pattern[n].equals("*")) {
                    r.args.add(parts[n]);
                }
            }
            return true;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    final Store store;
    final Accounts accounts;
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        store = Store.load();
        accounts = new Accounts(this);
        new Inspections(this);
        new Stats(this);
        new Common(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. Each start begins from the seed data. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The Retrofit base URL, e.g. "http://127.0.0.1:PORT/api/v1/". */
    public String baseUrl() {
        return rootUrl() + "api/v1/";
    }

    /** "http://127.0.0.1:PORT/": the OSS endpoint and the prefix under which the credential call is served. */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to the phone number, or null. */
    public String lastCode(String phone) {
        return store.codes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route answered without an ApiKey. */
    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            if (path.startsWith("/api/v1/")) {
                api(ex, path.substring("/api/v1/".length()), host);
            } else if (path.endsWith("aliyun.com/oss/getClientPolicy")) {
                policy(ex, host);
            } else if (path.startsWith("/web/")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>"
                        + path + "</h3></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                object(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(SERVER_ERROR, "服务器内部错误: " + e, null), "");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String rest, String host) throws IOException {
        JsonElement body = null;
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length > 0) {
            body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        }
        Req r = new Req(query(ex.getRequestURI().getRawQuery()), body, host);
        String[] parts = rest.split("/");
        for (Route route : routes) {
            if (!route.matches(ex.getRequestMethod(), parts, r)) {
                continue;
            }
            if (!route.open || ex.getRequestHeaders().getFirst("ApiKey") != null) {
                r.token = ex.getRequestHeaders().getFirst("ApiKey");
                r.me = accounts.session(r.token);
                if (r.me == null && !route.open) {
                    sendJson(ex, 200, envelope(UN_LOGIN, "身份授权过期，请重新登录", null), host);
                    return;
                }
            }
            JsonObject reply;
            try {
                reply = envelope(OK, "操作成功", route.handler.handle(r));
            } catch (ApiError e) {
                reply = envelope(SERVER_ERROR, e.getMessage(), null);
            }
            for (Map.Entry<String, String> h : r.replyHeaders.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            sendJson(ex, 200, reply, host);
            return;
        }
        sendJson(ex, 404, envelope(SERVER_ERROR, "接口不存在: " + ex.getRequestMethod() + " " + rest, null), host);
    }

    /** The OSS credential call: {"data": {"ossClientPolicy": {"Credentials": {...}}}}, fresh keys an hour long. */
    private void policy(HttpExchange ex, String host) throws IOException {
        if (accounts.session(ex.getRequestHeaders().getFirst("ApiKey")) == null) {
            sendJson(ex, 200, envelope(UN_LOGIN, "身份授权过期，请重新登录", null), host);
            return;
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject credentials = Json.o("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "SecurityToken", UUID.randomUUID().toString(),
                "Expiration", utc.format(new Date(System.currentTimeMillis() + 3600_000L)));
        sendJson(ex, 200, envelope(OK, "操作成功", Json.o("ossClientPolicy", Json.o("Credentials", credentials))), host);
    }

    /**
     * Object storage: PUT or POST stores the body under its key, GET reads it back. The key is the path without its
     * leading slashes: for an IP endpoint the OSS SDK puts "//KEY", which the request line parser reads as
     * "//AUTHORITY/PATH", so the authority is taken back into the key.
     */
    private void object(HttpExchange ex, String path) throws IOException {
        java.net.URI uri = ex.getRequestURI();
        path = "/" + ((uri.getScheme() == null && uri.getAuthority() != null ? uri.getAuthority() : "") + path).replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        // Any PUT or POST is stored here without checking the Authorization signature, whereas
        // Aliyun OSS refuses requests that are unsigned or wrongly signed. The query string is
        // ignored as well, so a multipart part upload (a PUT with partNumber and uploadId) or a
        // PostObject form body is stored whole under the path. OSS would handle each of these as a
        // separate operation.
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] bytes = readAll(ex.getRequestBody());
            store.objects.put(path, bytes);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objectTypes.put(path, type == null ? "application/octet-stream" : type);
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                    md5.append(String.format("%02X", b));
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, null, new byte[0]);
            return;
        }
        byte[] bytes = store.objects.get(path);
        // A key that is not stored gets a plain-text 404 here, while OSS replies with an XML error
        // body whose Code is NoSuchKey.
        if (bytes == null || !("GET".equals(method) || "HEAD".equals(method))) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // GET and HEAD replies here carry no ETag or Last-Modified header, unlike OSS, which sends
        // both for a stored object.
        send(ex, 200, objectTypes.get(path), "HEAD".equals(method) ? new byte[0] : bytes);
    }

    static JsonObject envelope(int code, String message, JsonObject data) {
        JsonObject o = Json.o("code", code, "message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private void sendJson(HttpExchange ex, int status, JsonObject body, String host) throws IOException {
        String text = gson.toJson(body).replace("{host}", host);
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            q.put(k.toLowerCase(Locale.ROOT), v);
        }
        return q;
    }

    /** Starts the server on the port given (default 8080) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
        System.out.println("OSS endpoint and credential prefix: " + server.rootUrl());
    }
}
