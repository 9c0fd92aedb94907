// Replacement for the bee app's backend gateway (http://gateway.bee.example/ and
// http://gateway.uat.bee.example/), which can't be had: a small in-memory server written from the
// app's callers (shared/backend-api.md). It also stands in for the Aliyun OSS image store that the
// app uploads to. This file: the HTTP plumbing, routing, token checks and the OSS store.
package gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 = a free port) and point the JVM at it with
 * http.proxyHost=127.0.0.1 / http.proxyPort={@link #port()}. The app's URLs stay as they are: the
 * requests arrive with an absolute URI and are routed on its host and path.
 */
public final class GatewayServer {

    static final List<String> GATEWAY_HOSTS = Arrays.asList(
            "gateway.bee.example", "gateway.uat.bee.example", "127.0.0.1", "localhost", "");

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One state for the process: the static test helpers read it. */
    static GatewayState state;

    private static final List<Route> ROUTES = new ArrayList<>();

    static {
        System.setProperty("java.awt.headless", "true");
        state = new GatewayState();
        AccountRoutes.register();
        CatalogRoutes.register();
        MarketRoutes.register();
        VehicleRoutes.register();
        MoneyRoutes.register();
    }

    private final HttpServer server;

    private GatewayServer(HttpServer server) {
        this.server = server;
    }

    public static GatewayServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "bee-gateway");
                t.setDaemon(true);
                return t;
            });
            server.createContext("/", GatewayServer::handle);
            server.setExecutor(pool);
            server.start();
            return new GatewayServer(server);
        } catch (IOException e) {
            throw new IllegalStateException("gateway could not listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Throws away every change and seeds the start data again. */
    public static void reset() {
        synchronized (GatewayServer.class) {
            state = new GatewayState();
        }
    }

    /** Publishes an app release: c/app/checkupdate answers it from now on (until reset()). */
    public static void releaseApp(String versionName, String downloadUrl, String updateContent) {
        synchronized (GatewayServer.class) {
            state.appRelease = o("versionName", versionName, "downloadUrl", downloadUrl, "updateContent", updateContent);
        }
    }

    /** Sets the deposit a seller needs per listed car (r/rule/getCurrentTradingRuleInfo) until reset(). */
    public static void depositPerCar(double yuan) {
        synchronized (GatewayServer.class) {
            state.depositPerCar = yuan;
        }
    }

    /** The last SMS code made for a phone (the one printed on the console), or null. */
    public static String lastSmsCode(String phone) {
        synchronized (GatewayServer.class) {
            return state.smsCodes.get(phone);
        }
    }

    /** Sets the deposit balance of a user's company (no route changes it but top-up and withdrawal). */
    public static void setDeposit(String username, double balance) {
        synchronized (GatewayServer.class) {
            state.userByLogin(username).company.balance = balance;
        }
    }

    /** The text drawn in the newest captcha image not yet used, or null. */
    public static String lastCaptchaCode() {
        synchronized (GatewayServer.class) {
            String code = null;
            for (String c : state.captchas.values()) {
                code = c;
            }
            return code;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        GatewayServer gw = start(port);
        System.out.println("bee gateway replacement listening on 127.0.0.1:" + gw.port());
        System.out.println("Point the app's JVM at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + gw.port());
        System.out.println("Logins (password " + GatewayState.PASSWORD + "): " + GatewayState.DEALER + " (车商, env \"\"), "
                + GatewayState.DEALER_UAT + " (车商, env uat), " + GatewayState.SELLER_4S + " (卖家, env uat), "
                + GatewayState.OPERATOR + " (城市运营商, env uat)");
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    /**
     * TOKEN: a session token is required (none or unknown: 401). VISITOR: the browse lists open to
     * guests; a request without any token gets the business answer 请先登录 (the app then shows
     * its login prompt), an unknown token 401 as for TOKEN. MEMBER: as TOKEN, and a guest session
     * gets 请先登录 (the routes that change state).
     */
    enum Auth { NONE, TOKEN, VISITOR, MEMBER, BEARER }

    private static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** Path parameters ("{}" parts) when the path matches, else null. */
        List<String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            List<String> params = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if ("{}".equals(parts[i])) {
                    params.add(path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** Registers a route; "{}" in the pattern is a path parameter. */
    static void route(String method, String pattern, Auth auth, Handler handler) {
        ROUTES.add(new Route(method, pattern, auth, handler));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req(ex);
            synchronized (GatewayServer.class) {
                if ("PUT".equals(req.method) || !GATEWAY_HOSTS.contains(req.host)) {
                    res = state.oss(req);
                } else {
                    res = dispatch(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = json(500, envelope(false, null, "服务器错误: " + e));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        boolean noBody = res.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private static Res dispatch(Req req) throws Exception {
        String[] path = req.path.split("/");
        for (Route route : ROUTES) {
            List<String> params = route.match(req.method, path);
            if (params == null) {
                continue;
            }
            req.params = params;
            state.tick();
            if (route.auth == Auth.VISITOR && empty(req.header("token"))) {
                return fail("请先登录");
            }
            if (route.auth == Auth.TOKEN || route.auth == Auth.VISITOR || route.auth == Auth.MEMBER) {
                req.session = state.sessions.get(req.header("token"));
                if (req.session == null) {
                    return json(401, envelope(false, null, "登录已失效,请重新登录"));
                }
                if (route.auth == Auth.MEMBER && req.session.user.guest) {
                    return fail("请先登录");
                }
            } else if (route.auth == Auth.BEARER) {
                String a = req.header("Authorization");
                String t = a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
                if (t == null || !state.catalogTokens.contains(t)) {
                    JsonObject err = o("error", "invalid_token", "error_description", "需要有效的 Bearer token (dc/connect/token)");
                    return json(401, err);
                }
            }
            return route.handler.handle(req);
        }
        return json(404, envelope(false, null, "接口不存在: " + req.method + " /" + req.path));
    }

    // ---------------------------------------------------------------- request / response

    static final class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Headers headers;
        final byte[] body;
        List<String> params;
        GatewayState.Session session;
        private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            headers = ex.getRequestHeaders();
            String h = uri.getHost();
            if (h == null) {
                h = headers.getFirst("Host");
                h = h == null ? "" : h.replaceFirst(":\\d+$", "");
            }
            host = h.toLowerCase();
            String p = uri.getPath() == null ? "" : uri.getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            parseForm(uri.getRawQuery(), query);
            body = readAll(ex.getRequestBody());
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The JSON body (JsonNull when empty or not JSON). */
        JsonElement json() {
            if (json == null) {
                try {
                    json = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    json = JsonNull.INSTANCE;
                }
            }
            return json;
        }

        /** The JSON body as an object ({} when it is none). */
        JsonObject obj() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        /** A value from the JSON body, else the query string. */
        String val(String key) {
            String v = str(obj(), key);
            return v != null ? v : query.get(key);
        }

        String param(int i) {
            return params.get(i);
        }

        GatewayState.User user() {
            return session.user;
        }
    }

    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static Res json(int status, JsonElement body) {
        return new Res(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject envelope(boolean success, Object data, String message) {
        return o("success", success, "data", data, "messages", message, "allMessages", message, "message", message);
    }

    static Res ok(Object data) {
        return json(200, envelope(true, data, "操作成功"));
    }

    static Res ok(Object data, String message) {
        return json(200, envelope(true, data, message));
    }

    /** A business error: HTTP 200 with success false. */
    static Res fail(String message) {
        return json(200, envelope(false, null, message));
    }

    /** The data of a list answer: {allCount, list}. */
    static JsonObject page(List<?> all, Req r) {
        return o("allCount", all.size(), "list", pageOf(all, r));
    }

    /** One page of a list by pageIndex (1-based) and pageSize (default 10). */
    static <T> List<T> pageOf(List<T> all, Req r) {
        int index = Math.max(1, intOr(r.val("pageIndex"), 1));
        int size = Math.max(1, intOr(r.val("pageSize"), 10));
        long from = (long) (index - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    /** A JSON object from key/value pairs; values may be null, strings, numbers, booleans, JSON or collections. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            obj.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return obj;
    }

    /** A body value as text: numbers and booleans as written, JSON null as null. */
    static String str(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject objOf(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arrOf(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A number from text; null for null, "", "null" or text that is no number. */
    static Double num(String s) {
        if (s == null || s.trim().isEmpty() || "null".equals(s.trim())) {
            return null;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int intOr(String s, int def) {
        Double d = num(s);
        return d == null ? def : d.intValue();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /** Whether any of the texts contains the search text (no search text: true). */
    static boolean matches(String search, String... texts) {
        if (empty(search)) {
            return true;
        }
        for (String t : texts) {
            if (t != null && t.contains(search.trim())) {
                return true;
            }
        }
        return false;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
