/*
 * Stand-in for the app's REST server (建筑爸爸 API): equipment leasing 设备租赁 (data/HttpNetaddress
 * sbzlDictionary, hireList/rentList, hireInfo/rentInfo, hireComment/rentComment, commentInfo,
 * addCommentSbzl, deviceLike, deviceFollow, deviceDelComment, addHire/addRent, editHire/editRent,
 * myHireList/myRentList, delMyDevice), on the store's "device_dictionary", "device_hires" (出租,
 * device_type "1"), "device_rents" (求租, device_type "2") and "device_comments"; plus the photos
 * posted with addHire (device/img/...).
 * Lists are paged by the app's page (10 a page); the token is optional for lists and details (with a
 * valid one, likes and follows are answered for that user) and required for everything that changes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DeviceApi implements Router.Group {
    private static final String HIRES = "device_hires";
    private static final String RENTS = "device_rents";
    private static final String COMMENTS = "device_comments";

    private final Store store;

    DeviceApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/device/device/dictionary", req -> Reply.ok("获取成功", store.object("device_dictionary").deepCopy()));
        r.get("api/device/hire/list", req -> list(req, HIRES));
        r.get("api/device/rent/list", req -> list(req, RENTS));
        r.get("api/device/my/hire/list", req -> myList(req, HIRES));
        r.get("api/device/my/rent/list", req -> myList(req, RENTS));
        r.get("api/device/hire/info", req -> info(req, HIRES));
        r.get("api/device/rent/info", req -> info(req, RENTS));
        r.get("api/device/hire/comment", req -> comments(req, "1"));
        r.get("api/device/rent/comment", req -> comments(req, "2"));
        r.get("api/device/comment/info", this::replies);
        r.post("api/device/add/comment", this::addComment);
        r.post("api/device/device/like", this::like);
        r.post("api/device/device/follow", this::follow);
        r.post("api/device/del/comment", this::delComment);
        r.post("api/device/del/my/device", this::delDevice);
        r.post("api/device/add/hire", req -> save(req, HIRES, null));
        r.post("api/device/add/rent", req -> save(req, RENTS, null));
        r.post("api/device/edit/hire", req -> save(req, HIRES, own(req, HIRES)));
        r.post("api/device/edit/rent", req -> save(req, RENTS, own(req, RENTS)));
        r.getPrefix("device/img", store::file);
    }

    private static String collection(String deviceType) {
        return "2".equals(deviceType) ? RENTS : HIRES;
    }

    /** Newest first: by "created_at" ("yyyy-MM-dd HH:mm:ss" sorts as text), then by id. */
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject o) -> Json.str(o, "created_at"))
            .thenComparingInt(o -> Json.integer(o, "id", 0))
            .reversed();

    // ---------------------------------------------------------------- lists

    /**
     * hireList/rentList: city = a city or province id (none = 全国); device_name = a type value of the
     * dictionary (a child, or a parent for all of its children); search_name = words in the name, the
     * brand or the remarks; coordinate = "lng,lat" of the user: nearest first (else newest first).
     */
    private Reply list(Request req, String collection) {
        String city = req.param("city");
        String type = req.param("device_name");
        String search = req.param("search_name");
        double[] here = CircleApi.ordinates(req.param("coordinate"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array(collection)) {
            JsonObject d = e.getAsJsonObject();
            if (city != null && !city.equals(Json.str(d, "city_id")) && !city.equals(store.provinceOf(Json.str(d, "city_id")))) {
                continue;
            }
            if (type != null && !type.equals(Json.str(d, "device_name")) && !type.equals(parentValue(Json.str(d, "device_name")))) {
                continue;
            }
            if (search != null && !(typeName(store, Json.str(d, "device_name")) + Json.str(d, "device_int") + Json.str(d, "info")).contains(search)) {
                continue;
            }
            items.add(d);
        }
        items.sort(NEWEST);
        if (here != null) {
            items.sort(Comparator.comparingDouble(d -> CircleApi.distance(here, located(d))));
        }
        return page(items, req, collection);
    }

    /** myHireList/myRentList: the user's own posts, newest first. */
    private Reply myList(Request req, String collection) {
        User me = store.requireUser(req);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array(collection)) {
            if (Json.integer(e.getAsJsonObject(), "user_id", -1) == me.id) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort(NEWEST);
        return page(items, req, collection);
    }

    /** bean/HireListBean: {"device_info":[...]}; a page past the last has no device_info (没有更多). */
    private Reply page(List<JsonObject> items, Request req, String collection) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(items, req.page(), req.limit()).getAsJsonArray("data")) {
            out.add(listItem(e.getAsJsonObject(), collection));
        }
        JsonObject data = new JsonObject();
        if (out.size() > 0 || req.page() == 1) {
            data.add("device_info", out);
        }
        return Reply.ok("获取成功", data);
    }

    private JsonObject listItem(JsonObject d, String collection) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(d, "id"));
        o.addProperty("device_name", typeName(store, Json.str(d, "device_name")));
        if (HIRES.equals(collection)) {
            o.add("image", Json.arr(d, "image").deepCopy());
            o.addProperty("device_hire_type", Json.integer(d, "device_hire_type", 1));
            o.addProperty("device_price", hirePrice(d));
        } else {
            o.addProperty("rent_price", rentPrice(d));
            o.addProperty("work_days", Json.str(d, "work_days") + "天");
            o.addProperty("pay_type", entry("pay_type", Json.str(d, "pay_type")).get("key").getAsString());
        }
        User u = store.userById(Json.integer(d, "user_id", -1));
        o.addProperty("user_image", u == null || u.head_img == null ? "" : u.head_img);
        o.addProperty("created_at", Json.str(d, "created_at"));
        o.addProperty("address", Json.str(d, "address"));
        o.addProperty("view", Json.integer(d, "view", 0));
        return o;
    }

    // ---------------------------------------------------------------- details

    /** hireInfo/rentInfo: bean/HireInfoBean (head, info, divice_info, image); each look counts a view. */
    private Reply info(Request req, String collection) {
        JsonObject d = device(collection, req.param("id"));
        User viewer = store.viewer(req);
        d.addProperty("view", Json.integer(d, "view", 0) + 1);
        User owner = store.userById(Json.integer(d, "user_id", -1));
        JsonObject head = new JsonObject();
        head.addProperty("user_id", Json.str(d, "user_id"));
        head.addProperty("head_img", owner == null || owner.head_img == null ? "" : owner.head_img);
        head.addProperty("nickname", owner == null ? "" : owner.displayName());
        head.addProperty("device_name", typeName(store, Json.str(d, "device_name")));
        head.addProperty("device_value", Json.str(d, "device_name"));
        head.addProperty("is_follow", viewer != null && Json.containsId(Json.arr(d, "follows"), viewer.id));
        JsonObject info = new JsonObject();
        info.addProperty("number", Json.str(d, "number"));
        info.addProperty("user_name", Json.str(d, "user_name"));
        String tel = Json.str(d, "tel");
        info.addProperty("tel", tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel);
        info.addProperty("phone", tel);
        info.addProperty("address", Json.str(d, "address"));
        info.addProperty("coordinate", Json.str(d, "coordinate"));
        if (HIRES.equals(collection)) {
            head.addProperty("device_int", Json.str(d, "device_int"));
            head.addProperty("device_hire_type", Json.str(d, "device_hire_type"));
            head.add("device_hire_key_unit", entry("device_hire_type", Json.str(d, "device_hire_type")));
            head.addProperty("device_price", hirePrice(d));
            head.addProperty("device_type_price_value", Json.str(d, "device_type_price"));
            info.addProperty("year", Json.str(d, "year"));
        } else {
            head.addProperty("rent_price", rentPrice(d));
            head.addProperty("rent_price_value", Json.str(d, "rent_price"));
            info.addProperty("work_start_time", Json.str(d, "work_start_time"));
            info.addProperty("work_days", Json.str(d, "work_days"));
            info.addProperty("pay_type", entry("pay_type", Json.str(d, "pay_type")).get("key").getAsString());
            info.addProperty("pay_value", Json.str(d, "pay_type"));
        }
        JsonObject data = new JsonObject();
        data.add("head", head);
        data.add("info", info);
        data.addProperty("divice_info", Json.str(d, "info"));
        data.add("image", Json.arr(d, "image").deepCopy());
        return Reply.ok("获取成功", data);
    }

    // ---------------------------------------------------------------- publish, edit, delete

    /**
     * addHire/addRent (into = null) and editHire/editRent (into = the user's post): the fields the form
     * sends. addHire brings its photos as multipart parts "image[]"; editHire the kept and uploaded
     * photo URLs in "image" (comma-separated).
     */
    private Reply save(Request req, String collection, JsonObject into) {
        User me = store.requireUser(req);
        boolean hire = HIRES.equals(collection);
        String[] required = hire
                ? new String[]{"device_name", "number", "year", "device_int", "address", "device_hire_type", "user_name", "tel"}
                : new String[]{"device_name", "number", "work_start_time", "work_days", "address", "pay_type", "user_name", "tel"};
        for (String k : required) {
            if (req.param(k) == null) {
                throw ApiError.invalid("请填写完整信息: " + k);
            }
        }
        if (typeName(store, req.param("device_name")).isEmpty()) {
            throw ApiError.invalid("机械类型不存在");
        }
        JsonObject d = into != null ? into : new JsonObject();
        if (into == null) {
            d.addProperty("id", store.nextId(collection));
            d.addProperty("user_id", me.id);
            d.addProperty("created_at", Store.now());
            d.addProperty("view", 0);
            d.add("follows", new JsonArray());
        }
        String priceKey = hire ? "device_type_price" : "rent_price";
        for (String k : required) {
            d.addProperty(k, req.param(k));
        }
        d.addProperty(priceKey, req.param(priceKey) == null ? "0" : req.param(priceKey));
        d.addProperty("coordinate", req.param("coordinate") == null ? "" : req.param("coordinate"));
        d.addProperty("info", req.param("info") == null ? "" : req.param("info"));
        d.addProperty("city_id", cityOf(req.param("address")));
        if (hire) {
            JsonArray image = new JsonArray();
            if (into == null) {
                for (byte[] photo : req.parts("image[]")) {
                    image.add(store.saveFile("device/img", photo));
                }
            } else if (req.param("image") != null) {
                for (String url : req.param("image").split(",")) {
                    image.add(url.trim());
                }
            }
            if (image.size() == 0) {
                throw ApiError.invalid("请选择照片");
            }
            d.add("image", image);
        }
        if (into == null) {
            store.array(collection).add(d);
        }
        return Reply.ok(into == null ? "发布成功" : "修改成功");
    }

    /** delMyDevice: the user's own post goes, with its comments. */
    private Reply delDevice(Request req) {
        String collection = collection(req.param("device_type"));
        JsonObject d = own(req, collection);
        store.array(collection).remove(d);
        String type = HIRES.equals(collection) ? "1" : "2";
        store.array(COMMENTS).asList().removeIf(c -> type.equals(Json.str(c.getAsJsonObject(), "device_type"))
                && Json.str(d, "id").equals(Json.str(c.getAsJsonObject(), "device_id")));
        return Reply.ok("删除成功");
    }

    /** The logged-in user's post of that collection with the request's id; 404 / 403 otherwise. */
    private JsonObject own(Request req, String collection) {
        User me = store.requireUser(req);
        JsonObject d = device(collection, req.param("id"));
        if (Json.integer(d, "user_id", -1) != me.id) {
            throw new ApiError(403, "403", "只能操作自己发布的设备");
        }
        return d;
    }

    // ---------------------------------------------------------------- follow

    /** deviceFollow: login_type "1" follows, "2" unfollows the device. */
    private Reply follow(Request req) {
        User me = store.requireUser(req);
        JsonArray follows = Json.arr(device(collection(req.param("device_type")), req.param("device_id")), "follows");
        follows.asList().removeIf(e -> e.getAsInt() == me.id);
        if ("1".equals(req.param("login_type"))) {
            follows.add(me.id);
            return Reply.ok("收藏成功");
        }
        return Reply.ok("已取消收藏");
    }

    // ---------------------------------------------------------------- comments

    /** hireComment/rentComment: the comments on a device, newest first (data/CommentSbzlBean). */
    private Reply comments(Request req, String deviceType) {
        JsonObject d = device(collection(deviceType), req.param("id"));
        User viewer = store.viewer(req);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array(COMMENTS)) {
            JsonObject c = e.getAsJsonObject();
            if (deviceType.equals(Json.str(c, "device_type")) && Json.str(d, "id").equals(Json.str(c, "device_id"))
                    && Json.integer(c, "reply_id", 0) == 0) {
                items.add(c);
            }
        }
        items.sort(NEWEST);
        JsonObject page = Store.page(items, req.page(), req.limit());
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = commentItem(c, viewer);
            o.addProperty("comment_user_id", Json.str(c, "user_id"));
            User u = store.userById(Json.integer(c, "user_id", -1));
            o.addProperty("nickname", u == null ? "" : u.displayName());
            o.addProperty("head_img", u == null || u.head_img == null ? "" : u.head_img);
            o.addProperty("comment_count", replyCount(c));
            out.add(o);
        }
        page.add("data", out);
        return Reply.ok("获取成功", page);
    }

    /** commentInfo: the replies under a comment, oldest first (bean/CommentInfoBean). */
    private Reply replies(Request req) {
        JsonObject top = comment(req.param("id"));
        User viewer = store.viewer(req);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array(COMMENTS)) {
            if (Json.integer(e.getAsJsonObject(), "reply_id", 0) == Json.integer(top, "id", -1)) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort(NEWEST.reversed());
        JsonObject page = Store.page(items, req.page(), req.limit());
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = commentItem(c, viewer);
            o.add("user_info", userInfo(Json.integer(c, "user_id", -1)));
            JsonObject answered = store.byId(COMMENTS, Json.integer(c, "b_comment_id", 0));
            if (answered != null && answered != top) { // a reply to a reply names whom and what it answers
                JsonObject whom = new JsonObject();
                User u = store.userById(Json.integer(answered, "user_id", -1));
                whom.addProperty("nickname", u == null ? "" : u.displayName());
                o.add("user_reply", whom);
                JsonObject what = new JsonObject();
                what.addProperty("commnet_info", Json.str(answered, "commnet_info"));
                o.add("comment_reply", what);
            }
            out.add(o);
        }
        page.add("data", out);
        return Reply.ok("获取成功", page);
    }

    private JsonObject commentItem(JsonObject c, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(c, "id"));
        o.addProperty("commnet_info", Json.str(c, "commnet_info"));
        o.addProperty("created_at", Json.str(c, "created_at"));
        JsonArray likes = Json.arr(c, "likes");
        o.addProperty("like_count", likes.size());
        o.addProperty("is_like", viewer != null && Json.containsId(likes, viewer.id));
        return o;
    }

    private JsonObject userInfo(int id) {
        User u = store.userById(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("nickname", u == null ? "" : u.displayName());
        o.addProperty("head_img", u == null || u.head_img == null ? "" : u.head_img);
        return o;
    }

    private int replyCount(JsonObject top) {
        int n = 0;
        for (JsonElement e : store.array(COMMENTS)) {
            if (Json.integer(e.getAsJsonObject(), "reply_id", 0) == Json.integer(top, "id", -1)) {
                n++;
            }
        }
        return n;
    }

    /**
     * addCommentSbzl: comment_type "1" comments on the device; "2" replies under the comment reply_id,
     * answering b_comment_id (that comment or one of its replies).
     */
    private Reply addComment(Request req) {
        User me = store.requireUser(req);
        String text = req.param("commnet_info");
        if (text == null) {
            throw ApiError.invalid("请输入评论内容");
        }
        String deviceType = "2".equals(req.param("device_type")) ? "2" : "1";
        JsonObject d = device(collection(deviceType), req.param("device_id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId(COMMENTS));
        c.addProperty("device_type", deviceType);
        c.addProperty("device_id", Json.str(d, "id"));
        c.addProperty("user_id", me.id);
        c.addProperty("commnet_info", text);
        c.addProperty("created_at", Store.now());
        c.add("likes", new JsonArray());
        if ("2".equals(req.param("comment_type"))) {
            JsonObject top = comment(req.param("reply_id"));
            JsonObject answered = comment(req.param("b_comment_id"));
            c.addProperty("reply_id", Json.integer(top, "id", 0));
            c.addProperty("b_comment_id", Json.integer(answered, "id", 0));
        } else {
            c.addProperty("reply_id", 0);
            c.addProperty("b_comment_id", 0);
        }
        store.array(COMMENTS).add(c);
        return Reply.ok("评论成功");
    }

    /** deviceLike: login_type "1" likes, "2" takes the like back; like_type "2" = the reply reply_id, else the comment comment_id. */
    private Reply like(Request req) {
        User me = store.requireUser(req);
        JsonObject c = comment(req.param("2".equals(req.param("like_type")) ? "reply_id" : "comment_id"));
        JsonArray likes = Json.arr(c, "likes");
        likes.asList().removeIf(e -> e.getAsInt() == me.id);
        if ("1".equals(req.param("login_type"))) {
            likes.add(me.id);
            return Reply.ok("点赞成功");
        }
        return Reply.ok("取消点赞");
    }

    /** deviceDelComment: the user's own comment goes, with the replies under it. */
    private Reply delComment(Request req) {
        User me = store.requireUser(req);
        JsonObject c = comment(req.param("id"));
        if (Json.integer(c, "user_id", -1) != me.id) {
            throw new ApiError(403, "403", "只能删除自己的评论");
        }
        int id = Json.integer(c, "id", -1);
        store.array(COMMENTS).asList().removeIf(e -> e.getAsJsonObject() == c || Json.integer(e.getAsJsonObject(), "reply_id", 0) == id);
        return Reply.ok("删除成功");
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject device(String collection, String id) {
        JsonObject d = id == null ? null : store.byId(collection, numeric(id));
        if (d == null) {
            throw ApiError.notFound("该设备信息不存在或已删除");
        }
        return d;
    }

    private JsonObject comment(String id) {
        JsonObject c = id == null ? null : store.byId(COMMENTS, numeric(id));
        if (c == null) {
            throw ApiError.notFound("评论不存在或已删除");
        }
        return c;
    }

    private static int numeric(String id) {
        Integer n = CircleApi.numeric(id);
        return n == null ? -1 : n;
    }

    /** The dictionary's name of a type value (a child, else a parent); "" when unknown. */
    static String typeName(Store store, String value) {
        for (JsonElement p : Json.arr(store.object("device_dictionary"), "device_name")) {
            JsonObject parent = p.getAsJsonObject();
            for (JsonElement c : Json.arr(parent, "child")) {
                if (value.equals(Json.str(c.getAsJsonObject(), "value"))) {
                    return Json.str(c.getAsJsonObject(), "name");
                }
            }
            if (value.equals(Json.str(parent, "value"))) {
                return Json.str(parent, "name");
            }
        }
        return "";
    }

    /** The value of the parent type of a child type value, or null. */
    private String parentValue(String value) {
        for (JsonElement p : Json.arr(store.object("device_dictionary"), "device_name")) {
            for (JsonElement c : Json.arr(p.getAsJsonObject(), "child")) {
                if (value.equals(Json.str(c.getAsJsonObject(), "value"))) {
                    return Json.str(p.getAsJsonObject(), "value");
                }
            }
        }
        return null;
    }

    /** The {key, value[, unit]} entry of a dictionary list ("pay_type", "device_hire_type") with that value. */
    private JsonObject entry(String list, String value) {
        for (JsonElement e : Json.arr(store.object("device_dictionary"), list)) {
            if (value.equals(Json.str(e.getAsJsonObject(), "value"))) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("key", "");
        none.addProperty("value", value);
        none.addProperty("unit", "");
        return none;
    }

    private String hirePrice(JsonObject d) {
        String price = Json.str(d, "device_type_price");
        return price.isEmpty() || "0".equals(price) ? "面议"
                : price + Json.str(entry("device_hire_type", Json.str(d, "device_hire_type")), "unit");
    }

    private static String rentPrice(JsonObject d) {
        String price = Json.str(d, "rent_price");
        return price.isEmpty() || "0".equals(price) ? "面议" : price + "元/天";
    }

    /** The city (else province) of the "regions" tree whose name the address holds; "" when none. */
    private String cityOf(String address) {
        String province = "";
        for (JsonElement p : store.array("regions")) {
            for (JsonElement c : Json.arr(p.getAsJsonObject(), "children")) {
                if (address.contains(Json.str(c.getAsJsonObject(), "name").replaceAll("市$", ""))) {
                    return Json.str(c.getAsJsonObject(), "id");
                }
            }
            if (province.isEmpty() && address.contains(Json.str(p.getAsJsonObject(), "name").replaceAll("[省市]$", ""))) {
                province = Json.str(p.getAsJsonObject(), "id");
            }
        }
        return province;
    }

    /** The device with "lng"/"lat" from its coordinate "lng,lat" (for CircleApi.distance). */
    private static JsonObject located(JsonObject d) {
        JsonObject o = new JsonObject();
        double[] at = CircleApi.ordinates(Json.str(d, "coordinate"));
        if (at != null) {
            o.addProperty("lng", at[0]);
            o.addProperty("lat", at[1]);
        }
        return o;
    }
}
