/*
 * Stand-in for the app's own backend, which can't be had here: the core of a small working replacement.
 * It starts the JDK's HTTP server, routes each request to the endpoint that a part's file registers
 * (StartEndpoints, DrawsEndpoints, PickerEndpoints, ExpertsEndpoints, AccountEndpoints, UiEndpoints),
 * holds the store (the data file, and all that users write while it runs) and the reply helpers.
 *
 * Run: java -cp <build classpath> server.Server [data file] [port]   (defaults: stubs/server/data.json, 8080)
 */
package server;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** What the data file holds, and all that users write while the server runs. */
    public final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    /** One endpoint: answers a request with a JSON reply (JsonObject) or a {@link Reply}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler to answer with the app's error envelope: {"status": status, "msg": msg}. */
    public static final class Fail extends RuntimeException {
        final String status;

        public Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;

        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        /** The path's {name} segments when it matches, else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals("*") && !this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/server/data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        start(file, port);
        System.out.println("server: answering on http://127.0.0.1:" + port + "/ from " + file);
    }

    /** Loads the data file and starts answering on 127.0.0.1:port. */
    public static Server start(String dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        Server server = new Server(new Store(data), port);
        server.http.start();
        return server;
    }

    private Server(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // one dispatcher thread: requests are answered one at a time, so the store needs no locks
        http.createContext("/", this::answer);
        StartEndpoints.register(this);
        DrawsEndpoints.register(this);
        PickerEndpoints.register(this);
        ExpertsEndpoints.register(this);
        AccountEndpoints.register(this);
        UiEndpoints.register(this);
    }

    /** A record's field as text ("" when absent or null). */
    public static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint; method is GET, POST or * (either); {name} segments match any one segment. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.replaceAll("^/+", ""), handler));
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = new Request(exchange, store);
            reply = dispatch(request);
        } catch (Fail fail) {
            reply = Reply.json(Reply.error(fail.status, fail.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(Reply.error("500", "服务器开小差了: " + e));
        }
        System.out.println("server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (request != null && !request.form.isEmpty() ? " " + request.form : "") + " -> " + reply.code + " " + reply.summary());
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Request request) throws Exception {
        String[] path = request.path.split("/");
        for (Route route : routes) {
            Map<String, String> vars = route.match(request.method, path);
            if (vars != null) {
                request.vars.putAll(vars);
                Object result = route.handler.handle(request);
                return result instanceof Reply ? (Reply) result : Reply.json((JsonObject) result);
            }
        }
        return new Reply(404, "text/plain; charset=utf-8", ("no endpoint " + request.path).getBytes(StandardCharsets.UTF_8));
    }

    /** One request: its path (no leading slash), query, form body and headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, String> vars = new HashMap<>();
        public final String body;
        final HttpExchange exchange;
        final Store store;

        Request(HttpExchange exchange, Store store) throws IOException {
            this.exchange = exchange;
            this.store = store;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            query = decode(exchange.getRequestURI().getRawQuery());
            body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.contains("form-urlencoded") ? decode(body) : new LinkedHashMap<>();
        }

        static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        static Map<String, String> decode(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            // a URL that already held a query gets the signed one after a second '?' (v6/social/userlist?version_key=1?v=...)
            for (String pair : raw.split("[&?]")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        /** A parameter from the query, else the form body, else the path's {name}; null when absent. */
        public String param(String name) {
            String value = query.get(name);
            if (value == null) {
                value = form.get(name);
            }
            return value != null ? value : vars.get(name);
        }

        /** A parameter that must be there: a missing one is answered with the app's error. */
        public String need(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Fail("1", "缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail("1", "参数 " + name + " 不是数字: " + value);
            }
        }

        /** The raw body read as a JSON object (requests that post JSON). */
        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A path of the store (a picture, a video, a page) as a URL on this server as the request reached it; empty stays empty. */
        public String url(String path) {
            if (path.isEmpty() || path.startsWith("http")) {
                return path;
            }
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/" + path.replaceAll("^/", "");
        }

        /** The signed-in user of the session this request carries (header or query sid), or null. */
        public JsonObject user() {
            String sid = header("sid");
            if (sid == null || sid.isEmpty()) {
                sid = param("sid");
            }
            JsonElement id = sid == null ? null : store.obj("sessions").get(sid);
            return id == null ? null : store.find("users", "id", id.getAsString());
        }

        /** The signed-in user; a request without a valid session is answered with the app's "please sign in". */
        public JsonObject needUser() {
            JsonObject user = user();
            if (user == null) {
                throw new Fail("60000", "请先登录");
            }
            return user;
        }
    }

    /** The data: named arrays and objects of JSON, read from the data file and changed by writes. */
    public static final class Store {
        public final JsonObject data;
        private long lastId = 1000;

        Store(JsonObject data) {
            this.data = data;
        }

        /** The named array (created empty when the file has none). */
        public JsonArray array(String name) {
            if (!data.has(name)) {
                data.add(name, new JsonArray());
            }
            return data.getAsJsonArray(name);
        }

        /** The named object (created empty when the file has none). */
        public JsonObject obj(String name) {
            if (!data.has(name)) {
                data.add(name, new JsonObject());
            }
            return data.getAsJsonObject(name);
        }

        /** The first record of the named array whose field equals value (compared as text), or null. */
        public JsonObject find(String name, String field, String value) {
            for (JsonElement e : array(name)) {
                JsonObject record = e.getAsJsonObject();
                if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                    return record;
                }
            }
            return null;
        }

        /** Every record of the named array whose field equals value. */
        public List<JsonObject> all(String name, String field, String value) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : array(name)) {
                JsonObject record = e.getAsJsonObject();
                if (value == null || record.has(field) && record.get(field).getAsString().equals(value)) {
                    found.add(record);
                }
            }
            return found;
        }

        /** A new id for a written record, above every id the data file gave. */
        public long nextId() {
            return ++lastId;
        }
    }

    /** A reply's status, type and bytes, and the envelopes the app reads. */
    public static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonObject reply) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }

        String summary() {
            String text = type.startsWith("image") ? body.length + " bytes" : new String(body, StandardCharsets.UTF_8);
            return text.length() > 160 ? text.substring(0, 160) + "..." : text;
        }

        /** {"status":"0","data":data}: the envelope most parsers read. */
        public static JsonObject ok(Object data) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "0");
            reply.add("data", GSON.toJsonTree(data));
            return reply;
        }

        /** {"status":"0"} with the given top-level fields (for parsers that read the reply's top level). */
        public static JsonObject top(Object... fields) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "0");
            for (int i = 0; i < fields.length; i += 2) {
                reply.add((String) fields[i], GSON.toJsonTree(fields[i + 1]));
            }
            return reply;
        }

        public static JsonObject error(String status, String msg) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", status);
            reply.addProperty("msg", msg);
            return reply;
        }

        /** A plain web page that names what it was asked (the backend's h5, news, share and pay pages). */
        public static Reply html(String title, String text) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }
}
