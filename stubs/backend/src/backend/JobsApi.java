/*
 * Stand-in for the app's REST server (建筑爸爸 API): recruitment and job seeking (招聘/求职), for
 * data/HttpNetaddress and com/example/myjobs/JobsHttp: myJobHunting, myJobSearchDetails, myPostAJob
 * (人才简历), myJobs, myDetails, myRecruitments (企业招聘), myRecruitment, myRecruitmentDetailsData,
 * myPotRecruitment / myTeamGroupData / myTeamGroupData2 (项目招工, 工人 and 班组简历), the user's own lists
 * (myMimeJobs_Q1..Z2, myLists, myMimeMasterStation, myMimeComments). Their 上架/下架/删除 (myResumetype) is
 * QualificationApi's, by db_type: 1 resumes, 2 recruitments, 3 qualifications, 4 project_recruitments.
 * Listings are stored as posted (option codes of the seed's "drop", region ids of "regions") and answered
 * with their names:
 *  - "resumes" 人才简历: db_type 1, comment/favourite type "1.1"
 *  - "recruitments" 企业招聘: db_type 2, type "1.2"
 *  - "project_recruitments": db_type 4; kind "3" 工人简历 (找工人, type "1.3"), "2" 班组简历 (找班组, "1.4"),
 *    "1" 项目招工 ("1.5"); work_type is the array of job_catergory codes
 * Every listing has user_id, time, view and is_grounding (上架). Public lists show listings on sale only;
 * the owner's lists show all of theirs. Comments, likes and favourites are CommentApi's, by type and id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class JobsApi implements Router.Group {
    static final String RESUMES = "resumes";
    static final String JOB_POSTS = "recruitments";
    static final String PROJECTS = "project_recruitments";
    /** The comment type of a project recruitment, by its kind ("1" 项目招工, "2" 班组, "3" 工人). */
    private static final String[] PROJECT_TYPES = {null, "1.5", "1.4", "1.3"};

    private final Store store;

    JobsApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/service/get/jobs/lists", this::resumes);
        r.get("api/service/get/jobs/details", this::resume);
        r.post("api/service/post/jobs", this::postResume);
        r.get("api/service/get/recruitments/lists", this::jobPosts);
        r.get("api/service/get/recruitments/details", this::jobPost);
        r.post("api/service/post/recruitments", this::postJob);
        r.get("api/service/get/project/recruitment/list", this::projects);
        r.get("api/service/get/project/recruitment/details", this::project);
        r.post("api/service/post/project/recruitment", this::postProject);
        r.get("api/service/get/recruitmentJob/list", this::mine);
        r.get("api/service/get/my/resume/lists", this::myLists);
        r.get("api/circle/name/my_circle_list", this::myPosts);
        r.get("api/circle/name/my_comments_list", this::myComments);
    }

    // ---------------------------------------------------------------- 人才简历 (resumes)

    /** myJobHunting (data/JobHunting): resumes on sale, by certificate, professional, province and city. */
    private Reply resumes(Request req) {
        return listOnSale(req, RESUMES, "certificate_province", "certificate_city", this::resumeItem);
    }

    /** myJobSearchDetails (data/RcjlDelBean, JobSearchDetails): one resume with names and codes. */
    private Reply resume(Request req) {
        JsonObject r = viewed(RESUMES, req.intParam("j_id", -1), "简历不存在");
        JsonObject o = base(r);
        o.addProperty("head_img", Json.str(o.getAsJsonObject("user"), "head_img"));
        for (String k : new String[]{"name", "phone", "info", "certificate_province", "certificate_city",
                "social_security_province", "social_security_city"}) {
            o.addProperty(k, Json.str(r, k));
        }
        named(o, r, "sex", sex(Json.str(r, "sex")));
        named(o, r, "work_type", option("work_type", Json.str(r, "work_type")));
        certificate(o, r);
        named(o, r, "certificate_utility", option("certificate_utility", Json.str(r, "certificate_utility")));
        named(o, r, "education", option("education", Json.str(r, "education")));
        named(o, r, "other_certificate", option("certificate_category", Json.str(r, "other_certificate")));
        named(o, r, "other_professional", professional(Json.str(r, "other_certificate"), Json.str(r, "other_professional")));
        o.addProperty("certificate_address", place(Json.str(r, "certificate_province"), Json.str(r, "certificate_city")));
        o.addProperty("social_address", place(Json.str(r, "social_security_province"), Json.str(r, "social_security_city")));
        return details(o, r, "1.1", req);
    }

    /** myPostAJob: a new resume, or with id a change of the user's own. */
    private Reply postResume(Request req) {
        User u = store.requireUser(req);
        require(req, "certificate_type", "请选择证书类别");
        require(req, "professional", "请选择证书专业");
        require(req, "name", "请填写联系人");
        if (req.param("phone") == null || !req.param("phone").matches("1[0-9]{10}")) {
            throw ApiError.invalid("请填写正确的手机号码");
        }
        save(RESUMES, req, u, "name", "sex", "phone", "salary_category", "education", "certificate_type", "professional",
                "registration_status", "certificate_utility", "certificate_province", "certificate_city",
                "social_security_province", "social_security_city", "work_type", "current_state",
                "other_certificate", "other_professional", "negotiable", "info", "attachement");
        return posted(req);
    }

    private JsonObject resumeItem(JsonObject r) {
        JsonObject o = base(r);
        String salary = option("salary_category", Json.str(r, "salary_category"));
        String certificate = option("certificate_category", Json.str(r, "certificate_type"));
        String professional = professional(Json.str(r, "certificate_type"), Json.str(r, "professional"));
        o.addProperty("certificate_type", certificate);
        o.addProperty("professional", professional);
        o.addProperty("title", certificate + "-" + professional);
        o.addProperty("name", Json.str(r, "name"));
        o.addProperty("salary", salary);
        o.addProperty("salary_category", salary);
        o.addProperty("address", place(Json.str(r, "certificate_province"), Json.str(r, "certificate_city")));
        return o;
    }

    // ---------------------------------------------------------------- 企业招聘 (job posts)

    /** myJobs (data/Jobs): job posts on sale, by certificate, professional, province and city. */
    private Reply jobPosts(Request req) {
        return listOnSale(req, JOB_POSTS, "province", "city", this::jobItem);
    }

    /** A page of the listings on sale, by the certificate, professional and region the filters send. */
    private Reply listOnSale(Request req, String collection, String provinceKey, String cityKey, Function<JsonObject, JsonObject> show) {
        List<JsonObject> items = select(collection, o -> onSale(o)
                && matches(req, "certificate_type", o, "certificate_type") && matches(req, "professional", o, "professional")
                && inRegion(req, o, provinceKey, cityKey), show);
        return Reply.ok("获取成功", wrap(Store.page(items, req.page(), req.limit())));
    }

    /** myDetails (data/Details): one job post. */
    private Reply jobPost(Request req) {
        JsonObject j = viewed(JOB_POSTS, req.intParam("r_id", -1), "招聘信息不存在");
        JsonObject o = jobItem(j);
        for (String k : new String[]{"province", "city", "phone", "info"}) {
            o.addProperty(k, Json.str(j, k));
        }
        certificate(o, j);
        return details(o, j, "1.2", req);
    }

    /** myRecruitments: a new job post, or with id a change of the user's own. */
    private Reply postJob(Request req) {
        User u = store.requireUser(req);
        require(req, "recruitments_job", "请填写招聘岗位");
        require(req, "certificate_type", "请选择证书类别");
        require(req, "company_name", "请填写企业名称");
        require(req, "phone", "请填写联系电话");
        save(JOB_POSTS, req, u, "recruitments_job", "certificate_type", "professional", "registration_status", "province", "city",
                "company_name", "phone", "salary_category", "info", "attachement");
        return posted(req);
    }

    private JsonObject jobItem(JsonObject j) {
        JsonObject o = base(j);
        String salary = option("salary_category", Json.str(j, "salary_category"));
        o.addProperty("recruitments_job", Json.str(j, "recruitments_job"));
        o.addProperty("title", Json.str(j, "recruitments_job"));
        o.addProperty("company_name", Json.str(j, "company_name"));
        o.addProperty("name", Json.str(j, "company_name"));
        o.addProperty("salary_category", salary);
        o.addProperty("salary", salary);
        o.addProperty("address", place(Json.str(j, "province"), Json.str(j, "city")));
        return o;
    }

    // ---------------------------------------------------------------- 项目招工, 工人/班组简历 (project recruitment)

    /** myRecruitment (data/Recruitment): one kind (type 1 项目招工, 2 班组, 3 工人) on sale, by work type and region. */
    private Reply projects(Request req) {
        String kind = req.param("type");
        String workType = req.param("work_type");
        List<JsonObject> items = select(PROJECTS, p -> onSale(p) && Json.str(p, "type").equals(kind)
                && (workType == null || Json.arr(p, "work_type").contains(new JsonPrimitive(workType)))
                && inRegion(req, p, "province", "city"), this::projectItem);
        return Reply.ok("获取成功", Store.page(items, req.page(), req.limit()));
    }

    /** myRecruitmentDetailsData: one project recruitment, with its author's follow counts. */
    private Reply project(Request req) {
        JsonObject p = viewed(PROJECTS, req.intParam("id", -1), "招工信息不存在");
        User viewer = store.viewer(req);
        int author = Json.integer(p, "user_id", 0);
        JsonObject o = projectItem(p);
        o.add("work_type_value", Json.arr(p, "work_type").deepCopy());
        for (String k : new String[]{"phone", "mine_pro", "remarks", "exp", "attachement"}) {
            o.addProperty(k, Json.str(p, k));
        }
        o.addProperty("province", Json.integer(p, "province", 0));
        o.addProperty("city", Json.integer(p, "city", 0));
        named(o, p, "settlement", option("settlement", Json.str(p, "settlement")));
        int following = 0;
        int fans = 0;
        boolean followed = false;
        for (JsonElement e : store.array("follows")) {
            JsonObject f = e.getAsJsonObject();
            following += Json.integer(f, "user_id", 0) == author ? 1 : 0;
            if (Json.integer(f, "follow_id", 0) == author) {
                fans++;
                followed |= viewer != null && Json.integer(f, "user_id", 0) == viewer.id;
            }
        }
        o.addProperty("user_guanzhu", following);
        o.addProperty("user_fensi", fans);
        o.addProperty("follows_user", followed);
        o.addProperty("follows", CommentApi.favorite(store, viewer, projectType(p), Json.str(p, "id")));
        return Reply.ok("获取成功", wrap(o));
    }

    /**
     * myPotRecruitment (工人简历, type 3), myTeamGroupData (班组简历, type 2), myTeamGroupData2 (项目招工, type 1):
     * a new one, or with id a change of the user's own. work_type is a JSON array of job_catergory codes.
     */
    private Reply postProject(Request req) {
        User u = store.requireUser(req);
        String kind = req.param("type");
        if (!"1".equals(kind) && !"2".equals(kind) && !"3".equals(kind)) {
            throw ApiError.invalid("招工类型错误");
        }
        JsonArray workType;
        try {
            workType = JsonParser.parseString(String.valueOf(req.param("work_type"))).getAsJsonArray();
        } catch (RuntimeException e) {
            workType = new JsonArray();
        }
        if (workType.size() == 0) {
            throw ApiError.invalid("请选择工种");
        }
        require(req, "phone", "请填写联系电话");
        if ("1".equals(kind)) {
            require(req, "title", "请填写标题");
        }
        save(PROJECTS, req, u, "type", "title", "main", "name", "num", "province", "city", "phone", "settlement",
                "mine_pro", "remarks", "exp", "attachement").add("work_type", workType);
        return posted(req);
    }

    private JsonObject projectItem(JsonObject p) {
        JsonObject o = base(p);
        List<String> names = new ArrayList<>();
        for (JsonElement e : Json.arr(p, "work_type")) {
            names.add(jobCategory(e.getAsString()));
        }
        o.addProperty("work_type", String.join("|", names));
        for (String k : new String[]{"type", "title", "main", "name", "num"}) {
            o.addProperty(k, Json.str(p, k));
        }
        o.addProperty("address", place(Json.str(p, "province"), Json.str(p, "city")));
        return o;
    }

    private static String projectType(JsonObject p) {
        return PROJECT_TYPES[Math.max(0, Math.min(3, Json.integer(p, "type", 0)))];
    }

    // ---------------------------------------------------------------- the owner's lists and state

    /**
     * myMimeJobs_Q1..Z2: the user's own listings of one kind, on sale or not; postType Jobs_Q1 resumes,
     * Jobs_Q2 工人简历, Jobs_Q3 班组简历, Jobs_Z1 job posts, Jobs_Z2 项目招工.
     */
    private Reply mine(Request req) {
        User u = store.requireUser(req);
        String postType = String.valueOf(req.param("postType"));
        List<JsonObject> items;
        switch (postType) {
            case "Jobs_Q1":
                items = select(RESUMES, r -> owns(u, r), this::resumeItem);
                break;
            case "Jobs_Z1":
                items = select(JOB_POSTS, j -> owns(u, j), this::jobItem);
                break;
            case "Jobs_Q2":
            case "Jobs_Q3":
            case "Jobs_Z2":
                String kind = postType.equals("Jobs_Q2") ? "3" : postType.equals("Jobs_Q3") ? "2" : "1";
                items = select(PROJECTS, p -> owns(u, p) && Json.str(p, "type").equals(kind), this::projectItem);
                break;
            default:
                throw ApiError.invalid("信息类型错误");
        }
        JsonObject page = Store.page(items, req.page(), req.limit());
        int shown = page.getAsJsonArray("data").size();
        page.add("to", shown == 0 ? null : new JsonPrimitive((req.page() - 1) * req.limit() + shown));
        return Reply.ok("获取成功", page);
    }

    /** myLists (data/Lists): the user's resumes (type 1) or job posts (type 2). */
    private Reply myLists(Request req) {
        User u = store.requireUser(req);
        List<JsonObject> items = "2".equals(req.param("type"))
                ? select(JOB_POSTS, j -> owns(u, j), this::jobItem)
                : select(RESUMES, r -> owns(u, r), this::resumeItem);
        return Reply.ok("获取成功", wrap(Store.page(items, req.page(), req.limit())));
    }

    /** myMimeMasterStation (MimeMasterStationData): the user's circle posts, newest first, grouped by year. */
    private Reply myPosts(Request req) {
        User u = store.requireUser(req);
        List<JsonObject> posts = select("posts", p -> owns(u, p), p -> p);
        posts.sort(Comparator.comparing((JsonObject p) -> Json.str(p, "times")).reversed());
        JsonObject page = Store.page(posts, req.page(), req.limit());
        JsonArray years = new JsonArray();
        JsonObject year = null;
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject p = e.getAsJsonObject();
            String time = Json.str(p, "times");
            if (year == null || !Json.str(year, "year").equals(time.substring(0, 4))) {
                year = new JsonObject();
                year.addProperty("year", time.substring(0, 4));
                year.add("data", new JsonArray());
                years.add(year);
            }
            JsonObject o = post(p);
            o.addProperty("mouth", time.substring(5, 7) + "月");
            o.addProperty("day", time.substring(8, 10));
            o.addProperty("likes", Json.arr(p, "likes").size());
            year.getAsJsonArray("data").add(o);
        }
        page.add("data", years);
        return Reply.ok("获取成功", page);
    }

    /**
     * myMimeComments (MimeCommentsData): the user's comments on circle posts, newest first. They are the store's
     * "circle_comments" ({id, post_id, user_id, content, created_at}).
     */
    private Reply myComments(Request req) {
        User u = store.requireUser(req);
        List<JsonObject> items = select("circle_comments", c -> owns(u, c), c -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", Json.str(c, "content"));
            o.addProperty("created_at", Json.str(c, "created_at"));
            JsonObject user = new JsonObject();
            user.addProperty("head_img", u.head_img == null ? "" : u.head_img);
            user.addProperty("nickname", u.displayName());
            o.add("userinfo", user);
            JsonObject p = store.byId("posts", Json.integer(c, "post_id", -1));
            o.add("circle_info", p == null ? null : post(p));
            return o;
        });
        return Reply.ok("获取成功", Store.page(items, req.page(), req.limit()));
    }

    /** A circle post as the 我的 lists show it: id, its circle, text, images and comment count. */
    private JsonObject post(JsonObject p) {
        JsonObject circle = store.byId("circles", Json.integer(p, "circle_id", -1));
        String image = Json.str(p, "image");
        int comments = 0;
        for (JsonElement e : store.array("circle_comments")) {
            comments += Json.integer(e.getAsJsonObject(), "post_id", 0) == Json.integer(p, "id", -1) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(p, "id", 0));
        o.addProperty("circle_type", Json.integer(p, "circle_id", 0));
        o.addProperty("name", circle == null ? "" : Json.str(circle, "name"));
        o.addProperty("content", Json.str(p, "content"));
        o.addProperty("image", image);
        o.addProperty("news_type", image.isEmpty() ? 1 : image.contains(",") ? 3 : 2);
        o.addProperty("comments", comments);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** The items of a collection that pass, newest (highest id) first, each shown by show. */
    private List<JsonObject> select(String collection, Predicate<JsonObject> pass, Function<JsonObject, JsonObject> show) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.array(collection)) {
            if (pass.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingInt((JsonObject o) -> Json.integer(o, "id", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : found) {
            out.add(show.apply(o));
        }
        return out;
    }

    private static boolean onSale(JsonObject o) {
        return o.has("is_grounding") && o.get("is_grounding").getAsBoolean();
    }

    private static boolean owns(User u, JsonObject o) {
        return Json.integer(o, "user_id", -1) == u.id;
    }

    /** No filter when the app sends no value (or "全部", the empty value). */
    private static boolean matches(Request req, String param, JsonObject o, String key) {
        return req.param(param) == null || req.param(param).equals(Json.str(o, key));
    }

    /** The region filter of the city pickers: province/city ids, none or "0" = 全国. */
    private static boolean inRegion(Request req, JsonObject o, String provinceKey, String cityKey) {
        String province = req.param("province");
        String city = req.param("city");
        return (province == null || "0".equals(province) || province.equals(Json.str(o, provinceKey)))
                && (city == null || "0".equals(city) || city.equals(Json.str(o, cityKey)));
    }

    /** id, user_id, time, view, is_grounding and the author (data beans' user). */
    private JsonObject base(JsonObject item) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(item, "id", 0));
        o.addProperty("user_id", Json.integer(item, "user_id", 0));
        o.addProperty("time", Json.str(item, "time"));
        o.addProperty("view", Json.integer(item, "view", 0));
        o.addProperty("is_grounding", onSale(item));
        User u = store.userById(Json.integer(item, "user_id", -1));
        JsonObject user = new JsonObject();
        user.addProperty("id", u == null ? 0 : u.id);
        user.addProperty("username", u == null ? "" : u.username);
        user.addProperty("nickname", u == null || u.nickname == null ? "" : u.nickname);
        user.addProperty("head_img", u == null || u.head_img == null ? "" : u.head_img);
        o.add("user", user);
        return o;
    }

    /** The listing of a details request, counted as viewed once more; 404 with message when unknown. */
    private JsonObject viewed(String collection, int id, String message) {
        JsonObject item = store.byId(collection, id);
        if (item == null) {
            throw ApiError.notFound(message);
        }
        item.addProperty("view", Json.integer(item, "view", 0) + 1);
        return item;
    }

    /** The user's own listing; 404 when unknown, 403 when someone else's. */
    private JsonObject owned(String collection, int id, User u) {
        JsonObject item = store.byId(collection, id);
        if (item == null) {
            throw ApiError.notFound("信息不存在");
        }
        if (!owns(u, item)) {
            throw new ApiError(403, "403", "只能修改自己发布的信息");
        }
        return item;
    }

    /**
     * The listing a post request writes, with the parameters sent (keys): with id the user's own, else a new one
     * (on sale) added to the collection.
     */
    private JsonObject save(String collection, Request req, User u, String... keys) {
        JsonObject item;
        if (req.has("id")) {
            item = owned(collection, req.intParam("id", -1), u);
        } else {
            item = new JsonObject();
            item.addProperty("id", store.nextId(collection));
            item.addProperty("user_id", u.id);
            item.addProperty("time", Store.now());
            item.addProperty("view", 0);
            item.addProperty("is_grounding", true);
            store.array(collection).add(item);
        }
        copy(req, item, keys);
        return item;
    }

    private static Reply posted(Request req) {
        return Reply.ok(req.has("id") ? "编辑成功" : "发布成功");
    }

    /** Stores the parameters the app sent (Retrofit leaves out null ones, so an edit keeps the rest). */
    private static void copy(Request req, JsonObject into, String... keys) {
        for (String k : keys) {
            if (req.has(k)) {
                into.addProperty(k, req.raw(k).trim());
            }
        }
    }

    private static void require(Request req, String param, String message) {
        if (req.param(param) == null) {
            throw ApiError.invalid(message);
        }
    }

    /** name = the shown name, name_value = the code the forms send back when editing. */
    private static void named(JsonObject o, JsonObject item, String key, String name) {
        o.addProperty(key, name);
        o.addProperty(key + "_value", Json.str(item, key));
    }

    /** A details answer {"info": o} with the listing's pictures and whether the viewer keeps it (收藏, by comment type). */
    private Reply details(JsonObject o, JsonObject item, String type, Request req) {
        o.add("attachement", images(Json.str(item, "attachement")));
        o.addProperty("follows", CommentApi.favorite(store, store.viewer(req), type, Json.str(item, "id")));
        return Reply.ok("获取成功", wrap(o));
    }

    /** The names and codes of a listing's certificate, professional, registration and salary. */
    private void certificate(JsonObject o, JsonObject item) {
        named(o, item, "certificate_type", option("certificate_category", Json.str(item, "certificate_type")));
        named(o, item, "professional", professional(Json.str(item, "certificate_type"), Json.str(item, "professional")));
        named(o, item, "registration_status", option("registration_status", Json.str(item, "registration_status")));
        named(o, item, "salary_category", option("salary_category", Json.str(item, "salary_category")));
    }

    /**
     * The name of an option code in the seed's drop list. The app's pickers show registration_status and
     * certificate_utility by value and send the key, so those two lists hold the code in key.
     */
    private String option(String list, String code) {
        boolean codeInKey = list.equals("registration_status") || list.equals("certificate_utility");
        for (JsonElement e : Json.arr(store.object("drop"), list)) {
            JsonObject o = e.getAsJsonObject();
            if (code.equals(Json.str(o, codeInKey ? "key" : "value"))) {
                return Json.str(o, codeInKey ? "value" : "key");
            }
        }
        return "";
    }

    /** The name of a professional code among the children of a certificate category. */
    private String professional(String category, String code) {
        for (JsonElement e : Json.arr(store.object("drop"), "certificate_category")) {
            if (Json.str(e.getAsJsonObject(), "value").equals(category)) {
                for (JsonElement c : Json.arr(e.getAsJsonObject(), "children")) {
                    if (Json.str(c.getAsJsonObject(), "value").equals(code)) {
                        return Json.str(c.getAsJsonObject(), "key");
                    }
                }
            }
        }
        return "";
    }

    /** The name of a work type code (job_catergory's children). */
    private String jobCategory(String code) {
        for (JsonElement e : Json.arr(store.object("drop"), "job_catergory")) {
            for (JsonElement c : Json.arr(e.getAsJsonObject(), "children")) {
                if (Json.str(c.getAsJsonObject(), "value").equals(code)) {
                    return Json.str(c.getAsJsonObject(), "key");
                }
            }
        }
        return "";
    }

    /** SexFragment's codes. */
    private static String sex(String code) {
        return "0".equals(code) ? "女" : "1".equals(code) ? "男" : "";
    }

    /** "省-市", "省", or 全国 (no province, or id 0). */
    private String place(String province, String city) {
        if (province.isEmpty() || "0".equals(province)) {
            return "全国";
        }
        String c = store.regionName(city);
        return store.regionName(province) + (c.isEmpty() ? "" : "-" + c);
    }

    private static JsonArray images(String attachement) {
        JsonArray a = new JsonArray();
        for (String s : attachement.split(",")) {
            if (!s.trim().isEmpty()) {
                a.add(s.trim());
            }
        }
        return a;
    }

    /** {"info": o}: the data of the details beans and of the lists JobHunting, Jobs and Lists. */
    private static JsonObject wrap(JsonObject o) {
        JsonObject data = new JsonObject();
        data.add("info", o);
        return data;
    }
}
