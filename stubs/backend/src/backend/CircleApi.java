/*
 * Stand-in for the app's REST server (建筑爸爸 API): the 建造圈 tab's lists, from the store's "news",
 * "circles" and "posts" (data/HttpNetaddress myChannel, myListCircle, myCircle_list_two).
 * Lists are paged by the app's page (1-based) and limit (default 10); the token is optional here:
 * with a valid one, membership and likes are answered for that user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CircleApi implements Router.Group {
    private final Store store;

    CircleApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/bulid/ring/list", this::newsList);
        r.get("api/circle/name/list", this::circleList);
        r.get("api/circle/name/circle_list_two", this::postList);
    }

    /** Newest first: by "times" ("yyyy-MM-dd HH:mm:ss" sorts as text), then by id. */
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject o) -> Json.str(o, "times"))
            .thenComparingInt(o -> Json.integer(o, "id", 0))
            .reversed();

    // ---------------------------------------------------------------- news (资讯)

    /**
     * myChannel: the news of one channel. type = the channel's value (TheDrop.bulid[0].children), cid = a
     * province or city id from the region picker (none or 0 = 全国: no region filter).
     */
    private Reply newsList(Request req) {
        String type = req.param("type");
        String cid = req.param("cid");
        if ("0".equals(cid)) {
            cid = null;
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array("news")) {
            JsonObject n = e.getAsJsonObject();
            if (type != null && !type.equals(Json.str(n, "category"))) {
                continue;
            }
            if (cid != null && !cid.equals(Json.str(n, "province_id")) && !cid.equals(Json.str(n, "city_id"))) {
                continue;
            }
            items.add(n);
        }
        items.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : items) {
            out.add(newsItem(n));
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** One item of data/Channel. */
    JsonObject newsItem(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(n, "id", 0));
        o.addProperty("category", Json.str(n, "category"));
        o.addProperty("title", Json.str(n, "title"));
        o.addProperty("info", Json.str(n, "info"));
        o.addProperty("image", Json.str(n, "image"));
        o.addProperty("news_type", Json.integer(n, "news_type", 1));
        o.addProperty("column_type", Json.str(n, "column_type"));
        o.addProperty("view", Json.integer(n, "view", 0));
        o.addProperty("counts", CommentApi.likeCount(store, Json.str(n, "category"), Json.str(n, "id")));
        o.addProperty("commentscounts", CommentApi.comments(store, Json.str(n, "category"), Json.str(n, "id")).size());
        o.addProperty("times", Json.str(n, "times"));
        JsonObject addUser = new JsonObject();
        User author = store.userById(Json.integer(n, "add_user_id", -1));
        addUser.addProperty("nickname", author == null ? "建筑爸爸" : author.displayName());
        o.add("add_user", addUser);
        return o;
    }

    // ---------------------------------------------------------------- circles (圈子)

    /**
     * myListCircle: circles. login_type "1" = the circles the user joined (other_circle_id: of that user
     * instead; anonymous: none), "5" = recommended (most members first), otherwise ("2" ...) all circles,
     * nearest first when ordinates ("lng,lat") come. tag filters by the circle's category.
     */
    private Reply circleList(Request req) {
        User viewer = store.viewer(req);
        String loginType = req.param("login_type");
        String tag = req.param("tag");
        double[] here = ordinates(req.param("ordinates"));
        Integer memberOf = null;
        if ("1".equals(loginType)) {
            Integer other = numeric(req.param("other_circle_id"));
            memberOf = other != null ? other : viewer != null ? viewer.id : Integer.valueOf(-1);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array("circles")) {
            JsonObject c = e.getAsJsonObject();
            if (tag != null && !tag.equals(Json.str(c, "tag"))) {
                continue;
            }
            if (memberOf != null && !Json.containsId(Json.arr(c, "members"), memberOf)) {
                continue;
            }
            items.add(c);
        }
        if ("5".equals(loginType)) {
            items.sort(Comparator.comparingInt((JsonObject c) -> Json.arr(c, "members").size()).reversed()
                    .thenComparingInt(c -> Json.integer(c, "id", 0)));
        } else if (here != null) {
            items.sort(Comparator.comparingDouble(c -> distance(here, c)));
        } else {
            items.sort(Comparator.comparingInt(c -> Json.integer(c, "id", 0)));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(c, "id", 0));
            o.addProperty("name", Json.str(c, "name"));
            o.addProperty("image", Json.str(c, "image"));
            o.addProperty("info", Json.str(c, "info"));
            o.addProperty("add_user_count", String.valueOf(Json.arr(c, "members").size()));
            o.addProperty("is_add_circle", viewer != null && Json.containsId(Json.arr(c, "members"), viewer.id));
            out.add(o);
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    // ---------------------------------------------------------------- posts (动态)

    /**
     * myCircle_list_two: posts of the circles. login_type "4" = 推荐 (all, newest first), "2" = 附近
     * (nearest to ordinates first, newest first without them), "1" = 关注 (posts of the circles the user
     * joined; none when not logged in).
     */
    private Reply postList(Request req) {
        User viewer = store.viewer(req);
        String loginType = req.param("login_type");
        double[] here = ordinates(req.param("ordinates"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array("posts")) {
            JsonObject p = e.getAsJsonObject();
            if ("1".equals(loginType)) {
                JsonObject circle = store.byId("circles", Json.integer(p, "circle_id", -1));
                if (viewer == null || circle == null || !Json.containsId(Json.arr(circle, "members"), viewer.id)) {
                    continue;
                }
            }
            items.add(p);
        }
        items.sort(NEWEST);
        if ("2".equals(loginType) && here != null) {
            items.sort(Comparator.comparingDouble(p -> distance(here, p)));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : items) {
            out.add(postItem(p, viewer));
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** One item of com/example/circle/CircleListData. */
    private JsonObject postItem(JsonObject p, User viewer) {
        JsonObject circle = store.byId("circles", Json.integer(p, "circle_id", -1));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.str(p, "id"));
        o.addProperty("circle_id", Json.str(p, "circle_id"));
        JsonObject owner = new JsonObject();
        JsonArray heads = new JsonArray();
        if (circle != null) {
            o.addProperty("circle_name", Json.str(circle, "name"));
            o.addProperty("cicle_image", Json.str(circle, "image"));
            JsonArray members = Json.arr(circle, "members");
            o.addProperty("cicle_user_count", String.valueOf(members.size()));
            User boss = store.userById(Json.integer(circle, "owner_id", -1));
            owner.addProperty("nickname", boss == null ? "" : boss.displayName());
            for (JsonElement m : members) {
                User member = store.userById(m.getAsInt());
                if (member != null && heads.size() < 3) {
                    heads.add(member.head_img == null ? "" : member.head_img);
                }
            }
        } else {
            o.addProperty("circle_name", "");
            o.addProperty("cicle_image", "");
            o.addProperty("cicle_user_count", "0");
            owner.addProperty("nickname", "");
        }
        o.add("circle_add_user_info", owner);
        o.add("head_img", heads);
        o.addProperty("content", Json.str(p, "content"));
        o.addProperty("image", Json.str(p, "image"));
        JsonObject author = new JsonObject();
        User u = store.userById(Json.integer(p, "user_id", -1));
        author.addProperty("nickname", u == null ? "" : u.displayName());
        o.add("add_userinfo", author);
        o.addProperty("times", Json.str(p, "times"));
        o.addProperty("district", Json.str(p, "district"));
        JsonArray likes = Json.arr(p, "likes");
        o.addProperty("is_like", viewer != null && Json.containsId(likes, viewer.id));
        o.addProperty("like_count", String.valueOf(likes.size()));
        o.addProperty("view", String.valueOf(Json.integer(p, "view", 0)));
        o.addProperty("comment_count", String.valueOf(Json.arr(p, "comments").size()));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** "lng,lat" as sent by the app (AMap location), or null. */
    static double[] ordinates(String s) {
        if (s == null) {
            return null;
        }
        String[] parts = s.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Integer numeric(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km from here to an item with "lng"/"lat" (far away when it has none). */
    static double distance(double[] here, JsonObject item) {
        if (!item.has("lng") || !item.has("lat")) {
            return Double.MAX_VALUE;
        }
        double lng = Math.toRadians(Json.dbl(item, "lng", 0));
        double lat = Math.toRadians(Json.dbl(item, "lat", 0));
        double lng0 = Math.toRadians(here[0]);
        double lat0 = Math.toRadians(here[1]);
        double a = Math.pow(Math.sin((lat - lat0) / 2), 2)
                + Math.cos(lat0) * Math.cos(lat) * Math.pow(Math.sin((lng - lng0) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
