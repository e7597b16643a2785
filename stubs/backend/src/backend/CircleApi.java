/*
 * Stand-in for the app's REST server (建筑爸爸 API): the 建造圈 tab's lists, from the store's "news",
 * "circles" and "posts" (data/HttpNetaddress myChannel, myListCircle, myCircle_list_two), and the circles
 * themselves: categories (myCreateContentList), a circle's details, joining and leaving, members, ranking
 * and posts (myCircleInfo, myAddDelCircle, myMembersCircle, myRankingUserList, myCircleXinErList), creating
 * a circle (myCreation), a user's posts and the posts they took part in (myUserAddList, myUserOneList),
 * publishing, reading, liking, keeping and deleting a post (myAddClrcleInfo, myCirclePostInfo,
 * myClrcleLike, delCircle), its comments and replies (myComnentsInfo, myComnentsReplyInfo,
 * myAddClrcleReply, myDelComments), and a user's circle profile and fans (myCircleUserinfo, myFansList).
 * Lists are paged by the app's page (1-based) and limit (default 10); the token is optional for reading:
 * with a valid one, membership, likes and follows are answered for that user.
 *  - "circles": {id, name, image, info, tag (a value of "circle_tags"), owner_id, members: [user ids],
 *    lng, lat}; "posts": {id, circle_id, user_id, content, image (URLs, comma-separated), times, district,
 *    lng, lat, likes: [user ids], view}.
 *  - "circle_comments" (JobsApi lists them as 我的评论 too): {id, post_id, user_id, content, created_at,
 *    reply_id (0 = a comment on the post, else the comment a reply belongs to), to_user_id (the user replied
 *    to), likes: [user ids]}.
 *  - Follows and kept posts are CommentApi's: "follows" {user_id, follow_id}; "favorites" with
 *    follow_type MineApi.FAVORITE_POST and the post's id (MineApi lists them).
 *  - Uploaded pictures are kept by Store.saveFile and served at circle/files/{name}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class CircleApi implements Router.Group {
    /** How many replies a comment of the list carries. */
    private static final int REPLIES_SHOWN = 3;
    /** How many faces a list shows (likers, top members). */
    private static final int FACES = 3;

    private final Store store;
    private final CommentApi comments;

    CircleApi(Store store) {
        this.store = store;
        this.comments = new CommentApi(store);
    }

    @Override
    public void register(Router r) {
        r.get("api/bulid/ring/list", this::newsList);
        r.get("api/circle/name/list", this::circleList);
        r.get("api/circle/name/circle_list_two", this::postList);
        r.get("api/circle/name/tag_list", this::tags);
        r.get("api/circle/name/circle_info", this::circleInfo);
        r.post("api/circle/add/del/circle", this::joinOrLeave);
        r.post("api/circle/circle/user/list", this::members);
        r.get("api/circle/name/ranking_user_list", this::ranking);
        r.get("api/circle/name/circle_list", this::circlePosts);
        r.post("api/circle/add/clrcle/name", this::create);
        r.post("api/circle/circle/user/add_list", this::userPosts);
        r.post("api/circle/circle/user/one_list", this::userJoinedPosts);
        r.post("api/circle/add/clrcle/info", this::publish);
        r.get("api/circle/circle_info", this::postInfo);
        r.post("api/circle/add/clrcle/like", this::like);
        r.post("api/circle/del/circle/info", this::deletePost);
        r.get("api/circle/comnents/info", this::postComments);
        r.get("api/circle/comnents/reply_info", this::commentReplies);
        r.post("api/circle/add/clrcle/reply", this::comment);
        r.post("api/circle/del/comments", this::deleteComment);
        r.get("api/circle/userinfo", this::userInfo);
        r.post("api/circle/my/fans/list", this::fans);
        r.getPrefix("circle/files", store::file);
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
     * myListCircle: circles. login_type "1" or "3" = the circles the user joined (other_circle_id: of that
     * user instead; anonymous: none), "5" = recommended (most members first), otherwise ("2" ...) all circles,
     * nearest first when ordinates ("lng,lat") come. tag filters by the circle's category.
     */
    private Reply circleList(Request req) {
        User viewer = store.viewer(req);
        String loginType = req.param("login_type");
        String tag = req.param("tag");
        double[] here = ordinates(req.param("ordinates"));
        Integer memberOf = null;
        if ("1".equals(loginType) || "3".equals(loginType)) {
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
        return page(req, items, p -> postItem(p, viewer));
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
        o.addProperty("comment_count", String.valueOf(commentsOf(p).size()));
        return o;
    }

    // ---------------------------------------------------------------- circles: details, members, ranking

    /** myCreateContentList: the circle categories (data/TagListData: [{children: [{key, value}]}]). */
    private Reply tags(Request req) {
        JsonObject group = new JsonObject();
        group.add("children", store.array("circle_tags").deepCopy());
        JsonArray data = new JsonArray();
        data.add(group);
        return Reply.ok("获取成功", data);
    }

    /** myCircleInfo: a circle (data/CircleInfo); circle_info_id is the circle's id. */
    private Reply circleInfo(Request req) {
        JsonObject c = circle(req.intParam("circle_info_id", -1));
        User viewer = store.viewer(req);
        JsonArray faces = new JsonArray();
        for (JsonObject rank : ranks(c)) {
            if (faces.size() < FACES) {
                faces.add(head(store.userById(Json.integer(rank, "user_id", -1))));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(c, "id", 0));
        o.addProperty("name", Json.str(c, "name"));
        o.addProperty("image", Json.str(c, "image"));
        o.addProperty("info", Json.str(c, "info"));
        o.addProperty("clicre_list_count", String.valueOf(posts(p -> Json.integer(p, "circle_id", -1) == Json.integer(c, "id", 0)).size()));
        o.addProperty("user_count_count", String.valueOf(Json.arr(c, "members").size()));
        o.addProperty("creat_user_name", name(store.userById(Json.integer(c, "owner_id", -1))));
        o.addProperty("is_add", viewer != null && Json.containsId(Json.arr(c, "members"), viewer.id));
        o.add("user_image", faces);
        return Reply.ok("获取成功", o);
    }

    /** myAddDelCircle: login_type "1" joins circle_id, "2" leaves it (its owner can't). */
    private Reply joinOrLeave(Request req) {
        User u = store.requireUser(req);
        JsonObject c = circle(req.intParam("circle_id", -1));
        boolean join = "1".equals(req.param("login_type"));
        if (!join && Json.integer(c, "owner_id", -1) == u.id) {
            throw ApiError.invalid("圈主不能退出圈子");
        }
        CommentApi.toggleId(Json.arr(c, "members"), u.id, join, "已经加入该圈子", "还没有加入该圈子");
        return Reply.ok(join ? "加入成功" : "退出成功");
    }

    /** myMembersCircle: the members of circle_id, its owner first (data/MembersCircle). */
    private Reply members(Request req) {
        JsonObject c = circle(req.intParam("circle_id", -1));
        User viewer = store.viewer(req);
        List<JsonObject> out = new ArrayList<>();
        int owner = Json.integer(c, "owner_id", -1);
        for (JsonElement m : Json.arr(c, "members")) {
            JsonObject o = person(store.userById(m.getAsInt()), viewer);
            if (o != null) {
                out.add(m.getAsInt() == owner ? 0 : out.size(), o);
            }
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** myRankingUserList: who posted most in circle_id (data/RankingUserList). */
    private Reply ranking(Request req) {
        JsonObject c = circle(req.intParam("circle_id", -1));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rank : ranks(c)) {
            User u = store.userById(Json.integer(rank, "user_id", -1));
            JsonObject o = new JsonObject();
            o.addProperty("creat_user_id", u.id);
            o.addProperty("ranking", out.size() + 1);
            o.addProperty("total", Json.integer(rank, "total", 0));
            o.add("user_info", brief(u));
            out.add(o);
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** The posters of a circle with their number of posts in it, most first: [{user_id, total}]. */
    private List<JsonObject> ranks(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts(p -> Json.integer(p, "circle_id", -1) == Json.integer(c, "id", 0))) {
            int user = Json.integer(p, "user_id", -1);
            JsonObject rank = out.stream().filter(r -> Json.integer(r, "user_id", -1) == user).findFirst().orElse(null);
            if (rank == null && store.userById(user) != null) {
                rank = new JsonObject();
                rank.addProperty("user_id", user);
                out.add(rank);
            }
            if (rank != null) {
                rank.addProperty("total", Json.integer(rank, "total", 0) + 1);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject r) -> Json.integer(r, "total", 0)).reversed()
                .thenComparingInt(r -> Json.integer(r, "user_id", 0)));
        return out;
    }

    /** myCreation: a new circle of the user (multipart part "image"), who owns and joins it. */
    private Reply create(Request req) {
        User u = store.requireUser(req);
        String name = req.param("name");
        double[] at = ordinates(req.param("ordinates"));
        List<byte[]> image = req.parts("image");
        if (name == null) {
            throw ApiError.invalid("请输入圈子名称");
        }
        if (req.param("info") == null) {
            throw ApiError.invalid("请输入圈子简介");
        }
        if (at == null) {
            throw ApiError.invalid("请选择圈子位置");
        }
        if (image.isEmpty()) {
            throw ApiError.invalid("请上传圈子头像");
        }
        if (tagName(req.param("tag")) == null) {
            throw ApiError.invalid("请选择圈子分类");
        }
        for (JsonElement e : store.array("circles")) {
            if (name.equals(Json.str(e.getAsJsonObject(), "name"))) {
                throw ApiError.invalid("圈子名称已存在");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("circles"));
        c.addProperty("name", name);
        c.addProperty("image", store.saveFile("circle/files", image.get(0)));
        c.addProperty("info", req.param("info"));
        c.addProperty("tag", req.param("tag"));
        c.addProperty("owner_id", u.id);
        JsonArray members = new JsonArray();
        members.add(u.id);
        c.add("members", members);
        c.addProperty("lng", at[0]);
        c.addProperty("lat", at[1]);
        store.array("circles").add(c);
        return Reply.ok("创建成功");
    }

    /** The name of a circle category value, or null. */
    private String tagName(String value) {
        for (JsonElement e : store.array("circle_tags")) {
            if (Json.str(e.getAsJsonObject(), "value").equals(value)) {
                return Json.str(e.getAsJsonObject(), "key");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- posts of a circle or a user

    /** myCircleXinErList: the posts of circle circle_type; is_hot "1" = most liked and commented first, else newest. */
    private Reply circlePosts(Request req) {
        int circle = Json.integer(circle(req.intParam("circle_type", -1)), "id", 0);
        List<JsonObject> items = posts(p -> Json.integer(p, "circle_id", -1) == circle);
        if ("1".equals(req.param("is_hot"))) {
            items.sort(Comparator.comparingInt((JsonObject p) -> Json.arr(p, "likes").size() + commentsOf(p).size())
                    .reversed());
        }
        return postPage(req, items);
    }

    /** myUserAddList: the posts of user circle_id (动态). */
    private Reply userPosts(Request req) {
        int user = req.intParam("circle_id", -1);
        return postPage(req, posts(p -> Json.integer(p, "user_id", -1) == user));
    }

    /** myUserOneList: the posts user circle_id commented on (参与帖子). */
    private Reply userJoinedPosts(Request req) {
        int user = req.intParam("circle_id", -1);
        return postPage(req, posts(p -> store.array("circle_comments").asList().stream()
                .map(JsonElement::getAsJsonObject)
                .anyMatch(c -> Json.integer(c, "user_id", -1) == user && Json.integer(c, "post_id", -1) == Json.integer(p, "id", 0))));
    }

    /** The posts that pass, newest first. */
    private List<JsonObject> posts(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("posts")) {
            if (which.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(NEWEST);
        return out;
    }

    /** A page of posts as data/CircleXinErList gives them. */
    private Reply postPage(Request req, List<JsonObject> items) {
        User viewer = store.viewer(req);
        return page(req, items, p -> post(p, viewer));
    }

    /** The page the app asks for of the items, each as item gives it. */
    private static Reply page(Request req, List<JsonObject> items, Function<JsonObject, JsonObject> item) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            out.add(item.apply(o));
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** One post of data/CircleXinErList (also the body of data/CirclePostInfo; MineApi lists kept posts so). */
    JsonObject post(JsonObject p, User viewer) {
        JsonObject circle = store.byId("circles", Json.integer(p, "circle_id", -1));
        User author = store.userById(Json.integer(p, "user_id", -1));
        String image = Json.str(p, "image");
        JsonArray likes = Json.arr(p, "likes");
        JsonArray faces = new JsonArray();
        for (JsonElement l : likes) {
            if (faces.size() < FACES) {
                faces.add(head(store.userById(l.getAsInt())));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(p, "id", 0));
        o.addProperty("creat_user_id", Json.integer(p, "user_id", 0));
        o.addProperty("circle_id", Json.str(p, "circle_id"));
        o.addProperty("circle_name", circle == null ? "" : Json.str(circle, "name"));
        o.addProperty("content", Json.str(p, "content"));
        o.addProperty("image", image);
        o.addProperty("news_type", image.isEmpty() ? 1 : image.contains(",") ? 3 : 2);
        o.addProperty("district", Json.str(p, "district"));
        o.addProperty("times", Json.str(p, "times"));
        o.addProperty("created_at", Json.str(p, "times"));
        o.addProperty("view", Json.integer(p, "view", 0));
        o.addProperty("like_count", likes.size());
        o.addProperty("comment_count", commentsOf(p).size());
        o.add("like_user_image", faces);
        o.addProperty("is_like", viewer != null && Json.containsId(likes, viewer.id));
        o.addProperty("is_follow", viewer != null && follows(viewer.id, Json.integer(p, "user_id", -1)));
        JsonObject by = new JsonObject();
        by.addProperty("head_img", head(author));
        by.addProperty("nickname", name(author));
        o.add("add_userinfo", by);
        List<JsonObject> said = commentsOf(p);
        if (!said.isEmpty()) {
            JsonObject last = new JsonObject();
            last.addProperty("nickname", name(store.userById(Json.integer(said.get(0), "user_id", -1))));
            last.addProperty("comments", Json.str(said.get(0), "content"));
            o.add("user_circle_content", last);
        }
        return o;
    }

    // ---------------------------------------------------------------- one post

    /**
     * myAddClrcleInfo: a post of the user in circle circle_type (a member only); news_type "1" text, "2"/"3"
     * with the pictures of the multipart parts "image[]". Where: the user's city.
     */
    private Reply publish(Request req) {
        User u = store.requireUser(req);
        JsonObject c = circle(req.intParam("circle_type", -1));
        String content = req.param("content");
        if (content == null) {
            throw ApiError.invalid("请输入内容");
        }
        if (!Json.containsId(Json.arr(c, "members"), u.id)) {
            throw ApiError.invalid("请先加入圈子");
        }
        List<String> urls = new ArrayList<>();
        if (!"1".equals(req.param("news_type"))) {
            for (byte[] f : req.parts("image[]")) {
                urls.add(store.saveFile("circle/files", f));
            }
            if (urls.isEmpty()) {
                throw ApiError.invalid("请选择图片");
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", store.nextId("posts"));
        p.addProperty("circle_id", Json.integer(c, "id", 0));
        p.addProperty("user_id", u.id);
        p.addProperty("content", content);
        p.addProperty("image", String.join(",", urls));
        p.addProperty("times", Store.now());
        p.addProperty("district", store.regionName(u.city_id));
        double[] at = ordinates(req.param("ordinates"));
        if (at != null) {
            p.addProperty("lng", at[0]);
            p.addProperty("lat", at[1]);
        }
        p.add("likes", new JsonArray());
        p.addProperty("view", 0);
        store.array("posts").add(p);
        return Reply.ok("发布成功");
    }

    /** myCirclePostInfo: post circle_info_id (data/CirclePostInfo); each read counts as a view. */
    private Reply postInfo(Request req) {
        JsonObject p = post(req.intParam("circle_info_id", -1));
        User viewer = store.viewer(req);
        p.addProperty("view", Json.integer(p, "view", 0) + 1);
        JsonObject o = post(p, viewer);
        o.addProperty("is_collect", CommentApi.favorite(store, viewer, MineApi.FAVORITE_POST, Json.str(p, "id")));
        return Reply.ok("获取成功", o);
    }

    /**
     * myClrcleLike on circle_info_id: circle_type "2" keeps the post (favourite); else like_type "1" likes
     * the post, "2" the comment. login_type "1" does it, "2" takes it back.
     */
    private Reply like(Request req) {
        User u = store.requireUser(req);
        boolean on = "1".equals(req.param("login_type"));
        int id = req.intParam("circle_info_id", -1);
        if ("2".equals(req.param("circle_type"))) {
            post(id);
            comments.toggle(u, on, "favorites", "follow_type", MineApi.FAVORITE_POST, "follow_id", String.valueOf(id),
                    "已经收藏了", "还没有收藏");
            return Reply.ok(on ? "收藏成功" : "取消收藏");
        }
        CommentApi.toggleId(Json.arr("2".equals(req.param("like_type")) ? comment(id) : post(id), "likes"), u.id, on,
                "已经点过赞了", "还没有点赞");
        return Reply.ok(on ? "点赞成功" : "取消点赞");
    }

    /** delCircle: its author deletes post circle_info_id, with its comments. */
    private Reply deletePost(Request req) {
        User u = store.requireUser(req);
        JsonObject p = post(req.intParam("circle_info_id", -1));
        if (Json.integer(p, "user_id", -1) != u.id) {
            throw new ApiError(403, "403", "只能删除自己发布的动态");
        }
        store.array("circle_comments").asList().removeIf(c -> Json.integer(c.getAsJsonObject(), "post_id", -1) == Json.integer(p, "id", 0));
        store.array("posts").remove(p);
        return Reply.ok("删除成功");
    }

    // ---------------------------------------------------------------- comments

    /** myComnentsInfo: the comments on post circle_info_id, newest first, each with its first replies (data/ComnentsInfo). */
    private Reply postComments(Request req) {
        JsonObject p = post(req.intParam("circle_info_id", -1));
        User viewer = store.viewer(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : commentsOf(p)) {
            JsonArray shown = new JsonArray();
            for (JsonObject r : repliesOf(c)) {
                if (shown.size() < REPLIES_SHOWN) {
                    shown.add(reply(r, viewer, p));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(c, "id", 0));
            o.addProperty("comments_user_id", Json.integer(c, "user_id", 0));
            o.addProperty("content", Json.str(c, "content"));
            o.addProperty("times", Json.str(c, "created_at"));
            o.addProperty("like_count_count", Json.arr(c, "likes").size());
            o.addProperty("is_like", viewer != null && Json.containsId(Json.arr(c, "likes"), viewer.id));
            o.addProperty("is_del", mayDelete(viewer, c, p));
            o.add("comments_user", brief(store.userById(Json.integer(c, "user_id", -1))));
            o.add("commnets_list", shown);
            out.add(o);
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** myComnentsReplyInfo: comment circle_info_id and a page of its replies, oldest first (data/ComnentsReplyInfo). */
    private Reply commentReplies(Request req) {
        JsonObject c = comment(req.intParam("circle_info_id", -1));
        User viewer = store.viewer(req);
        JsonObject p = store.byId("posts", Json.integer(c, "post_id", -1));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : repliesOf(c)) {
            out.add(reply(r, viewer, p));
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", Json.str(c, "content"));
        data.addProperty("times", Json.str(c, "created_at"));
        data.add("comments_user", brief(store.userById(Json.integer(c, "user_id", -1))));
        JsonObject o = new JsonObject();
        o.addProperty("is_like", viewer != null && Json.containsId(Json.arr(c, "likes"), viewer.id));
        o.add("data", data);
        o.add("reply", Store.page(out, req.page(), req.limit()));
        return Reply.ok("获取成功", o);
    }

    /** A reply as the comment lists give it. */
    private JsonObject reply(JsonObject r, User viewer, JsonObject p) {
        JsonObject to = new JsonObject();
        to.addProperty("nickname", name(store.userById(Json.integer(r, "to_user_id", -1))));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(r, "id", 0));
        o.addProperty("content", Json.str(r, "content"));
        o.addProperty("times", Json.str(r, "created_at"));
        o.addProperty("is_del", mayDelete(viewer, r, p));
        o.add("from_user_info", brief(store.userById(Json.integer(r, "user_id", -1))));
        o.add("to_user_info", to);
        return o;
    }

    /**
     * myAddClrcleReply: login_type "1" comments on post circle_info_id; "2" replies in the thread of comment
     * reply_id to comments_circle_id (that comment or one of its replies).
     */
    private Reply comment(Request req) {
        User u = store.requireUser(req);
        String content = req.param("content");
        if (content == null) {
            throw ApiError.invalid("评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("circle_comments"));
        if ("2".equals(req.param("login_type"))) {
            JsonObject thread = comment(req.intParam("reply_id", -1));
            JsonObject to = comment(req.intParam("comments_circle_id", Json.integer(thread, "id", 0)));
            c.addProperty("post_id", Json.integer(thread, "post_id", 0));
            c.addProperty("reply_id", Json.integer(thread, "id", 0));
            c.addProperty("to_user_id", Json.integer(to, "user_id", 0));
        } else {
            c.addProperty("post_id", Json.integer(post(req.intParam("circle_info_id", -1)), "id", 0));
            c.addProperty("reply_id", 0);
            c.addProperty("to_user_id", 0);
        }
        c.addProperty("user_id", u.id);
        c.addProperty("content", content);
        c.addProperty("created_at", Store.now());
        c.add("likes", new JsonArray());
        store.array("circle_comments").add(c);
        return Reply.ok("评论成功");
    }

    /** myDelComments: its author (or the post's) deletes comment comments_id, a comment with its replies. */
    private Reply deleteComment(Request req) {
        User u = store.requireUser(req);
        JsonObject c = comment(req.intParam("comments_id", -1));
        if (!mayDelete(u, c, store.byId("posts", Json.integer(c, "post_id", -1)))) {
            throw new ApiError(403, "403", "只能删除自己的评论");
        }
        int id = Json.integer(c, "id", 0);
        store.array("circle_comments").asList().removeIf(e -> Json.integer(e.getAsJsonObject(), "id", 0) == id
                || Json.integer(e.getAsJsonObject(), "reply_id", 0) == id);
        return Reply.ok("删除成功");
    }

    private boolean mayDelete(User viewer, JsonObject comment, JsonObject p) {
        return viewer != null && (Json.integer(comment, "user_id", -1) == viewer.id
                || (p != null && Json.integer(p, "user_id", -1) == viewer.id));
    }

    /** The comments (not replies) on a post, newest first. */
    private List<JsonObject> commentsOf(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("circle_comments")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.integer(c, "post_id", -1) == Json.integer(p, "id", 0) && Json.integer(c, "reply_id", 0) == 0) {
                out.add(0, c);
            }
        }
        return out;
    }

    /** The replies in a comment's thread, oldest first. */
    private List<JsonObject> repliesOf(JsonObject comment) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("circle_comments")) {
            if (Json.integer(e.getAsJsonObject(), "reply_id", 0) == Json.integer(comment, "id", 0)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- users

    /** myCircleUserinfo: user circle_id's circle profile (data/CircleUserinfo). */
    private Reply userInfo(Request req) {
        User u = user(req.intParam("circle_id", -1));
        User viewer = store.viewer(req);
        int received = 0;
        for (JsonObject p : posts(p -> Json.integer(p, "user_id", -1) == u.id)) {
            received += Json.arr(p, "likes").size();
        }
        int circles = 0;
        for (JsonElement c : store.array("circles")) {
            circles += Json.containsId(Json.arr(c.getAsJsonObject(), "members"), u.id) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("head_img", head(u));
        o.addProperty("nickname", name(u));
        o.addProperty("sex", "0".equals(u.sex) ? "女" : "男");
        o.addProperty("info", u.info == null ? "" : u.info);
        o.addProperty("is_follow", viewer != null && follows(viewer.id, u.id));
        o.addProperty("like_count", followers(u.id).size());
        o.addProperty("blike_count", received);
        o.addProperty("likes_count", following(u.id).size());
        o.addProperty("circle_count", circles);
        return Reply.ok("获取成功", o);
    }

    /** myFansList: login_type "1" the fans of user fans_id, "2" whom that user follows; latest first (data/MembersCircle). */
    private Reply fans(Request req) {
        User u = user(req.intParam("fans_id", -1));
        User viewer = store.viewer(req);
        List<Integer> ids = "2".equals(req.param("login_type")) ? following(u.id) : followers(u.id);
        List<JsonObject> out = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject o = person(store.userById(ids.get(i)), viewer);
            if (o != null) {
                out.add(o);
            }
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** A user as the member and fan lists give them (their fans, whether the viewer follows them). */
    private JsonObject person(User u, User viewer) {
        if (u == null) {
            return null;
        }
        JsonObject info = brief(u);
        info.addProperty("info", u.info == null ? "" : u.info);
        JsonObject o = new JsonObject();
        o.addProperty("like_count", followers(u.id).size());
        o.addProperty("is_follow", viewer != null && follows(viewer.id, u.id));
        o.add("user_info", info);
        return o;
    }

    private boolean follows(int user, int followed) {
        return following(user).contains(followed);
    }

    /** Whom user follows, in the order followed. */
    private List<Integer> following(int user) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : store.array("follows")) {
            if (Json.integer(e.getAsJsonObject(), "user_id", -1) == user) {
                out.add(Json.integer(e.getAsJsonObject(), "follow_id", -1));
            }
        }
        return out;
    }

    /** Who follows user, in the order they followed. */
    private List<Integer> followers(int user) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : store.array("follows")) {
            if (Json.integer(e.getAsJsonObject(), "follow_id", -1) == user) {
                out.add(Json.integer(e.getAsJsonObject(), "user_id", -1));
            }
        }
        return out;
    }

    private static JsonObject brief(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u == null ? 0 : u.id);
        o.addProperty("nickname", name(u));
        o.addProperty("head_img", head(u));
        return o;
    }

    private static String name(User u) {
        return u == null ? "" : u.displayName();
    }

    private static String head(User u) {
        return u == null || u.head_img == null ? "" : u.head_img;
    }

    // ---------------------------------------------------------------- lookups and files

    private JsonObject circle(int id) {
        return found("circles", id, "圈子不存在");
    }

    private JsonObject post(int id) {
        return found("posts", id, "动态不存在或已删除");
    }

    private JsonObject comment(int id) {
        return found("circle_comments", id, "评论不存在或已删除");
    }

    /** The item of the collection with this id; 404 with the message missing when there is none. */
    private JsonObject found(String collection, int id, String missing) {
        JsonObject o = store.byId(collection, id);
        if (o == null) {
            throw ApiError.notFound(missing);
        }
        return o;
    }

    private User user(int id) {
        User u = store.userById(id);
        if (u == null) {
            throw ApiError.notFound("用户不存在");
        }
        return u;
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
