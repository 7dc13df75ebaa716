// Stand-in for the app's back end (which cannot be had here): JDK HttpServer + Gson on 127.0.0.1, in-memory tables.
package backend;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** One request: its parameters (query, form or JSON body merged), uploaded files and the signed-in user. */
    public static class Call {
        /** host: the host the app addressed (X-Forwarded-Host), as the app's setting passes it on. */
        public String method, path, host = "";
        public JsonObject params = new JsonObject();
        public Map<String, byte[]> files = new HashMap<>();
        public JsonObject user;

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public long num(String key, long otherwise) {
            try {
                return Long.parseLong(str(key).replaceAll("\\.0+$", ""));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** A number that may have decimals (a price). */
        public double dbl(String key, double otherwise) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    public final Tables db = new Tables();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    final Gson gson = new Gson();
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private HttpServer http;
    private Home.Front front;

    public StandInServer() {
        Accounts.register(this);
        Home.register(this);
        Orders.register(this);
        Transport.register(this);
        Projects.register(this);
        Fleet.register(this);
        Partners.register(this);
        Certification.register(this);
        Search.register(this);
        Finance.register(this);
        Legacy.register(this);
    }

    /** A route that needs the Authorization token that login hands out. */
    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** The route served at the path so far (null when none), for an area that answers another form of it. */
    public Route route(String path) {
        return routes.get(path);
    }

    /** A route anyone may call. */
    public void open(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    /** Whether an area already serves this path (an area that shares a path registers it only when free). */
    public boolean has(String path) {
        return routes.containsKey(path);
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        // The port is shared with the app's socket: requests for its path go to the socket server, the rest here.
        front = new Home.Front(this, port, http.getAddress().getPort());
        return this;
    }

    public void stop() {
        front.close();
        http.stop(0);
    }

    /** Keeps an uploaded or built file and gives the URL it is served back at. */
    public String keep(byte[] data, String name) {
        String key = (blobs.size() + 1) + "/" + name;
        blobs.put(key, data);
        return url() + "/files/" + key;
    }

    public String url() {
        return "http://127.0.0.1:" + front.port;
    }

    private void serve(HttpExchange x) throws IOException {
        int status = 200;
        Object answer;
        try {
            Call call = read(x);
            String key = call.path;
            Route route = routes.get(key);
            if (route == null && key.lastIndexOf('/') > 0) {
                // A route registered with a trailing slash takes a last path segment as its parameter (/car/info/{id}).
                key = key.substring(0, key.lastIndexOf('/') + 1);
                route = routes.get(key);
            }
            call.host = String.valueOf(x.getRequestHeaders().getFirst("X-Forwarded-Host"));
            String token = x.getRequestHeaders().getFirst("Authorization");
            call.user = token == null ? null : db.one("user", "token", token);
            if (call.path.startsWith("/files/") && blobs.containsKey(call.path.substring(7))) {
                answer = blobs.get(call.path.substring(7));
            } else if (route == null) {
                status = 404;
                answer = Json.fail(404, "not found: " + call.path);
            } else if (call.user == null && !open.containsKey(key)) {
                status = 401;
                answer = Json.fail(401, "登录已过期,请重新登录");
            } else {
                answer = route.handle(call);
            }
        } catch (Exception e) {
            status = 500;
            answer = Json.fail(500, String.valueOf(e));
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        if (!(answer instanceof byte[])) {
            x.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        }
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private Call read(HttpExchange x) throws IOException {
        Call c = new Call();
        c.method = x.getRequestMethod();
        c.path = x.getRequestURI().getPath();
        String query = x.getRequestURI().getRawQuery();
        if (query != null) {
            form(c.params, query);
        }
        byte[] body = readAll(x.getRequestBody());
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> c.params.add(e.getKey(), e.getValue()));
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(c.params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.read(body, type, c);
        }
        return c;
    }

    private static void form(JsonObject into, String text) throws IOException {
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.url());
    }
}
