/*
 * Part of the local stand-in server (see LocalServer.java): hotel booking, /v2.0/reserveHotel.ws,
 * over the seed data/hotel.json: "hotelCities" {cityId, cityName, letter}, "hotels" (a hotel with
 * cityCode, shopType 1..6, location "lng,lat", tel, isRecommend), "hotelRooms" (room types with
 * "stock" rooms a night and pictures), "hotelPlans" (price plans of a room type: price a night,
 * weekendPrice for Friday and Saturday nights, payType 1 online / 2 at the hotel, breakfastType,
 * cancelType 1 none / 2 before the check-in day / 3 free, cancelRuler), "hotelPics" {shopId,
 * type 1..3, picUrl}, "hotelBanners", "hotelReviews" and "hotelOrders". Scores, comment counts,
 * lowest prices, prices of a stay and free rooms are computed here from these.
 *  - getReserveHotelBase: "bannerList" and a page of the recommended hotels
 *    ("recommendHotelList", hotelId/hotelName, total "recommendHotelCount"); getHotelCityList:
 *    "cityList" with isLetter on the first city of each letter.
 *  - getFliterHotelList {cityCode, keyWord, startLevel ("0" all, else shopTypes "1,4"),
 *    lowPrice, highPrice ("" no limit), sort (0 recommended, 1 price up, 2 price down, 3 score,
 *    4 distance to myLocation)}: a page under "filterHotelList" (shopId).
 *  - getHotelDetail {shopId, timeRange "y-M-d/y-M-d", memberId}: the hotel with isCollect and
 *    "bookRoomList": each room type with isSoldOut "0" when a night of the stay has no free room,
 *    and "roomPriceList" priced for that stay (price = mean price a night); hotelCollection
 *    {operateType 1 add / 0 remove} keeps the accounts area's "favourites" (collectionType "7");
 *    addVisitorOrBrowse {roomTypeId} counts views; hotelGallery {type "0" all}: "picList";
 *    getHotelCommList {evaluateType 0 all / 5 with pictures / 2 recommended (verdict 1-2) /
 *    3 normal / 4 to improve, roomTypeId}: the scores, counts, "commonList", "roomTypeList".
 *  - getHotelOrderPriceDetail {shopId, timeRange, roomTypeId, priceTemplateId, roomNum}: the
 *    nights ("priceDetail") and "totalPrice"; reserveHotelOrder {… livePeople, telPhone}: checks
 *    guest, mobile number (1 + 10 digits), dates and free rooms, then an order in state -1
 *    (unpaid) with its "orderId"; reserveHotelToShopPay {orderId}: a pay-at-hotel order goes to 0
 *    (waiting for the hotel). Order states: -1 unpaid, 0 waiting for the hotel, 1 confirmed,
 *    2 checked in, 3 done, 4 cancelled.
 *  - reserveHotelPayDetail / getHotelOrderDetail {orderId} (isRefundOrder "1": with refundPrice);
 *    getMyReserveOrder {type -2 all, -1 unpaid, 0 waiting, 1 confirmed, 6 to review, 7 refunds}:
 *    "reserveHotelOrderList"; deleteHotelOrder (states 2, 3, 4); cancelHotelOrder {cancelReason
 *    1..4, contactPeople, contactPhone}: by the plan's cancelType; a paid order waits for its
 *    refund (refundSchedule "1"); getMySingleCommDetail {orderId}: the member's review.
 *  - http apliay_reserveHotelSign.action / weixin_reserveHotelSign.action {orderId, memberId}: the
 *    pay parameters of an unpaid online order; apliay_reserveHotelOrder.action: the order-state
 *    post after a payment the client reports as done: paid (state 0) only here and only once a
 *    sign was handed out.
 *  - http reserveHotelCommentServlet (multipart: the fields and the photos): a review of a done
 *    order of the member, once; reserveHotelIntro.action {shopId} and reserveHotelPlan.action {id}:
 *    the hotel's and a price plan's page (links url-tel: and url-location:).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static localserver.Store.favourite;
import static localserver.Store.text;

final class HotelService {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private HotelService() {
    }

    static void register() {
        Store.load("hotel");
        LocalServer.ws("reserveHotel", "getReserveHotelBase", r -> {
            JsonArray recommend = new JsonArray();
            for (JsonElement e : Store.where("hotels", "isRecommend", "1")) {
                JsonObject row = row(e.getAsJsonObject());
                row.addProperty("hotelId", text(row, "shopId"));
                row.addProperty("hotelName", text(row, "name"));
                recommend.add(row);
            }
            JsonObject reply = Req.ok("成功");
            reply.addProperty("recommendHotelCount", recommend.size());
            reply.add("recommendHotelList", r.page(recommend));
            reply.add("bannerList", Store.list("hotelBanners"));
            return reply;
        });
        LocalServer.ws("reserveHotel", "getHotelCityList", r -> {
            JsonArray cities = new JsonArray();
            String letter = null;
            for (JsonElement e : Store.list("hotelCities")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("isLetter", !text(c, "letter").equals(letter));
                letter = text(c, "letter");
                cities.add(c);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("cityList", cities);
            return reply;
        });
        LocalServer.ws("reserveHotel", "getFliterHotelList", r -> {
            String city = r.str("cityCode", ""), key = r.str("keyWord", "").trim(), level = r.str("startLevel", "");
            String high = r.str("highPrice", "");
            int low = r.num("lowPrice", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Store.list("hotels")) {
                JsonObject h = e.getAsJsonObject();
                int price = lowestPrice(text(h, "shopId"));
                if (!city.isEmpty() && !city.equals(text(h, "cityCode")))
                    continue;
                if (!key.isEmpty() && !text(h, "name").contains(key) && !text(h, "address").contains(key))
                    continue;
                if (!level.isEmpty() && !"0".equals(level) && !("," + level + ",").contains("," + text(h, "shopType") + ","))
                    continue;
                if (price < low || (!high.isEmpty() && price > Integer.parseInt(high)))
                    continue;
                rows.add(row(h));
            }
            String sort = r.str("sort", "0");
            if ("1".equals(sort) || "2".equals(sort)) {
                rows.sort(Comparator.comparingInt(h -> Integer.parseInt(text(h, "defaultPrice"))));
                if ("2".equals(sort))
                    Collections.reverse(rows);
            } else if ("3".equals(sort)) {
                rows.sort(Comparator.comparingDouble(h -> -h.get("totalScore").getAsDouble()));
            } else if ("4".equals(sort) && r.str("myLocation", "").contains(",")) {
                double[] me = lngLat(r.str("myLocation"));
                rows.sort(Comparator.comparingDouble(h -> {
                    double[] p = lngLat(text(Store.find("hotels", "shopId", text(h, "shopId")), "location"));
                    return Math.hypot(p[0] - me[0], p[1] - me[1]);
                }));
            } else {
                rows.sort(Comparator.comparing(h -> "1".equals(text(Store.find("hotels", "shopId", text(h, "shopId")), "isRecommend")) ? 0 : 1));
            }
            JsonArray items = new JsonArray();
            rows.forEach(items::add);
            return r.pageReply(items, "filterHotelList");
        });
        LocalServer.ws("reserveHotel", "getHotelDetail", r -> {
            JsonObject h = hotel(r.str("shopId"));
            LocalDate[] stay = stay(r.str("timeRange"));
            JsonObject d = h.deepCopy();
            JsonObject row = row(h);
            d.add("totalScore", row.get("totalScore"));
            d.add("commonNum", row.get("commonNum"));
            d.add("isShowComment", row.get("isShowComment"));
            d.addProperty("hotelPicNum", String.valueOf(Store.where("hotelPics", "shopId", text(h, "shopId")).size()));
            d.addProperty("isCollect", favourite(r.str("memberId", ""), "7", text(h, "shopId")) == null ? "0" : "1");
            d.addProperty("shareUrl", encode(Store.base + "/reserveHotelIntro.action?shopId=" + text(h, "shopId")));
            JsonArray rooms = new JsonArray();
            for (JsonElement e : Store.where("hotelRooms", "shopId", text(h, "shopId"))) {
                JsonObject room = e.getAsJsonObject().deepCopy();
                boolean soldOut = freeRooms(text(room, "roomTypeId"), stay) <= 0;
                room.addProperty("isSoldOut", soldOut ? "0" : "1");
                JsonArray pics = room.getAsJsonArray("bookRoomPicList");
                room.addProperty("picUrlSize", String.valueOf(pics == null ? 0 : pics.size()));
                JsonArray plans = new JsonArray();
                int lowest = Integer.MAX_VALUE;
                for (JsonElement pe : Store.where("hotelPlans", "roomTypeId", text(room, "roomTypeId"))) {
                    JsonObject plan = pe.getAsJsonObject();
                    int total = 0;
                    for (LocalDate n = stay[0]; n.isBefore(stay[1]); n = n.plusDays(1))
                        total += nightPrice(plan, n);
                    int mean = Math.round((float) total / ChronoUnit.DAYS.between(stay[0], stay[1]));
                    lowest = Math.min(lowest, mean);
                    JsonObject p = new JsonObject();
                    for (String k : new String[] {"priceName", "payType", "breakfastType", "cancelType"})
                        p.add(k, plan.get(k));
                    p.addProperty("price", String.valueOf(mean));
                    p.addProperty("reserveHotelRoomTypePriceTemplateId", text(plan, "priceTemplateId"));
                    p.addProperty("shareUrl", encode(Store.base + "/reserveHotelPlan.action?id=" + text(plan, "priceTemplateId")));
                    plans.add(p);
                }
                room.addProperty("defaultPrice", String.valueOf(lowest == Integer.MAX_VALUE ? 0 : lowest));
                room.add("roomPriceList", plans);
                rooms.add(room);
            }
            d.add("bookRoomList", rooms);
            JsonObject reply = Req.ok("成功");
            for (String k : d.keySet())
                reply.add(k, d.get(k));
            return reply;
        });
        LocalServer.ws("reserveHotel", "hotelCollection", r -> {
            String memberId = member(r);
            JsonObject h = hotel(r.str("shopId"));
            JsonObject fav = favourite(memberId, "7", text(h, "shopId"));
            if ("1".equals(r.str("operateType"))) {
                if (fav == null) {
                    fav = new JsonObject();
                    fav.addProperty("memberId", memberId);
                    fav.addProperty("collectionType", "7");
                    fav.addProperty("id", text(h, "shopId"));
                    fav.add("item", row(h));
                    Store.list("favourites").add(fav);
                }
                return Req.ok("收藏成功");
            }
            if (fav != null)
                Store.list("favourites").remove(fav);
            return Req.ok("取消收藏成功");
        });
        LocalServer.ws("reserveHotel", "addVisitorOrBrowse", r -> {
            JsonObject room = Store.find("hotelRooms", "roomTypeId", r.str("roomTypeId"));
            if (room == null || !text(room, "shopId").equals(r.str("shopId")))
                return Req.fail("房型不存在");
            room.addProperty("browseCount", room.has("browseCount") ? room.get("browseCount").getAsInt() + 1 : 1);
            return Req.ok("成功");
        });
        LocalServer.ws("reserveHotel", "hotelGallery", r -> {
            String type = r.str("type", "0");
            JsonArray pics = new JsonArray();
            for (JsonElement e : Store.where("hotelPics", "shopId", hotel(r.str("shopId")).get("shopId").getAsString()))
                if ("0".equals(type) || type.equals(text(e.getAsJsonObject(), "type")))
                    pics.add(e);
            return r.pageReply(pics, "picList");
        });
        LocalServer.ws("reserveHotel", "getHotelCommList", r -> {
            String shopId = text(hotel(r.str("shopId")), "shopId");
            String type = r.str("evaluateType", "0"), room = r.str("roomTypeId", "");
            JsonArray all = Store.where("hotelReviews", "shopId", shopId);
            JsonObject reply = Req.ok("成功");
            for (String k : new String[] {"totalScore", "healthScore", "serviceScore", "locationScore", "performanceScore"})
                reply.addProperty(k, mean(all, k));
            int pics = 0, recommended = 0, normal = 0, improve = 0;
            JsonArray shown = new JsonArray();
            for (JsonElement e : all) {
                JsonObject c = e.getAsJsonObject();
                String verdict = text(c, "evaluateType");
                boolean hasPic = c.getAsJsonArray("picList").size() > 0;
                pics += hasPic ? 1 : 0;
                recommended += "1".equals(verdict) || "2".equals(verdict) ? 1 : 0;
                normal += "3".equals(verdict) ? 1 : 0;
                improve += "4".equals(verdict) ? 1 : 0;
                boolean ofType = "5".equals(type) ? hasPic : "2".equals(type) ? "1".equals(verdict) || "2".equals(verdict)
                        : "3".equals(type) || "4".equals(type) ? type.equals(verdict) : true;
                boolean ofRoom = room.isEmpty() || "null".equals(room) || room.equals(text(c, "roomTypeId"));
                if (ofType && ofRoom)
                    shown.add(comment(c));
            }
            reply.addProperty("commentCount", String.valueOf(all.size()));
            reply.addProperty("picCount", String.valueOf(pics));
            reply.addProperty("recommendedCount", String.valueOf(recommended));
            reply.addProperty("normalCount", String.valueOf(normal));
            reply.addProperty("toBeImprovedCount", String.valueOf(improve));
            reply.addProperty("count", String.valueOf(shown.size()));
            reply.add("commonList", r.page(shown));
            JsonArray rooms = new JsonArray();
            for (JsonElement e : Store.where("hotelRooms", "shopId", shopId)) {
                JsonObject t = new JsonObject();
                t.add("id", e.getAsJsonObject().get("roomTypeId"));
                t.add("name", e.getAsJsonObject().get("name"));
                rooms.add(t);
            }
            reply.add("roomTypeList", rooms);
            return reply;
        });
        LocalServer.ws("reserveHotel", "getHotelOrderPriceDetail", r -> {
            JsonObject quote = quote(r);
            JsonObject reply = Req.ok("成功");
            for (String k : quote.keySet())
                reply.add(k, quote.get(k));
            return reply;
        });
        LocalServer.ws("reserveHotel", "reserveHotelOrder", r -> {
            String memberId = member(r);
            String people = r.str("livePeople", "").trim(), phone = r.str("telPhone", "").trim();
            if (people.isEmpty())
                return Req.fail("请填写入住人");
            if (!phone.matches("1[0-9]{10}"))
                return Req.fail("手机号码格式有误");
            JsonObject quote = quote(r);
            JsonObject plan = Store.find("hotelPlans", "priceTemplateId", r.str("priceTemplateId"));
            JsonObject room = Store.find("hotelRooms", "roomTypeId", r.str("roomTypeId"));
            JsonObject h = hotel(r.str("shopId"));
            LocalDate[] stay = stay(r.str("timeRange"));
            int roomNum = r.num("roomNum", 1);
            if (freeRooms(text(room, "roomTypeId"), stay) < roomNum)
                return Req.fail("该房型已订完，请选择其他房型或日期");
            JsonObject o = new JsonObject();
            String id = Store.newId();
            LocalDateTime now = LocalDateTime.now();
            o.addProperty("orderId", id);
            o.addProperty("orderNum", "H" + now.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + id);
            o.addProperty("orderNumber", text(o, "orderNum"));
            o.addProperty("memberId", memberId);
            o.addProperty("shopId", text(h, "shopId"));
            o.addProperty("shopName", text(h, "name"));
            o.addProperty("picUrl", text(h, "picUrl"));
            o.addProperty("location", text(h, "location"));
            o.addProperty("contactPhone", text(h, "tel"));
            o.addProperty("roomTypeId", text(room, "roomTypeId"));
            o.addProperty("roomTypeName", text(room, "name"));
            o.addProperty("windowType", text(room, "windowType"));
            o.addProperty("priceTemplateId", text(plan, "priceTemplateId"));
            for (String k : new String[] {"priceName", "payType", "breakfastType", "cancelType", "cancelRuler"})
                o.add(k, plan.get(k));
            o.addProperty("roomNum", String.valueOf(roomNum));
            o.addProperty("startTime", stay[0].toString());
            o.addProperty("endTime", stay[1].toString());
            o.addProperty("startWeekDay", WEEK[stay[0].getDayOfWeek().getValue() - 1]);
            o.addProperty("endWeekDay", WEEK[stay[1].getDayOfWeek().getValue() - 1]);
            o.addProperty("nightNum", String.valueOf(ChronoUnit.DAYS.between(stay[0], stay[1])));
            o.add("priceDetail", quote.get("priceDetail"));
            o.add("totalPrice", quote.get("totalPrice"));
            o.add("orderPrice", quote.get("totalPrice"));
            o.addProperty("livePeople", people);
            o.addProperty("telPhone", phone);
            o.addProperty("reserveTime", now.format(TIME));
            o.addProperty("orderInfo", now.plusMinutes(30).format(TIME));
            o.addProperty("orderState", "-1");
            o.addProperty("isEvaluate", "0");
            o.addProperty("refundSchedule", "");
            Store.list("hotelOrders").add(o);
            JsonObject reply = Req.ok("订单提交成功");
            reply.addProperty("orderId", id);
            return reply;
        });
        LocalServer.ws("reserveHotel", "reserveHotelToShopPay", r -> {
            JsonObject o = order(r);
            if ("1".equals(text(o, "payType")))
                return Req.fail("该订单需在线支付");
            if (!"-1".equals(text(o, "orderState")))
                return Req.fail("订单状态已改变");
            o.addProperty("orderState", "0");
            return Req.ok("订单提交成功");
        });
        LocalServer.ws("reserveHotel", "reserveHotelPayDetail", r -> {
            JsonObject o = order(r);
            if (!"-1".equals(text(o, "orderState")))
                return Req.fail("该订单无需支付");
            JsonObject reply = Req.ok("成功");
            for (String k : new String[] {"shopName", "cancelRuler", "orderPrice", "startTime", "endTime", "roomTypeName", "priceName",
                    "breakfastType", "cancelType"})
                reply.add(k, o.get(k));
            reply.addProperty("haveZhifubao", "1");
            reply.addProperty("haveWeixin", "1");
            return reply;
        });
        LocalServer.ws("reserveHotel", "getHotelOrderDetail", r -> {
            JsonObject o = order(r);
            JsonObject reply = Req.ok("成功");
            for (String k : o.keySet())
                reply.add(k, o.get(k));
            if ("1".equals(r.str("isRefundOrder", "")))
                reply.addProperty("refundPrice", "1".equals(text(o, "paidOnline")) ? text(o, "orderPrice") : "0");
            return reply;
        });
        LocalServer.ws("reserveHotel", "getMyReserveOrder", r -> {
            String type = r.str("type", "-2");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Store.where("hotelOrders", "memberId", member(r))) {
                JsonObject o = e.getAsJsonObject();
                String state = text(o, "orderState");
                boolean in = "6".equals(type) ? "3".equals(state) && "0".equals(text(o, "isEvaluate"))
                        : "7".equals(type) ? !text(o, "refundSchedule").isEmpty()
                        : "-2".equals(type) || type.isEmpty() || type.equals(state);
                if (in)
                    rows.add(o);
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> Integer.parseInt(text(o, "orderId"))).reversed());
            JsonArray items = new JsonArray();
            rows.forEach(items::add);
            return r.pageReply(items, "reserveHotelOrderList");
        });
        LocalServer.ws("reserveHotel", "deleteHotelOrder", r -> {
            JsonObject o = order(r);
            if (!"2".equals(text(o, "orderState")) && !"3".equals(text(o, "orderState")) && !"4".equals(text(o, "orderState")))
                return Req.fail("该订单不能删除");
            Store.list("hotelOrders").remove(o);
            return Req.ok("删除成功");
        });
        LocalServer.ws("reserveHotel", "cancelHotelOrder", r -> {
            JsonObject o = order(r);
            String state = text(o, "orderState"), reason = r.str("cancelReason", "");
            if (!reason.matches("[1-4]"))
                return Req.fail("请选择取消原因");
            if (r.str("contactPeople", "").trim().isEmpty())
                return Req.fail("请填写联系人");
            if (!r.str("contactPhone", "").trim().matches("1[0-9]{10}"))
                return Req.fail("手机号码格式有误");
            if (!"-1".equals(state) && !"0".equals(state) && !"1".equals(state))
                return Req.fail("该订单不能取消");
            if ("1".equals(text(o, "cancelType")))
                return Req.fail("该订单不可取消");
            if ("2".equals(text(o, "cancelType")) && !LocalDate.now().isBefore(LocalDate.parse(text(o, "startTime"))))
                return Req.fail("已过取消时间，不能取消");
            o.addProperty("orderState", "4");
            o.addProperty("cancelReason", reason);
            o.addProperty("cancelContactPeople", r.str("contactPeople").trim());
            o.addProperty("cancelContactPhone", r.str("contactPhone").trim());
            if ("1".equals(text(o, "paidOnline"))) {
                o.addProperty("refundSchedule", "1");
                o.add("refundPrice", o.get("orderPrice"));
            }
            return Req.ok("取消订单成功");
        });
        LocalServer.ws("reserveHotel", "getMySingleCommDetail", r -> {
            JsonObject o = order(r);
            JsonObject c = Store.find("hotelReviews", "orderId", text(o, "orderId"));
            if (c == null)
                return Req.fail("该订单还没有评价");
            JsonObject reply = Req.ok("成功");
            for (String k : c.keySet())
                reply.add(k, c.get(k));
            reply.add("commContent", c.get("content"));
            return reply;
        });

        // 支付
        LocalServer.http("apliay_reserveHotelSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.alipay(o, "hotel@example.com", text(o, "orderNum"), text(o, "shopName"), text(o, "orderPrice"));
        });
        LocalServer.http("weixin_reserveHotelSign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.weixin(o, text(o, "orderNum"));
        });
        LocalServer.http("apliay_reserveHotelOrder.action", r -> {
            JsonObject o = order(r);
            if ("1".equals(text(o, "paidOnline")))
                return Req.ok("支付成功");
            if (!"-1".equals(text(o, "orderState")) || !"1".equals(text(o, "signed")))
                return Req.fail("订单未支付");
            o.addProperty("orderState", "0");
            o.addProperty("paidOnline", "1");
            return Req.ok("支付成功");
        });

        // 评价
        LocalServer.http("reserveHotelCommentServlet", r -> {
            JsonObject o = order(r);
            if (!"3".equals(text(o, "orderState")))
                return Req.fail("入住完成后才能评价");
            if (!"0".equals(text(o, "isEvaluate")))
                return Req.fail("该订单已评价");
            String verdict = r.str("evaluateType", "");
            if (!verdict.matches("[1-4]"))
                return Req.fail("请选择评价");
            JsonObject c = new JsonObject();
            for (String k : new String[] {"totalScore", "healthScore", "locationScore", "serviceScore", "performanceScore"}) {
                int score = r.num(k, 0);
                if (score < 1 || score > 5)
                    return Req.fail("评分为一到五星");
                c.addProperty(k, score);
            }
            JsonObject user = Store.find("users", "userId", text(o, "memberId"));
            c.addProperty("commentId", Store.newId());
            c.addProperty("shopId", text(o, "shopId"));
            c.addProperty("orderId", text(o, "orderId"));
            c.addProperty("memberId", text(o, "memberId"));
            c.addProperty("memberName", user == null ? "" : text(user, "nickName"));
            c.addProperty("memberHeadUrl", user == null ? "" : text(user, "headFace"));
            c.addProperty("roomTypeId", text(o, "roomTypeId"));
            c.addProperty("roomTypeName", text(o, "roomTypeName"));
            c.addProperty("evaluateType", verdict);
            c.addProperty("content", r.str("commContent", ""));
            c.addProperty("commTime", LocalDateTime.now().format(TIME));
            c.addProperty("replyContent", "");
            JsonArray pics = new JsonArray();
            for (Req.Upload u : r.files.values()) {
                JsonObject p = new JsonObject();
                p.addProperty("picUrl", Store.saveUpload(u.fileName, u.data));
                pics.add(p);
            }
            c.add("picList", pics);
            Store.list("hotelReviews").add(c);
            o.addProperty("isEvaluate", "1");
            return Req.ok("评论发布成功");
        });
        LocalServer.http("reserveHotelIntro.action", r -> {
            JsonObject h = hotel(r.str("shopId"));
            return "<html><head><meta charset=\"utf-8\"><title>" + LocalServer.escape(text(h, "name")) + "</title></head><body><h3>"
                    + LocalServer.escape(text(h, "name")) + "</h3><p>" + LocalServer.escape(text(h, "address")) + "</p><p>"
                    + LocalServer.escape(text(h, "noticeHotel")) + "</p><p><a href=\"url-tel:" + text(h, "tel") + "\">电话 " + text(h, "tel")
                    + "</a></p><p><a href=\"url-location:" + text(h, "location") + "\">地图导航</a></p></body></html>";
        });
        LocalServer.http("reserveHotelPlan.action", r -> {
            JsonObject plan = Store.find("hotelPlans", "priceTemplateId", r.str("id"));
            if (plan == null)
                return Req.fail("价格计划不存在");
            JsonObject room = Store.find("hotelRooms", "roomTypeId", text(plan, "roomTypeId"));
            return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + LocalServer.escape(text(room, "name") + " " + text(plan, "priceName"))
                    + "</h3><p>" + text(room, "roomArea") + "㎡</p><p>" + LocalServer.escape(text(plan, "cancelRuler")) + "</p></body></html>";
        });
    }

    /** A hotel as the lists show it: lowest price, score and comment count computed. */
    private static JsonObject row(JsonObject h) {
        String shopId = text(h, "shopId");
        JsonArray reviews = Store.where("hotelReviews", "shopId", shopId);
        JsonObject row = new JsonObject();
        for (String k : new String[] {"shopId", "name", "picUrl", "address", "shopType"})
            row.add(k, h.get(k));
        row.addProperty("defaultPrice", String.valueOf(lowestPrice(shopId)));
        row.addProperty("totalScore", mean(reviews, "totalScore"));
        row.addProperty("commonNum", String.valueOf(reviews.size()));
        row.addProperty("isShowComment", reviews.size() > 0 ? "1" : "0");
        return row;
    }

    private static int lowestPrice(String shopId) {
        int lowest = Integer.MAX_VALUE;
        for (JsonElement room : Store.where("hotelRooms", "shopId", shopId))
            for (JsonElement plan : Store.where("hotelPlans", "roomTypeId", text(room.getAsJsonObject(), "roomTypeId")))
                lowest = Math.min(lowest, plan.getAsJsonObject().get("price").getAsInt());
        return lowest == Integer.MAX_VALUE ? 0 : lowest;
    }

    private static double mean(JsonArray items, String key) {
        if (items.size() == 0)
            return 0;
        double sum = 0;
        for (JsonElement e : items)
            sum += e.getAsJsonObject().get(key).getAsDouble();
        return Math.round(sum * 10 / items.size()) / 10.0;
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.addProperty("totalScore", String.valueOf(c.get("totalScore").getAsInt()));
        return out;
    }

    private static JsonObject hotel(String shopId) {
        JsonObject h = Store.find("hotels", "shopId", shopId);
        if (h == null)
            throw new IllegalArgumentException("酒店不存在");
        return h;
    }

    private static String member(Req r) {
        String memberId = r.str("memberId", "");
        if (memberId.isEmpty() || "null".equals(memberId))
            throw new IllegalArgumentException("请先登录");
        return memberId;
    }

    /** The member's order of that orderId. */
    private static JsonObject order(Req r) {
        String memberId = member(r);
        JsonObject o = Store.find("hotelOrders", "orderId", r.str("orderId"));
        if (o == null || !memberId.equals(text(o, "memberId")))
            throw new IllegalArgumentException("订单不存在");
        return o;
    }

    private static JsonObject unpaid(Req r) {
        JsonObject o = order(r);
        if (!"-1".equals(text(o, "orderState")) || !"1".equals(text(o, "payType")))
            throw new IllegalArgumentException("该订单无需在线支付");
        return o;
    }

    /** Check-in and check-out of "y-M-d/y-M-d": from today on, at least one night, at most 45. */
    private static LocalDate[] stay(String timeRange) {
        String[] days = timeRange.split("/");
        LocalDate in = LocalDate.parse(days[0].trim(), DAY), out = LocalDate.parse(days[1].trim(), DAY);
        if (in.isBefore(LocalDate.now()) || !out.isAfter(in) || ChronoUnit.DAYS.between(in, out) > 45)
            throw new IllegalArgumentException("入住日期有误");
        return new LocalDate[] {in, out};
    }

    private static int nightPrice(JsonObject plan, LocalDate night) {
        boolean weekend = night.getDayOfWeek() == DayOfWeek.FRIDAY || night.getDayOfWeek() == DayOfWeek.SATURDAY;
        return plan.get(weekend && plan.has("weekendPrice") ? "weekendPrice" : "price").getAsInt();
    }

    /** Rooms of that type still free on every night of the stay. */
    private static int freeRooms(String roomTypeId, LocalDate[] stay) {
        JsonObject room = Store.find("hotelRooms", "roomTypeId", roomTypeId);
        int free = room.get("stock").getAsInt();
        for (LocalDate n = stay[0]; n.isBefore(stay[1]); n = n.plusDays(1)) {
            int booked = 0;
            for (JsonElement e : Store.where("hotelOrders", "roomTypeId", roomTypeId)) {
                JsonObject o = e.getAsJsonObject();
                if (!"4".equals(text(o, "orderState")) && !n.isBefore(LocalDate.parse(text(o, "startTime")))
                        && n.isBefore(LocalDate.parse(text(o, "endTime"))))
                    booked += Integer.parseInt(text(o, "roomNum"));
            }
            free = Math.min(free, room.get("stock").getAsInt() - booked);
        }
        return free;
    }

    /** The nights of a stay of roomNum rooms of one price plan, and the total. */
    private static JsonObject quote(Req r) {
        JsonObject h = hotel(r.str("shopId"));
        JsonObject room = Store.find("hotelRooms", "roomTypeId", r.str("roomTypeId"));
        JsonObject plan = Store.find("hotelPlans", "priceTemplateId", r.str("priceTemplateId"));
        if (room == null || plan == null || !text(room, "shopId").equals(text(h, "shopId")) || !text(plan, "roomTypeId").equals(text(room, "roomTypeId")))
            throw new IllegalArgumentException("房型不存在");
        int roomNum = r.num("roomNum", 1);
        if (roomNum < 1 || roomNum > 5)
            throw new IllegalArgumentException("房间数为1到5间");
        LocalDate[] stay = stay(r.str("timeRange"));
        JsonArray nights = new JsonArray();
        int total = 0;
        for (LocalDate n = stay[0]; n.isBefore(stay[1]); n = n.plusDays(1)) {
            int price = nightPrice(plan, n) * roomNum;
            total += price;
            JsonObject night = new JsonObject();
            night.addProperty("liveTime", n.toString());
            night.add("breakfastType", plan.get("breakfastType"));
            night.addProperty("price", String.valueOf(price));
            nights.add(night);
        }
        JsonObject q = new JsonObject();
        q.addProperty("totalPrice", String.valueOf(total));
        q.add("hotelName", h.get("name"));
        q.add("name", room.get("name"));
        for (String k : new String[] {"priceName", "breakfastType", "cancelType", "cancelRuler"})
            q.add(k, plan.get(k));
        q.add("priceDetail", nights);
        return q;
    }

    private static double[] lngLat(String location) {
        String[] p = location.split(",");
        return new double[] {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    private static String encode(String url) {
        return URLEncoder.encode(url, StandardCharsets.UTF_8);
    }
}
