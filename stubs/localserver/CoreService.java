/*
 * Part of the local stand-in server (see LocalServer.java): the methods the start path and the
 * page modules call, over the seed data/core.json.
 *  - cms.ws getContainerInfo / getActiveIdWithDynamicId {dynamicId}: a container tile's picture,
 *    and its target (detail id as "dynamicId", sourceId, name); getDynamicGallery /
 *    getDynamicHeadline {sourceId}: a banner or headline ticker with its "galleryList".
 *  - software.ws getVersion {version}: the config version; "updateFlag" "1" when the client's
 *    version differs, with "fileList" [{fileName, fileUrl}] of the config files to fetch
 *    (served at /files/config/<name> from the collection "configFiles").
 *  - software.ws checkAppState: "appState" ("0" = stopped); getLocation: "location" "lng,lat",
 *    "cityName", "cityCode" of the caller's address (collection "locations", by address prefix);
 *    saveUseLog {type, log}: kept in "useLogs" (PublicRequest).
 *  - member.ws checkLoginActive {userId}: "active" "1" while the store has that user (collection
 *    "users", key "userId", kept by the accounts area), else "0".
 *  - ad.ws getAdList {position (optional)}: "adList" [{id, title, picUrl, linkUrl, position}].
 *  - push.ws getCmsPushList {currPage, pageSize}: "cmsPushList"; getLbsMsgList {location
 *    "lng,lat", distance in metres (default 5000)}: the LBS messages near there under "item".
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoreService {

    private CoreService() {
    }

    static void register() {
        Store.load("core");
        LocalServer.ws("cms", "getContainerInfo", r -> {
            JsonObject c = container(r);
            JsonObject reply = Req.ok("成功");
            reply.add("picUrl", c.get("picUrl"));
            return reply;
        });
        LocalServer.ws("cms", "getActiveIdWithDynamicId", r -> {
            JsonObject reply = container(r).deepCopy();
            reply.add("dynamicId", reply.remove("detailId"));
            reply.addProperty("retFlag", "1");
            reply.addProperty("retMsg", "成功");
            return reply;
        });
        LocalServer.ws("cms", "getDynamicGallery", r -> gallery(r, "gallery"));
        LocalServer.ws("cms", "getDynamicHeadline", r -> gallery(r, "headline"));
        LocalServer.ws("software", "getVersion", r -> {
            JsonObject soft = Store.list("software").get(0).getAsJsonObject();
            String version = soft.get("version").getAsString();
            JsonObject reply = Req.ok("成功");
            reply.addProperty("version", version);
            boolean update = !version.equals(r.str("version", ""));
            reply.addProperty("updateFlag", update ? "1" : "0");
            JsonArray files = new JsonArray();
            if (update) {
                for (JsonElement e : Store.list("configFiles")) {
                    JsonObject f = new JsonObject();
                    String name = e.getAsJsonObject().get("fileName").getAsString();
                    f.addProperty("fileName", name);
                    f.addProperty("fileUrl", Store.base + "/files/config/" + name);
                    files.add(f);
                }
            }
            reply.add("fileList", files);
            return reply;
        });
        LocalServer.ws("software", "checkAppState", r -> {
            JsonObject soft = Store.list("software").get(0).getAsJsonObject();
            JsonObject reply = Req.ok("1".equals(soft.get("appState").getAsString()) ? "正常" : "应用已停用");
            reply.add("appState", soft.get("appState"));
            return reply;
        });
        LocalServer.ws("software", "getLocation", r -> {
            for (JsonElement e : Store.list("locations")) {
                JsonObject place = e.getAsJsonObject();
                if (r.remote.startsWith(place.get("ip").getAsString())) {
                    JsonObject reply = place.deepCopy();
                    reply.remove("ip");
                    reply.addProperty("retFlag", "1");
                    reply.addProperty("retMsg", "成功");
                    return reply;
                }
            }
            return Req.fail("无法定位 " + r.remote);
        });
        LocalServer.ws("software", "saveUseLog", r -> {
            JsonObject log = new JsonObject();
            log.addProperty("type", r.str("type"));
            log.addProperty("log", r.str("log", ""));
            Store.list("useLogs").add(log);
            return Req.ok("已保存");
        });
        LocalServer.ws("member", "checkLoginActive", r -> {
            JsonObject reply = Req.ok("成功");
            reply.addProperty("active", Store.find("users", "userId", r.str("userId")) == null ? "0" : "1");
            return reply;
        });
        LocalServer.ws("ad", "getAdList", r -> {
            String position = r.str("position", null);
            JsonObject reply = Req.ok("成功");
            reply.add("adList", position == null ? Store.list("ads") : Store.where("ads", "position", position));
            return reply;
        });
        LocalServer.ws("push", "getCmsPushList", r -> r.pageReply(Store.list("cmsPush"), "cmsPushList"));
        LocalServer.ws("push", "getLbsMsgList", r -> {
            String[] at = r.str("location").split(",");
            double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
            int distance = r.num("distance", 5000);
            JsonArray near = new JsonArray();
            for (JsonElement e : Store.list("lbsMsg")) {
                JsonObject m = e.getAsJsonObject();
                if (metres(lng, lat, m.get("lng").getAsDouble(), m.get("lat").getAsDouble()) <= distance)
                    near.add(m);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("item", near);
            return reply;
        });
    }

    private static JsonObject container(Req r) {
        JsonObject c = Store.find("containers", "dynamicId", r.str("dynamicId"));
        if (c == null)
            throw new IllegalArgumentException("没有这个容器");
        return c;
    }

    private static JsonObject gallery(Req r, String kind) {
        for (JsonElement e : Store.where("galleries", "sourceId", r.str("sourceId"))) {
            if (kind.equals(e.getAsJsonObject().get("kind").getAsString())) {
                JsonObject reply = e.getAsJsonObject().deepCopy();
                reply.addProperty("retFlag", "1");
                reply.addProperty("retMsg", "成功");
                return reply;
            }
        }
        throw new IllegalArgumentException("没有这个轮播");
    }

    /** Distance on the earth's surface, in metres. */
    private static double metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
