/*
 * Stand-in for the app's REST server (建筑爸爸 API): one parsed request. The app sends almost every
 * parameter as a URL query (@Query, also on POSTs); a form-encoded body is merged in as well.
 */
package backend;

import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Request {
    /** Page size when the app sends no limit. */
    static final int PAGE_SIZE = 10;

    final String method;
    /** Path without leading/trailing slash, e.g. "api/auth/login/pass". */
    final String path;
    final Map<String, String> params;
    final Headers headers;
    final byte[] body;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = Router.normalize(path);
        this.headers = headers;
        this.body = body;
        this.params = new LinkedHashMap<>();
        parseInto(params, rawQuery);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && body.length > 0) {
            parseInto(params, new String(body, StandardCharsets.UTF_8));
        }
    }

    private static void parseInto(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Whether the app sent the parameter at all (Retrofit leaves out null @Query values). */
    boolean has(String name) {
        return params.containsKey(name);
    }

    /** The parameter trimmed, or null when absent or blank. */
    String param(String name) {
        String v = params.get(name);
        if (v == null) {
            return null;
        }
        v = v.trim();
        return v.isEmpty() ? null : v;
    }

    /** The parameter as sent (may be ""), or null when absent. */
    String raw(String name) {
        return params.get(name);
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** The X-Authorization token, or null when absent or blank. */
    String token() {
        String t = header("X-Authorization");
        if (t == null) {
            return null;
        }
        t = t.trim();
        return t.isEmpty() || "null".equals(t) ? null : t;
    }

    /** The 1-based page; a missing, unreadable or smaller value means page 1. */
    int page() {
        return Math.max(1, intParam("page", 1));
    }

    /** The page size: the app's limit when it sends one, else {@link #PAGE_SIZE}. */
    int limit() {
        int l = intParam("limit", PAGE_SIZE);
        return l < 1 ? PAGE_SIZE : Math.min(l, 100);
    }

    int intParam(String name, int def) {
        String v = param(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The contents of the multipart/form-data parts named name (files the app uploads), in order. */
    List<byte[]> parts(String name) {
        List<byte[]> out = new ArrayList<>();
        String type = header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return out;
        }
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : text.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"" + name + "\"")) {
                continue;
            }
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            out.add(content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
