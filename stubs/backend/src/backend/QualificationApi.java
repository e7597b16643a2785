/*
 * Stand-in for the app's REST server (建筑爸爸 API): qualifications for sale and wanted (资质出售/收购) and the
 * service search (data/HttpNetaddress serviceHot, myCategoriesQualification, myPrice, myCertificate,
 * myDetailsQualification, myAptitude, myResumetype: the user's listings, and the on/off-sale/delete change).
 *  - "qualifications": {id, user_id, type ("1" for sale, "2" wanted), title, qualification_type (a value of
 *    "qualification_types"), province, city (region ids; province "0" = 全国), sell_price (a value of
 *    "qualification_prices"), safety_permit ("1" 有安许, "0" 无安许), name, phone, qualification_info,
 *    attachement: [image urls], is_grounding (on sale), view, updated_at}
 * Comments, likes and favourites are CommentApi's, keyed as the detail pages send them: "3.1" (for sale) or
 * "3.2" (wanted) and the listing's id. The hot services are the service tab's first group (热门服务).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class QualificationApi implements Router.Group {
    /**
     * The store collections myResumetype changes, by the db_type its callers send: "1" 人才简历 (RcjlDelFragment,
     * MyCertificatesFragment), "2" 企业招聘 (QyzpDelFragment), "3" 资质 (ZzcsDelFragment, ZzsgDelFragment, the
     * qualification list adapters), "4" 项目招工 (the personal_recruitment details). Each item has "id",
     * "user_id" and "is_grounding".
     */
    private static final Map<String, String> LISTINGS = Map.of("1", "resumes", "2", "recruitments",
            "3", "qualifications", "4", "project_recruitments");

    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject o) -> Json.str(o, "updated_at"))
            .thenComparingInt(o -> Json.integer(o, "id", 0))
            .reversed();

    private final Store store;

    QualificationApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/service/get/service/hot", this::serviceHot);
        r.get("api/service/get/qualification/category", this::categories);
        r.get("api/service/get/sell/price", this::prices);
        r.get("api/service/get/qualification/list", this::list);
        r.get("api/service/get/qualification/details", this::details);
        r.post("api/service/qualifications", this::publish);
        r.get("api/service/get/myqualification/list", this::mine);
        r.post("api/service/change/resumetype", this::changeState);
    }

    /** serviceHot (bean/ServiceHotBean): the titles of the service tab's first group. */
    private Reply serviceHot(Request req) {
        JsonArray data = new JsonArray();
        JsonArray groups = store.array("service_category");
        for (JsonElement e : groups.size() == 0 ? new JsonArray() : Json.arr(groups.get(0).getAsJsonObject(), "children")) {
            JsonObject o = new JsonObject();
            o.addProperty("title", Json.str(e.getAsJsonObject(), "title"));
            data.add(o);
        }
        return Reply.ok("获取成功", data);
    }

    /** myCategoriesQualification: {info: [{key, value}]}; type "1" is the filter form, led by 全部 (no value). */
    private Reply categories(Request req) {
        JsonArray info = new JsonArray();
        if ("1".equals(req.param("type"))) {
            JsonObject all = new JsonObject();
            all.addProperty("key", "全部");
            all.addProperty("value", "");
            info.add(all);
        }
        info.addAll(store.array("qualification_types").deepCopy());
        return options(info);
    }

    /** myPrice: the price ranges {info: [{key, value}]}. */
    private Reply prices(Request req) {
        return options(store.array("qualification_prices").deepCopy());
    }

    private static Reply options(JsonArray info) {
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.ok("获取成功", data);
    }

    /**
     * myCertificate (data/Certificate): the listings on sale of type ("1" for sale, "2" wanted), filtered by
     * qualification_type and region (province, city; "0" or none = any), newest first, paged by page and limit.
     */
    private Reply list(Request req) {
        String type = req.param("type");
        String category = req.param("qualification_type");
        String province = anyWhenZero(req.param("province"));
        String city = anyWhenZero(req.param("city"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array("qualifications")) {
            JsonObject q = e.getAsJsonObject();
            if (grounding(q) && (type == null || type.equals(Json.str(q, "type")))
                    && (category == null || category.equals(Json.str(q, "qualification_type")))
                    && (province == null || province.equals(Json.str(q, "province")))
                    && (city == null || city.equals(Json.str(q, "city")))) {
                items.add(q);
            }
        }
        return Reply.ok("获取成功", pageOf(items, req));
    }

    /** myResumetype (list): the user's own listings of type, on sale or not, newest first. */
    private Reply mine(Request req) {
        User u = store.requireUser(req);
        String type = req.param("type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array("qualifications")) {
            JsonObject q = e.getAsJsonObject();
            if (Json.integer(q, "user_id", -1) == u.id && (type == null || type.equals(Json.str(q, "type")))) {
                items.add(q);
            }
        }
        return Reply.ok("获取成功", pageOf(items, req));
    }

    private static String anyWhenZero(String id) {
        return id == null || "0".equals(id) ? null : id;
    }

    private static boolean grounding(JsonObject q) {
        JsonElement g = q.get("is_grounding");
        return g != null && !g.isJsonNull() && g.getAsBoolean();
    }

    /** A page of list items of data/Certificate. */
    private JsonObject pageOf(List<JsonObject> items, Request req) {
        items.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(q, "id", 0));
            o.addProperty("title", Json.str(q, "title"));
            o.addProperty("qualification_type", key("qualification_types", Json.str(q, "qualification_type")));
            o.addProperty("address", address(q));
            o.addProperty("salary", key("qualification_prices", Json.str(q, "sell_price")));
            o.addProperty("time", Json.str(q, "updated_at").split(" ")[0]);
            o.addProperty("view", Json.integer(q, "view", 0));
            o.addProperty("is_grounding", grounding(q));
            out.add(o);
        }
        return Store.page(out, req.page(), req.limit());
    }

    /** myDetailsQualification (data/DetailsQualification): listing id; each read counts as a view. */
    private Reply details(Request req) {
        JsonObject q = store.byId("qualifications", req.intParam("id", -1));
        if (q == null) {
            throw ApiError.notFound("资质信息不存在");
        }
        q.addProperty("view", Json.integer(q, "view", 0) + 1);
        User viewer = store.viewer(req);
        String id = Json.str(q, "id");
        String kind = "1".equals(Json.str(q, "type")) ? "3.1" : "3.2";
        JsonObject o = Json.without(q, "type", "qualification_type", "sell_price", "safety_permit", "view");
        o.addProperty("qualification_type", key("qualification_types", Json.str(q, "qualification_type")));
        o.addProperty("qualification_type_value", Json.str(q, "qualification_type"));
        o.addProperty("sell_price", key("qualification_prices", Json.str(q, "sell_price")));
        o.addProperty("sell_price_value", Json.str(q, "sell_price"));
        o.addProperty("safety_permit", "1".equals(Json.str(q, "safety_permit")) ? "有安许" : "无安许");
        o.addProperty("address", address(q));
        o.addProperty("is_grounding", grounding(q));
        o.addProperty("likes", CommentApi.liked(store, viewer, kind, id));
        o.addProperty("follows", CommentApi.favorite(store, viewer, kind, id));
        return Reply.ok("获取成功", o);
    }

    /**
     * myAptitude: publishes a listing (type "1" for sale, "2" wanted), or with id changes the user's own one;
     * attachement is a comma list of image urls. Every field but city and attachement is required.
     */
    private Reply publish(Request req) {
        User u = store.requireUser(req);
        String[] required = {"title", "name", "phone", "qualification_type", "province", "sell_price",
                "qualification_info", "type", "safety_permit"};
        for (String k : required) {
            if (req.param(k) == null) {
                throw ApiError.invalid("相关信息不能为空: " + k);
            }
        }
        if (!req.param("phone").matches("^1[0-9]{10}$")) {
            throw ApiError.invalid("手机号码格式不正确");
        }
        if (!req.param("type").matches("[12]") || !req.param("safety_permit").matches("[01]")) {
            throw ApiError.invalid("参数错误");
        }
        if (key("qualification_types", req.param("qualification_type")).isEmpty()) {
            throw ApiError.invalid("资质类别不存在");
        }
        if (key("qualification_prices", req.param("sell_price")).isEmpty()) {
            throw ApiError.invalid("价格区间不存在");
        }
        if (!"0".equals(req.param("province")) && store.region(req.param("province")) == null) {
            throw ApiError.invalid("地区不存在");
        }
        JsonObject q;
        if (req.param("id") != null) {
            q = own(u, "qualifications", req.intParam("id", -1));
        } else {
            q = new JsonObject();
            q.addProperty("id", store.nextId("qualifications"));
            q.addProperty("user_id", u.id);
            q.addProperty("is_grounding", true);
            q.addProperty("view", 0);
            store.array("qualifications").add(q);
        }
        for (String k : required) {
            q.addProperty(k, req.param(k));
        }
        q.addProperty("city", req.param("city") == null ? "" : req.param("city"));
        JsonArray images = new JsonArray();
        for (String s : req.param("attachement") == null ? new String[0] : req.param("attachement").split(",")) {
            images.add(s.trim());
        }
        q.add("attachement", images);
        q.addProperty("updated_at", Store.now());
        JsonObject data = new JsonObject();
        data.addProperty("id", Json.integer(q, "id", 0));
        return Reply.ok(req.param("id") == null ? "发布成功" : "编辑成功", data);
    }

    /**
     * myResumetype (change, mine/jobs/StateData): the user's listing change_id of kind db_type goes off sale
     * (change_type "0"), on sale ("1") or is deleted ("2"); info = whether it is on sale afterwards.
     */
    private Reply changeState(Request req) {
        User u = store.requireUser(req);
        String collection = LISTINGS.get(String.valueOf(req.param("db_type")));
        String change = String.valueOf(req.param("change_type"));
        if (collection == null || !change.matches("[012]")) {
            throw ApiError.invalid("参数错误");
        }
        JsonObject item = own(u, collection, req.intParam("change_id", -1));
        if ("2".equals(change)) {
            store.array(collection).remove(item);
        } else {
            item.addProperty("is_grounding", "1".equals(change));
        }
        JsonObject data = new JsonObject();
        data.addProperty("info", "1".equals(change));
        return Reply.ok("2".equals(change) ? "删除成功" : "1".equals(change) ? "上架成功" : "下架成功", data);
    }

    /** The user's own item of a collection; 404 when there is none, 403 when it is someone else's. */
    private JsonObject own(User u, String collection, int id) {
        JsonObject item = store.byId(collection, id);
        if (item == null) {
            throw ApiError.notFound("信息不存在");
        }
        if (Json.integer(item, "user_id", -1) != u.id) {
            throw new ApiError(403, "403", "无权操作");
        }
        return item;
    }

    /** The key (display name) of a value in an option list of the store; "" when unknown. */
    private String key(String options, String value) {
        for (JsonElement e : store.array(options)) {
            if (Json.str(e.getAsJsonObject(), "value").equals(value)) {
                return Json.str(e.getAsJsonObject(), "key");
            }
        }
        return "";
    }

    /** "省-市", "省" or "全国" from the listing's region ids. */
    private String address(JsonObject q) {
        String province = store.regionName(Json.str(q, "province"));
        String city = store.regionName(Json.str(q, "city"));
        if (province.isEmpty()) {
            return "全国";
        }
        return city.isEmpty() ? province : province + "-" + city;
    }
}
