// Stand-in for the app's REST backend (base URL .../v2/) and for the second host that
// api/request/ExtraServiceApi calls; neither can be had. Core: routing, envelope, sessions, store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A small HTTP server on 127.0.0.1 that keeps its data in memory. The main API is served under
 * /v2/ (each reply in the envelope {"status","msg","data"}), the second host under /extra/ (plain
 * JSON), uploaded files under /files/. Each area of the app adds its endpoints in its own
 * {@link Routes} class, named in {@link #AREAS}.
 */
public class StubServer {

    /** The areas whose endpoints are served, one new Routes each server; an area adds itself here. */
    static final List<Supplier<Routes>> AREAS = new ArrayList<>();

    static {
        AREAS.add(FileRoutes::new);
        AREAS.add(UserRoutes::new);
        AREAS.add(AppRoutes::new);
        AREAS.add(PersonalRoutes::new);
        AREAS.add(GroupRoutes::new);
        AREAS.add(ExpertRoutes::new);
        AREAS.add(HealthRoutes::new);
        // last: its comment/addComment keeps the comments no other area takes
        AREAS.add(EventRoutes::new);
    }

    /** What a handler returns to leave a request to the next route with the same path. */
    public static final Object NEXT = new Object();

    /** Status the app's HttpResult.isTokenExpired() tests. */
    public static final int TOKEN_EXPIRED = 401;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers a request: returns the data of a success envelope, or a {@link Reply}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler for a reply with status != 0. */
    public static class Fail extends RuntimeException {
        final int status;
        final Object data;

        public Fail(int status, String msg) {
            this(status, msg, null);
        }

        public Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    private static class Route {
        final String verb;
        final String[] segments;
        final boolean envelope;
        final Handler handler;

        Route(String verb, String path, boolean envelope, Handler handler) {
            this.verb = verb;
            this.segments = trim(path).split("/");
            this.envelope = envelope;
            this.handler = handler;
        }

        /** The path parameters ({name} segments) when path matches, else null. */
        Map<String, String> match(String verb, String[] path) {
            if (!this.verb.equals(verb) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store = new Store();
    private final Sessions sessions = new Sessions(store);
    private HttpServer server;
    private boolean log;

    /** Starts a server with the seed data on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.store.load("/stubserver/seed.json");
        for (Supplier<Routes> area : AREAS) {
            area.get().register(s);
        }
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public Sessions sessions() {
        return sessions;
    }

    /** Adds an endpoint of the main API: path relative to /v2/, as in the service interfaces. */
    public void api(String verb, String path, Handler handler) {
        routes.add(new Route(verb, "v2/" + trim(path), true, handler));
    }

    /** Adds an endpoint of the second host: path relative to /extra/; replies are plain JSON. */
    public void extra(String verb, String path, Handler handler) {
        routes.add(new Route(verb, "extra/" + trim(path), false, handler));
    }

    /** Adds an endpoint at a path from the root; replies are plain JSON unless a Reply. */
    public void root(String verb, String path, Handler handler) {
        routes.add(new Route(verb, trim(path), false, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String verb = exchange.getRequestMethod();
        String[] path = trim(exchange.getRequestURI().getPath()).split("/");
        Reply reply;
        try {
            // literal routes before pattern routes, each in the order added; a handler that
            // returns NEXT leaves the request to the next route that matches (areas sharing a path)
            List<Route> matched = new ArrayList<>();
            List<Map<String, String>> pathParams = new ArrayList<>();
            int literals = 0;
            for (Route r : routes) {
                Map<String, String> m = r.match(verb, path);
                if (m != null) {
                    int at = m.isEmpty() ? literals++ : matched.size();
                    matched.add(at, r);
                    pathParams.add(at, m);
                }
            }
            reply = null;
            Request request = null;
            for (int i = 0; i < matched.size() && reply == null; i++) {
                Route route = matched.get(i);
                request = request == null ? new Request(this, exchange, pathParams.get(i)) : request.withPathParams(pathParams.get(i));
                try {
                    Object data = route.handler.handle(request);
                    reply = data == NEXT ? null : data instanceof Reply ? (Reply) data
                            : route.envelope ? Reply.ok(data) : Reply.json(data);
                } catch (Fail f) {
                    reply = Reply.envelope(f.status, f.getMessage(), f.data);
                }
            }
            if (reply == null) {
                reply = Reply.envelope(404, "no such endpoint: " + verb + " " + exchange.getRequestURI().getPath(), null);
                reply.code = 404;
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.envelope(500, String.valueOf(e), null);
            reply.code = 500;
        }
        if (log) {
            System.out.println(verb + " " + exchange.getRequestURI() + " -> " + reply.code);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A RefreshBean page {"list","pageNum","pages"} of items; pageNum from 1. */
    public static JsonObject page(List<?> items, int pageNum, int size) {
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int from = Math.min(items.size(), Math.max(0, (pageNum - 1) * size));
        int to = Math.min(items.size(), from + size);
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        for (Object item : items.subList(from, to)) {
            list.add(GSON.toJsonTree(item));
        }
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pages", pages);
        return page;
    }

    /** Now as the app's time texts have it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String trim(String path) {
        int from = 0;
        int to = path.length();
        while (from < to && path.charAt(from) == '/') {
            from++;
        }
        while (to > from && path.charAt(to - 1) == '/') {
            to--;
        }
        return path.substring(from, to);
    }

    /** Runs it standalone: port from args[0], default 8088; requests are logged. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        StubServer s = start(port);
        s.log = true;
        String base = "http://127.0.0.1:" + s.port();
        System.out.println("StubServer: main API " + base + "/v2/, second host " + base + "/extra/, files "
                + base + "/files/");
    }

    /** A reply: an HTTP code, a content type and a body. */
    public static class Reply {
        int code = 200;
        String contentType;
        byte[] body;

        private Reply(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }

        /** {"status":0,"msg":"success","data":data} */
        public static Reply ok(Object data) {
            return envelope(0, "success", data);
        }

        public static Reply envelope(int status, String msg, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("msg", msg);
            if (data != null) {
                o.add("data", GSON.toJsonTree(data));
            }
            return json(o);
        }

        /** data as plain JSON, with no envelope. */
        public static Reply json(Object data) {
            return new Reply("application/json; charset=utf-8",
                    GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(contentType, body);
        }

        public static Reply notFound() {
            Reply r = new Reply("text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            r.code = 404;
            return r;
        }
    }
}
