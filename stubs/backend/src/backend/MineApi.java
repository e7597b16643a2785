/*
 * Stand-in for the app's REST server (建筑爸爸 API): the 我的 area beyond the user's own data (AuthApi):
 * certification (data/HttpNetaddress myAuthentication), image upload (myImageUpload, and the uploaded
 * files at upload/{name}), feedback (myTicking), the update check (myUpdate, the URL AboutUsFragment
 * hands XUpdate for upapp/CustomUpdateParser) and the favourites lists (myUserFollowCircleList
 * login_type "8", myConclusionConsulting).
 *  - A certification request is the user's "action" (data/UserInfo.ActionBean); it waits for review
 *    (status 0) as no one reviews here; while it waits or once it has passed (1) no new one is taken.
 *  - Favourites are CommentApi's "favorites" {user_id, follow_type, follow_id}: news by their category
 *    ("1".."4") and id, circle posts by follow_type "circle" and the post's id.
 *  - "tickets": the feedback {id, user_id, title, content, time}.
 *  - "app_version": the newest version {version, update_content, url, force}; an app whose
 *    X-Authorization-Version is older is offered it (status 1 forced, 2 optional), else status 0.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class MineApi implements Router.Group {
    /** follow_type of a favourite circle post. */
    static final String FAVORITE_POST = "circle";
    private static final Pattern ID_CARD = Pattern.compile("^[0-9]{17}[0-9Xx]$");
    private static final Pattern CREDIT_CODE = Pattern.compile("^[0-9A-Z]{18}$");
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");
    private static final int FEEDBACK_MAX = 200;

    private final Store store;
    private final CircleApi circles;

    MineApi(Store store) {
        this.store = store;
        this.circles = new CircleApi(store);
    }

    @Override
    public void register(Router r) {
        r.post("api/bulid/user_auth/askfor", this::certify);
        r.post("api/auth/upload/image", this::upload);
        r.getPrefix("upload", store::file);
        r.post("api/user/ticking", this::feedback);
        r.post("api/push/check_versions", this::checkVersion);
        r.get("api/circle/name/user_follow_circle_list", this::favoritePosts);
        r.post("api/bulid/fllow/collect", this::favoriteNews);
    }

    // ---------------------------------------------------------------- certification

    /** myAuthentication: login_type "1" a person (name, ID card, its two photos), "2" a company. */
    private Reply certify(Request req) {
        User u = store.requireUser(req);
        if (u.action != null && Json.integer(u.action, "status", 0) == 0) {
            throw ApiError.invalid("认证申请审核中，请耐心等待");
        }
        if (u.action != null && Json.integer(u.action, "status", 0) == 1) {
            throw ApiError.invalid("已通过认证，无需重复提交");
        }
        String[] images = req.param("card_img") == null ? new String[0] : req.param("card_img").split(",");
        JsonObject action = new JsonObject();
        action.addProperty("status", 0);
        if ("1".equals(req.param("login_type"))) {
            require(req.param("truename") != null, "请填写真实姓名");
            require(req.param("id_card") != null && ID_CARD.matcher(req.param("id_card")).matches(), "身份证号码格式不正确");
            require(images.length == 2, "请上传身份证正反面照片");
            for (String k : new String[]{"truename", "id_card", "card_img"}) {
                action.addProperty(k, req.param(k));
            }
            action.addProperty("company_name", "");
        } else if ("2".equals(req.param("login_type"))) {
            require(req.param("company_name") != null, "请填写企业名称");
            require(req.param("company_card") != null && CREDIT_CODE.matcher(req.param("company_card")).matches(),
                    "统一社会信用代码格式不正确");
            require(req.param("truename") != null, "请填写法人代表");
            require(isCategory(req.param("type")), "请选择企业类别");
            require(req.param("name") != null, "请填写联系人");
            require(req.param("phone") != null && PHONE.matcher(req.param("phone")).matches(), "联系电话不正确");
            require(images.length >= 1, "请上传营业执照照片");
            for (String k : new String[]{"truename", "card_img", "company_name", "company_card", "phone", "type", "info", "name"}) {
                action.addProperty(k, req.param(k) == null ? "" : req.param(k));
            }
        } else {
            throw ApiError.invalid("认证类型不正确");
        }
        u.action = action;
        return Reply.ok("申请提交成功");
    }

    private static void require(boolean ok, String message) {
        if (!ok) {
            throw ApiError.invalid(message);
        }
    }

    /** Whether value is one of the company categories (TheDrop qualification_category). */
    private boolean isCategory(String value) {
        for (JsonElement e : Json.arr(store.object("drop"), "qualification_category")) {
            if (Json.str(e.getAsJsonObject(), "value").equals(value)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- upload

    /** myImageUpload: keeps each "image[]" part and answers their URLs in order. */
    private Reply upload(Request req) {
        store.requireUser(req);
        List<byte[]> files = req.parts("image[]");
        if (files.isEmpty()) {
            throw ApiError.invalid("请选择要上传的图片");
        }
        JsonArray urls = new JsonArray();
        for (byte[] f : files) {
            urls.add(store.saveFile("upload", f));
        }
        return Reply.ok("上传成功", urls);
    }

    // ---------------------------------------------------------------- feedback

    /** myTicking: stores the user's feedback. */
    private Reply feedback(Request req) {
        User u = store.requireUser(req);
        String content = req.param("content");
        require(content != null, "请输入您的意见或建议");
        require(content.length() <= FEEDBACK_MAX, "反馈内容不能超过" + FEEDBACK_MAX + "个字");
        JsonObject t = new JsonObject();
        t.addProperty("id", store.nextId("tickets"));
        t.addProperty("user_id", u.id);
        t.addProperty("title", req.param("title") == null ? "" : req.param("title"));
        t.addProperty("content", content);
        t.addProperty("time", Store.now());
        store.array("tickets").add(t);
        return Reply.ok("反馈已收到，我们会尽快处理");
    }

    // ---------------------------------------------------------------- update check

    /**
     * myUpdate / XUpdate's check: the newest version (data/Update), status 0 when the app has it. The app's
     * version is its X-Authorization-Version header (myUpdate) or the versionName XUpdate posts.
     */
    private Reply checkVersion(Request req) {
        JsonObject latest = store.object("app_version");
        String version = Json.str(latest, "version");
        String app = req.header("X-Authorization-Version");
        app = app != null ? app : req.param("versionName");
        boolean newer = compareVersions(version, app) > 0;
        JsonObject data = new JsonObject();
        data.addProperty("status", !newer ? 0 : latest.has("force") && latest.get("force").getAsBoolean() ? 1 : 2);
        data.addProperty("version", version);
        data.addProperty("update_content", Json.str(latest, "update_content"));
        data.addProperty("url", Json.str(latest, "url"));
        return Reply.ok(newer ? "发现新版本" : "当前已是最新版本", data);
    }

    /** Compares dotted versions ("1.10.0" > "1.9.2"); a missing or unreadable one counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- favourites

    /** The user's favourites of one kind (follow_type FAVORITE_POST, or any other), newest first. */
    private List<JsonObject> favorites(User u, boolean posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (Json.integer(f, "user_id", -1) == u.id && FAVORITE_POST.equals(Json.str(f, "follow_type")) == posts) {
                out.add(0, f);
            }
        }
        return out;
    }

    /** myUserFollowCircleList: login_type "8" = the circle posts the user keeps (data/CircleXinErList). */
    private Reply favoritePosts(Request req) {
        User u = store.requireUser(req);
        require("8".equals(req.param("login_type")), "列表类型不正确");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favorites(u, true)) {
            JsonObject p = store.byId("posts", Json.integer(f, "follow_id", -1));
            if (p == null) {
                continue;
            }
            out.add(circles.post(p, u));
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }

    /** myConclusionConsulting: the news the user keeps (data/Channel items, as the news lists give them). */
    private Reply favoriteNews(Request req) {
        User u = store.requireUser(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favorites(u, false)) {
            JsonObject n = store.byId("news", Json.integer(f, "follow_id", -1));
            if (n != null && Json.str(n, "category").equals(Json.str(f, "follow_type"))) {
                out.add(circles.newsItem(n));
            }
        }
        return Reply.ok("获取成功", Store.page(out, req.page(), req.limit()));
    }
}
