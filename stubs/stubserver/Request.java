// Stand-in for the app's REST backend: one request as its handlers read it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request with its parameters gathered from the query string, a form-urlencoded body and the
 * text parts of a multipart body (in that order); a JSON body is kept apart (json()), and so are
 * the file parts of a multipart body (files()).
 */
public class Request {

    /** One file part of a multipart body. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private final StubServer server;
    private final HttpExchange exchange;
    private Map<String, String> pathParams;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();
    private JsonElement json;

    Request(StubServer server, HttpExchange exchange, Map<String, String> pathParams) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.pathParams = pathParams;
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            parseMultipart(body, type.substring(b + 9).replace("\"", ""));
        } else if (body.length > 0 && type.contains("json")) {
            json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    public StubServer server() {
        return server;
    }

    /** First value of a parameter; null when absent. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** First value of a parameter; def when absent or empty. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.isEmpty();
    }

    public Map<String, List<String>> params() {
        return params;
    }

    /** The same request for the next route that matches, with that route's path parameters. */
    Request withPathParams(Map<String, String> pathParams) {
        this.pathParams = pathParams;
        return this;
    }

    /** A {name} segment of the route's path. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body (@Body), or null. */
    public JsonElement json() {
        return json;
    }

    /** The file parts of a multipart body, in the order sent. */
    public List<Part> files() {
        return files;
    }

    /** This server's address as the client named it, e.g. http://127.0.0.1:8088 */
    public String origin() {
        String host = header("Host");
        return "http://" + (host == null ? "127.0.0.1:" + server.port() : host);
    }

    /** The token: query param token, else header token. */
    public String token() {
        String t = param("token");
        return t == null || t.isEmpty() ? header("token") : t;
    }

    /** The user of a valid token, or null. */
    public JsonObject user() {
        return server.sessions().user(token());
    }

    /** The user of a valid token; fails with the token-expired status when there is none. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new StubServer.Fail(StubServer.TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return user;
    }

    /** A RefreshBean page of items from params pageNum (or page) and size (or pageSize), default 10. */
    public JsonObject page(List<?> items) {
        int pageNum = intParam("pageNum", intParam("page", 1));
        int size = intParam("size", intParam("pageSize", 10));
        return StubServer.page(items, Math.max(1, pageNum), Math.max(1, size));
    }

    private void add(String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            values = new ArrayList<>();
            params.put(name, values);
        }
        values.add(value);
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart body; ISO-8859-1 maps each byte to one char, so offsets stay byte offsets. */
    private void parseMultipart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = s.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (s.startsWith("--", start)) {
                break;
            }
            start = s.indexOf("\r\n", start) + 2;
            int next = s.indexOf("\r\n" + delimiter, start);
            if (start < 2 || next < 0) {
                break;
            }
            int headEnd = s.indexOf("\r\n\r\n", start);
            String head = s.substring(start, headEnd);
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = DISPOSITION_NAME.matcher(line);
                    name = n.find() ? utf8(n.group(1)) : null;
                    Matcher f = DISPOSITION_FILE.matcher(line);
                    fileName = f.find() ? utf8(f.group(1)) : null;
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            String content = s.substring(headEnd + 4, next);
            if (fileName != null) {
                files.add(new Part(name, fileName, contentType, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name != null) {
                add(name, utf8(content));
            }
            at = next + 2;
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
