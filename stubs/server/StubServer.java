// Stand-in for the company backend the app talks to over HTTP (the mopbackendservice gateway,
// its transfer/transUrl relays, the file service and the log host). Listens on 127.0.0.1 only,
// keeps its state in memory (seeded from stubs/server/seed.json) and routes on the tail of the
// path, so every host and service prefix the app spells reaches the same handler.
package server;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StubServer {

    /** What an endpoint does with one call: returns the envelope's data, or throws Fail. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer with result false (and errcode, when given). */
    public static class Fail extends RuntimeException {
        final Integer errcode;

        public Fail(String msg) {
            this(msg, null);
        }

        public Fail(String msg, Integer errcode) {
            super(msg);
            this.errcode = errcode;
        }
    }

    /** A body sent as is, outside the envelope (served files). */
    public static class Raw {
        final byte[] bytes;
        final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    static class Route {
        final String method;
        final String[] segments;
        final boolean needsSession;
        final Handler handler;

        Route(String method, String tail, boolean needsSession, Handler handler) {
            this.method = method;
            this.segments = split(tail);
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    public static final int SESSION_EXPIRED = 3105;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static final List<Route> routes = new ArrayList<>();
    private static HttpServer httpServer;
    private static ExecutorService executor;
    private static String baseUrl;
    private static Store store;

    /** Port from the first argument, else the system property stub.port, else 8090. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8090);
        String url = start(port);
        System.out.println("Backend stand-in listening on " + url + " (seed " + seedPath() + ")");
        Thread.currentThread().join();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (httpServer != null) {
            return baseUrl;
        }
        store = Store.load(seedPath());
        routes.clear();
        registerFrame();
        BaseEndpoints.register();
        AccountEndpoints.register();
        ActivitiesEndpoints.register();
        MapEndpoints.register();
        MyEndpoints.register();
        VictoryEndpoints.register();
        HubEndpoints.register();
        BookEndpoints.register();
        LogEndpoints.register();
        GapsEndpoints.register();
        ThingEndpoints.register();

        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        httpServer.setExecutor(executor);
        httpServer.createContext("/", StubServer::serve);
        httpServer.start();
        baseUrl = "http://127.0.0.1:" + httpServer.getAddress().getPort();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
            httpServer = null;
            executor = null;
            baseUrl = null;
            store = null;
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    static Store store() {
        return store;
    }

    /** The last SMS code sent to a phone, as a phone would receive it (null if none). */
    public static String lastSms(String phone) {
        return store == null ? null : store.lastSms(phone);
    }

    static String seedPath() {
        return System.getProperty("stub.seed", "stubs/server/seed.json");
    }

    /**
     * Registers an endpoint by the tail of its path, e.g. "security/login/api" or
     * "everythingservice/thing/{id}". The first segment also matches a path segment that ends with
     * "-" + it (so "everythingservice" matches "com-dyrs-office-eblog-everythingservice");
     * "{name}" matches any one segment. Method "*" takes every method.
     */
    public static void route(String method, String tail, boolean needsSession, Handler handler) {
        routes.add(new Route(method, tail, needsSession, handler));
    }

    private static void registerFrame() {
        Handler relay = new Handler() {
            @Override
            public Object handle(Call call) throws Exception {
                return relay(call);
            }
        };
        route("POST", "everything/transfer/api", false, relay);
        route("POST", "everything/transUrl/api", false, relay);
        route("POST", "fileservice/fileDFSSave/api", true, new Handler() {
            @Override
            public Object handle(Call call) throws Exception {
                return upload(call);
            }
        });
        route("GET", "files/{code}/{name}", false, new Handler() {
            @Override
            public Object handle(Call call) throws Exception {
                Store.StoredFile file = store.file(call.pathParam("code"));
                if (file == null) {
                    throw new Fail("文件不存在");
                }
                return new Raw(java.nio.file.Files.readAllBytes(file.path), file.contentType);
            }
        });
        route("POST", "documents", false, new Handler() {
            @Override
            public Object handle(Call call) throws Exception {
                String text = call.body == null ? "" : call.body.toString();
                int n = store.recordFeedback(text);
                System.out.println("[feedback #" + n + "] " + text);
                return n;
            }
        });
    }

    // ------------------------------------------------------------------------------------------

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] bytes = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");

            Call call = new Call();
            call.method = method;
            call.path = path;
            call.token = ex.getRequestHeaders().getFirst("token");
            call.userCodeHeader = ex.getRequestHeaders().getFirst("userCode");
            call.params = new JsonObject();
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
                call.parts = Multipart.parse(bytes, contentType);
                for (Multipart.Part part : call.parts) {
                    if (part.fileName == null) {
                        call.params.addProperty(part.name, new String(part.data, StandardCharsets.UTF_8));
                    }
                }
            } else if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                addQuery(call.params, parseQuery(new String(bytes, StandardCharsets.UTF_8)));
            } else if (bytes.length > 0) {
                String text = new String(bytes, StandardCharsets.UTF_8);
                try {
                    call.body = JsonParser.parseString(text);
                } catch (RuntimeException notJson) {
                    call.body = null;
                }
                if (call.body != null && call.body.isJsonObject()) {
                    call.params = call.body.getAsJsonObject().deepCopy();
                }
            }
            addQuery(call.params, query);

            Object answer = dispatch(call);
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                ex.getResponseHeaders().set("Content-Type", raw.contentType);
                send(ex, 200, raw.bytes);
            } else {
                int status = answer == NOT_FOUND ? 404 : 200;
                JsonObject envelope = answer == NOT_FOUND
                        ? envelope(false, "没有此接口: " + method + " " + path, null, null)
                        : (JsonObject) answer;
                System.out.println("[" + method + "] " + path + (call.relayedUrl != null ? " -> " + call.relayedMethod + " " + call.relayedUrl : "")
                        + " : " + (envelope.get("result").getAsBoolean() ? "ok" : envelope.get("msg").getAsString()));
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
                send(ex, status, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            JsonObject envelope = envelope(false, "服务器错误: " + t, null, null);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            send(ex, 500, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static final Object NOT_FOUND = new Object();

    /** Finds the route for call.method + call.path and runs it; answers an envelope, a Raw or NOT_FOUND. */
    static Object dispatch(Call call) {
        String[] segs = split(call.path);
        Route best = null;
        int bestScore = -1;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            if (!"*".equals(r.method) && !r.method.equalsIgnoreCase(call.method)) {
                continue;
            }
            Map<String, String> pathParams = match(r.segments, segs);
            if (pathParams == null) {
                continue;
            }
            int score = r.segments.length * 10 - pathParams.size();
            if (score > bestScore) {
                best = r;
                bestScore = score;
                bestParams = pathParams;
            }
        }
        if (best == null) {
            return NOT_FOUND;
        }
        call.pathParams = bestParams;
        try {
            if (best.needsSession) {
                Store.Session session = store.session(call.token);
                if (session == null) {
                    throw new Fail("登录已失效，请重新登录", SESSION_EXPIRED);
                }
                call.session = session;
            }
            Object data;
            synchronized (store) {
                data = best.handler.handle(call);
            }
            if (data instanceof Raw) {
                return data;
            }
            if (data instanceof Envelope) {
                return ((Envelope) data).json;
            }
            return envelope(true, "操作成功", null, data == null ? null : GSON.toJsonTree(data));
        } catch (Fail f) {
            return envelope(false, f.getMessage(), f.errcode, null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(false, "服务器错误: " + e, null, null);
        }
    }

    /** A ready envelope a handler hands back as is (the relay's answer). */
    static class Envelope {
        final JsonObject json;

        Envelope(JsonObject json) {
            this.json = json;
        }
    }

    /**
     * The transfer/transUrl relays: the body holds the call's params plus httpUrl (the real path,
     * query included) and httpMethod; the named call runs through the same routes as a direct one.
     */
    private static Object relay(Call outer) {
        String httpUrl = outer.str("httpUrl");
        if (httpUrl == null || httpUrl.isEmpty()) {
            throw new Fail("缺少httpUrl");
        }
        String method = outer.str("httpMethod");
        if (method == null || method.isEmpty()) {
            method = "GET";
        }
        String target = httpUrl;
        int scheme = target.indexOf("://");
        if (scheme >= 0) {
            int slash = target.indexOf('/', scheme + 3);
            target = slash >= 0 ? target.substring(slash) : "/";
        }
        String rawQuery = null;
        int q = target.indexOf('?');
        if (q >= 0) {
            rawQuery = target.substring(q + 1);
            target = target.substring(0, q);
        }
        Call call = new Call();
        call.method = method.toUpperCase();
        call.path = target.startsWith("/") ? target : "/" + target;
        call.token = outer.token;
        call.userCodeHeader = outer.userCodeHeader;
        call.params = outer.params.deepCopy();
        call.params.remove("httpUrl");
        call.params.remove("httpMethod");
        call.body = call.params;
        addQuery(call.params, parseQuery(rawQuery));
        outer.relayedUrl = httpUrl;
        outer.relayedMethod = call.method;
        Object answer = dispatch(call);
        if (answer == NOT_FOUND) {
            throw new Fail("没有此接口: " + call.method + " " + httpUrl);
        }
        if (answer instanceof Raw) {
            return answer;
        }
        return new Envelope((JsonObject) answer);
    }

    private static Object upload(Call call) throws IOException {
        List<String> codes = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (call.parts != null) {
            for (Multipart.Part part : call.parts) {
                if ("files".equals(part.name) && part.fileName != null) {
                    Store.StoredFile file = store.saveFile(part.fileName, part.contentType, part.data);
                    codes.add(file.code);
                    paths.add(baseUrl + "/files/" + file.code + "/" + file.urlName);
                }
            }
        }
        if (codes.isEmpty()) {
            throw new Fail("没有上传文件");
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileCode", String.join(",", codes));
        data.addProperty("filePath", String.join(",", paths));
        return data;
    }

    // ------------------------------------------------------------------------------------------

    static JsonObject envelope(boolean result, String msg, Integer errcode, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg == null ? "" : msg);
        if (errcode != null) {
            o.addProperty("errcode", errcode);
        }
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length == 0 || pattern.length > segs.length) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        int off = segs.length - pattern.length;
        for (int i = 0; i < pattern.length; i++) {
            String pat = pattern[i];
            String seg = segs[off + i];
            if (pat.startsWith("{") && pat.endsWith("}")) {
                params.put(pat.substring(1, pat.length() - 1), seg);
            } else if (!(seg.equals(pat) || i == 0 && seg.endsWith("-" + pat))) {
                return null;
            }
        }
        return params;
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s));
            }
        }
        return out.toArray(new String[0]);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String v = eq >= 0 ? decode(pair.substring(eq + 1)) : "";
            map.put(k, v);
        }
        return map;
    }

    private static void addQuery(JsonObject params, Map<String, String> query) {
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!params.has(e.getKey())) {
                params.addProperty(e.getKey(), e.getValue());
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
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

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }
}
