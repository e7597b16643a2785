/*
 * Stand-in for the app's REST server (建筑爸爸 API): a news article (资讯) and its page
 * (data/HttpNetaddress myChannelDetails; the share link h5/news/{id}). The article's body and video
 * come from the store's "news_content" ({id, content, video}), the item from "news" (the list is
 * CircleApi's); likes, comments and favourites are CommentApi's, keyed by the news category and id.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NewsApi implements Router.Group {
    private final Store store;

    NewsApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/bulid/ring/content/id", this::details);
        r.getPrefix("h5/news", this::page);
    }

    private JsonObject news(String id) {
        try {
            JsonObject n = store.byId("news", Integer.parseInt(id == null ? "" : id));
            if (n != null) {
                return n;
            }
        } catch (NumberFormatException e) {
            // not a news id
        }
        throw ApiError.notFound("资讯不存在");
    }

    /** myChannelDetails: the article content_id (data/ChannelDetails); each read counts as a view. */
    private Reply details(Request req) {
        JsonObject n = news(req.param("content_id"));
        User viewer = store.viewer(req);
        String id = Json.str(n, "id");
        String category = Json.str(n, "category");
        n.addProperty("view", Json.integer(n, "view", 0) + 1);
        JsonObject body = store.byId("news_content", Json.integer(n, "id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(n, "id", 0));
        o.addProperty("user_id", Json.integer(n, "add_user_id", 0));
        o.addProperty("category", category);
        o.addProperty("category_name", categoryName(category));
        o.addProperty("title", Json.str(n, "title"));
        o.addProperty("info", content(n));
        o.addProperty("video", body == null ? "" : Json.str(body, "video"));
        o.addProperty("created_at", Json.str(n, "times"));
        o.addProperty("counts", CommentApi.likeCount(store, category, id));
        o.addProperty("commentscounts", CommentApi.comments(store, category, id).size());
        o.addProperty("is_likes", CommentApi.liked(store, viewer, category, id));
        o.addProperty("is_follow", CommentApi.favorite(store, viewer, category, id));
        return Reply.ok("获取成功", o);
    }

    /** The channel's name (TheDrop bulid[0].children) of a news category. */
    private String categoryName(String category) {
        for (JsonElement b : Json.arr(store.object("drop"), "bulid")) {
            for (JsonElement c : Json.arr(b.getAsJsonObject(), "children")) {
                if (category.equals(Json.str(c.getAsJsonObject(), "value"))) {
                    return Json.str(c.getAsJsonObject(), "key");
                }
            }
        }
        return "";
    }

    /** The page a shared news link opens. */
    private Reply page(Request req) {
        JsonObject n = news(req.path.substring(req.path.lastIndexOf('/') + 1));
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(n, "title")
                + "</title></head><body><h3>" + Json.str(n, "title") + "</h3>"
                + content(n) + "</body></html>");
    }

    /** The article's HTML body (its summary when the store has none). */
    private String content(JsonObject n) {
        JsonObject body = store.byId("news_content", Json.integer(n, "id", 0));
        return body == null ? "<p>" + Json.str(n, "info") + "</p>" : Json.str(body, "content");
    }
}
