/*
 * Part of the local stand-in server (see LocalServer.java): paid content (payRead.ws), over the
 * seed data/payread.json: "payReadTopics" {sourceId, sourceName, sourceType 1 video / 2 article,
 * layoutType 1 slide / 2 nine / 3 card}, "payReadSorts" (categories of a topic: id, sourceId,
 * isPay, price), "payReadContents" (videos and articles of a category: id, sortId, sourceType,
 * isPay, price, payTip, count = plays or reads, videoUrl, mainPara, pics, gallery "1" for the
 * topic's banner) and "payReadAll" (the offer of all paid content). Category and content ids are
 * unique together. Kept in the store: "payReadOrders" {orderId, memberId, type 1 content /
 * 2 category / 3 all, sourceId, status 0 unpaid / 1 paid, signed}, "payReadBuys" {memberId,
 * payType, readId} and the accounts area's "favourites" (collectionType "5", id = readId, item the
 * row with payType and collectionType 1 content / 2 category).
 * A content is open when it is free or the member bought it, its category or all; only then does
 * the reply carry its text (mainPara, URL-encoded) or its video address (in the plain form
 * "*" + URL; "*" alone when locked).
 *  - getPayReadSource {sourceId, memberId, currPage, pageSize}: sourceName, sourceType,
 *    layoutType, payReadSortCount; the topic's categories (payType "2") under "sortListItem", its
 *    banner contents (payType "1") under "galleryItem".
 *  - getPayReadTypeDetail {typeId, memberId, currPage, pageSize}: isCollection, price,
 *    totalNumber, isPay, isBuy; the category's contents under "videoSourceList".
 *  - getPayReadNews {payReadContentId, memberId}: an article (one read more); payVideoDetail
 *    {payReadContentId, memberId, currPage, pageSize}: a video (one play more) with the other
 *    videos of its category under "videoSourceList".
 *  - collectSource / deletePayReadCollection {memberId, sourceId, type 1 content / 2 category}.
 *  - getPayOrderDetail {memberId, sourceId, sourceType}: the offers under "payItem" (the content,
 *    its category when paid, all; or the category and all), payTip, haveTip, haveZhifubao,
 *    haveWeixin; payReadCommitOrder {memberId, sourceId, type}: a new unpaid order, "orderId".
 *  - apliay_payReadSign.action / weixin_payReadSign.action {orderId, memberId}: the pay
 *    parameters of an unpaid order; apliay_payReadOrder.action {orderId, memberId}: the
 *    order-state post after a payment the client reports as done: an order is paid (and the
 *    purchase kept) only here, and only once a sign was handed out.
 *  - getBuySourceList {memberId, currPage, pageSize}: the member's purchases under "itemList"
 *    with "itemListCount", and isBuyAll "1" once all was bought.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static localserver.Store.favourite;
import static localserver.Store.text;

final class PayReadService {

    private PayReadService() {
    }

    static void register() {
        Store.load("payread");
        LocalServer.ws("payRead", "getPayReadSource", r -> {
            JsonObject topic = Store.find("payReadTopics", "sourceId", r.str("sourceId"));
            if (topic == null)
                return Req.fail("专题不存在");
            String memberId = member(r);
            JsonArray sorts = new JsonArray(), gallery = new JsonArray();
            for (JsonElement e : Store.where("payReadSorts", "sourceId", text(topic, "sourceId"))) {
                JsonObject sort = e.getAsJsonObject();
                sorts.add(sortRow(sort, memberId));
                for (JsonElement c : Store.where("payReadContents", "sortId", text(sort, "id")))
                    if ("1".equals(text(c.getAsJsonObject(), "gallery")))
                        gallery.add(contentRow(c.getAsJsonObject(), memberId));
            }
            JsonObject reply = r.pageReply(sorts, "sortListItem");
            reply.add("galleryItem", gallery);
            for (String key : new String[] {"sourceName", "sourceType", "layoutType"})
                reply.add(key, topic.get(key));
            reply.addProperty("payReadSortCount", String.valueOf(sorts.size()));
            return reply;
        });
        LocalServer.ws("payRead", "getPayReadTypeDetail", r -> {
            JsonObject sort = sort(r.str("typeId"));
            String memberId = member(r);
            JsonArray items = new JsonArray();
            for (JsonElement c : Store.where("payReadContents", "sortId", text(sort, "id")))
                items.add(contentRow(c.getAsJsonObject(), memberId));
            JsonObject reply = r.pageReply(items, "videoSourceList");
            reply.addProperty("isCollection", favourite(memberId, "5", text(sort, "id")) == null ? "0" : "1");
            reply.add("price", sort.get("price"));
            reply.addProperty("totalNumber", String.valueOf(items.size()));
            reply.add("isPay", sort.get("isPay"));
            reply.addProperty("isBuy", bought(memberId, "2", text(sort, "id")) || bought(memberId, "3", "all") ? "1" : "0");
            return reply;
        });
        LocalServer.ws("payRead", "getPayReadNews", r -> {
            JsonObject c = content(r.str("payReadContentId"), "2");
            String memberId = member(r);
            c.addProperty("count", c.get("count").getAsInt() + 1);
            JsonObject reply = detail(c, memberId);
            reply.addProperty("browseCount", text(c, "count"));
            reply.addProperty("mainPara", open(c, memberId)
                    ? URLEncoder.encode(text(c, "mainPara"), StandardCharsets.UTF_8) : "");
            reply.add("pics", open(c, memberId) ? c.get("pics") : new JsonArray());
            return reply;
        });
        LocalServer.ws("payRead", "payVideoDetail", r -> {
            JsonObject c = content(r.str("payReadContentId"), "1");
            String memberId = member(r);
            c.addProperty("count", c.get("count").getAsInt() + 1);
            JsonArray related = new JsonArray();
            for (JsonElement e : Store.where("payReadContents", "sortId", text(c, "sortId")))
                if (e != c && "1".equals(text(e.getAsJsonObject(), "sourceType")))
                    related.add(contentRow(e.getAsJsonObject(), memberId));
            JsonObject reply = detail(c, memberId);
            reply.add("videoSourceList", r.page(related));
            reply.add("price", c.get("price"));
            reply.addProperty("playNumber", text(c, "count"));
            reply.add("picUrl", c.get("picUrl"));
            reply.addProperty("videoUrl", "*" + (open(c, memberId) ? text(c, "videoUrl") : ""));
            return reply;
        });

        // 收藏
        LocalServer.ws("payRead", "collectSource", r -> {
            String memberId = user(r), type = r.str("type"), id = r.str("sourceId");
            JsonObject item = "2".equals(type) ? sortRow(sort(id), memberId) : contentRow(content(id, null), memberId);
            if (favourite(memberId, "5", id) != null)
                return Req.fail("已收藏");
            item.addProperty("readId", id);
            item.addProperty("collectionType", type);
            JsonObject fav = new JsonObject();
            fav.addProperty("memberId", memberId);
            fav.addProperty("collectionType", "5");
            fav.addProperty("id", id);
            fav.add("item", item);
            Store.list("favourites").add(fav);
            return Req.ok("收藏成功");
        });
        LocalServer.ws("payRead", "deletePayReadCollection", r -> {
            JsonObject fav = favourite(user(r), "5", r.str("sourceId"));
            if (fav == null || !r.str("type").equals(text(fav.getAsJsonObject("item"), "collectionType")))
                return Req.fail("未收藏");
            Store.list("favourites").remove(fav);
            return Req.ok("取消收藏成功");
        });

        // 购买
        LocalServer.ws("payRead", "getPayOrderDetail", r -> {
            String memberId = user(r), id = r.str("sourceId");
            JsonArray offers = new JsonArray();
            if ("2".equals(r.str("sourceType"))) {
                if (!"1".equals(text(sort(id), "isPay")))
                    return Req.fail("免费内容无需购买");
                offers.add(offer(sort(id), "2", "共" + Store.where("payReadContents", "sortId", id).size() + "个内容"));
            } else {
                JsonObject c = content(id, null), sort = sort(text(c, "sortId"));
                if (!"1".equals(text(c, "isPay")))
                    return Req.fail("免费内容无需购买");
                offers.add(offer(c, "1", text(c, "subtitle")));
                if ("1".equals(text(sort, "isPay")))
                    offers.add(offer(sort, "2", "共" + Store.where("payReadContents", "sortId", text(sort, "id")).size() + "个内容"));
            }
            JsonObject all = Store.list("payReadAll").get(0).getAsJsonObject();
            offers.add(offer(all, "3", text(all, "subtitle")));
            JsonObject reply = Req.ok("成功");
            reply.add("payItem", offers);
            String tip = "付费内容购买后永久有效，不支持退款。";
            reply.addProperty("payTip", tip);
            reply.addProperty("haveTip", tip);
            reply.addProperty("haveZhifubao", "1");
            reply.addProperty("haveWeixin", "1");
            return reply;
        });
        LocalServer.ws("payRead", "payReadCommitOrder", r -> {
            String memberId = user(r), type = r.str("type"), id = r.str("sourceId");
            JsonObject source = "3".equals(type) ? Store.find("payReadAll", "id", id)
                    : "2".equals(type) ? sort(id) : content(id, null);
            if (source == null || !"1".equals(text(source, "isPay")) && !"3".equals(type))
                return Req.fail("该内容无需购买");
            if (bought(memberId, type, id))
                return Req.fail("您已购买过该内容");
            JsonObject o = new JsonObject();
            o.addProperty("orderId", Store.newId());
            o.addProperty("orderNumber", "PR" + o.get("orderId").getAsString());
            o.addProperty("memberId", memberId);
            o.addProperty("type", type);
            o.addProperty("sourceId", id);
            o.add("name", source.get("name"));
            o.add("price", source.get("price"));
            o.addProperty("status", "0");
            Store.list("payReadOrders").add(o);
            JsonObject reply = Req.ok("提交订单成功");
            reply.add("orderId", o.get("orderId"));
            return reply;
        });
        LocalServer.http("apliay_payReadSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.alipay(o, "read@example.com", text(o, "orderNumber"), text(o, "name"), text(o, "price"));
        });
        LocalServer.http("weixin_payReadSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.weixin(o, text(o, "orderNumber"));
        });
        LocalServer.http("apliay_payReadOrder.action", r -> {
            JsonObject o = order(r);
            if (!"0".equals(text(o, "status")))
                return Req.ok("支付成功");
            if (!"1".equals(text(o, "signed")))
                return Req.fail("订单未支付");
            o.addProperty("status", "1");
            JsonObject buy = new JsonObject();
            buy.addProperty("id", Store.newId());
            buy.add("memberId", o.get("memberId"));
            buy.add("payType", o.get("type"));
            buy.add("readId", o.get("sourceId"));
            Store.list("payReadBuys").add(buy);
            return Req.ok("支付成功");
        });
        LocalServer.ws("payRead", "getBuySourceList", r -> {
            String memberId = user(r);
            JsonArray items = new JsonArray();
            for (JsonElement e : Store.where("payReadBuys", "memberId", memberId)) {
                JsonObject buy = e.getAsJsonObject();
                String readId = text(buy, "readId");
                if ("3".equals(text(buy, "payType")))
                    continue;
                JsonObject row = "2".equals(text(buy, "payType")) ? sortRow(sort(readId), memberId) : contentRow(content(readId, null), memberId);
                row.add("id", buy.get("id"));
                row.addProperty("readId", readId);
                items.add(row);
            }
            JsonObject reply = r.pageReply(items, "itemList");
            reply.addProperty("itemListCount", String.valueOf(items.size()));
            reply.addProperty("isBuyAll", bought(memberId, "3", "all") ? "1" : "0");
            return reply;
        });
    }

    /** The member of a browsing call, or "" (logged out: no memberId, or the text "null"). */
    private static String member(Req r) {
        String id = r.str("memberId", "");
        return "null".equals(id) ? "" : id;
    }

    /** The member of a call that needs one. */
    private static String user(Req r) {
        String id = member(r);
        if (id.isEmpty() || Store.find("users", "userId", id) == null)
            throw new IllegalArgumentException("请先登录");
        return id;
    }

    private static JsonObject sort(String id) {
        JsonObject s = Store.find("payReadSorts", "id", id);
        if (s == null)
            throw new IllegalArgumentException("分类不存在");
        return s;
    }

    /** A content of that sourceType (any when null). */
    private static JsonObject content(String id, String sourceType) {
        JsonObject c = Store.find("payReadContents", "id", id);
        if (c == null || sourceType != null && !sourceType.equals(text(c, "sourceType")))
            throw new IllegalArgumentException("内容不存在");
        return c;
    }

    private static boolean bought(String memberId, String payType, String readId) {
        for (JsonElement e : Store.where("payReadBuys", "memberId", memberId))
            if (payType.equals(text(e.getAsJsonObject(), "payType")) && readId.equals(text(e.getAsJsonObject(), "readId")))
                return true;
        return false;
    }

    /** Bought the content itself, its category or all. */
    private static boolean boughtContent(JsonObject c, String memberId) {
        return bought(memberId, "1", text(c, "id")) || bought(memberId, "2", text(c, "sortId")) || bought(memberId, "3", "all");
    }

    private static boolean open(JsonObject c, String memberId) {
        return !"1".equals(text(c, "isPay")) || boughtContent(c, memberId);
    }

    /** A category as a list row (payType "2"). */
    private static JsonObject sortRow(JsonObject sort, String memberId) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "name", "picUrl", "updateTips", "label", "isPay", "createTime"})
            row.add(key, sort.get(key));
        JsonObject topic = Store.find("payReadTopics", "sourceId", text(sort, "sourceId"));
        row.addProperty("subtitle", "共" + Store.where("payReadContents", "sortId", text(sort, "id")).size() + "个内容");
        row.addProperty("isBuy", bought(memberId, "2", text(sort, "id")) || bought(memberId, "3", "all") ? "1" : "0");
        row.addProperty("payType", "2");
        row.add("sourceType", topic.get("sourceType"));
        return row;
    }

    /** A content as a list row (payType "1"). */
    private static JsonObject contentRow(JsonObject c, String memberId) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "name", "picUrl", "subtitle", "updateTips", "label", "isPay", "createTime", "sourceType", "galleryText"})
            if (c.has(key))
                row.add(key, c.get(key));
        row.addProperty("isBuy", boughtContent(c, memberId) ? "1" : "0");
        row.addProperty("payType", "1");
        return row;
    }

    /** The header fields both content details carry. */
    private static JsonObject detail(JsonObject c, String memberId) {
        JsonObject reply = Req.ok("成功");
        reply.add("id", c.get("id"));
        reply.add("title", c.get("name"));
        reply.add("createTime", c.get("createTime"));
        reply.add("isPay", c.get("isPay"));
        reply.addProperty("isBuy", boughtContent(c, memberId) ? "1" : "0");
        reply.addProperty("payTip", text(c, "payTip"));
        reply.addProperty("isCollection", favourite(memberId, "5", text(c, "id")) == null ? "0" : "1");
        return reply;
    }

    private static JsonObject offer(JsonObject source, String type, String subtitle) {
        JsonObject o = new JsonObject();
        o.add("id", source.get("id"));
        o.add("name", source.get("name"));
        o.add("price", source.get("price"));
        o.addProperty("subtitle", subtitle);
        o.addProperty("sourceType", type);
        return o;
    }

    private static JsonObject order(Req r) {
        JsonObject o = Store.find("payReadOrders", "orderId", r.str("orderId"));
        if (o == null || !text(o, "memberId").equals(r.str("memberId")))
            throw new IllegalArgumentException("订单不存在");
        return o;
    }

    private static JsonObject unpaid(Req r) {
        JsonObject o = order(r);
        if (!"0".equals(text(o, "status")))
            throw new IllegalArgumentException("订单已支付");
        return o;
    }
}
