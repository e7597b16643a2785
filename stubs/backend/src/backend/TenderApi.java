/*
 * Stand-in for the app's REST server (建筑爸爸 API): tenders and their subscriptions (招标), from the store's
 * "tenders" and "tender_subscriptions" (data/HttpNetaddress myTenderBid, myTenderDetails, myDingYueType,
 * myDingYueAdded, myDingYueList), plus the stand-in's own page of a tender's announcement (h5/tender/{id}).
 * A seed tender gives its dates in days from today ("days_ago" published, "days_left" to its deadline;
 * negative = closed), so that the time filters (近三天, 近一周 ...) find it; they become "date"/"over_at".
 * Category values and region ids are those of the option lists (drop.category, drop.city).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

final class TenderApi implements Router.Group {
    private static final long DAY = 24 * 3600 * 1000L;
    private final Store store;

    TenderApi(Store store) {
        this.store = store;
        for (JsonElement e : store.array("tenders")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("days_ago")) {
                t.addProperty("date", day(-Json.integer(t, "days_ago", 0)));
            }
            if (t.has("days_left")) {
                t.addProperty("over_at", day(Json.integer(t, "days_left", 0)));
            }
        }
    }

    @Override
    public void register(Router r) {
        r.get("api/question/news/newslist", this::list);
        r.get("api/question/news/news", this::details);
        r.get("api/question/tender/subscriber_list", this::subscriptionOptions);
        r.post("api/question/tender/add_subscriber", this::subscribe);
        r.get("api/question/tender/my_subscriber", this::subscribed);
        r.getPrefix("h5/tender", this::page);
    }

    /** Newest first: by publishing day, then by id. */
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject o) -> Json.str(o, "date"))
            .thenComparingInt(o -> Json.integer(o, "id", 0))
            .reversed();

    /**
     * myTenderBid: type "1" tenders (招标公告), "2" winner notices (中标公示); category = drop.category value;
     * area = a province id (drop.city value: the tenders of it and its cities); keyword in the title;
     * timetype = published in the last so many days; statrtime/endtime = published between those days
     * (epoch millis of their start, as TimeStampDialog sends them).
     */
    private Reply list(Request req) {
        String type = req.param("type");
        String category = req.param("category");
        String area = req.param("area");
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        if (req.param("timetype") != null) {
            from = today() - (req.intParam("timetype", 0) - 1) * DAY;
        } else if (req.param("statrtime") != null && req.param("endtime") != null) {
            from = Long.parseLong(req.param("statrtime"));
            to = Long.parseLong(req.param("endtime"));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : store.array("tenders")) {
            JsonObject t = e.getAsJsonObject();
            long published = millis(Json.str(t, "date"));
            if ((type == null || type.equals(Json.str(t, "type")))
                    && (category == null || category.equals(Json.str(t, "category")))
                    && (area == null || area.equals(store.provinceOf(Json.str(t, "area"))))
                    && matches(t, req.param("keyword")) && published >= from && published <= to) {
                items.add(t);
            }
        }
        return Reply.ok("获取成功", pageOf(items, req));
    }

    /** myTenderDetails (data/TenderDetails). */
    private Reply details(Request req) {
        JsonObject t = store.byId("tenders", req.intParam("id", -1));
        if (t == null) {
            throw ApiError.notFound("公告不存在");
        }
        JsonObject o = Json.without(t, "id", "type", "category", "area", "invest", "days_ago", "days_left");
        addState(o, t);
        o.addProperty("linkk", store.baseUrl + "h5/tender/" + Json.integer(t, "id", 0));
        return Reply.ok("获取成功", o);
    }

    /** The announcement page that a tender's linkk points at. */
    private Reply page(Request req) {
        JsonObject t = store.byId("tenders", Integer.parseInt(req.path.substring(req.path.lastIndexOf('/') + 1)));
        if (t == null) {
            throw ApiError.notFound("页面不存在");
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(t, "title")
                + "</title></head><body><h3>" + Json.str(t, "title") + "</h3>" + Json.str(t, "content") + "</body></html>");
    }

    // ---------------------------------------------------------------- subscriptions (订阅)

    /** myDingYueType (DingYueTypeData): the regions and categories one can subscribe to, status = subscribed. */
    private Reply subscriptionOptions(Request req) {
        JsonObject mine = subscription(store.requireUser(req));
        JsonObject data = new JsonObject();
        data.add("area", options("city", mine == null ? new JsonArray() : Json.arr(mine, "area")));
        data.add("category", options("category", mine == null ? new JsonArray() : Json.arr(mine, "category")));
        return Reply.ok("获取成功", data);
    }

    /** myDingYueAdded: the user's subscription becomes these categories and regions (comma lists; none = all). */
    private Reply subscribe(Request req) {
        User user = store.requireUser(req);
        JsonArray category = values(req.param("category"), "category", "订阅类型");
        JsonArray area = values(req.param("area"), "city", "订阅地区");
        if (category.size() == 0 && area.size() == 0) {
            throw ApiError.invalid("请选择订阅的类型或地区");
        }
        JsonObject s = new JsonObject();
        s.add("category", category);
        s.add("area", area);
        store.object("tender_subscriptions").add(String.valueOf(user.id), s);
        JsonObject data = new JsonObject();
        data.addProperty("success", "1");
        return Reply.ok("订阅成功", data);
    }

    /** myDingYueList (TenderBid): the tenders (type 1) of the subscribed categories and regions (none = all). */
    private Reply subscribed(Request req) {
        JsonObject mine = subscription(store.requireUser(req));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : mine == null ? new JsonArray() : store.array("tenders")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray category = Json.arr(mine, "category");
            JsonArray area = Json.arr(mine, "area");
            if ("1".equals(Json.str(t, "type")) && matches(t, req.param("keyword"))
                    && (category.size() == 0 || category.contains(t.get("category")))
                    && (area.size() == 0 || area.contains(new JsonPrimitive(String.valueOf(store.provinceOf(Json.str(t, "area"))))))) {
                items.add(t);
            }
        }
        return Reply.ok("获取成功", pageOf(items, req));
    }

    private JsonObject subscription(User user) {
        JsonElement s = store.object("tender_subscriptions").get(String.valueOf(user.id));
        return s == null ? null : s.getAsJsonObject();
    }

    /** The drop list's options that have a value, {key, value, status}. */
    private JsonArray options(String dropList, JsonArray chosen) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(store.object("drop"), dropList)) {
            JsonObject o = e.getAsJsonObject();
            if (!Json.str(o, "value").isEmpty()) {
                JsonObject c = o.deepCopy();
                c.addProperty("status", chosen.contains(o.get("value")));
                out.add(c);
            }
        }
        return out;
    }

    /** A comma list of the app's choice, each checked against the drop list; 422 for an unknown one. */
    private JsonArray values(String list, String dropList, String what) {
        JsonArray out = new JsonArray();
        for (String v : list == null ? new String[0] : list.split(",")) {
            boolean known = false;
            for (JsonElement e : options(dropList, new JsonArray())) {
                known |= v.trim().equals(Json.str(e.getAsJsonObject(), "value"));
            }
            if (!known) {
                throw ApiError.invalid(what + "不存在: " + v);
            }
            out.add(v.trim());
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean matches(JsonObject t, String keyword) {
        return keyword == null || Json.str(t, "title").toLowerCase().contains(keyword.toLowerCase());
    }

    /** A page of list items of data/TenderBid, newest first. */
    private JsonObject pageOf(List<JsonObject> items, Request req) {
        items.sort(NEWEST);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Json.integer(t, "id", 0));
            o.addProperty("title", Json.str(t, "title"));
            String province = store.regionName(store.provinceOf(Json.str(t, "area")));
            o.addProperty("titlekeyword", province.isEmpty() ? "" : "【" + province + "】");
            o.addProperty("category", categoryName(Json.str(t, "category")));
            o.addProperty("invest", Json.str(t, "invest"));
            o.addProperty("date", Json.str(t, "date"));
            o.addProperty("over_at", Json.str(t, "over_at"));
            addState(o, t);
            out.add(o);
        }
        return Store.page(out, req.page(), req.limit());
    }

    /** type_string "1" = open (time = seconds to the end of its deadline day), "2" = closed. */
    private static void addState(JsonObject o, JsonObject t) {
        long left = (millis(Json.str(t, "over_at")) + DAY - System.currentTimeMillis()) / 1000;
        o.addProperty("type_string", left > 0 ? "1" : "2");
        o.addProperty("time", Math.max(0, left));
    }

    private String categoryName(String value) {
        for (JsonElement e : Json.arr(store.object("drop"), "category")) {
            if (value.equals(Json.str(e.getAsJsonObject(), "value"))) {
                return Json.str(e.getAsJsonObject(), "key");
            }
        }
        return "";
    }

    /** Start of today (local time), epoch millis. */
    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** "yyyy-MM-dd" of today plus days. */
    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Start of a "yyyy-MM-dd" day, epoch millis (0 when unreadable). */
    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
