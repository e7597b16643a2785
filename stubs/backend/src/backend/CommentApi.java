/*
 * Stand-in for the app's REST server (建筑爸爸 API): comments, replies, likes, follows/favourites and share
 * texts, shared by every detail page (data/HttpNetaddress myComment, myReply, myPostAComment, myGiveLike,
 * myAddfllow, authShare). The commented thing is keyed as the app sends it: a type (a news category
 * "1".."4", a service tap code such as "1.1" 人才简历, "1.2" 企业招聘, "1.3".."1.5" 项目招工, "3.1"/"3.2"
 * 资质出售/收购) and its id, so any area's items get comments and likes without more code.
 *  - "comments": {id, type, content_id, user_id, info, time, reply_id (0 = a comment, else the comment a
 *    reply belongs to), release_id (the user replied to), add_user_id (the thing's author), likes: [user ids]}
 *  - "likes": {user_id, type, type_id} (like_type "1": the thing itself; "2": a comment, in its likes)
 *  - "favorites": {user_id, follow_type, follow_id}; follow_type "99" is following a user ("follows":
 *    {user_id, follow_id}).
 * Other groups read the counts for their lists and details with the static helpers below.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommentApi implements Router.Group {
    /** follow_type of following a user. */
    static final String FOLLOW_USER = "99";
    /** How many replies a comment of the list carries (the list shows three and "查看全部"). */
    private static final int REPLIES_SHOWN = 3;
    /** The app's share host (bean/ShareString.shareUrl), whose links the app opens (SchemeFirstActivity). */
    private static final String SHARE_HOST = "http://www.share-home.example/";

    private final Store store;

    CommentApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/bulid/ring/content/comcontent", this::comments);
        r.get("api/bulid/ring/content/reply", this::replies);
        r.post("api/bulid/ring/comment", this::post);
        r.post("api/bulid/ring/give_like", this::giveLike);
        r.post("api/bulid/fllow/addfllow", this::follow);
        r.post("api/auth/share", this::share);
    }

    // ---------------------------------------------------------------- for other groups

    /** The comments (not replies) on a thing, newest first. */
    static List<JsonObject> comments(Store store, String type, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.integer(c, "reply_id", 0) == 0 && Json.str(c, "type").equals(type)
                    && Json.str(c, "content_id").equals(id)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject c) -> Json.integer(c, "id", 0)).reversed());
        return out;
    }

    static int likeCount(Store store, String type, String id) {
        return matches(store, "likes", "type", type, "type_id", id, null).size();
    }

    static boolean liked(Store store, User viewer, String type, String id) {
        return viewer != null && !matches(store, "likes", "type", type, "type_id", id, viewer).isEmpty();
    }

    static boolean favorite(Store store, User viewer, String type, String id) {
        return viewer != null && !matches(store, "favorites", "follow_type", type, "follow_id", id, viewer).isEmpty();
    }

    /** The items of a collection about (type, id), of one user when user is not null. */
    private static List<JsonElement> matches(Store store, String collection, String typeKey, String type,
                                             String idKey, String id, User user) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : store.array(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, typeKey).equals(type) && Json.str(o, idKey).equals(id)
                    && (user == null || Json.integer(o, "user_id", -1) == user.id)) {
                out.add(e);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- lists

    /** myComment: a page of the comments on (type, content_id), each with its like state and first replies. */
    private Reply comments(Request req) {
        User viewer = store.viewer(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments(store, req.param("type"), req.param("content_id"))) {
            JsonArray likes = Json.arr(c, "likes");
            boolean mine = viewer != null && Json.containsId(likes, viewer.id);
            List<JsonObject> replies = repliesOf(Json.integer(c, "id", 0));
            JsonArray shown = new JsonArray();
            for (JsonObject r : replies.subList(0, Math.min(REPLIES_SHOWN, replies.size()))) {
                JsonObject o = reply(r);
                o.getAsJsonObject("release_info").addProperty("release_id", Json.integer(r, "release_id", 0));
                shown.add(o);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("counts", replies.size());
            reply.add("data", shown);
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(c, "id", 0));
            o.addProperty("user_id", Json.integer(c, "user_id", 0));
            o.addProperty("info", Json.str(c, "info"));
            o.addProperty("time", Json.str(c, "time"));
            o.addProperty("counts", likes.size());
            o.addProperty("userlikes", mine);
            o.addProperty("is_check", mine ? 1 : 0);
            o.add("user_info", userInfo(Json.integer(c, "user_id", 0)));
            o.add("reply", reply);
            out.add(o);
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** myReply: a page of the replies to comment reply_id, oldest first. */
    private Reply replies(Request req) {
        JsonObject comment = store.byId("comments", req.intParam("reply_id", -1));
        if (comment == null) {
            throw ApiError.notFound("评论不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : repliesOf(Json.integer(comment, "id", 0))) {
            out.add(reply(r));
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    private List<JsonObject> repliesOf(int commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("comments")) {
            if (Json.integer(e.getAsJsonObject(), "reply_id", 0) == commentId) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt(r -> Json.integer(r, "id", 0)));
        return out;
    }

    /** One reply in the shape of data/Reply (the list's first replies add release_info.release_id). */
    private JsonObject reply(JsonObject r) {
        JsonObject release = new JsonObject();
        User replied = store.userById(Json.integer(r, "release_id", -1));
        release.addProperty("nickname", replied == null ? "" : replied.displayName());
        JsonObject o = new JsonObject();
        o.addProperty("reply_id", Json.integer(r, "reply_id", 0));
        o.addProperty("workers_circle_id", Json.integer(r, "content_id", 0));
        o.addProperty("info", Json.str(r, "info"));
        o.addProperty("time", Json.str(r, "time"));
        o.add("user_info", userInfo(Json.integer(r, "user_id", 0)));
        o.add("release_info", release);
        return o;
    }

    private JsonObject userInfo(int userId) {
        User u = store.userById(userId);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", userId);
        o.addProperty("nickname", u == null || u.nickname == null ? "" : u.nickname);
        o.addProperty("head_img", u == null || u.head_img == null ? "" : u.head_img);
        return o;
    }

    // ---------------------------------------------------------------- actions

    /**
     * myPostAComment: a comment on (type, workers_circle_id), or with reply_id a reply in that comment's
     * thread to release_id (the comment's author when none is sent).
     */
    private Reply post(Request req) {
        User u = store.requireUser(req);
        String info = req.param("info");
        String type = req.param("type");
        String contentId = req.param("workers_circle_id");
        if (info == null) {
            throw ApiError.invalid("评论内容不能为空");
        }
        if (type == null || contentId == null) {
            throw ApiError.invalid("评论对象不存在");
        }
        JsonObject c = new JsonObject();
        int replyId = req.intParam("reply_id", 0);
        int releaseId = 0;
        if (replyId != 0) {
            JsonObject parent = store.byId("comments", replyId);
            if (parent == null) {
                throw ApiError.notFound("评论不存在");
            }
            if (Json.integer(parent, "reply_id", 0) != 0) { // a reply to a reply stays in the thread
                replyId = Json.integer(parent, "reply_id", 0);
            }
            releaseId = req.intParam("release_id", Json.integer(parent, "user_id", 0));
        }
        c.addProperty("id", store.nextId("comments"));
        c.addProperty("type", type);
        c.addProperty("content_id", contentId);
        c.addProperty("user_id", u.id);
        c.addProperty("info", info);
        c.addProperty("time", Store.now());
        c.addProperty("reply_id", replyId);
        c.addProperty("release_id", releaseId);
        c.addProperty("add_user_id", req.intParam("add_user_id", 0));
        c.add("likes", new JsonArray());
        store.array("comments").add(c);
        return Reply.ok(replyId == 0 ? "评论成功" : "回复成功");
    }

    /** myGiveLike: login_type "1" likes, "2" takes it back; like_type "1" the thing (type, type_id), "2" comment reply_id. */
    private Reply giveLike(Request req) {
        User u = store.requireUser(req);
        boolean like = "1".equals(req.param("login_type"));
        if ("2".equals(req.param("like_type"))) {
            JsonObject comment = store.byId("comments", req.intParam("reply_id", -1));
            if (comment == null) {
                throw ApiError.notFound("评论不存在");
            }
            toggleId(Json.arr(comment, "likes"), u.id, like, "已经点过赞了", "还没有点赞");
        } else {
            toggle(u, like, "likes", "type", req.param("type"), "type_id", req.param("type_id"),
                    "已经点过赞了", "还没有点赞");
        }
        return Reply.ok(like ? "点赞成功" : "取消点赞");
    }

    /** myAddfllow: login_type "1" follows, "2" unfollows; follow_type "99" a user (follow_id), else the thing (follow_type, follow_id). */
    private Reply follow(Request req) {
        User u = store.requireUser(req);
        boolean on = "1".equals(req.param("login_type"));
        String type = req.param("follow_type");
        String id = req.param("follow_id");
        if (id == null || type == null) {
            throw ApiError.invalid("关注对象不存在");
        }
        if (FOLLOW_USER.equals(type)) {
            if (id.equals(String.valueOf(u.id))) {
                throw ApiError.invalid("不能关注自己");
            }
            if (store.userById(req.intParam("follow_id", -1)) == null) {
                throw ApiError.notFound("用户不存在");
            }
            JsonElement found = null;
            for (JsonElement e : store.array("follows")) {
                JsonObject f = e.getAsJsonObject();
                if (Json.integer(f, "user_id", -1) == u.id && Json.str(f, "follow_id").equals(id)) {
                    found = e;
                }
            }
            checkToggle(on, found != null, "已经关注了", "还没有关注");
            if (on) {
                JsonObject f = new JsonObject();
                f.addProperty("user_id", u.id);
                f.addProperty("follow_id", req.intParam("follow_id", -1));
                store.array("follows").add(f);
            } else {
                store.array("follows").remove(found);
            }
            return Reply.ok(on ? "关注成功" : "取消关注");
        }
        toggle(u, on, "favorites", "follow_type", type, "follow_id", id, "已经收藏了", "还没有收藏");
        return Reply.ok(on ? "收藏成功" : "取消收藏");
    }

    /** Adds or removes the user's item about (type, id) in a collection. */
    void toggle(User u, boolean on, String collection, String typeKey, String type, String idKey, String id,
                String already, String notYet) {
        if (type == null || id == null) {
            throw ApiError.invalid("操作对象不存在");
        }
        List<JsonElement> mine = matches(store, collection, typeKey, type, idKey, id, u);
        checkToggle(on, !mine.isEmpty(), already, notYet);
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", u.id);
            o.addProperty(typeKey, type);
            o.addProperty(idKey, id);
            store.array(collection).add(o);
        } else {
            store.array(collection).remove(mine.get(0));
        }
    }

    /** Adds id to an array of ids (on) or takes it out; refuses what is so already. */
    static void toggleId(JsonArray ids, int id, boolean on, String already, String notYet) {
        checkToggle(on, Json.containsId(ids, id), already, notYet);
        if (on) {
            ids.add(id);
        } else {
            ids.remove(new JsonPrimitive(id));
        }
    }

    private static void checkToggle(boolean on, boolean isOn, String already, String notYet) {
        if (on && isOn) {
            throw ApiError.invalid(already);
        }
        if (!on && !isOn) {
            throw ApiError.invalid(notYet);
        }
    }

    // ---------------------------------------------------------------- share

    /**
     * authShare: the title, text, link and image of a share (bean/AuthShareBean): type "1" the app (the seed's
     * "share"), "2" a news item (id) with a link to its page, "3" an equipment post (id; device_type "1" 出租,
     * "2" 求租) with the link the app's deep link opens (SchemeFirstActivity type=2, category = the page's flag).
     */
    private Reply share(Request req) {
        String type = req.param("type");
        JsonObject data;
        if ("1".equals(type)) {
            data = store.object("share").deepCopy();
        } else if ("2".equals(type)) {
            JsonObject n = store.byId("news", req.intParam("id", -1));
            if (n == null) {
                throw ApiError.notFound("资讯不存在");
            }
            data = new JsonObject();
            data.addProperty("title", Json.str(n, "title"));
            data.addProperty("text", Json.str(n, "info"));
            data.addProperty("url", store.baseUrl + "h5/news/" + Json.integer(n, "id", 0));
            data.addProperty("image", Json.str(n, "image").split(",")[0]);
        } else if ("3".equals(type)) {
            boolean rent = "2".equals(req.param("device_type"));
            JsonObject d = store.byId(rent ? "device_rents" : "device_hires", req.intParam("id", -1));
            if (d == null) {
                throw ApiError.notFound("该设备信息不存在或已删除");
            }
            JsonArray images = Json.arr(d, "image");
            data = new JsonObject();
            data.addProperty("title", DeviceApi.typeName(store, Json.str(d, "device_name")));
            data.addProperty("text", Json.str(d, "info"));
            data.addProperty("url", SHARE_HOST + "?type=2&id=" + Json.integer(d, "id", 0) + "&category=" + (rent ? 1 : 0));
            data.addProperty("image", images.size() > 0 ? images.get(0).getAsString() : "");
        } else {
            throw ApiError.notFound("分享内容不存在");
        }
        return Reply.ok("获取成功", data);
    }
}
