/*
 * Stand-in for the app's REST server (建筑爸爸 API): the online exam-prep courses of 在线教育 (data/HttpNetaddress
 * myBuildingClassificationData, myEvaluatesList, myEvaluatesInfo, myContentList, myUserContent), from the
 * store's "edu_courses" and "edu_evaluates".
 *
 *  - VideoHomeFragment asks build/list with p_id = the entry's type ("7.2" 一级建造师, "7.3" 二级建造师): the
 *    courses of that exam, grouped by their category (the tabs).
 *  - VideoListFragment asks evaluates/list with b_id = a course id: the course's classes, grouped by year,
 *    newest year first; user_num/user_image are the users who opened the class (its "learners").
 *  - VideoDetailsActivity's CataLogFragment asks evaluates/info with c_id = a class id (login needed; the
 *    viewer becomes a learner), CommentVideoFragment pages its comments (content/list) and
 *    CommentBoxDialog posts one (add/user_content, login needed).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class VideoApi implements Router.Group {
    private final Store store;

    VideoApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/edu/build/list", this::courses);
        r.get("api/edu/evaluates/list", this::classes);
        r.get("api/edu/evaluates/info", this::lessons);
        r.get("api/edu/content/list", this::comments);
        r.post("api/edu/add/user_content", this::addComment);
    }

    /** myBuildingClassificationData: [{title: category, children: [{id, title, image}]}] in seed order. */
    private Reply courses(Request req) {
        String pId = req.param("p_id");
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonElement e : store.array("edu_courses")) {
            JsonObject c = e.getAsJsonObject();
            if (pId != null && !pId.equals(Json.str(c, "p_id"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(c, "id", 0));
            o.addProperty("title", Json.str(c, "title"));
            o.addProperty("image", Json.str(c, "image"));
            byCategory.computeIfAbsent(Json.str(c, "category"), k -> new JsonArray()).add(o);
        }
        return Reply.ok("获取成功", grouped(byCategory, "title", "children"));
    }

    /** myEvaluatesList: the classes of course b_id, [{year, lists: [...]}], newest year first. */
    private Reply classes(Request req) {
        int courseId = req.intParam("b_id", -1);
        if (store.byId("edu_courses", courseId) == null) {
            throw ApiError.notFound("课程不存在");
        }
        Map<String, JsonArray> byYear = new TreeMap<>(Comparator.reverseOrder());
        for (JsonElement e : store.array("edu_evaluates")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.integer(c, "b_id", -1) != courseId) {
                continue;
            }
            JsonArray learners = Json.arr(c, "learners");
            JsonArray heads = new JsonArray();
            for (JsonElement id : learners) {
                User u = store.userById(id.getAsInt());
                if (u != null && heads.size() < 3) {
                    heads.add(u.head_img == null ? "" : u.head_img);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(c, "id", 0));
            o.addProperty("title", Json.str(c, "title"));
            o.addProperty("image", Json.str(c, "image"));
            o.addProperty("tag", Json.str(c, "tag"));
            o.addProperty("t_name", Json.str(c, "t_name"));
            o.addProperty("user_num", learners.size() + "人在学");
            o.add("user_image", heads);
            byYear.computeIfAbsent(Json.str(c, "year"), k -> new JsonArray()).add(o);
        }
        return Reply.ok("获取成功", grouped(byYear, "year", "lists"));
    }

    /** [{key: group, items: [...]}] in the map's order. */
    private static JsonArray grouped(Map<String, JsonArray> groups, String key, String items) {
        JsonArray data = new JsonArray();
        groups.forEach((group, list) -> {
            JsonObject o = new JsonObject();
            o.addProperty(key, group);
            o.add(items, list);
            data.add(o);
        });
        return data;
    }

    private JsonObject evaluate(Request req) {
        JsonObject c = store.byId("edu_evaluates", req.intParam("c_id", -1));
        if (c == null) {
            throw ApiError.notFound("课程不存在");
        }
        return c;
    }

    /** myEvaluatesInfo: {title, data: {data: [lessons]}}; the viewer joins the class's learners. */
    private Reply lessons(Request req) {
        User viewer = store.requireUser(req);
        JsonObject c = evaluate(req);
        JsonArray learners = Json.arr(c, "learners");
        if (!Json.containsId(learners, viewer.id)) {
            learners.add(viewer.id);
        }
        JsonArray lessons = new JsonArray();
        for (JsonElement e : Json.arr(c, "lessons")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(l, "id", 0));
            o.addProperty("title", Json.str(l, "title"));
            o.addProperty("image", Json.str(l, "image"));
            o.addProperty("video", Json.str(l, "video"));
            o.addProperty("is_play", "3"); // 未播放: the server is told of no plays
            lessons.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.add("data", lessons);
        JsonObject data = new JsonObject();
        data.addProperty("title", Json.str(c, "title"));
        data.add("data", inner);
        return Reply.ok("获取成功", data);
    }

    /** myContentList: the class's comments, newest first, paged ({current_page, last_page, data}). */
    private Reply comments(Request req) {
        JsonObject c = evaluate(req);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : Json.arr(c, "comments")) {
            JsonObject m = e.getAsJsonObject();
            User u = store.userById(Json.integer(m, "user_id", -1));
            JsonObject userinfo = new JsonObject();
            userinfo.addProperty("head_img", u == null || u.head_img == null ? "" : u.head_img);
            userinfo.addProperty("nickname", u == null ? "" : u.displayName());
            JsonObject o = new JsonObject();
            o.addProperty("content", Json.str(m, "content"));
            o.addProperty("score", Json.integer(m, "score", 5));
            o.addProperty("time", Json.str(m, "time"));
            o.add("userinfo", userinfo);
            items.add(o);
        }
        Collections.reverse(items); // among equal times the later post first
        items.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "time")).reversed());
        return Reply.ok("获取成功", Store.page(items, req.page(), req.limit()));
    }

    /** myUserContent: stores the viewer's comment (content, score 1-5) on class c_id. */
    private Reply addComment(Request req) {
        User viewer = store.requireUser(req);
        JsonObject c = evaluate(req);
        String content = req.param("content");
        if (content == null) {
            throw ApiError.invalid("留言内容不能为空");
        }
        int score = req.intParam("score", 0);
        if (score < 1 || score > 5) {
            throw ApiError.invalid("评分不正确");
        }
        JsonObject m = new JsonObject();
        m.addProperty("user_id", viewer.id);
        m.addProperty("content", content);
        m.addProperty("score", score);
        m.addProperty("time", Store.now());
        Json.arr(c, "comments").add(m);
        return Reply.ok("留言成功");
    }
}
