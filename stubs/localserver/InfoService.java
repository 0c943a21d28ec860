/*
 * Part of the local stand-in server (see LocalServer.java): classified posts (InfoRelease.ws), over
 * the seed data/info.json: "infoPortals" (the portal of a sourceId: top picture, headlines,
 * banners), "infoSources" (the publishing categories {sourceId, categoryId, sourceName}),
 * "infoSubCategories" {cateId, sourceId, name, templateId}, "infoTemplates" {id, releasePrice,
 * refreshPrice, templateItem} and "infoReleases", the posts {infoReleaseId, sourceId, cateId,
 * templateId, memberId (the accounts area's "users"), title, content, price, location, picUrl,
 * status "1" open / "2" done, auditStatus "0" waiting, "1" shown, "2" refused, "3" taken down,
 * "4" appealed, "5" done, reason, publishTime, releaseLimitCount ("0" free refreshes, "1" one
 * free refresh left, "2" refresh costs refreshPrice), phone, paid, items: the submitted template
 * items {templateItemId, itemType, submitText, optionId, optionId1, configOptionIds, lat, lng,
 * picUrl (comma list)}}. Only posts with auditStatus "1" show in the public lists; the audit
 * itself is the site's, not the app's. Kept in the store as well: "infoOrders" (fee orders),
 * "infoComplaints".
 *  - infoReleaseCategoryDetail {sourceId}: the portal with its sub-categories
 *    ("categoryAppSubList" {categoryAppSubId, name, picUrl}); getInfoReleaseLookAroundList
 *    {sourceId}: six shown posts of the source in random order ("lookAroundList").
 *  - getInfoSearchResult {sourceId, keyword, currPage, pageSize}: shown posts whose title or
 *    content holds the keyword ("searchListItem", "count"); getInfoReleaseList {sourceId,
 *    categoryAppSub, keyword, filterList [{infoReleaseTemplateItemId, infoReleaseTemplateOptionId}],
 *    currPage, pageSize}: the sub-category's shown posts that hold the keyword and every filter's
 *    option ("filterConditionList", "count"); getInfoSearchDetail {categoryAppSub}: the filters of
 *    its template: the first single-choice item ("categoryThree") and the other option items
 *    ("filterList"), each {id, name, infoReleaseTemplateOptionsList [{infoReleaseTemplateOptionId,
 *    name}]}.
 *  - getInfoReleaseView {releaseId or infoReleaseId, memberId}: url (the page
 *    http infoRelease_view.action {id}, which links the publisher as "url-memberid:<id>"),
 *    isCollection, title, phone, jid; infoReleaseCollect {memberId, infoReleaseId, operateType
 *    "1" add / "0" remove}: the accounts area's "favourites" collectionType 6.
 *    memberReleaseInfoList {infoReleaseMemberId}: the publisher's name, sign, head picture and
 *    shown posts ("infoReleaseItem").
 *  - getCategoryList: "sourceList"; getInfoReleaseSubCategory {sourceId}: "categoryAppSubList"
 *    {cateId, name}; infoReleaseDetail {categorySubId}: the template {id, releasePrice,
 *    templateItem}; http infoReleaseSubmit (multipart) {memberId, templateId, templateItems (json),
 *    infoReleaseId and picExistJson when editing; files: the pictures of the item of type 8 under
 *    their path, a type 4 item's under "path##templateItemId"}: a required item left empty is
 *    refused ("请填写<title>"); a new post waits for the audit, unpaid unless the template is free;
 *    an edit sends it to the audit again. Replies "infoReleaseId".
 *  - myInfoReleaseList {memberId, auditStatus (optional), currPage, pageSize}: "infoReleaseList";
 *    deleteMyReleaseInfo, remarkInfoComplete (done), infoReleaseRefresh (only while a free
 *    refresh is left), infoComplain {appId, reason} (only a taken-down post), infoReleaseDetailEdit
 *    {releaseId}: the template with each item's "submitItem" and the chosen "configItemOptions"
 *    (only a refused or appealed post), each {memberId, infoReleaseId}.
 *  - infoReleasePayDetail {memberId, infoReleaseId}: the fee (release price while unpaid, else
 *    the refresh price); commitInfoReleaseOrder {memberId, type "1" release / "2" refresh,
 *    infoReleaseId}: an unpaid order ("orderId"). http apliay_infoReleaseSign.action /
 *    weixin_infoReleaseSign.action {orderId, memberId}: the pay parameters of an unpaid order;
 *    apliay_infoReleaseOrder.action {orderId, memberId}: the order-state post after a payment the
 *    client reports as done: the order is paid only here, and only once a sign was handed out;
 *    then the post is paid (type 1) or refreshed (type 2).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static localserver.Store.favourite;
import static localserver.Store.now;

/**
 * Registers the classified-post handlers with LocalServer once register() has loaded the "info"
 * seed, some as InfoRelease web-service calls and some as plain http actions. Every handler reads
 * and changes the objects that Store.find, Store.where and Store.list hand back, so the posts,
 * orders, complaints and favourites written by one call are what the later calls see. Ownership,
 * existence and order-state checks are shared by the post, mine, order, unpaid and subCategory
 * helpers, which throw IllegalArgumentException instead of returning a Req.fail reply. The public
 * lists all go through shown(), which filters and sorts the posts, and then through row(), which
 * builds one list entry per post. A paid order needs three calls in sequence:
 * commitInfoReleaseOrder, then a sign action for the same orderId, then the order-state action.
 */
final class InfoService {

    private static final String WS = "InfoRelease";

    private InfoService() {
    }

    static void register() {
        Store.load("info");
        // 首页、列表与搜索
        LocalServer.ws(WS, "infoReleaseCategoryDetail", r -> {
            JsonObject portal = Store.find("infoPortals", "sourceId", r.str("sourceId"));
            if (portal == null)
                return Req.fail("该信息类目不存在");
            JsonObject reply = Req.ok("成功");
            for (Map.Entry<String, JsonElement> e : portal.entrySet())
                reply.add(e.getKey(), e.getValue().deepCopy());
            JsonArray subs = new JsonArray();
            for (JsonElement e : Store.where("infoSubCategories", "sourceId", r.str("sourceId"))) {
                JsonObject sub = e.getAsJsonObject(), o = new JsonObject();
                o.add("categoryAppSubId", sub.get("cateId"));
                o.add("name", sub.get("name"));
                o.add("picUrl", sub.get("picUrl"));
                subs.add(o);
            }
            reply.add("categoryAppSubList", subs);
            return reply;
        });
        LocalServer.ws(WS, "getInfoReleaseLookAroundList", r -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject p : shown(r.str("sourceId"), null))
                shown.add(p);
            Collections.shuffle(shown);
            JsonArray list = new JsonArray();
            for (JsonObject p : shown.subList(0, Math.min(6, shown.size())))
                list.add(row(p));
            JsonObject reply = Req.ok("成功");
            reply.add("lookAroundList", list);
            return reply;
        });
        LocalServer.ws(WS, "getInfoSearchResult", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : shown(r.str("sourceId"), null))
                if (matches(p, r.str("keyword", "")))
                    rows.add(row(p));
            return r.pageReply(rows, "searchListItem");
        });
        LocalServer.ws(WS, "getInfoReleaseList", r -> {
            JsonArray filters = r.json.has("filterList") && r.json.get("filterList").isJsonArray()
                    ? r.json.getAsJsonArray("filterList") : new JsonArray();
            JsonArray rows = new JsonArray();
            for (JsonObject p : shown(r.str("sourceId"), r.str("categoryAppSub"))) {
                boolean ok = matches(p, r.str("keyword", ""));
                for (JsonElement f : filters)
                    ok &= hasOption(p, text(f.getAsJsonObject(), "infoReleaseTemplateItemId"), text(f.getAsJsonObject(), "infoReleaseTemplateOptionId"));
                if (ok)
                    rows.add(row(p));
            }
            return r.pageReply(rows, "filterConditionList");
        });
        LocalServer.ws(WS, "getInfoSearchDetail", r -> {
            JsonArray three = new JsonArray(), others = new JsonArray();
            for (JsonElement e : template(subCategory(r.str("categoryAppSub"))).getAsJsonArray("templateItem")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has("itemOptions") || item.has("itemOptions1") || item.getAsJsonArray("itemOptions").get(0).getAsJsonObject().has("linkageItemOptions"))
                    continue;
                JsonObject f = new JsonObject();
                f.add("id", item.get("id"));
                f.add("name", item.get("title"));
                JsonArray options = new JsonArray();
                for (JsonElement oe : item.getAsJsonArray("itemOptions")) {
                    JsonObject o = new JsonObject();
                    o.add("infoReleaseTemplateOptionId", oe.getAsJsonObject().get("id"));
                    o.add("name", oe.getAsJsonObject().get("content"));
                    options.add(o);
                }
                f.add("infoReleaseTemplateOptionsList", options);
                (three.size() == 0 && "1".equals(text(item, "selectType")) ? three : others).add(f);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("categoryThree", three);
            reply.add("filterList", others);
            return reply;
        });

        // 详情、收藏与发布者
        LocalServer.ws(WS, "getInfoReleaseView", r -> {
            JsonObject p = post(r.str("releaseId", r.str("infoReleaseId", "")));
            String memberId = r.str("memberId", "");
            JsonObject reply = Req.ok("成功");
            reply.addProperty("url", Store.base + "/infoRelease_view.action?id=" + text(p, "infoReleaseId"));
            reply.addProperty("isCollection", favourite(memberId, "6", text(p, "infoReleaseId")) == null ? "0" : "1");
            reply.add("title", p.get("title"));
            reply.add("phone", p.get("phone"));
            reply.addProperty("jid", "10800619_" + text(p, "memberId") + "_0");
            return reply;
        });
        LocalServer.http("infoRelease_view.action", r -> page(post(r.str("id"))));
        LocalServer.ws(WS, "infoReleaseCollect", r -> {
            String memberId = r.str("memberId");
            JsonObject p = post(r.str("infoReleaseId"));
            JsonObject fav = favourite(memberId, "6", text(p, "infoReleaseId"));
            if ("1".equals(r.str("operateType"))) {
                if (fav == null) {
                    fav = new JsonObject();
                    fav.addProperty("memberId", memberId);
                    fav.addProperty("collectionType", "6");
                    fav.add("id", p.get("infoReleaseId"));
                    fav.add("item", row(p));
                    Store.list("favourites").add(fav);
                }
                return Req.ok("收藏成功");
            }
            if (fav != null)
                Store.list("favourites").remove(fav);
            return Req.ok("取消收藏成功");
        });
        LocalServer.ws(WS, "memberReleaseInfoList", r -> {
            String memberId = r.str("infoReleaseMemberId");
            JsonObject user = Store.find("users", "userId", memberId);
            if (user == null)
                return Req.fail("该会员不存在");
            JsonArray rows = new JsonArray();
            for (JsonObject p : shown(null, null))
                if (memberId.equals(text(p, "memberId")))
                    rows.add(row(p));
            JsonObject reply = r.pageReply(rows, "infoReleaseItem");
            reply.add("memberName", user.get("nickName"));
            reply.add("memberSign", user.get("signName"));
            reply.add("memberHeadUrl", user.get("headFace"));
            return reply;
        });

        // 发布：分类、模板与提交
        LocalServer.ws(WS, "getCategoryList", r -> {
            JsonObject reply = Req.ok("成功");
            reply.add("sourceList", Store.list("infoSources").deepCopy());
            return reply;
        });
        LocalServer.ws(WS, "getInfoReleaseSubCategory", r -> {
            JsonObject reply = Req.ok("成功");
            reply.add("categoryAppSubList", Store.where("infoSubCategories", "sourceId", r.str("sourceId")).deepCopy());
            return reply;
        });
        LocalServer.ws(WS, "infoReleaseDetail", r -> {
            JsonObject t = template(subCategory(r.str("categorySubId")));
            JsonObject reply = Req.ok("成功");
            reply.add("id", t.get("id"));
            reply.add("releasePrice", t.get("releasePrice"));
            reply.add("templateItem", t.get("templateItem").deepCopy());
            return reply;
        });
        LocalServer.http("infoReleaseSubmit", InfoService::submit);

        // 我的发布
        LocalServer.ws(WS, "myInfoReleaseList", r -> {
            String memberId = r.str("memberId"), status = r.str("auditStatus", "");
            JsonArray rows = new JsonArray();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : Store.where("infoReleases", "memberId", memberId))
                if (status.isEmpty() || status.equals(text(e.getAsJsonObject(), "auditStatus")))
                    mine.add(e.getAsJsonObject());
            mine.sort((a, b) -> text(b, "publishTime").compareTo(text(a, "publishTime")));
            for (JsonObject p : mine) {
                JsonObject o = new JsonObject();
                for (String key : new String[] {"infoReleaseId", "title", "picUrl", "reason", "auditStatus", "publishTime", "releaseLimitCount"})
                    o.addProperty(key, text(p, key));
                o.addProperty("isDelete", "0");
                rows.add(o);
            }
            return r.pageReply(rows, "infoReleaseList");
        });
        LocalServer.ws(WS, "deleteMyReleaseInfo", r -> {
            Store.list("infoReleases").remove(mine(r));
            return Req.ok("删除成功");
        });
        LocalServer.ws(WS, "remarkInfoComplete", r -> {
            JsonObject p = mine(r);
            if (!"1".equals(text(p, "auditStatus")) && !"4".equals(text(p, "auditStatus")))
                return Req.fail("该信息不能标记完成");
            p.addProperty("auditStatus", "5");
            p.addProperty("status", "2");
            return Req.ok("标记成功");
        });
        LocalServer.ws(WS, "infoReleaseRefresh", r -> {
            JsonObject p = mine(r);
            String limit = text(p, "releaseLimitCount");
            if (!"0".equals(limit) && !"1".equals(limit))
                return Req.fail("免费刷新次数已用完");
            if ("1".equals(limit))
                p.addProperty("releaseLimitCount", "2");
            p.addProperty("publishTime", now());
            return Req.ok("刷新成功");
        });
        LocalServer.ws(WS, "infoComplain", r -> {
            JsonObject p = mine(r);
            if (!"3".equals(text(p, "auditStatus")))
                return Req.fail("该信息不能申诉");
            JsonObject c = new JsonObject();
            c.add("infoReleaseId", p.get("infoReleaseId"));
            c.addProperty("appId", r.str("appId"));
            c.addProperty("memberId", r.str("memberId"));
            c.addProperty("reason", r.str("reason"));
            Store.list("infoComplaints").add(c);
            p.addProperty("auditStatus", "4");
            return Req.ok("申诉已提交");
        });
        LocalServer.ws(WS, "infoReleaseDetailEdit", r -> {
            JsonObject p = post(r.str("releaseId"));
            if (!r.str("memberId").equals(text(p, "memberId")))
                return Req.fail("只能修改自己发布的信息");
            if (!"2".equals(text(p, "auditStatus")) && !"4".equals(text(p, "auditStatus")))
                return Req.fail("该信息不能修改");
            JsonObject t = Store.find("infoTemplates", "id", text(p, "templateId"));
            JsonArray items = t.getAsJsonArray("templateItem").deepCopy();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject submitted = submitted(p, text(item, "id"));
                JsonObject sub = new JsonObject();
                sub.add("id", item.get("id"));
                sub.addProperty("submitText", text(submitted, "submitText"));
                for (String key : new String[] {"optionId", "optionId1", "picUrl"})
                    if (submitted.has(key))
                        sub.add(key, submitted.get(key));
                item.add("submitItem", sub);
                JsonArray chosen = new JsonArray();
                List<String> ids = List.of(text(submitted, "configOptionIds").split(","));
                if (item.has("itemOptions"))
                    for (JsonElement o : item.getAsJsonArray("itemOptions"))
                        if (ids.contains(text(o.getAsJsonObject(), "id")))
                            chosen.add(o.deepCopy());
                item.add("configItemOptions", chosen);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("id", t.get("id"));
            reply.add("releasePrice", t.get("releasePrice"));
            reply.add("templateItem", items);
            return reply;
        });

        // 发布费用与刷新费用
        LocalServer.ws(WS, "infoReleasePayDetail", r -> {
            JsonObject p = mine(r);
            boolean unpaid = !"1".equals(text(p, "paid"));
            JsonObject t = Store.find("infoTemplates", "id", text(p, "templateId"));
            JsonObject reply = Req.ok("成功");
            reply.addProperty("haveWeixin", "1");
            reply.addProperty("haveZhifubao", "1");
            reply.add("releasePrice", t.get(unpaid ? "releasePrice" : "refreshPrice"));
            reply.addProperty("orderName", (unpaid ? "发布信息：" : "刷新信息：") + text(p, "title"));
            return reply;
        });
        LocalServer.ws(WS, "commitInfoReleaseOrder", r -> {
            JsonObject p = mine(r);
            String type = r.str("type");
            if ("1".equals(type) == "1".equals(text(p, "paid")))
                return Req.fail("1".equals(type) ? "该信息已支付" : "该信息尚未支付发布费用");
            JsonObject t = Store.find("infoTemplates", "id", text(p, "templateId"));
            JsonObject o = new JsonObject();
            o.addProperty("orderId", Store.newId());
            o.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + text(o, "orderId"));
            o.addProperty("memberId", r.str("memberId"));
            o.add("infoReleaseId", p.get("infoReleaseId"));
            o.addProperty("type", type);
            o.add("price", t.get("1".equals(type) ? "releasePrice" : "refreshPrice"));
            o.add("title", p.get("title"));
            o.addProperty("status", "0");
            Store.list("infoOrders").add(o);
            JsonObject reply = Req.ok("提交订单成功");
            reply.add("orderId", o.get("orderId"));
            return reply;
        });
        LocalServer.http("apliay_infoReleaseSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.alipay(o, "info@example.com", text(o, "orderNumber"), text(o, "title"), text(o, "price"));
        });
        LocalServer.http("weixin_infoReleaseSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.weixin(o, text(o, "orderNumber"));
        });
        LocalServer.http("apliay_infoReleaseOrder.action", r -> {
            JsonObject o = order(r);
            if (!"0".equals(text(o, "status")))
                return Req.ok("支付成功");
            if (!"1".equals(text(o, "signed")))
                return Req.fail("订单未支付");
            o.addProperty("status", "1");
            JsonObject p = post(text(o, "infoReleaseId"));
            if ("1".equals(text(o, "type")))
                p.addProperty("paid", "1");
            else
                p.addProperty("publishTime", now());
            return Req.ok("支付成功");
        });
    }

    /** 提交新信息或修改：校验必填项，保存图片，新信息待审核 */
    private static Object submit(Req r) {
        String memberId = r.str("memberId");
        if (Store.find("users", "userId", memberId) == null)
            return Req.fail("请先登录");
        JsonObject t = Store.find("infoTemplates", "id", r.str("templateId"));
        if (t == null)
            return Req.fail("模板不存在");
        JsonArray sent = JsonParser.parseString(r.str("templateItems")).getAsJsonArray();
        String editId = r.str("infoReleaseId", "");
        JsonObject p = editId.isEmpty() ? null : post(editId);
        if (p != null && !memberId.equals(text(p, "memberId")))
            return Req.fail("只能修改自己发布的信息");
        JsonArray items = new JsonArray();
        Map<String, String> fields = new HashMap<>();
        for (JsonElement e : t.getAsJsonArray("templateItem")) {
            JsonObject ti = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement s : sent)
                if (text(ti, "id").equals(text(s.getAsJsonObject(), "templateItemId")))
                    item = s.getAsJsonObject().deepCopy();
            List<String> pics = new ArrayList<>();
            if ("8".equals(text(ti, "itemType"))) {
                if (r.json.has("picExistJson"))
                    for (JsonElement pic : JsonParser.parseString(r.str("picExistJson")).getAsJsonArray())
                        pics.add(text(pic.getAsJsonObject(), "picUrl"));
                for (Map.Entry<String, Req.Upload> f : r.files.entrySet())
                    if (!f.getKey().contains("##"))
                        pics.add(Store.saveUpload(f.getValue().fileName, f.getValue().data));
            } else if ("4".equals(text(ti, "itemType"))) {
                for (Map.Entry<String, Req.Upload> f : r.files.entrySet())
                    if (f.getKey().endsWith("##" + text(ti, "id")))
                        pics.add(Store.saveUpload(f.getValue().fileName, f.getValue().data));
                if (pics.isEmpty() && p != null && !text(submitted(p, text(ti, "id")), "picUrl").isEmpty())
                    pics.add(text(submitted(p, text(ti, "id")), "picUrl"));
            }
            String type = text(ti, "itemType");
            boolean empty = item == null || text(item, "submitText").trim().isEmpty();
            if ("1".equals(text(ti, "isRequired")) && (empty || (("4".equals(type) || "8".equals(type)) && pics.isEmpty())))
                return Req.fail("请填写" + text(ti, "title"));
            if (item == null)
                continue;
            if (!pics.isEmpty())
                item.addProperty("picUrl", String.join(",", pics));
            items.add(item);
            String value = text(item, "submitText");
            if ("1".equals(type) && "1".equals(text(ti, "textType")) && !fields.containsKey("title"))
                fields.put("title", value);
            else if ("1".equals(type) && "2".equals(text(ti, "textType")))
                fields.put("price", value);
            else if ("1".equals(type) && "3".equals(text(ti, "textType")))
                fields.put("phone", value);
            else if ("3".equals(type))
                fields.put("content", value);
            else if ("6".equals(type))
                fields.put("location", value);
            if (!pics.isEmpty() && !fields.containsKey("picUrl"))
                fields.put("picUrl", pics.get(0));
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("infoReleaseId", Store.newId());
            p.addProperty("memberId", memberId);
            p.addProperty("status", "1");
            p.addProperty("releaseLimitCount", "1");
            p.addProperty("paid", "0".equals(text(t, "releasePrice")) ? "1" : "0");
            Store.list("infoReleases").add(p);
        }
        JsonObject sub = Store.find("infoSubCategories", "templateId", text(t, "id"));
        p.add("sourceId", sub.get("sourceId"));
        p.add("cateId", sub.get("cateId"));
        p.add("templateId", t.get("id"));
        p.add("items", items);
        p.addProperty("auditStatus", "0");
        p.addProperty("reason", "");
        p.addProperty("publishTime", now());
        for (String key : new String[] {"title", "content", "picUrl", "price", "location", "phone"})
            p.addProperty(key, fields.getOrDefault(key, ""));
        JsonObject reply = Req.ok(editId.isEmpty() ? "发布成功" : "修改成功");
        reply.add("infoReleaseId", p.get("infoReleaseId"));
        return reply;
    }

    /** 信息详情页(WebView)：标题、各项内容、图片与发布者链接 */
    private static String page(JsonObject p) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(LocalServer.escape(text(p, "title"))).append("</title></head><body><h3>")
                .append(LocalServer.escape(text(p, "title"))).append("</h3>");
        JsonObject t = Store.find("infoTemplates", "id", text(p, "templateId"));
        if (t != null && p.has("items"))
            for (JsonElement e : t.getAsJsonArray("templateItem")) {
                JsonObject ti = e.getAsJsonObject(), item = submitted(p, text(ti, "id"));
                if (!text(item, "picUrl").isEmpty())
                    for (String pic : text(item, "picUrl").split(","))
                        b.append("<img src=\"").append(LocalServer.escape(pic)).append("\" width=\"100%\"/>");
                else if (!text(item, "submitText").isEmpty())
                    b.append("<p>").append(LocalServer.escape(text(ti, "title"))).append("：")
                            .append(LocalServer.escape(chosen(ti, item))).append("</p>");
            }
        JsonObject user = Store.find("users", "userId", text(p, "memberId"));
        b.append("<p><a href=\"url-memberid:").append(LocalServer.escape(text(p, "memberId"))).append("\">发布者：")
                .append(LocalServer.escape(user == null ? "" : text(user, "nickName"))).append("</a></p></body></html>");
        return b.toString();
    }

    /** 一项显示的内容：多选项为选中的选项，其余为提交的文字 */
    private static String chosen(JsonObject templateItem, JsonObject item) {
        if (text(item, "configOptionIds").isEmpty() || !templateItem.has("itemOptions"))
            return text(item, "submitText");
        List<String> ids = List.of(text(item, "configOptionIds").split(",")), names = new ArrayList<>();
        for (JsonElement o : templateItem.getAsJsonArray("itemOptions"))
            if (ids.contains(text(o.getAsJsonObject(), "id")))
                names.add(text(o.getAsJsonObject(), "content"));
        return String.join(" ", names);
    }

    /** 公开列表：已审核显示的信息，新发布(刷新)的在前 */
    private static List<JsonObject> shown(String sourceId, String cateId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list("infoReleases")) {
            JsonObject p = e.getAsJsonObject();
            if ("1".equals(text(p, "auditStatus")) && (sourceId == null || sourceId.equals(text(p, "sourceId")))
                    && (cateId == null || cateId.equals(text(p, "cateId"))))
                out.add(p);
        }
        out.sort((a, b) -> text(b, "publishTime").compareTo(text(a, "publishTime")));
        return out;
    }

    /** 列表中的一行，如InfoListBaseVo所读 */
    private static JsonObject row(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"infoReleaseId", "title", "picUrl", "price", "location", "status"})
            o.addProperty(key, text(p, key));
        JsonObject user = Store.find("users", "userId", text(p, "memberId"));
        o.addProperty("memberName", user == null ? "" : text(user, "nickName"));
        o.addProperty("memberPicUrl", user == null ? "" : text(user, "headFace"));
        o.addProperty("listShowDetail", text(p, "content"));
        return o;
    }

    private static boolean matches(JsonObject p, String keyword) {
        return keyword.isEmpty() || text(p, "title").contains(keyword) || text(p, "content").contains(keyword);
    }

    private static boolean hasOption(JsonObject p, String itemId, String optionId) {
        JsonObject item = submitted(p, itemId);
        return optionId.equals(text(item, "optionId")) || List.of(text(item, "configOptionIds").split(",")).contains(optionId);
    }

    /** 信息中某个模板项的提交内容(没有时为空) */
    private static JsonObject submitted(JsonObject p, String templateItemId) {
        if (p.has("items"))
            for (JsonElement e : p.getAsJsonArray("items"))
                if (templateItemId.equals(text(e.getAsJsonObject(), "templateItemId")))
                    return e.getAsJsonObject();
        return new JsonObject();
    }

    private static JsonObject post(String id) {
        JsonObject p = Store.find("infoReleases", "infoReleaseId", id);
        if (p == null)
            throw new IllegalArgumentException("信息不存在");
        return p;
    }

    /** 请求的会员自己的信息 */
    private static JsonObject mine(Req r) {
        JsonObject p = post(r.str("infoReleaseId"));
        if (!r.str("memberId").equals(text(p, "memberId")))
            throw new IllegalArgumentException("不是您发布的信息");
        return p;
    }

    private static JsonObject subCategory(String cateId) {
        JsonObject sub = Store.find("infoSubCategories", "cateId", cateId);
        if (sub == null)
            throw new IllegalArgumentException("分类不存在");
        return sub;
    }

    private static JsonObject template(JsonObject sub) {
        return Store.find("infoTemplates", "id", text(sub, "templateId"));
    }

    private static JsonObject order(Req r) {
        JsonObject o = Store.find("infoOrders", "orderId", r.str("orderId"));
        if (o == null || !r.str("memberId").equals(text(o, "memberId")))
            throw new IllegalArgumentException("订单不存在");
        return o;
    }

    private static JsonObject unpaid(Req r) {
        JsonObject o = order(r);
        if (!"0".equals(text(o, "status")))
            throw new IllegalArgumentException("订单已支付");
        return o;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
