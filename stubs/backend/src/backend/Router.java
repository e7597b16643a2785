/*
 * Stand-in for the app's REST server (建筑爸爸 API): maps (verb, path) to handlers. Paths are compared
 * without leading/trailing slashes, so "/api/x" and "api/x" are the same route. Endpoint groups
 * (AuthApi, CommonApi, CircleApi, ...) register their routes here.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {
    interface Handler {
        Reply handle(Request req);
    }

    /** A group of endpoints (one area of the app's API). */
    interface Group {
        void register(Router router);
    }

    private final Map<String, Map<String, Handler>> routes = new HashMap<>();
    private final List<String[]> prefixKeys = new ArrayList<>();
    private final List<Handler> prefixHandlers = new ArrayList<>();

    static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    void get(String path, Handler h) {
        add("GET", path, h);
    }

    void post(String path, Handler h) {
        add("POST", path, h);
    }

    void add(String verb, String path, Handler h) {
        Map<String, Handler> byVerb = routes.computeIfAbsent(normalize(path), k -> new HashMap<>());
        if (byVerb.put(verb, h) != null) {
            throw new IllegalStateException("route registered twice: " + verb + " " + path);
        }
    }

    /** A handler for every path below prefix (e.g. "img/" for generated images). */
    void getPrefix(String prefix, Handler h) {
        prefixKeys.add(new String[]{"GET", normalize(prefix) + "/"});
        prefixHandlers.add(h);
    }

    Reply dispatch(Request req) {
        Map<String, Handler> byVerb = routes.get(req.path);
        if (byVerb != null) {
            Handler h = byVerb.get(req.method);
            if (h == null) {
                return Reply.error(405, "405", "请求方式不支持: " + req.method + " /" + req.path);
            }
            return h.handle(req);
        }
        for (int i = 0; i < prefixKeys.size(); i++) {
            String[] key = prefixKeys.get(i);
            if (key[0].equals(req.method) && req.path.startsWith(key[1])) {
                return prefixHandlers.get(i).handle(req);
            }
        }
        return Reply.error(404, "404", "接口不存在: /" + req.path);
    }
}
