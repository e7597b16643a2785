/*
 * Stand-in for the app's REST server (建筑爸爸 API): the in-memory store. It holds the users, the login
 * tokens and SMS codes it issued, and the collections loaded from the seed file the caller names
 * (treaty links, regions, home content, service categories, news, circles, posts ...) as Gson trees.
 * Every "{base}" in the seed is replaced with the stand-in's own base URL (for its pages and images).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** How long an SMS code stays valid. */
    static final long CODE_TTL_MILLIS = 10 * 60 * 1000L;
    /** The app's code screen (GetCodeFragment) has four boxes and checks the code at four digits. */
    static final int CODE_LENGTH = 4;

    static final class SmsCode {
        final String code;
        /** code_type of the request: "1" register, "2" login / reset password. */
        final String purpose;
        final long expiresAt;

        SmsCode(String code, String purpose, long expiresAt) {
            this.code = code;
            this.purpose = purpose;
            this.expiresAt = expiresAt;
        }
    }

    final String baseUrl;
    /** The seed's top-level object (after "{base}" replacement); groups read their collections here. */
    final JsonObject seed;
    final List<User> users;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(String seedText, String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = JsonParser.parseString(seedText.replace("{base}", baseUrl)).getAsJsonObject();
        JsonArray seedUsers = new JsonArray();
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.entrySet().removeIf(m -> m.getValue().isJsonNull()); // null = field left unset
            seedUsers.add(u);
        }
        List<User> loaded = Reply.GSON.fromJson(seedUsers, new TypeToken<List<User>>() {
        }.getType());
        this.users = loaded == null ? new ArrayList<>() : new ArrayList<>(loaded);
    }

    // ---------------------------------------------------------------- seed collections

    /** The seed's array under name; created (empty) when the seed has none, so groups can add to it. */
    JsonArray array(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            seed.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The seed's object under name; created (empty) when the seed has none. */
    JsonObject object(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            seed.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    /** The item of a seed array whose "id" equals id, or null. */
    JsonObject byId(String collection, int id) {
        for (JsonElement e : array(collection)) {
            if (Json.integer(e.getAsJsonObject(), "id", -1) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The next free id of a seed array. */
    int nextId(String collection) {
        int max = 0;
        for (JsonElement e : array(collection)) {
            max = Math.max(max, Json.integer(e.getAsJsonObject(), "id", 0));
        }
        return max + 1;
    }

    /** Name of a province/city id from the seed's "regions" tree; "" when unknown or empty. */
    String regionName(String id) {
        JsonObject r = region(id);
        return r == null ? "" : Json.str(r, "name");
    }

    /** The province or city of the "regions" tree with this id, or null. */
    JsonObject region(String id) {
        if (id == null || id.trim().isEmpty()) {
            return null;
        }
        for (JsonElement p : array("regions")) {
            JsonObject province = p.getAsJsonObject();
            if (id.equals(Json.str(province, "id"))) {
                return province;
            }
            for (JsonElement c : Json.arr(province, "children")) {
                if (id.equals(Json.str(c.getAsJsonObject(), "id"))) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The province id a city belongs to (itself for a province), or null. */
    String provinceOf(String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement p : array("regions")) {
            JsonObject province = p.getAsJsonObject();
            String pid = Json.str(province, "id");
            if (id.equals(pid)) {
                return pid;
            }
            for (JsonElement c : Json.arr(province, "children")) {
                if (id.equals(Json.str(c.getAsJsonObject(), "id"))) {
                    return pid;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- users and tokens

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User createUser(String phone) {
        User u = new User();
        int max = 0;
        for (User x : users) {
            max = Math.max(max, x.id);
        }
        u.id = max + 1;
        u.phone = phone;
        u.username = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        u.nickname = "";
        u.head_img = "";
        u.sex = "1";
        u.info = "";
        u.province_id = "";
        u.city_id = "";
        u.created_at = now();
        users.add(u);
        return u;
    }

    String issueToken(User u) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        String token = sb.toString();
        tokens.put(token, u.id);
        return token;
    }

    /** The user a token belongs to, or null when the token is unknown (or expired). */
    User userForToken(String token) {
        if (token == null) {
            return null;
        }
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** The logged-in user of the request, or null (for endpoints that work without a login too). */
    User viewer(Request req) {
        return userForToken(req.token());
    }

    /** The logged-in user of the request; 401 without a token, 5006 for a token this server does not know. */
    User requireUser(Request req) {
        User u = viewer(req);
        if (u == null) {
            String token = req.token();
            throw token == null || token.isEmpty() ? ApiError.notLoggedIn() : ApiError.tokenExpired();
        }
        return u;
    }

    void revokeToken(String token) {
        tokens.remove(token);
    }

    void expireTokens() {
        tokens.clear();
    }

    // ---------------------------------------------------------------- SMS codes

    String issueCode(String phone, String purpose) {
        int bound = (int) Math.pow(10, CODE_LENGTH);
        String code = String.format("%0" + CODE_LENGTH + "d", random.nextInt(bound));
        codes.put(phone, new SmsCode(code, purpose, System.currentTimeMillis() + CODE_TTL_MILLIS));
        return code;
    }

    String lastCode(String phone) {
        SmsCode c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * Checks a code the app sends back; throws 422 when it is missing, expired, wrong, or was issued
     * for another purpose (purpose null = any).
     */
    void checkCode(String phone, String code, String purpose) {
        if (code == null) {
            throw ApiError.invalid("请输入验证码");
        }
        SmsCode c = codes.get(phone);
        if (c == null) {
            throw ApiError.invalid("验证码已失效，请重新获取");
        }
        if (c.expiresAt < System.currentTimeMillis()) {
            throw ApiError.invalid("验证码已过期，请重新获取");
        }
        if (!c.code.equals(code) || (purpose != null && c.purpose != null && !purpose.equals(c.purpose))) {
            throw ApiError.invalid("验证码错误");
        }
    }

    /** Whether the code is currently valid for the phone (any purpose). */
    boolean codeValid(String phone, String code) {
        SmsCode c = codes.get(phone);
        return code != null && c != null && c.expiresAt >= System.currentTimeMillis() && c.code.equals(code);
    }

    /** A code that has done its job (login, password set) can't be used again. */
    void consumeCode(String phone) {
        codes.remove(phone);
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps an uploaded file in "uploads" and answers its URL under dir (served by file). */
    String saveFile(String dir, byte[] data) {
        boolean png = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        String name = dir + "/" + (array("uploads").size() + 1) + (png ? ".png" : ".jpg");
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("data", Base64.getEncoder().encodeToString(data));
        array("uploads").add(f);
        return baseUrl + name;
    }

    /** The uploaded file at the request's path. */
    Reply file(Request req) {
        for (JsonElement e : array("uploads")) {
            if (req.path.equals(Json.str(e.getAsJsonObject(), "name"))) {
                return Reply.bytes(req.path.endsWith(".png") ? "image/png" : "image/jpeg",
                        Base64.getDecoder().decode(Json.str(e.getAsJsonObject(), "data")));
            }
        }
        throw ApiError.notFound("文件不存在");
    }

    /**
     * One page of items in the shape the app's paged beans read:
     * {"current_page":p,"last_page":n,"per_page":l,"total":t,"data":[...]}.
     */
    static JsonObject page(List<JsonObject> items, int page, int limit) {
        int total = items.size();
        int last = Math.max(1, (total + limit - 1) / limit);
        JsonArray data = new JsonArray();
        int from = (page - 1) * limit;
        for (int i = from; i < Math.min(total, from + limit); i++) {
            data.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("last_page", last);
        o.addProperty("per_page", limit);
        o.addProperty("total", total);
        o.add("data", data);
        return o;
    }
}
