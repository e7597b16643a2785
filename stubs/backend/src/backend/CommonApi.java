/*
 * Stand-in for the app's REST server (建筑爸爸 API): what the start screen and the four tabs load on
 * opening (data/HttpNetaddress myTreaty, myTheDrop, myCity, myNotice, serviceBanner, serviceCategory,
 * myZiZhiTuoGuan, qrcode), all from the seed; plus the stand-in's own pages that the seed links to
 * (h5/treaty/{id}) and generated placeholder images (img/...png).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class CommonApi implements Router.Group {
    private final Store store;

    CommonApi(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.get("api/push/treaty", this::treaty);
        r.get("api/service/get/jobs/config", this::theDrop);
        r.get("api/common/get/city", this::city);
        r.get("api/common/index/collect", this::notice);
        r.get("api/service/get/service/banner", this::serviceBanner);
        r.get("api/service/get/service/category", this::serviceCategory);
        r.get("api/user/company/certificate/index_h5_html", this::qualificationHosting);
        r.get("api/auth/link/qrcode", this::qrcode);
        r.getPrefix("h5/treaty", this::treatyPage);
        r.getPrefix("img", this::image);
    }

    /** myTreaty: the agreements (data/Treaty); StartActivity takes [0] as 隐私政策 and [1] as 用户协议. */
    private Reply treaty(Request req) {
        JsonArray data = new JsonArray();
        for (JsonElement e : store.array("treaty")) {
            data.add(Json.without(e.getAsJsonObject(), "content"));
        }
        return Reply.ok("获取成功", data);
    }

    /** The page a treaty url points at. */
    private Reply treatyPage(Request req) {
        String id = req.path.substring(req.path.lastIndexOf('/') + 1);
        for (JsonElement e : store.array("treaty")) {
            JsonObject t = e.getAsJsonObject();
            if (id.equals(Json.str(t, "id"))) {
                return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(t, "title")
                        + "</title></head><body><h3>" + Json.str(t, "title") + "</h3>" + Json.str(t, "content")
                        + "</body></html>");
            }
        }
        throw ApiError.notFound("页面不存在");
    }

    /** myTheDrop: the option lists (data/TheDrop): news channels, tender filters, certificate lists ... */
    private Reply theDrop(Request req) {
        return Reply.ok("获取成功", store.object("drop").deepCopy());
    }

    /**
     * myCity: the region tree by level. leval "1" (or no id) = provinces, leval "2" = the cities of
     * province id. type "1" is the filter form: the province list then starts with 全国 (id 0), which the
     * pickers (ZiXunCityDialog, SelectCityDialog) treat as "no region".
     */
    private Reply city(Request req) {
        String leval = req.param("leval");
        String id = req.param("id");
        JsonArray data = new JsonArray();
        if ("2".equals(leval) && id != null) {
            JsonObject province = store.region(id);
            if (province != null && province.has("children")) {
                for (JsonElement c : province.getAsJsonArray("children")) {
                    data.add(cityItem(c.getAsJsonObject()));
                }
            }
        } else {
            if ("1".equals(req.param("type"))) {
                JsonObject all = new JsonObject();
                all.addProperty("id", 0);
                all.addProperty("name", "全国");
                data.add(all);
            }
            for (JsonElement p : store.array("regions")) {
                data.add(cityItem(p.getAsJsonObject()));
            }
        }
        return Reply.ok("获取成功", data);
    }

    private static JsonObject cityItem(JsonObject region) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.integer(region, "id", 0));
        o.addProperty("name", Json.str(region, "name"));
        return o;
    }

    /** myNotice: the home page (data/Notice): banner, navigation, hot_server, collect, question, video. */
    private Reply notice(Request req) {
        JsonObject home = store.object("home").deepCopy();
        for (String list : new String[]{"banner", "navigation", "hot_server", "collect", "question", "video"}) {
            if (!home.has(list) || !home.get(list).isJsonArray()) {
                home.add(list, new JsonArray());
            }
        }
        return Reply.ok("获取成功", home);
    }

    /** serviceBanner: the service tab's carousel (bean/ServiceBannerBean). */
    private Reply serviceBanner(Request req) {
        return Reply.ok("获取成功", store.array("service_banner").deepCopy());
    }

    /** serviceCategory: the service tab's groups and their entries with tap codes (data/Category). */
    private Reply serviceCategory(Request req) {
        return Reply.ok("获取成功", store.array("service_category").deepCopy());
    }

    /** myZiZhiTuoGuan: the 资质托管 text (QualificationHosting.data.result). */
    private Reply qualificationHosting(Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("result", Json.str(store.seed, "zizhi_html"));
        return Reply.ok("获取成功", data);
    }

    /** qrcode: the 我的 page's QR entry (bean/LinkQrcodeBean); qrcode is null when the seed has none. */
    private Reply qrcode(Request req) {
        JsonObject data = new JsonObject();
        JsonElement q = store.seed.get("qrcode");
        data.add("qrcode", q == null || !q.isJsonObject() ? null : q.deepCopy());
        return Reply.ok("获取成功", data);
    }

    /** A plain 96x96 PNG in a colour taken from the file name, for the seed's image links. */
    private Reply image(Request req) {
        int rgb = req.path.hashCode() & 0x7f7f7f | 0x404040;
        return Reply.bytes("image/png", solidPng(96, 96, rgb));
    }

    static byte[] solidPng(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
