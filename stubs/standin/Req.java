/*
 * Reads one request from an HttpExchange into its method, a path with leading slashes removed, one
 * JsonObject of parameters, and a list of uploaded parts. The query string is parsed first, and
 * then a non-empty body is parsed by Content-Type: form pairs, the top-level keys of a JSON object
 * (these replace query keys of the same name), multipart text fields or file parts, or, for any
 * other type, one part named "file". str, num and has read parameters, and treat a missing or
 * JSON-null key as an empty string.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see BackendStandIn): one request, read into its path and a single
 * parameter object that holds the query, form, JSON body and multipart text fields alike, plus the uploaded files.
 */
final class Req {

    /** An uploaded file part. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final JsonObject p = new JsonObject();
    final List<Part> files = new ArrayList<>();

    private Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Req read(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        // "//sctv/x.json" (a host joined to "/sctv/…") reads as an authority; it is a path here
        String path = decode((uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() : "") + uri.getRawPath());
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Req q = new Req(ex.getRequestMethod(), path);
        q.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String header = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = header.toLowerCase();
        if (body.length == 0) {
            return q;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            q.form(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (String key : json.getAsJsonObject().keySet()) {
                    q.p.add(key, json.getAsJsonObject().get(key));
                }
            }
        } else if (type.startsWith("multipart/")) {
            q.multipart(body, header.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            q.files.add(new Part("file", "upload", body));
        }
        return q;
    }

    String str(String key) {
        JsonElement v = p.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    int num(String key, int otherwise) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            p.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1).replace("+", "%20")));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, next - 2);
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.add(new Part(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
            } else {
                p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
