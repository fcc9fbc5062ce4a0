// A small stand-in for the app's backend (the real one can't be had): an HTTP server on a loopback
// port that serves the ApiService paths, the OAuth2 token/logout endpoints and the other URLs the app fetches.
package stubserver;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the server on 127.0.0.1 (port 0 = a free one). From tests: {@code new StubServer().start()} returns the
 * port, {@link #baseUrl()} is the address to give the app, {@link #stop()} ends it. From the command line:
 * {@code main([port] [seed.json])}.
 */
public class StubServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An error answered as {"status": code, "message": text}. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request as the endpoints see it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> vars = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();
        public final Map<String, List<String>> headers;
        /** The signed-in account (null on open endpoints). */
        public JsonObject agent;
        public String token;

        Call(String method, String path, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        public String p(String name) {
            String v = vars.get(name);
            if (v == null) v = params.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String agentNo() {
            return agent == null ? "" : Store.str(agent, "agentNo");
        }
    }

    /** An endpoint: returns the body (a JsonElement, a String sent as is, or a bean-like object for Gson). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Path seedPath;
    public Store store;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        this(defaultSeed());
    }

    public StubServer(Path seedPath) {
        this.seedPath = seedPath;
        Endpoints.register(this);
        TerminalEndpoints.register(this);
        CostEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    static Path defaultSeed() {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return Paths.get(prop);
        for (String p : new String[]{"stubs/server/seed.json", "../stubs/server/seed.json", "seed.json"}) {
            if (Files.exists(Paths.get(p))) return Paths.get(p);
        }
        return Paths.get("stubs/server/seed.json");
    }

    /** A route with {name} placeholders; auth = a valid access token is required. */
    public void route(String method, String template, boolean auth, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([A-Za-z0-9_]+)}").matcher(template);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, auth, handler));
    }

    public int start() throws IOException {
        return start(0);
    }

    public synchronized int start(int port) throws IOException {
        store = Store.load(seedPath);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address for EnvironmentDialog's local-server field, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getRawPath();
            Call call = new Call(ex.getRequestMethod(), decodePath(path), ex.getRequestHeaders());
            parseForm(ex.getRequestURI().getRawQuery(), call.params);
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = call.header("Content-Type");
            if (!text.isEmpty()) {
                if (type != null && type.contains("json") || text.startsWith("{")) {
                    JsonElement el = JsonParser.parseString(text);
                    if (el.isJsonObject()) {
                        call.json = el.getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : call.json.entrySet()) {
                            if (e.getValue().isJsonPrimitive()) call.params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } else {
                    parseForm(text, call.params);
                }
            }
            body = dispatch(call);
        } catch (ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("status", e.status);
            err.addProperty("message", e.getMessage());
            body = e instanceof Endpoints.OAuthFailure ? ((Endpoints.OAuthFailure) e).body : err;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty("status", 500);
            err.addProperty("message", "服务器内部错误: " + e);
            body = err;
        }
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        if (body instanceof byte[]) {
            out = (byte[]) body;
            contentType = "image/png";
        } else if (body instanceof String) {
            out = ((String) body).getBytes(StandardCharsets.UTF_8);
            contentType = "text/plain; charset=utf-8";
        } else {
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Call call) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(call.method)) continue;
            for (int i = 0; i < r.names.size(); i++) call.vars.put(r.names.get(i), m.group(i + 1));
            synchronized (store) {
                if (r.auth) {
                    String auth = call.header("Authorization");
                    if (auth == null || !auth.startsWith("Bearer ")) throw new ApiError(401, "未登录或登录已过期");
                    call.token = auth.substring(7).trim();
                    call.agent = store.agentForToken(call.token);
                }
                return r.handler.handle(call);
            }
        }
        if (pathKnown) throw new ApiError(405, "请求方式不支持: " + call.method);
        throw new ApiError(404, "接口不存在: " + call.path);
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String decodePath(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        server.start(port);
        System.out.println("StubServer listening on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
