/*
 * Part of the local stand-in server (see LocalServer.java): the function screens (web form 3011,
 * advanced search 3012, personal centre 5060, shop page 5036), over the seed data/fun.json
 * ("forms" {formId, pageTitle, mainTitle, fields [{name, label, type}]}, "searchHotKeys" and
 * "searchTabs" by sourceId, "shopPages" (a shop's page by groupId = buy.json's shopId), "shopSorts"
 * {groupId, id, name, productIds}, "shopComments", CoreService's "containers" f8 (shop 1), f10
 * (form 1) and f13 (activity 13's page: activityId, activityType) for the bundled page 400 and one
 * more of BuyService's "buyCoupons"). The searches read
 * the other areas' collections: "news" (core/dyn), "products" (dyn), "buyShops" and
 * "buyProducts" (buy), "topics" and "tbComments" (tieba), "payReadSorts" and "payReadContents"
 * (payread), "infoReleases" (info, the approved ones); the live-service lists are LiveService's.
 * Kept in the store: "formAnswers", and on the accounts area's "users": integral (points), coins,
 * signedDate, and SpreadService's isSpread, spreadPoints.
 *  - form.ws getDynFormInfo {formId}: the form page's URL "appUrl" and "shareUrl" (URL-encoded).
 *    http newformOnline_control.action: t=2 {formId} the form page (a plain HTML form, with
 *    requestFromJs for the member and the share title); t=3 {formId, memberId, the fields, files}
 *    stores the answer in "formAnswers" (uploads kept as files) and answers a page.
 *  - business.ws advancedSearchHotKey {sourceId}: "keyArray" [keyName], "tabArray" [tabName,
 *    tabType]; advancedSearchInfo / Product / Shop / Tieba {keyword, currPage, pageSize}: the
 *    matching news / products / shops / topics and comments (resultType 1) under
 *    "searchResultArray" with "count". payRead.ws advancedSearchPayRead (same, "searchResultArray"),
 *    InfoRelease.ws advancedSearchInfoRelease ("infoReleaseList"), liveService.ws
 *    getLiveServiceList / getLiveServiceShopList {sourceId, keyWord} ("liveServiceList" /
 *    "serviceShopList", answered by LiveService).
 *  - member.ws getVipLevel {memberId}: point, coins, signedStatus (1 signed today), vipLevel;
 *    signed {memberId}: once a day, 5 points. spread.ws getSpreadPoint {memberId}: idSpread,
 *    points, spreadTxt and spreadUrl (SpreadService's page, URL-encoded); becomeSpread {memberId}.
 *  - cms.ws getProductGroupInfo_new {groupId, memberId}: the shop page (coupons of buy.json's
 *    "buyCoupons" with couponNumber 1 while the member can still claim one, claimed through
 *    BuyService's receiveCoupon); searchProduct_new {groupId, sortId, keyword, currPage, pageSize}:
 *    "productList" with "count"; getNewShopCommList {groupId, type ""/"0" all, "1" score 4-5, "2"
 *    score 3, "3" below 3}: "commList" with "count". member.ws saveShopCollection /
 *    deleteShopCollection {memberId, shopId}: the accounts area's "favourites" collectionType 3.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import static localserver.Store.favourite;
import static localserver.Store.num;
import static localserver.Store.text;

final class FunService {

    private static final int SIGN_POINTS = 5;

    private FunService() {
    }

    static void register() {
        Store.load("fun");

        // 动态表单
        LocalServer.ws("form", "getDynFormInfo", r -> {
            JsonObject form = form(r.str("formId"));
            String url = Store.base + "/newformOnline_control.action?t=2&appId=" + r.str("appId", "") + "&formId=" + text(form, "formId");
            JsonObject reply = Req.ok("成功");
            reply.addProperty("formId", text(form, "formId"));
            reply.addProperty("pageTitle", text(form, "pageTitle"));
            reply.addProperty("mainTitle", text(form, "mainTitle"));
            reply.addProperty("appUrl", URLEncoder.encode(url, StandardCharsets.UTF_8));
            reply.addProperty("shareUrl", URLEncoder.encode(url.replace("t=2", "t=1"), StandardCharsets.UTF_8));
            return reply;
        });
        LocalServer.http("newformOnline_control.action", r -> {
            JsonObject form = form(r.str("formId"));
            if ("3".equals(r.str("t", ""))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", Store.newId());
                answer.addProperty("formId", text(form, "formId"));
                answer.addProperty("memberId", r.str("memberId", ""));
                answer.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
                for (JsonElement e : form.getAsJsonArray("fields")) {
                    String name = text(e.getAsJsonObject(), "name");
                    Req.Upload file = r.files.get(name);
                    if (file != null && file.data.length > 0)
                        answer.addProperty(name, Store.saveUpload(file.fileName, file.data));
                    else
                        answer.addProperty(name, r.str(name, ""));
                }
                Store.list("formAnswers").add(answer);
                return "<html><head><title>" + LocalServer.escape(text(form, "pageTitle")) + "</title></head><body><p>提交成功，谢谢！</p></body></html>";
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(LocalServer.escape(text(form, "pageTitle"))).append("</title><script>")
                    .append("function send(){if(window.requestFromJs){document.getElementById('memberId').value=requestFromJs.jsRequest(1,'');}return true;}")
                    .append("window.onload=function(){if(window.requestFromJs){requestFromJs.jsRequest(3,'{\"mainTitle\":\"")
                    .append(LocalServer.escape(text(form, "mainTitle"))).append("\"}');}};</script></head><body><h3>")
                    .append(LocalServer.escape(text(form, "mainTitle")))
                    .append("</h3><form method=\"post\" enctype=\"multipart/form-data\" action=\"newformOnline_control.action?t=3&formId=")
                    .append(text(form, "formId")).append("\" onsubmit=\"return send()\"><input type=\"hidden\" id=\"memberId\" name=\"memberId\"/>");
            for (JsonElement e : form.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                String name = text(f, "name"), type = text(f, "type");
                html.append("<p>").append(LocalServer.escape(text(f, "label"))).append("<br/>");
                if ("textarea".equals(type))
                    html.append("<textarea name=\"").append(name).append("\"></textarea>");
                else
                    html.append("<input type=\"").append(type).append("\" name=\"").append(name).append("\"")
                            .append("file".equals(type) ? " accept=\"image/*\"" : "").append("/>");
                html.append("</p>");
            }
            return html.append("<input type=\"submit\" value=\"提交\"/></form></body></html>").toString();
        });

        // 高级搜索
        LocalServer.ws("business", "advancedSearchHotKey", r -> {
            JsonObject reply = Req.ok("成功");
            JsonArray keys = new JsonArray(), tabs = new JsonArray();
            for (JsonElement e : Store.where("searchHotKeys", "sourceId", r.str("sourceId", "")))
                keys.add(pick(e.getAsJsonObject(), "keyName"));
            for (JsonElement e : Store.where("searchTabs", "sourceId", r.str("sourceId", "")))
                tabs.add(pick(e.getAsJsonObject(), "tabName", "tabType"));
            reply.add("keyArray", keys);
            reply.add("tabArray", tabs);
            return reply;
        });
        LocalServer.ws("business", "advancedSearchInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.list("news"))
                if (matches(r, e.getAsJsonObject(), "title", "note"))
                    out.add(row(e.getAsJsonObject(), "id", "title", "note", "picUrl"));
            return r.pageReply(out, "searchResultArray");
        });
        LocalServer.ws("business", "advancedSearchProduct", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.list("products"))
                if (matches(r, e.getAsJsonObject(), "title"))
                    out.add(productRow(e.getAsJsonObject()));
            return r.pageReply(out, "searchResultArray");
        });
        LocalServer.ws("business", "advancedSearchShop", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.list("buyShops")) {
                JsonObject shop = e.getAsJsonObject();
                if (matches(r, shop, "shopName", "shopAddress")) {
                    JsonObject row = row(shop, "shopId", "shopName", "shopAddress", "");
                    JsonObject page = Store.find("shopPages", "groupId", text(shop, "shopId"));
                    if (page != null)
                        row.add("picUrl", page.get("shopIcon"));
                    out.add(row);
                }
            }
            return r.pageReply(out, "searchResultArray");
        });
        LocalServer.ws("business", "advancedSearchTieba", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.list("topics")) {
                JsonObject topic = e.getAsJsonObject();
                if (matches(r, topic, "title", "content")) {
                    JsonObject row = row(topic, "", "title", "content", "");
                    row.addProperty("resultType", 0);
                    row.add("tiebaId", topic.get("tiebaId"));
                    row.add("topicId", topic.get("topicId"));
                    out.add(row);
                }
            }
            for (JsonElement e : Store.list("tbComments")) {
                JsonObject comment = e.getAsJsonObject();
                JsonObject topic = Store.find("topics", "topicId", text(comment, "topicId"));
                if (topic != null && matches(r, comment, "content")) {
                    JsonObject row = row(comment, "", "content", "userName", "");
                    row.addProperty("resultType", 1);
                    row.add("tiebaId", topic.get("tiebaId"));
                    row.add("topicId", topic.get("topicId"));
                    row.add("commentId", comment.get("commentId"));
                    out.add(row);
                }
            }
            return r.pageReply(out, "searchResultArray");
        });
        LocalServer.ws("payRead", "advancedSearchPayRead", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.list("payReadSorts"))
                if (matches(r, e.getAsJsonObject(), "name"))
                    out.add(payRow(e.getAsJsonObject(), "2"));
            for (JsonElement e : Store.list("payReadContents"))
                if (matches(r, e.getAsJsonObject(), "name", "subtitle"))
                    out.add(payRow(e.getAsJsonObject(), "1"));
            return r.pageReply(out, "searchResultArray");
        });
        LocalServer.ws("InfoRelease", "advancedSearchInfoRelease", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.where("infoReleases", "auditStatus", "1"))
                if (matches(r, e.getAsJsonObject(), "title", "content"))
                    out.add(e);
            return r.pageReply(out, "infoReleaseList");
        });
        LocalServer.ws("liveService", "getLiveServiceList", LiveService::serviceList);
        LocalServer.ws("liveService", "getLiveServiceShopList", LiveService::shopList);

        // 个人中心：积分、签到、推广
        LocalServer.ws("member", "getVipLevel", r -> {
            JsonObject user = user(r);
            int point = num(user, "integral");
            JsonObject reply = Req.ok("成功");
            reply.addProperty("point", String.valueOf(point));
            reply.addProperty("coins", String.valueOf(num(user, "coins")));
            reply.addProperty("signedStatus", now("yyyy-MM-dd").equals(text(user, "signedDate")) ? 1 : 0);
            reply.addProperty("vipLevel", point >= 500 ? "金卡会员" : point >= 100 ? "银卡会员" : "普通会员");
            return reply;
        });
        LocalServer.ws("member", "signed", r -> {
            JsonObject user = user(r);
            String today = now("yyyy-MM-dd");
            if (today.equals(text(user, "signedDate")))
                return Req.fail("今天已经签到过了");
            user.addProperty("signedDate", today);
            user.addProperty("integral", num(user, "integral") + SIGN_POINTS);
            return Req.ok("签到成功，积分+" + SIGN_POINTS);
        });
        LocalServer.ws("spread", "getSpreadPoint", r -> {
            JsonObject user = user(r);
            JsonObject reply = Req.ok("成功");
            reply.addProperty("idSpread", "1".equals(text(user, "isSpread")) ? "1" : "0");
            reply.addProperty("points", String.valueOf(num(user, "spreadPoints")));
            JsonArray settings = Store.list("spreadSettings");
            String spreadTxt = settings.size() == 0 ? "" : text(settings.get(0).getAsJsonObject(), "spreadTxt");
            reply.addProperty("spreadTxt", spreadTxt);
            reply.addProperty("spreadUrl", spreadTxt.isEmpty() ? "" : URLEncoder.encode(Store.base + "/spread_page.action?page=spread&memberId="
                    + text(user, "userId"), StandardCharsets.UTF_8));
            return reply;
        });
        LocalServer.ws("spread", "becomeSpread", r -> {
            JsonObject user = user(r);
            if ("1".equals(text(user, "isSpread")))
                return Req.fail("您已经是推广员了");
            user.addProperty("isSpread", "1");
            return Req.ok("恭喜成为推广员");
        });

        // 店铺
        LocalServer.ws("cms", "getProductGroupInfo_new", r -> {
            String groupId = r.str("groupId"), memberId = r.str("memberId", "");
            JsonObject shop = Store.find("buyShops", "shopId", groupId), page = Store.find("shopPages", "groupId", groupId);
            if (shop == null || page == null)
                return Req.fail("没有这个店铺");
            JsonObject reply = page.deepCopy();
            reply.addProperty("retFlag", "1");
            reply.addProperty("retMsg", "成功");
            reply.add("shopName", shop.get("shopName"));
            reply.addProperty("isCollection", favourite(memberId, "3", groupId) == null ? "0" : "1");
            JsonArray comments = Store.where("shopComments", "groupId", groupId);
            int[] byType = new int[4];
            double total = 0;
            for (JsonElement e : comments) {
                int score = num(e.getAsJsonObject(), "totalScore");
                byType[commentType(score)]++;
                total += score;
            }
            reply.addProperty("commScore", comments.size() == 0 ? 0 : Math.round(total * 10 / comments.size()) / 10.0);
            reply.addProperty("commCount", String.valueOf(comments.size()));
            reply.addProperty("recommendedCount", String.valueOf(byType[1]));
            reply.addProperty("normalCount", String.valueOf(byType[2]));
            reply.addProperty("unsatisfyCount", String.valueOf(byType[3]));
            JsonArray sorts = new JsonArray();
            for (JsonElement e : Store.where("shopSorts", "groupId", groupId))
                sorts.add(pick(e.getAsJsonObject(), "id", "name"));
            reply.add("sortInfo", sorts);
            JsonArray activities = new JsonArray();
            for (JsonElement e : Store.where("buyActivities", "shopId", groupId)) {
                JsonObject a = new JsonObject();
                a.add("activeTitle", e.getAsJsonObject().get("activeTitle"));
                a.addProperty("activeType", text(e.getAsJsonObject(), "activityType"));
                activities.add(a);
            }
            reply.add("activityList", activities);
            JsonArray coupons = new JsonArray();
            for (JsonElement e : Store.where("buyCoupons", "groupId", groupId)) {
                JsonObject c = e.getAsJsonObject(), out = new JsonObject();
                out.add("couponId", c.get("couponId"));
                out.add("couponPrice", c.get("couponPrice"));
                out.add("couponCondition", c.get("couponCondition"));
                out.add("couponTime", c.get("couponEndTime"));
                out.addProperty("couponNumber", num(c, "stock") > 0 && !claimed(memberId, text(c, "couponId")) ? "1" : "0");
                coupons.add(out);
            }
            reply.add("couponList", coupons);
            return reply;
        });
        LocalServer.ws("cms", "searchProduct_new", r -> {
            String groupId = r.str("groupId"), sortId = r.str("sortId", "");
            JsonObject sort = sortId.isEmpty() ? null : Store.find("shopSorts", "id", sortId);
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!groupId.equals(shopOf(text(p, "id"))) || !matches(r, p, "title"))
                    continue;
                if (sort != null && !sort.getAsJsonArray("productIds").contains(p.get("id")))
                    continue;
                JsonObject row = pick(p, "id", "title", "note", "picUrl", "price", "oriPrice", "isVirtual", "soldCount", "commentCount", "activityType");
                row.addProperty("goodRate", goodRate(text(p, "id")));
                out.add(row);
            }
            return r.pageReply(out, "productList");
        });
        LocalServer.ws("cms", "getNewShopCommList", r -> {
            String type = r.str("type", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.where("shopComments", "groupId", r.str("groupId"))) {
                JsonObject c = e.getAsJsonObject();
                if (type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(commentType(num(c, "totalScore")))))
                    out.add(c);
            }
            return r.pageReply(out, "commList");
        });
        LocalServer.ws("member", "saveShopCollection", r -> {
            String memberId = r.str("memberId"), shopId = r.str("shopId");
            JsonObject shop = Store.find("buyShops", "shopId", shopId);
            if (shop == null)
                return Req.fail("没有这个店铺");
            if (favourite(memberId, "3", shopId) == null) {
                JsonObject fav = new JsonObject(), item = new JsonObject();
                JsonObject page = Store.find("shopPages", "groupId", shopId);
                item.addProperty("id", shopId);
                item.addProperty("shopId", shopId);
                item.add("title", shop.get("shopName"));
                item.addProperty("picPath", page == null ? "" : text(page, "shopIcon"));
                fav.addProperty("memberId", memberId);
                fav.addProperty("collectionType", "3");
                fav.addProperty("id", shopId);
                fav.add("item", item);
                Store.list("favourites").add(fav);
            }
            return Req.ok("关注成功");
        });
        LocalServer.ws("member", "deleteShopCollection", r -> {
            JsonObject fav = favourite(r.str("memberId"), "3", r.str("shopId"));
            if (fav == null)
                return Req.fail("没有关注这个店铺");
            Store.list("favourites").remove(fav);
            return Req.ok("已取消关注");
        });
    }

    private static JsonObject form(String formId) {
        JsonObject form = Store.find("forms", "formId", formId);
        if (form == null)
            throw new IllegalArgumentException("没有这个表单");
        return form;
    }

    private static JsonObject user(Req r) {
        JsonObject user = Store.find("users", "userId", r.str("memberId"));
        if (user == null)
            throw new IllegalArgumentException("用户不存在");
        return user;
    }

    /** The keyword ("keyword", or "keyWord" for the live services) is empty or in one of the keys. */
    private static boolean matches(Req r, JsonObject item, String... keys) {
        String keyword = r.str("keyword", r.str("keyWord", ""));
        if (keyword == null || keyword.isEmpty())
            return true;
        for (String key : keys)
            if (text(item, key).contains(keyword))
                return true;
        return false;
    }

    /** A paid-content search row: a category (payType "2") or a content (payType "1", its sourceType). */
    private static JsonObject payRow(JsonObject item, String payType) {
        JsonObject o = pick(item, "id", "name", "subtitle", "picUrl", "updateTips", "label", "isPay", "createTime", "sourceType");
        o.addProperty("payType", payType);
        return o;
    }

    /** A search row {id (a number), title, note, picUrl} from those keys of the item ("" for none). */
    private static JsonObject row(JsonObject item, String id, String title, String note, String picUrl) {
        JsonObject o = new JsonObject();
        if (!id.isEmpty())
            o.addProperty("id", Integer.parseInt(text(item, id)));
        o.addProperty("title", text(item, title));
        o.addProperty("note", text(item, note));
        if (!picUrl.isEmpty())
            o.addProperty("picUrl", text(item, picUrl));
        return o;
    }

    private static JsonObject productRow(JsonObject p) {
        JsonObject o = row(p, "id", "title", "", "picUrl");
        o.addProperty("note", "¥" + text(p, "price") + "  已售" + text(p, "soldCount"));
        return o;
    }

    private static JsonObject pick(JsonObject item, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys)
            if (item.has(key))
                o.add(key, item.get(key).deepCopy());
        return o;
    }

    /** The shop of a product: buy.json's "buyProducts" entry, else shop 1 (as BuyService). */
    private static String shopOf(String productId) {
        JsonObject bp = Store.find("buyProducts", "id", productId);
        return bp == null ? "1" : text(bp, "shopId");
    }

    /** 1 recommended (score 4-5), 2 normal (3), 3 unsatisfied (below 3). */
    private static int commentType(int score) {
        return score >= 4 ? 1 : score == 3 ? 2 : 3;
    }

    /** The share of the product's shop comments with score 4-5, in percent ("100" with none). */
    private static String goodRate(String productId) {
        JsonArray comments = Store.where("shopComments", "productId", productId);
        if (comments.size() == 0)
            return "100";
        int good = 0;
        for (JsonElement e : comments)
            if (commentType(num(e.getAsJsonObject(), "totalScore")) == 1)
                good++;
        return String.valueOf(good * 100 / comments.size());
    }

    private static boolean claimed(String memberId, String couponId) {
        for (JsonElement e : Store.where("memberCoupons", "memberId", memberId))
            if (text(e.getAsJsonObject(), "couponId").equals(couponId))
                return true;
        return false;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
