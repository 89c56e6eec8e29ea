package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: one HTTP server on 127.0.0.1 that answers every path the
 * program calls (the main, mall, log and captcha hosts all on one port), in the envelopes NetResponseObject and
 * NetResponseObjectArray read. Answers are computed from the plain data set in standin/data/ (DataSet) and from the
 * state that requests change: SMS codes, captchas, accounts and tokens, points, read flags, subscriptions, comments,
 * likes, views, reports, ads, jobs and uploaded files. Start it with {@code BackendStandIn.start()} and point
 * {@code Constances.HOST} at {@link #url()}.
 */
public final class BackendStandIn {

    /** One request's answer: a JSON envelope, or raw bytes for pictures and pages. */
    private interface Route {
        Object answer(Req q) throws Exception;
    }

    /** Raw bytes with their type and extra headers. */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Ends a request with an envelope of this rs and message. */
    private static final class Refusal extends RuntimeException {
        final int rs;

        Refusal(int rs, String message) {
            super(message);
            this.rs = rs;
        }
    }

    private static BackendStandIn instance;

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject db;
    private Map<String, String> smsOutbox;
    private Map<String, String> captchas;
    private Map<String, String> tokens;
    private Map<String, Boolean> expired;
    private Map<String, byte[]> uploads;
    private int nextId;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        reset();
        routes();
        server.start();
    }

    /** Starts the stand-in once per JVM (later calls return the same one) on a free port of 127.0.0.1. */
    public static synchronized BackendStandIn start() {
        if (instance == null) {
            try {
                instance = new BackendStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("the backend stand-in can't start", e);
            }
        }
        return instance;
    }

    /** The base address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the data set and drops all state (codes, accounts made since, tokens, uploads …). */
    public synchronized void reset() {
        db = DataSet.load();
        smsOutbox = new HashMap<>();
        captchas = new HashMap<>();
        tokens = new HashMap<>();
        expired = new HashMap<>();
        uploads = new HashMap<>();
        nextId = 1000;
    }

    /** The last SMS code sent to this phone number, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsOutbox.get(phone);
    }

    /** Every token issued so far answers rs 401 from now on. */
    public synchronized void expireTokens() {
        for (String token : tokens.keySet()) {
            expired.put(token, true);
        }
    }

    // ---------------------------------------------------------------- server

    private void handle(HttpExchange ex) {
        try {
            Object answer;
            try {
                Req q = Req.read(ex);
                Route route = route(q.path);
                synchronized (this) {
                    answer = route == null ? null : route.answer(q);
                }
            } catch (Refusal r) {
                answer = envelope(r.rs, r.getMessage(), JsonNull.INSTANCE);
            }
            Raw raw = answer instanceof Raw ? (Raw) answer : answer == null
                    ? new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8))
                    : new Raw(200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            for (Map.Entry<String, String> h : raw.headers.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            ex.getResponseHeaders().add("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.bytes);
            }
        } catch (Exception e) {
            try {
                byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, text.length);
                ex.getResponseBody().write(text);
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private Route route(String path) {
        Route exact = routes.get(path);
        if (exact != null) {
            return exact;
        }
        if (path.endsWith("getCommentList")) {
            return routes.get("getCommentList");
        }
        if (path.endsWith(".json")) {
            return this::content;
        }
        if (path.endsWith(".html")) {
            return this::page;
        }
        if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$") || uploads.containsKey(path)) {
            return this::file;
        }
        return null;
    }

    // ---------------------------------------------------------------- envelopes and helpers

    private static JsonObject envelope(int rs, String error, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("rs", rs);
        o.addProperty("error", error);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "", data);
    }

    /** One page (0-based) of a stored list in the NetResponseObjectArray envelope. */
    private static JsonObject page(JsonArray all, int index, int size, int commentCount) {
        JsonObject data = new JsonObject();
        data.add("list", slice(all, index, size));
        data.addProperty("pageAll", size <= 0 ? 1 : (all.size() + size - 1) / size);
        data.addProperty("pageIndex", index);
        data.addProperty("template", 0);
        data.addProperty("commentCount", commentCount);
        return ok(data);
    }

    private static JsonArray slice(JsonArray all, int index, int size) {
        JsonArray part = new JsonArray();
        int from = size <= 0 ? 0 : index * size, to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        for (int i = Math.max(0, from); i < to; i++) {
            part.add(all.get(i).deepCopy());
        }
        return part;
    }

    private JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private JsonObject map(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    private static String s(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static int n(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first item of a list whose field equals the value, or null. */
    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items whose fields equal every given (key, value) pair; an empty value matches anything. */
    private static JsonArray filter(JsonArray items, String... pairs) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            boolean match = true;
            for (int i = 0; i + 1 < pairs.length && match; i += 2) {
                match = pairs[i + 1].isEmpty() || s(e.getAsJsonObject(), pairs[i]).equals(pairs[i + 1]);
            }
            if (match) {
                out.add(e);
            }
        }
        return out;
    }

    /** The items whose field contains the text; all of them when the text is empty. */
    private static JsonArray search(JsonArray items, String key, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (text.isEmpty() || s(e.getAsJsonObject(), key).contains(text)) {
                out.add(e);
            }
        }
        return out;
    }

    /** Copies the request's parameters onto the item (all but the token). */
    private static void copy(Req q, JsonObject item) {
        for (String key : q.p.keySet()) {
            if (!key.equals("token")) {
                item.add(key, q.p.get(key).deepCopy());
            }
        }
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Boolean
                    ? new JsonPrimitive((Boolean) v) : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private void routes() {
    }

    // ---------------------------------------------------------------- static content

    private static final Pattern PAGED = Pattern.compile("(.*)_(\\d+)\\.json");

    /** A ".json" path: a stored object, or one page of a stored list ("x.json" page 0, "x_N.json" page N). */
    private Object content(Req q) {
        JsonObject site = map("site");
        JsonElement value = site.get(q.path);
        int index = 0;
        Matcher m = PAGED.matcher(q.path);
        if (value == null && m.matches() && site.has(m.group(1) + ".json")) {
            value = site.get(m.group(1) + ".json");
            index = Integer.parseInt(m.group(2));
        }
        if (value == null) {
            return null;
        }
        return value.isJsonArray() ? page(resolve(value.getAsJsonArray()), index, 10, 0)
                : ok(value.deepCopy());
    }

    /** List entries that are strings name an item of the news collection by its id. */
    private JsonArray resolve(JsonArray entries) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            out.add(e.isJsonPrimitive() ? find(list("news"), "newsId", e.getAsString()) : e);
        }
        return out;
    }

    private Object page(Req q) {
        JsonObject page = map("pages").getAsJsonObject(q.path);
        if (page == null) {
            return null;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(page, "title") + "</title></head><body><h1>"
                + s(page, "title") + "</h1>" + s(page, "body") + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Object file(Req q) {
        byte[] stored = uploads.get(q.path);
        if (stored != null) {
            return new Raw(200, q.path.matches("(?i).*\\.(mp4|mov|3gp)$") ? "video/mp4" : "image/png", stored);
        }
        return new Raw(200, "image/png", Png.solid(16, 9, 0x406080 + (q.path.hashCode() & 0x3f3f3f)));
    }
}
