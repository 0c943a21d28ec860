/*
 * Part of the local stand-in server (see LocalServer.java): live services (local service
 * booking), /v2.0/liveService.ws, over the seed data/live.json: "liveServiceShops" (a shop with
 * location "lng,lat", serviceRange in metres, the categories it serves "serviceTogetherIds",
 * pictures), "liveShopTypes" {shopId, serviceTypeId, serviceTypeName}, "liveServices" (a service
 * of a shop in a category: free "1" for a free booking, serviceManner 1 at home / 2 in the shop /
 * 3 both, price rules "regularList", time slots "slots" a day for "days" days, "capacity" per
 * slot, timeInterval "-1" all day), "liveComments", "liveAddresses" and "liveOrders" (status -1
 * unpaid, 0 waiting for the shop, 1 to serve, 2 in service, 3 done, 4 cancelled; refundStatus 1
 * asked, 2 refunded, 3 refused; onlinePayType 3 free; "events" the tracking lines). Distances,
 * scores, sold numbers and free places of a slot are computed here.
 *  - getLiveServiceList / getLiveServiceShopList {serviceTogetherId, keyWord, type (1 default,
 *    2 sales, 3 score, 4 distance, 6 price), location, currPage, pageSize; or sourceId, keyword
 *    from the advanced search}: "liveServiceList" / "serviceShopList" (FunService registers them
 *    and hands them here); isBeyond "0" when the location is outside the shop's range.
 *  - liveServiceDetail {memberId, serviceId}; liveServiceCollection {type 1 service / 2 shop,
 *    operateType 1 add / 0 remove}: the accounts area's "favourites" (collectionType 8 / 9);
 *    getLiveServiceShopHomePage {shopId}; getLiveShopServiceList {shopId, typeId ("" all)};
 *    getLiveServiceShopDetail {shopId}: name and pictures; getServiceShopCommList {serviceId or
 *    shopId, type 0 all / 1 recommended / 2 normal / 3 unsatisfied / 4 with pictures, or
 *    memberId + orderId}: the counts and "serviceShopList".
 *  - getSubmitOrderDetail {serviceId, serviceManner}: "serviceTimes" of the coming days with each
 *    slot's places left (serviceSum, status 0 when full); submitServiceOrder: checks manner, slot,
 *    places and, at home, address and contact, then an unpaid order (-1) with its "orderId";
 *    freeReserveOrder: a free order goes to 0.
 *  - getMyServiceAddressList / addServiceAddress (addressId: edit) / deleteServiceAddress.
 *  - getServiceOrderPayDetail; getServiceOrderList {type 0 all, 1 unpaid, 2 and 6 waiting,
 *    3 to review, 4 done, 5 refunds}; getServiceOrderDetail; traceOrderState;
 *    operationLiveServiceOrder {type 1 confirm done (state 2), 2 delete (state 3 or 4)};
 *    cancelLiveServiceOrder {refundReason, contactPerson, contactPhone}: unpaid or free orders
 *    are cancelled, paid ones cancelled with a refund asked.
 *  - http apliay_reserveLiveSign.action / weixin_reserveLiveSign.action {orderId, memberId}: the
 *    pay parameters of an unpaid order; apliay_reserveLiveOrder.action: the order-state post
 *    after a payment the client reports as done: paid (state 0) only once a sign was handed out.
 *  - http reserveLiveCommentServlet (multipart: the fields and the photos): the review of a done
 *    order of the member, once.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static localserver.Store.favourite;
import static localserver.Store.num;
import static localserver.Store.text;

final class LiveService {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHORT_DAY = DateTimeFormatter.ofPattern("yy-MM-dd");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private LiveService() {
    }

    static void register() {
        Store.load("live");
        LocalServer.ws("liveService", "liveServiceDetail", LiveService::detail);
        LocalServer.ws("liveService", "liveServiceCollection", LiveService::collection);
        LocalServer.ws("liveService", "getLiveServiceShopHomePage", r -> {
            JsonObject shop = shop(r.str("shopId"));
            JsonArray comments = Store.where("liveComments", "shopId", text(shop, "shopId"));
            JsonObject reply = Req.ok("成功");
            reply.add("name", shop.get("name"));
            reply.add("iconUrl", shop.get("iconUrl"));
            reply.add("picUrl", shop.get("bgPicUrl"));
            reply.add("notice", shop.get("notice"));
            reply.add("shopType", shop.get("shopType"));
            reply.addProperty("isCompany", "1".equals(text(shop, "shopType")) ? 1 : 0);
            reply.add("isShowComment", shop.get("isShowComment"));
            reply.addProperty("commCount", comments.size());
            reply.addProperty("commScore", score(comments));
            reply.addProperty("isCollect", favourite(r.str("memberId", ""), "9", text(shop, "shopId")) == null ? "0" : "1");
            reply.addProperty("shareUrl", Store.base + "/files/img/green.png");
            JsonArray types = new JsonArray();
            for (JsonElement e : Store.where("liveShopTypes", "shopId", text(shop, "shopId"))) {
                JsonObject t = new JsonObject();
                t.add("serviceTypeId", e.getAsJsonObject().get("serviceTypeId"));
                t.add("serviceTypeName", e.getAsJsonObject().get("serviceTypeName"));
                types.add(t);
            }
            reply.add("liveServiceTypeList", types);
            return reply;
        });
        LocalServer.ws("liveService", "getLiveShopServiceList", r -> {
            JsonObject shop = shop(r.str("shopId"));
            String typeId = r.str("typeId", "");
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.where("liveServices", "shopId", text(shop, "shopId"))) {
                JsonObject s = e.getAsJsonObject();
                if (typeId.isEmpty() || typeId.equals(text(s, "serviceTypeId")))
                    rows.add(serviceRow(s, r.str("location", "")));
            }
            return r.pageReply(rows, "liveServiceList");
        });
        LocalServer.ws("liveService", "getLiveServiceShopDetail", r -> {
            JsonObject shop = shop(r.str("shopId"));
            JsonObject reply = Req.ok("成功");
            reply.add("name", shop.get("name"));
            reply.add("picUrl", shop.get("iconUrl"));
            reply.add("picList", pics(shop.getAsJsonArray("pics")));
            reply.add("shopPicList", pics(shop.getAsJsonArray("shopPics")));
            return reply;
        });
        LocalServer.ws("liveService", "getServiceShopCommList", LiveService::comments);

        // 预约
        LocalServer.ws("liveService", "getSubmitOrderDetail", r -> {
            JsonObject s = service(r.str("serviceId"));
            JsonObject reply = Req.ok("成功");
            reply.add("picUrl", s.get("picUrl"));
            reply.add("name", s.get("name"));
            reply.add("notice", s.get("notice"));
            reply.add("timeInterval", s.get("timeInterval"));
            JsonArray days = new JsonArray();
            LocalDate today = LocalDate.now();
            for (int d = 1; d <= num(s, "days"); d++) {
                LocalDate day = today.plusDays(d);
                JsonObject o = new JsonObject();
                o.addProperty("date", day.format(SHORT_DAY));
                o.addProperty("weekDay", WEEK[day.getDayOfWeek().getValue() - 1]);
                JsonArray times = new JsonArray();
                for (JsonElement slot : s.getAsJsonArray("slots")) {
                    LocalDateTime start = LocalDateTime.of(day, LocalTime.parse(slot.getAsString()));
                    int left = placesLeft(s, start);
                    JsonObject t = new JsonObject();
                    t.addProperty("status", left > 0 ? "1" : "0");
                    t.addProperty("startTime", start.toLocalTime().toString());
                    t.addProperty("endTime", end(s, start).toLocalTime().toString());
                    t.addProperty("serviceSum", String.valueOf(left));
                    times.add(t);
                }
                o.add("detailTimes", times);
                days.add(o);
            }
            reply.add("serviceTimes", days);
            return reply;
        });
        LocalServer.ws("liveService", "submitServiceOrder", LiveService::submit);
        LocalServer.ws("liveService", "freeReserveOrder", r -> {
            JsonObject o = order(r);
            if (!"-1".equals(text(o, "status")) || !"3".equals(text(o, "onlinePayType")))
                return Req.fail("该订单不是免费预约");
            o.addProperty("status", "0");
            event(o, "预约成功，等待商家确认");
            return Req.ok("预约成功");
        });

        // 服务地址
        LocalServer.ws("liveService", "getMyServiceAddressList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Store.where("liveAddresses", "memberId", member(r)))
                rows.add(e);
            JsonObject reply = Req.ok("成功");
            reply.addProperty("count", String.valueOf(rows.size()));
            reply.add("addressList", rows);
            return reply;
        });
        LocalServer.ws("liveService", "addServiceAddress", r -> {
            String memberId = member(r);
            String person = r.str("contactPerson", "").trim(), phone = r.str("contactPhone", "").trim();
            String baidu = r.str("baiduAddress", "").trim(), detail = r.str("detailAddress", "").trim(), location = r.str("location", "");
            if (person.isEmpty())
                return Req.fail("请填写联系人姓名");
            if (!phone.matches("1[0-9]{10}"))
                return Req.fail("手机号码格式有误");
            if (baidu.isEmpty() || !location.matches("-?[0-9.]+,-?[0-9.]+"))
                return Req.fail("请选择您的地址");
            JsonObject a;
            String addressId = r.str("addressId", "");
            if (addressId.isEmpty() || "null".equals(addressId)) {
                a = new JsonObject();
                a.addProperty("addressId", Store.newId());
                a.addProperty("memberId", memberId);
                Store.list("liveAddresses").add(a);
            } else {
                a = address(memberId, addressId);
            }
            a.addProperty("contactPerson", person);
            a.addProperty("contactPhone", phone);
            a.addProperty("sex", "2".equals(r.str("sex", "")) ? "2" : "1");
            a.addProperty("baiduAddress", baidu);
            a.addProperty("detailAddress", detail);
            a.addProperty("location", location);
            a.addProperty("addressName", baidu + detail);
            return Req.ok("保存成功");
        });
        LocalServer.ws("liveService", "deleteServiceAddress", r -> {
            Store.list("liveAddresses").remove(address(member(r), r.str("addressId")));
            return Req.ok("删除成功");
        });

        // 订单
        LocalServer.ws("liveService", "getServiceOrderPayDetail", r -> {
            JsonObject o = unpaid(r);
            JsonObject reply = Req.ok("成功");
            reply.add("shopName", shop(text(o, "shopId")).get("name"));
            reply.add("shopId", o.get("shopId"));
            reply.add("orderPrice", o.get("totalPrice"));
            reply.addProperty("restTime", payBefore(o));
            reply.addProperty("haveWeixin", "1");
            reply.addProperty("haveZhifubao", "1");
            return reply;
        });
        LocalServer.ws("liveService", "getServiceOrderList", r -> {
            String memberId = member(r), type = r.str("type", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : Store.where("liveOrders", "memberId", memberId)) {
                JsonObject o = e.getAsJsonObject();
                String status = text(o, "status");
                boolean in;
                switch (type) {
                    case "1": in = "-1".equals(status); break;
                    case "2": case "6": in = "0".equals(status); break;
                    case "3": in = "3".equals(status) && !"1".equals(text(o, "isEvaluate")); break;
                    case "4": in = "3".equals(status); break;
                    case "5": in = "1".equals(text(o, "refundStatus")); break;
                    default: in = true;
                }
                if (in && !"1".equals(text(o, "deleted")))
                    found.add(o);
            }
            found.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).thenComparingInt(o -> num(o, "orderId")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject o : found) {
                JsonObject s = service(text(o, "serviceId"));
                JsonObject row = new JsonObject();
                for (String k : new String[] {"orderId", "serviceId", "shopId", "totalPrice", "regular", "status", "refundStatus", "isEvaluate"})
                    row.add(k, o.get(k));
                row.add("shopName", shop(text(o, "shopId")).get("name"));
                row.add("serviceName", s.get("name"));
                row.add("servicePicUrl", s.get("picUrl"));
                row.add("reserveTime", o.get("startTime"));
                row.add("isShowComment", shop(text(o, "shopId")).get("isShowComment"));
                rows.add(row);
            }
            return r.pageReply(rows, "serviceOrderList");
        });
        LocalServer.ws("liveService", "getServiceOrderDetail", r -> {
            JsonObject o = order(r);
            JsonObject s = service(text(o, "serviceId")), shop = shop(text(o, "shopId"));
            JsonObject reply = Req.ok("成功");
            for (String k : new String[] {"regular", "totalPrice", "contactPerson", "contactPhone", "orderNum", "createTime", "status", "refundStatus", "onlinePayType", "serviceId"})
                reply.add(k, o.get(k));
            reply.add("serveName", s.get("name"));
            reply.add("servicePicUrl", s.get("picUrl"));
            reply.add("reserverNum", o.get("reserveNum"));
            reply.add("serviceTime", o.get("startTime"));
            reply.add("address", o.get("serviceAddress"));
            reply.add("shopName", shop.get("name"));
            reply.addProperty("restTime", payBefore(o));
            reply.addProperty("rejectReason", text(o, "rejectReason"));
            reply.add("serviceJIDUserName", s.get("serviceJIDUserName"));
            reply.add("serviceUserNickName", shop.get("name"));
            reply.add("serviceHeadFace", shop.get("iconUrl"));
            return reply;
        });
        LocalServer.ws("liveService", "traceOrderState", r -> {
            JsonObject o = order(r);
            JsonObject s = service(text(o, "serviceId"));
            JsonObject reply = Req.ok("成功");
            for (String k : new String[] {"status", "regular", "totalPrice", "contactPerson", "contactPhone", "serviceManner", "shopId"})
                reply.add(k, o.get(k));
            reply.add("shopName", shop(text(o, "shopId")).get("name"));
            reply.add("serviceName", s.get("name"));
            reply.add("servicePicUrl", s.get("picUrl"));
            reply.add("serviceTime", o.get("startTime"));
            reply.add("address", o.get("serviceAddress"));
            reply.addProperty("isFree", "3".equals(text(o, "onlinePayType")) ? "1" : "0");
            JsonArray events = o.getAsJsonArray("events");
            reply.addProperty("count", String.valueOf(events.size()));
            reply.add("statusList", events);
            return reply;
        });
        LocalServer.ws("liveService", "operationLiveServiceOrder", r -> {
            JsonObject o = order(r);
            String status = text(o, "status");
            if ("1".equals(r.str("type"))) {
                if (!"2".equals(status))
                    return Req.fail("服务中的订单才能确认完成");
                o.addProperty("status", "3");
                event(o, "服务已完成");
                return Req.ok("确认成功");
            }
            if (!"3".equals(status) && !"4".equals(status))
                return Req.fail("该订单不能删除");
            o.addProperty("deleted", "1");
            return Req.ok("删除成功");
        });
        LocalServer.ws("liveService", "cancelLiveServiceOrder", r -> {
            JsonObject o = order(r);
            String status = text(o, "status");
            if (!status.matches("-1|0|1|2"))
                return Req.fail("该订单不能取消");
            if (r.str("refundReason", "").trim().isEmpty())
                return Req.fail("请选择退款原因");
            if (r.str("contactPerson", "").trim().isEmpty())
                return Req.fail("请填写联系人");
            if (!r.str("contactPhone", "").trim().matches("1[0-9]{10}"))
                return Req.fail("手机号码格式有误");
            o.addProperty("status", "4");
            o.addProperty("refundReason", r.str("refundReason"));
            if ("-1".equals(status) || "3".equals(text(o, "onlinePayType"))) {
                event(o, "订单已取消");
                return Req.ok("取消成功");
            }
            o.addProperty("refundStatus", "1");
            event(o, "订单已取消，申请退款：" + r.str("refundReason"));
            return Req.ok("已申请退款");
        });

        // 支付
        LocalServer.http("apliay_reserveLiveSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.alipay(o, "live@example.com", text(o, "orderNum"), text(service(text(o, "serviceId")), "name"), text(o, "totalPrice"));
        });
        LocalServer.http("weixin_reserveLiveSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.weixin(o, text(o, "orderNum"));
        });
        LocalServer.http("apliay_reserveLiveOrder.action", r -> {
            JsonObject o = order(r);
            if ("1".equals(text(o, "paid")))
                return Req.ok("支付成功");
            if (!"-1".equals(text(o, "status")) || !"1".equals(text(o, "signed")))
                return Req.fail("订单未支付");
            o.addProperty("status", "0");
            o.addProperty("paid", "1");
            event(o, "支付成功，等待商家确认");
            return Req.ok("支付成功");
        });

        // 评价
        LocalServer.http("reserveLiveCommentServlet", r -> {
            JsonObject o = order(r);
            if (!"3".equals(text(o, "status")))
                return Req.fail("服务完成后才能评价");
            if ("1".equals(text(o, "isEvaluate")))
                return Req.fail("该订单已评价");
            String score = r.str("totalScore", ""), verdict = r.str("evaluateType", "");
            if (!score.matches("[1-5]"))
                return Req.fail("总评分不能低于一星");
            if (!verdict.matches("[1-3]"))
                return Req.fail("请选择评价");
            JsonObject user = Store.find("users", "userId", text(o, "memberId"));
            JsonObject c = new JsonObject();
            c.addProperty("commentId", Store.newId());
            for (String k : new String[] {"orderId", "memberId", "serviceId", "shopId", "regular"})
                c.add(k, o.get(k));
            c.addProperty("memberName", user == null ? "" : text(user, "nickName"));
            c.addProperty("memberHeadUrl", user == null ? "" : text(user, "headFace"));
            c.addProperty("commTime", LocalDateTime.now().format(TIME));
            c.addProperty("totalScore", score);
            c.addProperty("evaluateType", verdict);
            c.addProperty("commContent", r.str("commContent", ""));
            c.addProperty("replyContent", "");
            JsonArray pics = new JsonArray();
            for (Map.Entry<String, Req.Upload> f : r.files.entrySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("picUrl", Store.saveUpload(f.getValue().fileName, f.getValue().data));
                pics.add(p);
            }
            c.add("picList", pics);
            Store.list("liveComments").add(c);
            o.addProperty("isEvaluate", "1");
            return Req.ok("评论发布成功");
        });
    }

    /** getLiveServiceList (also the advanced search's): the services matching the request. */
    static Object serviceList(Req r) {
        String location = r.str("location", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Store.list("liveServices")) {
            JsonObject s = e.getAsJsonObject();
            if (matches(r, s, "serviceTogetherId", text(s, "name") + text(s, "serviceName")))
                rows.add(serviceRow(s, location));
        }
        sort(rows, r.str("type", "1"), "soldNumber", "favorableRate", "price");
        return r.pageReply(toArray(rows), "liveServiceList");
    }

    /** getLiveServiceShopList (also the advanced search's): the shops matching the request. */
    static Object shopList(Req r) {
        String location = r.str("location", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Store.list("liveServiceShops")) {
            JsonObject shop = e.getAsJsonObject();
            if (matches(r, shop, "serviceTogetherIds", text(shop, "name") + text(shop, "shopName")))
                rows.add(shopRow(shop, location));
        }
        sort(rows, r.str("type", "1"), "sellCount", "commScore", null);
        return r.pageReply(toArray(rows), "serviceShopList");
    }

    /** Category (serviceTogetherId among the item's), keyword and the advanced search's sourceId. */
    private static boolean matches(Req r, JsonObject item, String categoryKey, String words) {
        String category = given(r.str("serviceTogetherId", "")), key = given(r.str("keyWord", r.str("keyword", ""))).trim();
        String sourceId = r.str("sourceId", "");
        if (!category.isEmpty() && !("," + text(item, categoryKey) + ",").contains("," + category + ","))
            return false;
        if (!sourceId.isEmpty() && item.has("sourceId") && !sourceId.equals(text(item, "sourceId")))
            return false;
        return words.contains(key);
    }

    /** A value the app sent, "" for one it sent as null. */
    private static String given(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    private static void sort(List<JsonObject> rows, String type, String sales, String score, String price) {
        Comparator<JsonObject> c = null;
        if ("2".equals(type))
            c = Comparator.comparingDouble((JsonObject o) -> number(o, sales)).reversed();
        else if ("3".equals(type))
            c = Comparator.comparingDouble((JsonObject o) -> number(o, score)).reversed();
        else if ("4".equals(type))
            c = Comparator.comparingDouble((JsonObject o) -> number(o, "distance"));
        else if ("6".equals(type) && price != null)
            c = Comparator.comparingDouble((JsonObject o) -> number(o, price));
        if (c != null)
            rows.sort(c);
    }

    private static JsonObject serviceRow(JsonObject s, String location) {
        JsonObject shop = Store.find("liveServiceShops", "shopId", text(s, "shopId"));
        JsonArray comments = Store.where("liveComments", "serviceId", text(s, "serviceId"));
        JsonObject row = new JsonObject();
        row.add("serviceId", s.get("serviceId"));
        row.addProperty("name", text(s, "name").isEmpty() ? text(s, "serviceName") : text(s, "name"));
        row.addProperty("shopName", text(shop, "name"));
        row.addProperty("picUrl", text(s, "picUrl"));
        row.addProperty("price", text(s, "price"));
        row.addProperty("soldNumber", String.valueOf(sold(s)));
        row.addProperty("favorableRate", String.valueOf(favorableRate(comments)));
        row.addProperty("isVisit", text(s, "isVisit"));
        row.addProperty("isFree", "1".equals(text(s, "free")) ? "1" : "0");
        row.addProperty("isShowComment", text(shop, "isShowComment"));
        distance(row, shop, location);
        return row;
    }

    private static JsonObject shopRow(JsonObject shop, String location) {
        int sold = 0;
        for (JsonElement e : Store.where("liveServices", "shopId", text(shop, "shopId")))
            sold += sold(e.getAsJsonObject());
        JsonObject row = new JsonObject();
        row.add("shopId", shop.get("shopId"));
        row.addProperty("name", text(shop, "name").isEmpty() ? text(shop, "shopName") : text(shop, "name"));
        row.addProperty("picUrl", text(shop, "picUrl"));
        row.addProperty("shopType", text(shop, "shopType"));
        row.addProperty("commScore", score(Store.where("liveComments", "shopId", text(shop, "shopId"))));
        row.addProperty("sellCount", String.valueOf(sold));
        row.addProperty("isShowComment", text(shop, "isShowComment"));
        distance(row, shop, location);
        return row;
    }

    /** distance (whole metres, "0" when unknown) and isBeyond ("0" outside the shop's range). */
    private static void distance(JsonObject row, JsonObject shop, String location) {
        double[] a = point(location), b = point(text(shop, "location"));
        long metres = a == null || b == null ? 0 : Math.round(metres(a, b));
        row.addProperty("distance", String.valueOf(metres));
        row.addProperty("isBeyond", metres > number(shop, "serviceRange") && number(shop, "serviceRange") > 0 ? "0" : "1");
    }

    private static Object detail(Req r) throws Exception {
        JsonObject s = service(r.str("serviceId"));
        JsonObject shop = shop(text(s, "shopId"));
        JsonArray comments = Store.where("liveComments", "serviceId", text(s, "serviceId"));
        JsonObject reply = Req.ok("成功");
        for (String k : new String[] {"serviceId", "name", "isVisit", "priceRange", "isStandard", "regularName", "serviceManner",
                "defaultHomePrice", "defaultShopPrice", "serviceJIDUserName"})
            reply.add(k, s.get(k));
        reply.addProperty("isFree", "1".equals(text(s, "free")) ? "2" : "1");
        reply.addProperty("favorableRate", String.valueOf(favorableRate(comments)));
        reply.addProperty("soldNumber", String.valueOf(sold(s)));
        reply.addProperty("commCount", comments.size());
        reply.addProperty("commScore", score(comments));
        JsonArray latest = new JsonArray();
        for (int i = comments.size() - 1; i >= 0 && latest.size() < 3; i--) {
            JsonObject c = comments.get(i).getAsJsonObject(), row = new JsonObject();
            for (String k : new String[] {"memberName", "commTime", "totalScore", "commContent", "regular"})
                row.add(k, c.get(k));
            latest.add(row);
        }
        reply.add("serviceCommentList", latest);
        reply.add("isShowComment", shop.get("isShowComment"));
        reply.add("shopPicUrl", shop.get("iconUrl"));
        reply.add("shopName", shop.get("name"));
        reply.add("notice", shop.get("notice"));
        reply.add("shopType", shop.get("shopType"));
        reply.add("shopId", shop.get("shopId"));
        reply.addProperty("isCollection", favourite(r.str("memberId", ""), "8", text(s, "serviceId")) == null ? "0" : "1");
        reply.addProperty("notes", URLEncoder.encode(text(s, "notes"), StandardCharsets.UTF_8));
        reply.addProperty("mainPara", URLEncoder.encode(text(s, "mainPara"), StandardCharsets.UTF_8));
        reply.addProperty("shareUrl", URLEncoder.encode(Store.base + "/files/img/green.png?serviceId=" + text(s, "serviceId"), StandardCharsets.UTF_8));
        reply.add("defaultServePicUrl", s.get("picUrl"));
        reply.add("galleryPic", pics(s.getAsJsonArray("galleryPic")));
        reply.add("regularList", s.get("regularList"));
        reply.add("serviceHeadFace", shop.get("iconUrl"));
        reply.add("serviceUserNickName", shop.get("name"));
        return reply;
    }

    private static Object collection(Req r) {
        String memberId = member(r), operate = r.str("operateType");
        boolean ofService = "1".equals(r.str("type"));
        String kind = ofService ? "8" : "9";
        JsonObject item = ofService ? serviceRow(service(r.str("serviceId")), "") : shopRow(shop(r.str("shopId")), "");
        String id = text(item, ofService ? "serviceId" : "shopId");
        JsonObject fav = favourite(memberId, kind, id);
        if ("1".equals(operate)) {
            if (fav == null) {
                fav = new JsonObject();
                fav.addProperty("memberId", memberId);
                fav.addProperty("collectionType", kind);
                fav.addProperty("id", id);
                fav.add("item", item);
                Store.list("favourites").add(fav);
            }
            return Req.ok("收藏成功");
        }
        if (fav != null)
            Store.list("favourites").remove(fav);
        return Req.ok("取消收藏成功");
    }

    private static Object comments(Req r) {
        JsonArray all;
        String orderId = r.str("orderId", "");
        if (!orderId.isEmpty()) {
            all = new JsonArray();
            for (JsonElement e : Store.where("liveComments", "orderId", text(order(r), "orderId")))
                all.add(e);
        } else if (!r.str("serviceId", "").isEmpty()) {
            all = Store.where("liveComments", "serviceId", r.str("serviceId"));
        } else {
            all = Store.where("liveComments", "shopId", r.str("shopId"));
        }
        String type = r.str("type", "0");
        int[] byType = new int[4];
        int withPics = 0;
        JsonArray rows = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            int verdict = (int) number(c, "evaluateType");
            boolean pics = c.getAsJsonArray("picList").size() > 0;
            byType[Math.max(0, Math.min(3, verdict))]++;
            if (pics)
                withPics++;
            if ("0".equals(type) || type.isEmpty() || ("4".equals(type) ? pics : type.equals(String.valueOf(verdict))))
                rows.add(c);
        }
        JsonObject reply = r.pageReply(rows, "serviceShopList");
        reply.addProperty("recommendedCount", String.valueOf(byType[1]));
        reply.addProperty("normalCount", String.valueOf(byType[2]));
        reply.addProperty("unsatisfyCount", String.valueOf(byType[3]));
        reply.addProperty("picCount", String.valueOf(withPics));
        return reply;
    }

    private static Object submit(Req r) {
        String memberId = member(r);
        JsonObject s = service(r.str("serviceId"));
        if (!text(s, "shopId").equals(r.str("shopId", "")))
            return Req.fail("服务不属于该商家");
        String manner = r.str("serviceManner", "");
        if (!manner.matches("[12]") || !("3".equals(text(s, "serviceManner")) || manner.equals(text(s, "serviceManner"))))
            return Req.fail("请选择服务方式");
        String price = "1".equals(manner) ? text(s, "defaultHomePrice") : text(s, "defaultShopPrice"), regular = "";
        String standardId = given(r.str("standardId", ""));
        if (!standardId.isEmpty()) {
            JsonObject rule = null;
            for (JsonElement e : s.getAsJsonArray("regularList")) {
                JsonObject g = e.getAsJsonObject();
                if (standardId.equals(text(g, "1".equals(manner) ? "homeRegularId" : "shopRegularId")))
                    rule = g;
            }
            if (rule == null)
                return Req.fail("请选择服务规格");
            price = text(rule, "1".equals(manner) ? "homePrice" : "shopPrice");
            regular = text(rule, "regularContent");
        }
        LocalDateTime start = slot(s, r.str("startTime", ""));
        if (start == null)
            return Req.fail("请选择服务时间");
        int count = r.num("reserveNum", 1);
        if (count < 1 || count > placesLeft(s, start))
            return Req.fail("超过最大可预约数量");
        String address = given(r.str("serviceAddress", "")).trim(), person = given(r.str("contactPerson", "")).trim();
        if ("1".equals(manner) && (address.isEmpty() || person.isEmpty() || given(r.str("contactPhone", "")).isEmpty()))
            return Req.fail("请选择服务地址");
        boolean free = "1".equals(text(s, "free"));
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject();
        String orderId = Store.newId();
        o.addProperty("orderId", orderId);
        o.addProperty("orderNum", "LS" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + orderId);
        o.addProperty("memberId", memberId);
        o.add("serviceId", s.get("serviceId"));
        o.add("shopId", s.get("shopId"));
        o.addProperty("standardId", standardId);
        o.addProperty("regular", regular);
        o.addProperty("reserveNum", String.valueOf(count));
        o.addProperty("serviceManner", manner);
        o.addProperty("serviceLocation", given(r.str("serviceLocation", "")));
        o.addProperty("serviceAddress", address);
        o.addProperty("startTime", start.format(TIME));
        o.addProperty("endTime", end(s, start).format(TIME));
        o.addProperty("contactPerson", person);
        o.addProperty("contactPhone", given(r.str("contactPhone", "")));
        o.addProperty("remark", r.str("remark", ""));
        o.addProperty("totalPrice", free ? "0" : String.valueOf(Integer.parseInt(price) * count));
        o.addProperty("status", "-1");
        o.addProperty("refundStatus", "");
        o.addProperty("onlinePayType", free ? "3" : "1");
        o.addProperty("isEvaluate", "0");
        o.addProperty("createTime", now.format(TIME));
        o.add("events", new JsonArray());
        event(o, "提交订单");
        Store.list("liveOrders").add(o);
        JsonObject reply = Req.ok("提交订单成功");
        reply.addProperty("orderId", orderId);
        return reply;
    }

    /** The offered slot that "yy-MM-dd HH:mm" names, or null. */
    private static LocalDateTime slot(JsonObject s, String startTime) {
        String[] parts = startTime.trim().split(" ");
        if (parts.length != 2)
            return null;
        try {
            LocalDate day = LocalDate.parse(parts[0], SHORT_DAY);
            LocalTime time = LocalTime.parse(parts[1].length() > 5 ? parts[1].substring(0, 5) : parts[1]);
            long ahead = day.toEpochDay() - LocalDate.now().toEpochDay();
            for (JsonElement e : s.getAsJsonArray("slots"))
                if (ahead >= 1 && ahead <= num(s, "days") && LocalTime.parse(e.getAsString()).equals(time))
                    return LocalDateTime.of(day, time);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static LocalDateTime end(JsonObject s, LocalDateTime start) {
        int minutes = num(s, "timeInterval");
        return minutes <= 0 ? start.toLocalDate().atTime(23, 59) : start.plusMinutes(minutes);
    }

    /** Places of the slot not taken by orders that are not cancelled. */
    private static int placesLeft(JsonObject s, LocalDateTime start) {
        int left = num(s, "capacity");
        String at = start.format(TIME);
        for (JsonElement e : Store.where("liveOrders", "serviceId", text(s, "serviceId"))) {
            JsonObject o = e.getAsJsonObject();
            if (at.equals(text(o, "startTime")) && !"4".equals(text(o, "status")))
                left -= num(o, "reserveNum");
        }
        return left;
    }

    private static int sold(JsonObject s) {
        int sold = num(s, "sold");
        for (JsonElement e : Store.where("liveOrders", "serviceId", text(s, "serviceId"))) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, "status").matches("[0-3]"))
                sold += num(o, "reserveNum");
        }
        return sold;
    }

    /** Share of recommending reviews, in percent (100 without reviews). */
    private static int favorableRate(JsonArray comments) {
        if (comments.size() == 0)
            return 100;
        int good = 0;
        for (JsonElement e : comments)
            if ("1".equals(text(e.getAsJsonObject(), "evaluateType")))
                good++;
        return Math.round(good * 100f / comments.size());
    }

    /** Mean score with one decimal, 0 without reviews. */
    private static double score(JsonArray comments) {
        if (comments.size() == 0)
            return 0;
        double total = 0;
        for (JsonElement e : comments)
            total += number(e.getAsJsonObject(), "totalScore");
        return Math.round(total * 10 / comments.size()) / 10.0;
    }

    private static JsonArray pics(JsonArray urls) {
        JsonArray out = new JsonArray();
        for (JsonElement e : urls) {
            JsonObject p = new JsonObject();
            p.add("picUrl", e);
            out.add(p);
        }
        return out;
    }

    private static String payBefore(JsonObject o) {
        return LocalDateTime.parse(text(o, "createTime"), TIME).plusMinutes(30).format(TIME);
    }

    private static void event(JsonObject o, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("msg", msg);
        e.addProperty("date", LocalDateTime.now().format(SECONDS));
        o.getAsJsonArray("events").add(e);
    }

    private static String member(Req r) {
        String memberId = given(r.str("memberId", ""));
        if (memberId.isEmpty())
            throw new IllegalArgumentException("请先登录");
        return memberId;
    }

    /** The member's order of that orderId. */
    private static JsonObject order(Req r) {
        JsonObject o = Store.find("liveOrders", "orderId", r.str("orderId"));
        if (o == null || !text(o, "memberId").equals(member(r)) || "1".equals(text(o, "deleted")))
            throw new IllegalArgumentException("订单不存在");
        return o;
    }

    private static JsonObject unpaid(Req r) {
        JsonObject o = order(r);
        if (!"-1".equals(text(o, "status")) || "3".equals(text(o, "onlinePayType")))
            throw new IllegalArgumentException("该订单无需支付");
        return o;
    }

    private static JsonObject service(String serviceId) {
        JsonObject s = Store.find("liveServices", "serviceId", serviceId);
        if (s == null || !s.has("shopId"))
            throw new IllegalArgumentException("服务不存在");
        return s;
    }

    private static JsonObject shop(String shopId) {
        JsonObject shop = Store.find("liveServiceShops", "shopId", shopId);
        if (shop == null || !shop.has("location"))
            throw new IllegalArgumentException("商家不存在");
        return shop;
    }

    private static JsonObject address(String memberId, String addressId) {
        JsonObject a = Store.find("liveAddresses", "addressId", addressId);
        if (a == null || !text(a, "memberId").equals(memberId))
            throw new IllegalArgumentException("地址不存在");
        return a;
    }

    private static double[] point(String lngLat) {
        String[] p = lngLat == null ? new String[0] : lngLat.split(",");
        try {
            return p.length == 2 ? new double[] {Double.parseDouble(p[0]), Double.parseDouble(p[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance of two "lng,lat" points in metres. */
    private static double metres(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static double number(JsonObject o, String key) {
        String t = text(o, key);
        try {
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
