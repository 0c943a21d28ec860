/*
 * Part of the local stand-in server (see LocalServer.java): the shop, over the seed data/buy.json
 * ("buyShops", "buyActivities" {activityType 0 none / 1 rate / 2 full-reduce / 3 coupon},
 * "buyProducts" (shop, activity, specs, stock of a product; a product of dyn.json's "products"
 * not listed there belongs to shop 1 without activity), "buyCoupons", "memberCoupons",
 * "vipCards", "addresses", "orders", "productComments"). Kept in the store as well: "carts"
 * {memberId, kind cart/single/virtual}, "tempOrders" (the cart ids saved for checkout), "history".
 * Prices are always computed here from the products, activities and coupons; what the client
 * sends as totals is ignored.
 *  - cms.ws getProductDetail {id, memberId}: the product under "item" (pics, standards, stock,
 *    isCollection); the view goes into the member's "history". member.ws browseHistory.
 *  - business.ws saveShoppingCart {memberId, productId, standardId, number, isImmediatelyBuy,
 *    isVirtual}; myShoppingCart_sd_activity(_single/_virtual) {memberId, shopItem}: the cart as
 *    shops > activities > items under "shopItem" (preferentialType 0 puts all items under no
 *    activity); updateBatchShoppingNumber_sd {carts [{id, number}]}, updateShoppingNumber_single /
 *    _virtual {id, number}; deleteShopping {id}; saveShoppingOrder_sd_activity(_single/_virtual)
 *    {ids}: the items to check out.
 *  - business.ws tempOrders_sd_activity / _virtual {memberId, shopItem (couponsIssueId per
 *    activity), contactId}: the priced shops under "outIds" and the address under "address";
 *    commitOrder_sd_activity(_single/_virtual) {memberId, contactId (not for virtual), ids,
 *    carts [{id = shopId, payType, msg, activeItem}]}: one order per shop, status "0" (unpaid;
 *    "1" at once for cash on delivery), "outIds" {orderNumber, remainTime}, "ids".
 *  - business.ws orderList_sd {memberId, status (4 unpaid, 1 paid, 2 shipped, 5 refund, -2 all;
 *    virtual: 1 unpaid, 2 unused, 3 used, 5 refund, 0 or -2 all), isVirtual, ids (the result
 *    screen's: an unpaid order comes without virtualStatus)}; order_sd /
 *    order_sd_virtual {id}: the order at the top level and under "item"; cancelOrder_sd {id,
 *    reason}; receipt {id}; getOrderRefundStatus {orderId}; commitRefund {orderId, refundType,
 *    refundReason, refundPhone, refundUserName, refundPrice, refundAccount};
 *    apliay_deleteOrder.action {orderId}.
 *  - apliay_sign.action / weixin_sign.action {orderId, memberId}: the pay parameters of an unpaid
 *    order; apliay_order.action {orderId, memberId}: the order-state post after a payment the
 *    client reports as done: an order is paid only here, and only once a sign was handed out.
 *  - member.ws couponList, receiveCoupon {couponId}, vipCard, addressList, saveAddress {id
 *    (absent: new), name, phone, address1, address2, isDefault}, deleteAddress {id},
 *    newsFavorites (collectionType 1 of the accounts area's "favourites"), saveProductFavorites / deleteProductFavorites {productId} (collectionType 2 of
 *    the accounts area's "favourites"); cms.ws getUseActiveCoupon {activeId, price} (couponId is
 *    the member's coupon), getShopPreferentialList {groupId}, getShopActiveProductList
 *    {activeId}, replyList {id = productId} / replyDetail {id = comment} / sendProductComment
 *    {productId, memberId, content, pid} / deleteProductComment {id, memberId} / myProductComments
 *    {memberId}. Pages: http activity_index.action {activityId}, vip_detail.action {memberId,
 *    groupId}, vip_level.action {memberId, coins}.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static localserver.Store.favourite;
import static localserver.Store.now;
import static localserver.Store.text;

/**
 * Registers the shop endpoints on LocalServer and serves them from lists held in Store, which the
 * handlers read and change in place. A purchase moves through three stored stages: cart lines per
 * member and kind, one pending tempOrders entry that names the cart ids chosen for checkout, and
 * the orders that commit builds. When commit finishes it removes the bought lines and the pending
 * entry. The cart view and the checkout both go through group, which sorts lines into shops and
 * then activities. When asked to price, group also computes subtotals, discounts and postage from
 * product, activity and coupon data. Lookups such as product, order, cartItem and shop throw
 * IllegalArgumentException when nothing matches for the member, while failed input checks return
 * Req.fail replies instead.
 */
final class BuyService {

    /**
     * Holds only static handlers and helpers, so no instance is ever made.
     */
    private BuyService() {
    }

    /**
     * Loads the buy data into Store before binding any handler, because the helpers below look up
     * buyShops, buyActivities, buyProducts and the coupon lists from it. Each handler is then
     * bound by service and method name.
     */
    static void register() {
        Store.load("buy");
        LocalServer.ws("cms", "getProductDetail", r -> {
            // product returns a merged copy, so the isCollection flag added below never reaches
            // the stored product.
            JsonObject p = product(r.str("id"));
            // memberId is optional here: an anonymous view is still answered but records no
            // history.
            String memberId = r.str("memberId", "");
            if (!memberId.isEmpty()) {
                JsonArray history = Store.list("history");
                // Any earlier view of the same product by this member is removed before the new
                // entry is appended. This keeps one entry per member and product, with the latest
                // view at the end.
                for (JsonElement e : Store.where("history", "productId", text(p, "id")))
                    if (text(e.getAsJsonObject(), "memberId").equals(memberId))
                        history.remove(e);
                JsonObject h = new JsonObject();
                h.addProperty("memberId", memberId);
                h.addProperty("productId", text(p, "id"));
                history.add(h);
            }
            // Product favourites use collectionType 2, and saveProductFavorites stores them with
            // the product id as the favourite id.
            p.addProperty("isCollection", favourite(memberId, "2", text(p, "id")) == null ? "0" : "1");
            JsonObject reply = Req.ok("成功");
            JsonArray item = new JsonArray();
            item.add(p);
            reply.add("item", item);
            return reply;
        });
        LocalServer.ws("member", "browseHistory", r -> {
            JsonArray out = new JsonArray();
            JsonArray mine = Store.where("history", "memberId", r.str("memberId"));
            // History is appended in view order, so walking it backwards lists the most recent
            // view first. Each entry is resolved again through product, so a history entry for a
            // product that no longer exists makes the request throw.
            for (int i = mine.size() - 1; i >= 0; i--)
                out.add(product(text(mine.get(i).getAsJsonObject(), "productId")));
            return r.page(out);
        });

        // 购物车
        LocalServer.ws("business", "saveShoppingCart", r -> {
            String memberId = r.str("memberId");
            JsonObject p = product(r.str("productId"));
            // number defaults to 1 when absent, and zero or a negative number is refused.
            int number = r.num("number", 1);
            if (number <= 0)
                return Req.fail("数量不能为0");
            // The stock comes from product, which uses 99 when neither data source sets it. A
            // single request asking for more than that is refused.
            if (number > p.get("stock").getAsInt())
                return Req.fail("库存不足");
            // isImmediatelyBuy is checked first, so a request with both flags set to "1" becomes a
            // single line rather than a virtual one. The kind keeps the normal cart apart from the
            // one-item checkouts.
            String kind = "1".equals(r.str("isImmediatelyBuy", "")) ? "single" : "1".equals(r.str("isVirtual", "")) ? "virtual" : "cart";
            String standardId = r.str("standardId", "");
            JsonObject item = null;
            // Looks for an existing line with the same product and spec. Adding the same thing
            // again then raises that line's number instead of creating a duplicate line.
            for (JsonElement e : cart(memberId, kind))
                if (text(e.getAsJsonObject(), "productId").equals(text(p, "id")) && text(e.getAsJsonObject(), "standardId").equals(standardId))
                    item = e.getAsJsonObject();
            if (!"cart".equals(kind)) { // 立即购买/虚拟商品：只结算这一件
                // Every earlier line of this kind is dropped and the match found above is
                // discarded. A single or virtual cart therefore holds at most one line, whose
                // number is exactly the amount just requested.
                for (JsonElement e : cart(memberId, kind))
                    Store.list("carts").remove(e);
                item = null;
            }
            // A new line starts at 0 and gets the requested amount added below, so one step serves
            // both new and existing lines. Example: a line holding 2, sent number=3, ends at 5.
            if (item == null) {
                item = new JsonObject();
                item.addProperty("id", Store.newId());
                item.addProperty("memberId", memberId);
                item.addProperty("kind", kind);
                item.addProperty("productId", text(p, "id"));
                item.addProperty("standardId", standardId);
                item.addProperty("number", 0);
                Store.list("carts").add(item);
            }
            item.addProperty("number", item.get("number").getAsInt() + number);
            JsonObject reply = Req.ok("已加入购物车");
            // The returned id is the cart id that the saveShoppingOrder handlers and commit take
            // in their ids list.
            reply.addProperty("id", text(item, "id"));
            return reply;
        });
        for (String[] m : new String[][] {{"myShoppingCart_sd_activity", "cart"}, {"myShoppingCart_sd_activity_single", "single"}, {"myShoppingCart_sd_virtual", "virtual"}}) {
            // Each method name is bound to one cart kind, and each lambda captures the kind of its
            // own name.
            String kind = m[1];
            LocalServer.ws("business", m[0], r -> {
                JsonObject reply = Req.ok("成功");
                // Unpriced grouping: the request's shopItem only fixes the shop order and
                // preferentialType. memberId is passed as null, so no coupon is looked up.
                reply.add("shopItem", group(cart(r.str("memberId"), kind), r.json.getAsJsonArray("shopItem"), null, false));
                return reply;
            });
        }
        LocalServer.ws("business", "updateBatchShoppingNumber_sd", r -> {
            // Each entry goes through setNumber, which throws on the first id that is not this
            // member's or whose number is out of range. Entries processed before that point stay
            // saved.
            for (JsonElement e : r.json.getAsJsonArray("carts"))
                setNumber(r.str("memberId"), text(e.getAsJsonObject(), "id"), text(e.getAsJsonObject(), "number"));
            return Req.ok("保存成功");
        });
        for (String name : new String[] {"updateShoppingNumber_single", "updateShoppingNumber_virtual"})
            LocalServer.ws("business", name, r -> {
                setNumber(r.str("memberId"), r.str("id"), r.str("number"));
                return Req.ok("保存成功");
            });
        LocalServer.ws("business", "deleteShopping", r -> {
            // cartItem throws when the id is not one of this member's lines, so only the member's
            // own line can be removed.
            JsonObject item = cartItem(r.str("memberId"), r.str("id"));
            Store.list("carts").remove(item);
            return Req.ok("删除成功");
        });
        for (String[] m : new String[][] {{"saveShoppingOrder_sd_activity", "cart"}, {"saveShoppingOrder_sd_activity_single", "single"}, {"saveShoppingOrder_sd_virtual", "virtual"}}) {
            String kind = m[1];
            // Each name is bound to one cart kind, and each lambda captures the kind of its own
            // name.
            LocalServer.ws("business", m[0], r -> {
                String memberId = r.str("memberId");
                // ids is a comma-separated list of cart ids. Each must belong to the member and be
                // of this handler's kind, otherwise the request throws before anything is stored.
                for (String id : r.str("ids").split(","))
                    if (!text(cartItem(memberId, id), "kind").equals(kind))
                        throw new IllegalArgumentException("商品不在购物车中");
                // A member keeps at most one pending checkout: the earlier tempOrders entry is
                // removed before the new one is added. The checkout screen and commit both find it
                // by memberId.
                for (JsonElement e : Store.where("tempOrders", "memberId", memberId))
                    Store.list("tempOrders").remove(e);
                JsonObject temp = new JsonObject();
                temp.addProperty("memberId", memberId);
                temp.addProperty("ids", r.str("ids"));
                temp.addProperty("isVirtual", "virtual".equals(kind) ? "1" : "0");
                Store.list("tempOrders").add(temp);
                return Req.ok("保存成功");
            });
        }

        // 确认订单、提交订单
        for (String name : new String[] {"tempOrders_sd_activity", "tempOrders_sd_virtual"})
            LocalServer.ws("business", name, r -> {
                String memberId = r.str("memberId");
                // The checkout screen reads the pending entry saved by saveShoppingOrder. Without
                // such an entry there is nothing to price, and the request fails.
                JsonObject temp = Store.find("tempOrders", "memberId", memberId);
                if (temp == null)
                    return Req.fail("没有要结算的商品");
                JsonObject reply = Req.ok("成功");
                // Priced grouping over the saved cart ids, not over anything the request lists.
                // memberId is passed so that each couponsIssueId the client picked per activity is
                // checked against this member's coupons.
                reply.add("outIds", group(tempItems(memberId, text(temp, "ids")), r.json.getAsJsonArray("shopItem"), memberId, true));
                JsonObject address = null;
                for (JsonElement e : Store.where("addresses", "memberId", memberId)) {
                    JsonObject a = e.getAsJsonObject();
                    // The address whose id equals contactId wins, even after a default was picked;
                    // otherwise the first default address is used. Example: with A (default) and
                    // then B, and contactId=B, A is taken first and B then replaces it. With no
                    // match and no default, the reply carries no address.
                    if (text(a, "id").equals(r.str("contactId", "")) || address == null && "1".equals(text(a, "isDefault")))
                        address = a;
                }
                if (address != null)
                    reply.add("address", address.deepCopy());
                return reply;
            });
        for (String name : new String[] {"commitOrder_sd_activity", "commitOrder_sd_activity_single", "commitOrder_sd_virtual"}) {
            // virtual is taken from the name's suffix. commitOrder_sd_activity_single ends in
            // "single", so it commits as a goods order that needs an address.
            boolean virtual = name.endsWith("virtual");
            LocalServer.ws("business", name, r -> commit(r, virtual));
        }

        // 订单
        LocalServer.ws("business", "orderList_sd", r -> {
            // ids is wrapped in commas so contains matches whole ids only: ",1," does not match
            // inside ",11,". With no ids sent the string is ",,", which selects the status-filter
            // branch below.
            String memberId = r.str("memberId"), status = r.str("status", "-2"), ids = "," + r.str("ids", "") + ",";
            boolean virtual = "1".equals(r.str("isVirtual", ""));
            JsonArray out = new JsonArray();
            JsonArray mine = Store.where("orders", "memberId", memberId);
            // Walks the member's orders backwards, so the order added last is listed first.
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i).getAsJsonObject();
                // When ids are given, exactly those orders are listed, whatever their isVirtual
                // and status.
                if (!",,".equals(ids)) {
                    if (ids.contains("," + text(o, "id") + ",")) { // the result screen's: an unpaid one without virtualStatus
                        // The copy lets the reply drop virtualStatus while the stored order keeps
                        // it.
                        JsonObject copy = o.deepCopy();
                        if ("0".equals(text(o, "status")))
                            copy.remove("virtualStatus");
                        out.add(copy);
                    }
                } else if (virtual == "1".equals(text(o, "isVirtual")) && matches(o, status, virtual)) {
                    out.add(o);
                }
            }
            return r.pageReply(out, "item");
        });
        for (String name : new String[] {"order_sd", "order_sd_virtual"})
            LocalServer.ws("business", name, r -> {
                // order throws unless the id belongs to this member.
                JsonObject o = order(r.str("memberId"), r.str("id"));
                // The order is sent twice: once at the top level with retFlag and retMsg added,
                // and once as the only element of item. Both are copies, so the added fields never
                // reach the store.
                JsonObject reply = o.deepCopy();
                reply.addProperty("retFlag", "1");
                reply.addProperty("retMsg", "成功");
                JsonArray item = new JsonArray();
                item.add(o.deepCopy());
                reply.add("item", item);
                return reply;
            });
        LocalServer.ws("business", "cancelOrder_sd", r -> {
            JsonObject o = order(r.str("memberId"), r.str("id"));
            // Only an unpaid order (status 0) can be cancelled. Status -1 then hides it from the
            // non-virtual status tabs in matches, though it remains deletable.
            if (!"0".equals(text(o, "status")))
                return Req.fail("订单已支付，不能取消");
            o.addProperty("status", "-1");
            o.addProperty("cancelReason", r.str("reason", ""));
            return Req.ok("取消成功");
        });
        LocalServer.ws("business", "receipt", r -> {
            JsonObject o = order(r.str("memberId"), r.str("id"));
            // Only a shipped order (status 2) can be confirmed as received, which moves it to 3.
            if (!"2".equals(text(o, "status")))
                return Req.fail("订单未发货");
            o.addProperty("status", "3");
            return Req.ok("确认收货成功");
        });
        LocalServer.ws("business", "getOrderRefundStatus", r -> {
            JsonObject o = order(r.str("memberId"), r.str("orderId"));
            // shop throws when the order's groupId names no shop in buyShops.
            JsonObject shop = shop(text(o, "groupId"));
            JsonObject reply = new JsonObject(); // a status read: no message for the client to show
            reply.addProperty("retFlag", "1");
            reply.addProperty("orderStatus", text(o, "status"));
            reply.addProperty("orderPrice", text(o, "totalPrice"));
            // refundStatus is parsed as an integer, and commit stores "0" on every order it
            // creates. refundType reads 0 until a refund has been submitted.
            reply.addProperty("refundStatus", Integer.parseInt(text(o, "refundStatus")));
            reply.addProperty("refundType", o.has("refundType") ? o.get("refundType").getAsInt() : 0);
            reply.addProperty("sellerAddress", text(shop, "shopAddress"));
            reply.addProperty("sellerUserName", text(shop, "sellerUserName"));
            reply.addProperty("sellerPhone", text(shop, "shopPhone"));
            reply.addProperty("refuseReason", text(o, "refuseReason"));
            return reply;
        });
        LocalServer.ws("business", "commitRefund", r -> {
            JsonObject o = order(r.str("memberId"), r.str("orderId"));
            // Refunds are accepted only for statuses 1 to 3. Unpaid (0), cancelled (-1) and
            // anything above 3 are refused.
            int status = Integer.parseInt(text(o, "status"));
            if (status < 1 || status > 3)
                return Req.fail("订单未支付，不能退款");
            // A new refund request is allowed only when refundStatus is 0 or 4. Submitting again
            // from 4 overwrites the earlier refund fields.
            if (!"0".equals(text(o, "refundStatus")) && !"4".equals(text(o, "refundStatus")))
                return Req.fail("已申请退款");
            if (r.str("refundReason").isEmpty())
                return Req.fail("退款原因不能为空");
            // The amounts are compared as BigDecimal, so "10.00" equals "10" and is allowed. A
            // refundPrice that is not a number makes the constructor throw.
            if (new BigDecimal(r.str("refundPrice")).compareTo(new BigDecimal(text(o, "totalPrice"))) > 0)
                return Req.fail("退款金额不能大于订单金额");
            // The request moves to refundStatus 1. Any of the refund fields not sent is stored as
            // an empty string, replacing what an earlier request held.
            o.addProperty("refundStatus", "1");
            o.addProperty("refundType", r.num("refundType", 1));
            for (String key : new String[] {"refundReason", "refundPhone", "refundUserName", "refundPrice", "refundAccount"})
                o.addProperty(key, r.str(key, ""));
            return Req.ok("退款提交成功");
        });
        LocalServer.http("apliay_deleteOrder.action", r -> {
            JsonObject o = order(r.str("memberId"), r.str("orderId"));
            String status = text(o, "status");
            // Deletable orders are those that are cancelled (-1), at status 3 or 4, or of any
            // status with refundStatus 5. Example: a paid order (1) with refundStatus 5 can be
            // removed, but one with refundStatus 1 cannot.
            if (!"-1".equals(status) && !"3".equals(status) && !"4".equals(status) && !"5".equals(text(o, "refundStatus")))
                return Req.fail("该订单不能删除");
            Store.list("orders").remove(o);
            return Req.ok("删除成功");
        });

        // 支付
        LocalServer.http("apliay_sign.action", r -> {
            // unpaid throws unless the order is the member's, still at status 0 and of type 1, the
            // online type that commit sets. Cash-on-delivery orders have type 0 and get no pay
            // parameters.
            JsonObject o = unpaid(r);
            return Pay.alipay(o, "shop@example.com", text(o, "orderNumber"), text(o, "title"), text(o, "totalPrice"));
        });
        LocalServer.http("weixin_sign.action", r -> {
            JsonObject o = unpaid(r);
            return Pay.weixin(o, text(o, "orderNumber"));
        });
        LocalServer.http("apliay_order.action", r -> {
            JsonObject o = order(r.str("memberId"), r.str("orderId"));
            // An order already past unpaid answers success again and is left unchanged, so a
            // repeated report does nothing.
            if (!"0".equals(text(o, "status")))
                return Req.ok("支付成功");
            // An unpaid order becomes paid only when it carries signed "1". This class never sets
            // that flag itself; the order object is handed to Pay.alipay and Pay.weixin above.
            if (!"1".equals(text(o, "signed")))
                return Req.fail("订单未支付");
            o.addProperty("status", "1");
            // A paid virtual order moves to virtualStatus 2 and gets one consumption code per unit
            // bought. Each code is the order number followed by its index, all starting with isUse
            // 0. Example: order number N with number 3 gives N0, N1 and N2, and useCount 3.
            if ("1".equals(text(o, "isVirtual"))) {
                o.addProperty("virtualStatus", "2");
                JsonArray codes = new JsonArray();
                for (int i = 0; i < Integer.parseInt(text(o, "number")); i++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("consumerCode", text(o, "orderNumber") + i);
                    c.addProperty("isUse", "0");
                    codes.add(c);
                }
                o.add("consumptionCode", codes);
                o.addProperty("useCount", codes.size());
            }
            return Req.ok("支付成功");
        });

        // 优惠券、会员卡
        LocalServer.ws("member", "couponList", r -> {
            JsonArray out = new JsonArray();
            // coupon joins each member coupon with its template. With issued false, couponId stays
            // the template's id.
            for (JsonElement e : Store.where("memberCoupons", "memberId", r.str("memberId")))
                out.add(coupon(e.getAsJsonObject(), false));
            return r.pageReply(out, "couponItem");
        });
        LocalServer.ws("member", "receiveCoupon", r -> {
            String memberId = r.str("memberId");
            // Here couponId is the template id in buyCoupons.
            JsonObject c = Store.find("buyCoupons", "couponId", r.str("couponId"));
            if (c == null)
                return Req.fail("没有这张优惠券");
            // Each member may hold one coupon per template; this is checked before the stock.
            if (claimed(memberId, text(c, "couponId")))
                return Req.fail("您已领取过该优惠券");
            if (c.get("stock").getAsInt() <= 0)
                return Req.fail("优惠券已领完");
            // The shared template's stock drops by one, so the count that getShopPreferentialList
            // shows to other members drops too.
            c.addProperty("stock", c.get("stock").getAsInt() - 1);
            JsonObject mine = new JsonObject();
            mine.addProperty("id", Store.newId());
            mine.addProperty("memberId", memberId);
            mine.addProperty("couponId", text(c, "couponId"));
            mine.addProperty("useStatus", "0");
            Store.list("memberCoupons").add(mine);
            return Req.ok("领取成功");
        });
        LocalServer.ws("cms", "getUseActiveCoupon", r -> {
            JsonArray out = new JsonArray();
            // A price that is not a number makes the request throw.
            BigDecimal price = new BigDecimal(r.str("price"));
            for (JsonElement e : Store.where("memberCoupons", "memberId", r.str("memberId"))) {
                // With issued true, each result's couponId is the member's own coupon id, the
                // value group and commit accept as couponsIssueId.
                JsonObject c = coupon(e.getAsJsonObject(), true);
                // A coupon qualifies when it is unused, tied to this activity, and its condition
                // is at most the price. Example: a condition of 100 qualifies at price 100 but not
                // at 99.99.
                if ("0".equals(text(c, "useStatus")) && text(c, "activeId").equals(r.str("activeId"))
                        && new BigDecimal(text(c, "couponCondition")).compareTo(price) <= 0)
                    out.add(c);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("couponItem", out);
            return reply;
        });
        LocalServer.ws("cms", "getShopPreferentialList", r -> {
            String memberId = r.str("memberId", "");
            JsonArray coupons = new JsonArray(), acts = new JsonArray();
            for (JsonElement e : Store.where("buyCoupons", "groupId", r.str("groupId"))) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                // A member who already holds the coupon sees couponNumber 0; others see the
                // remaining stock.
                c.addProperty("couponNumber", claimed(memberId, text(c, "couponId")) ? "0" : text(c, "stock"));
                coupons.add(c);
            }
            for (JsonElement e : Store.where("buyActivities", "shopId", r.str("groupId"))) {
                JsonObject a = e.getAsJsonObject();
                // activityType 0 is the no-activity kind and is left out of the list.
                // isPlantActive is always "0".
                if (a.get("activityType").getAsInt() == 0)
                    continue;
                JsonObject d = new JsonObject();
                d.addProperty("activeId", text(a, "activityId"));
                d.addProperty("activeTitle", text(a, "activeTitle"));
                d.addProperty("activeType", a.get("activityType").getAsInt());
                d.addProperty("isPlantActive", "0");
                d.addProperty("activeStartTime", text(a, "startTime"));
                d.addProperty("activeEndTime", text(a, "endTime"));
                acts.add(d);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("couponItem", coupons);
            reply.add("activeItem", acts);
            return reply;
        });
        LocalServer.ws("cms", "getShopActiveProductList", r -> {
            JsonObject a = Store.find("buyActivities", "activityId", r.str("activeId"));
            if (a == null)
                return Req.fail("活动不存在");
            JsonArray out = new JsonArray();
            // Scans the catalog list and merges each entry through product so its activityId is
            // known. A product present only in buyProducts is never listed here.
            for (JsonElement e : Store.list("products")) {
                JsonObject p = product(text(e.getAsJsonObject(), "id"));
                if (text(p, "activityId").equals(text(a, "activityId")))
                    out.add(p);
            }
            // count is the total number of matches and is set on every item, so it can only be
            // added once the scan is done. The items are copies made by product, so the stored
            // products are left unchanged.
            for (JsonElement e : out)
                e.getAsJsonObject().addProperty("count", out.size());
            JsonObject reply = r.pageReply(out, "shopProducts");
            JsonObject info = new JsonObject();
            info.addProperty("activeRule", text(a, "activeTitle"));
            reply.add("activeInfo", info);
            return reply;
        });
        LocalServer.ws("member", "vipCard", r -> {
            JsonObject reply = Req.ok("成功");
            reply.add("itemList", Store.where("vipCards", "memberId", r.str("memberId")));
            return reply;
        });

        // 收货地址
        LocalServer.ws("member", "addressList", r -> {
            JsonObject reply = Req.ok("成功");
            JsonArray item = new JsonArray();
            for (JsonElement e : Store.where("addresses", "memberId", r.str("memberId")))
                item.add(address(e.getAsJsonObject()));
            reply.add("item", item);
            return reply;
        });
        LocalServer.ws("member", "saveAddress", r -> {
            String memberId = r.str("memberId");
            // name, address1 and address2 must be non-blank after trimming, and the phone must be
            // 11 digits starting with 1.
            if (r.str("name", "").trim().isEmpty() || r.str("address1", "").trim().isEmpty() || r.str("address2", "").trim().isEmpty())
                return Req.fail("请填写完整的收货地址");
            if (!r.str("phone", "").matches("1\\d{10}"))
                return Req.fail("手机号码格式错误");
            // A missing id, or an id that is not one of the member's addresses, creates a new
            // address instead of failing.
            JsonObject a = r.str("id", "").isEmpty() ? null : addressOf(memberId, r.str("id"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", Store.newId());
                a.addProperty("memberId", memberId);
                // The new address is added before the count below, so a member's first address
                // makes the count exactly 1.
                Store.list("addresses").add(a);
            }
            // A member's only address always becomes the default, even when isDefault is not sent.
            // This holds both when it is created and when it is edited.
            boolean isDefault = "1".equals(r.str("isDefault", "")) || Store.where("addresses", "memberId", memberId).size() == 1;
            // Setting a default clears the flag on all of the member's addresses first, and the
            // edited address is set again below. Saving with isDefault not "1" stores "0", even on
            // the address that was the default.
            if (isDefault)
                for (JsonElement e : Store.where("addresses", "memberId", memberId))
                    e.getAsJsonObject().addProperty("isDefault", "0");
            // Each field not sent is stored as an empty string, and every value is trimmed.
            for (String key : new String[] {"name", "phone", "address1", "address2", "provinceId", "cityId", "areaId"})
                a.addProperty(key, r.str(key, "").trim());
            a.addProperty("isDefault", isDefault ? "1" : "0");
            JsonObject reply = Req.ok("保存成功");
            reply.add("address", address(a));
            return reply;
        });
        LocalServer.ws("member", "deleteAddress", r -> {
            // An id that is unknown, or belongs to another member, removes nothing, and the reply
            // is still success.
            Store.list("addresses").remove(addressOf(r.str("memberId"), r.str("id")));
            return Req.ok("删除成功");
        });

        // 收藏
        LocalServer.ws("member", "newsFavorites", r -> {
            JsonArray mine = new JsonArray();
            // Only favourites of collectionType 1 are listed, each as the item object stored
            // inside it.
            for (JsonElement e : Store.where("favourites", "memberId", r.str("memberId")))
                if ("1".equals(text(e.getAsJsonObject(), "collectionType")))
                    mine.add(e.getAsJsonObject().get("item"));
            JsonObject reply = r.pageReply(mine, "item");
            // count is the member's total number of such favourites, set on every item of the
            // returned page.
            for (JsonElement e : reply.getAsJsonArray("item"))
                e.getAsJsonObject().addProperty("count", mine.size());
            return reply;
        });
        LocalServer.ws("member", "saveProductFavorites", r -> {
            String memberId = r.str("memberId");
            JsonObject p = product(r.str("productId"));
            // Saving a product that is already a favourite succeeds without adding a second entry.
            // The item keeps the product's title, picture, price and soldCount as they were when
            // it was saved.
            if (favourite(memberId, "2", text(p, "id")) == null) {
                JsonObject fav = new JsonObject(), item = new JsonObject();
                for (String key : new String[] {"id", "title", "picPath", "price", "soldCount"})
                    item.addProperty(key, text(p, key));
                fav.addProperty("memberId", memberId);
                fav.addProperty("collectionType", "2");
                fav.addProperty("id", text(p, "id"));
                fav.add("item", item);
                Store.list("favourites").add(fav);
            }
            return Req.ok("收藏成功");
        });
        LocalServer.ws("member", "deleteProductFavorites", r -> {
            // Looks up the product favourite by the productId, which saveProductFavorites used as
            // the favourite's id.
            JsonObject fav = favourite(r.str("memberId"), "2", r.str("productId"));
            if (fav == null)
                return Req.fail("没有这条收藏");
            Store.list("favourites").remove(fav);
            return Req.ok("已取消收藏");
        });

        // 活动、会员卡、会员等级页面
        LocalServer.http("activity_index.action", r -> {
            // An unknown activity gives a page titled with the generic word and no products.
            JsonObject a = Store.find("buyActivities", "activityId", r.str("activityId"));
            StringBuilder html = new StringBuilder("<html><head><title>" + (a == null ? "活动" : text(a, "activeTitle")) + "</title></head><body>");
            // Lists the catalog products whose merged activityId equals this activity's. Each
            // links to url-product: followed by the product id.
            for (JsonElement e : Store.list("products")) {
                JsonObject p = product(text(e.getAsJsonObject(), "id"));
                if (a != null && text(p, "activityId").equals(text(a, "activityId")))
                    html.append("<p><a href=\"url-product:").append(text(p, "id")).append("\">").append(text(p, "title")).append("</a> ").append(text(p, "price")).append("</p>");
            }
            return html.append("</body></html>").toString();
        });
        LocalServer.http("vip_detail.action", r -> {
            for (JsonElement e : Store.where("vipCards", "memberId", r.str("memberId"))) {
                JsonObject card = e.getAsJsonObject();
                // The member's first card for the requested groupId is shown; without one, a
                // not-found page is returned.
                if (text(card, "groupId").equals(r.str("groupId")))
                    return "<html><head><title>" + text(card, "vipCardName") + "</title></head><body><h3>" + text(card, "shopName") + "</h3><p>"
                            + text(card, "vipCardName") + "</p></body></html>";
            }
            return "<html><body><p>没有这张会员卡</p></body></html>";
        });
        LocalServer.http("vip_level.action", r -> {
            JsonObject user = Store.find("users", "userId", r.str("memberId", ""));
            // coins "1" labels the value as gold coins and anything else as points. Both read the
            // user's integral field and show 0 when the user or the field is missing.
            String what = "1".equals(r.str("coins", "")) ? "金币" : "积分";
            return "<html><head><title>" + what + "</title></head><body><p>" + what + ": " + (user == null || !user.has("integral") ? "0" : text(user, "integral"))
                    + "</p></body></html>";
        });

        // 商品评论
        LocalServer.ws("cms", "replyList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.where("productComments", "productId", r.str("id")))
                if (text(e.getAsJsonObject(), "pid").isEmpty())
                    out.add(comment(e.getAsJsonObject()));
            return r.pageReply(out, "item");
        });
        LocalServer.ws("cms", "replyDetail", r -> {
            JsonObject c = Store.find("productComments", "id", r.str("id"));
            if (c == null)
                return Req.fail("评论不存在");
            JsonArray out = new JsonArray();
            // The comment itself comes first, then its direct replies; replies to those replies
            // are not gathered.
            out.add(comment(c));
            for (JsonElement e : Store.where("productComments", "pid", r.str("id")))
                out.add(comment(e.getAsJsonObject()));
            return r.pageReply(out, "item");
        });
        LocalServer.ws("cms", "myProductComments", r -> {
            JsonArray out = new JsonArray();
            // Matched on userId, which sendProductComment fills from memberId.
            for (JsonElement e : Store.where("productComments", "userId", r.str("memberId")))
                out.add(comment(e.getAsJsonObject()));
            JsonObject reply = Req.ok("成功");
            reply.add("item", out);
            return reply;
        });
        LocalServer.ws("cms", "deleteProductComment", r -> {
            for (JsonElement e : Store.where("productComments", "id", r.str("id")))
                if (text(e.getAsJsonObject(), "userId").equals(r.str("memberId"))) {
                    Store.list("productComments").remove(e);
                    return Req.ok("删除成功");
                }
            return Req.fail("只能删除自己的评论");
        });
        LocalServer.ws("cms", "sendProductComment", r -> {
            String content = r.str("content", "").trim();
            if (content.isEmpty())
                return Req.fail("评论内容不能为空");
            // A member with no user record still posts, with an empty userName.
            JsonObject user = Store.find("users", "userId", r.str("memberId"));
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.newId());
            c.addProperty("productId", r.str("productId"));
            // An empty pid makes a top-level comment; otherwise the comment is a reply to pid.
            c.addProperty("pid", r.str("pid", ""));
            c.addProperty("userId", r.str("memberId"));
            c.addProperty("userName", user == null ? "" : text(user, "nickName"));
            c.addProperty("content", content);
            c.addProperty("createTime", now());
            Store.list("productComments").add(c);
            return Req.ok("评论成功");
        });
    }

    /** A product as the detail and the lists read it: dyn.json's entry, completed by buyProducts. */
    private static JsonObject product(String id) {
        // Fields from buyProducts overwrite those of the catalog entry. Both are deep-copied, so
        // callers may change the result without touching the store.
        JsonObject base = Store.find("products", "id", id), extra = Store.find("buyProducts", "id", id);
        // A product found in either list is accepted, including one that exists only in
        // buyProducts.
        if (base == null && extra == null)
            throw new IllegalArgumentException("商品不存在");
        JsonObject p = base == null ? new JsonObject() : base.deepCopy();
        if (extra != null)
            for (Map.Entry<String, JsonElement> e : extra.entrySet())
                p.add(e.getKey(), e.getValue().deepCopy());
        if (!p.has("shopId"))
            p.addProperty("shopId", "1");
        if (!p.has("activityId"))
            p.addProperty("activityId", "0");
        // Stock defaults to 99, and pics defaults to a one-element list holding picPath.
        if (!p.has("stock"))
            p.addProperty("stock", 99);
        if (!p.has("pics")) {
            JsonArray pics = new JsonArray();
            pics.add(text(p, "picPath"));
            p.add("pics", pics);
        }
        return p;
    }

    private static JsonObject shop(String shopId) {
        // Unknown shops throw, so a product whose shopId has no buyShops entry makes grouping
        // fail.
        JsonObject s = Store.find("buyShops", "shopId", shopId);
        if (s == null)
            throw new IllegalArgumentException("店铺不存在");
        return s;
    }

    private static JsonObject activity(String activityId) {
        JsonObject a = Store.find("buyActivities", "activityId", activityId);
        // Both "0" and an unknown id give the built-in no-activity object, activityType 0. Lines
        // under it are priced without any discount.
        if (a == null || "0".equals(activityId)) {
            a = new JsonObject();
            a.addProperty("activityId", "0");
            a.addProperty("activityType", 0);
            a.addProperty("activeTitle", "无");
        }
        return a;
    }

    private static JsonArray cart(String memberId, String kind) {
        // The member's lines of one kind, in the order Store returns them.
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("carts", "memberId", memberId))
            if (text(e.getAsJsonObject(), "kind").equals(kind))
                out.add(e);
        return out;
    }

    /**
     * Unlike addressOf, which returns null, this throws when the id is not one of the member's
     * lines.
     */
    private static JsonObject cartItem(String memberId, String id) {
        for (JsonElement e : Store.where("carts", "id", id))
            if (text(e.getAsJsonObject(), "memberId").equals(memberId))
                return e.getAsJsonObject();
        throw new IllegalArgumentException("商品不在购物车中");
    }

    private static void setNumber(String memberId, String id, String number) {
        JsonObject item = cartItem(memberId, id);
        // number must parse as an int, or the parse throws, and must lie in the range 1 to stock.
        // Example: with stock 5, 5 is accepted while 6 and 0 are refused.
        int n = Integer.parseInt(number);
        if (n <= 0 || n > product(text(item, "productId")).get("stock").getAsInt())
            throw new IllegalArgumentException("数量超出库存");
        item.addProperty("number", n);
    }

    private static JsonArray tempItems(String memberId, String ids) {
        JsonArray out = new JsonArray();
        // Resolves the comma-separated cart ids to the member's lines. Unknown or foreign ids are
        // skipped, and the kind is not checked.
        for (String id : ids.split(","))
            for (JsonElement e : Store.where("carts", "id", id))
                if (text(e.getAsJsonObject(), "memberId").equals(memberId))
                    out.add(e);
        return out;
    }

    /**
     * Cart items as shops > activities > items, in the order of the request's shopItem first. With
     * priced, the shops of a temp order: subtotal, discount (rate, full-reduce or the member's
     * coupon given as couponsIssueId in the request), postage, total.
     */
    private static JsonArray group(JsonArray items, JsonArray request, String memberId, boolean priced) {
        Map<String, JsonObject> requests = new LinkedHashMap<>();
        // Requests are keyed by shopId, so a later entry for the same shop replaces an earlier
        // one.
        if (request != null)
            for (JsonElement e : request)
                requests.put(text(e.getAsJsonObject(), "shopId"), e.getAsJsonObject());
        Map<String, Map<String, JsonArray>> shops = new LinkedHashMap<>();
        // Shops named in the request are put first with empty maps, so the output follows the
        // request's order. Shops met only among the items follow in the order they first appear.
        for (String shopId : requests.keySet())
            shops.put(shopId, new LinkedHashMap<>());
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = product(text(item, "productId"));
            String shopId = text(p, "shopId");
            JsonObject req = requests.get(shopId);
            // Without a request entry for the shop, the product's own activityId is used.
            String activityId = req != null && req.has("preferentialType") && req.get("preferentialType").getAsInt() == 0 ? "0" : text(p, "activityId");
            // Lines are grouped by shop and then by activity, each in first-seen order, and stored
            // in checkout form by orderItem.
            shops.computeIfAbsent(shopId, k -> new LinkedHashMap<>()).computeIfAbsent(activityId, k -> new JsonArray()).add(orderItem(item, p));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> s : shops.entrySet()) {
            // Requested shops with no lines are skipped, so every shop in the output has at least
            // one line.
            if (s.getValue().isEmpty())
                continue;
            JsonObject shop = shop(s.getKey());
            JsonObject req = requests.get(s.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("shopId", s.getKey());
            o.addProperty("shopName", text(shop, "shopName"));
            JsonArray acts = new JsonArray();
            BigDecimal subtotal = BigDecimal.ZERO, discount = BigDecimal.ZERO;
            int count = 0;
            for (Map.Entry<String, JsonArray> a : s.getValue().entrySet()) {
                JsonObject act = activity(a.getKey());
                JsonObject vo = new JsonObject();
                vo.addProperty("activityId", text(act, "activityId"));
                vo.addProperty("activityType", act.get("activityType").getAsInt());
                vo.addProperty("activeTitle", text(act, "activeTitle"));
                vo.addProperty("type", "0");
                // maxBuyNum is 0 when the activity does not set it.
                vo.addProperty("maxBuyNum", act.has("maxBuyNum") ? act.get("maxBuyNum").getAsInt() : 0);
                vo.addProperty("shopId", s.getKey());
                vo.add("orderItem", a.getValue());
                if (priced) {
                    BigDecimal sub = BigDecimal.ZERO;
                    for (JsonElement i : a.getValue()) {
                        // Each line adds price × number in exact BigDecimal arithmetic. count sums
                        // the units over all activities of the shop.
                        sub = sub.add(new BigDecimal(text(i.getAsJsonObject(), "price")).multiply(new BigDecimal(text(i.getAsJsonObject(), "number"))));
                        count += Integer.parseInt(text(i.getAsJsonObject(), "number"));
                    }
                    BigDecimal off = BigDecimal.ZERO;
                    int type = act.get("activityType").getAsInt();
                    // Rate: the discount is what the rate takes off, sub − sub × rate. Example:
                    // sub 200.00 at rate 0.85 gives 200.00 − 170.0000 = 30.0000, rounded below to
                    // 30.00.
                    if (type == 1)
                        off = sub.subtract(sub.multiply(new BigDecimal(text(act, "rate"))));
                    else if (type == 2 && sub.compareTo(new BigDecimal(text(act, "full"))) >= 0)
                        off = new BigDecimal(text(act, "reduce"));
                    else if (type == 3) {
                        // Coupon: the coupon chosen for this activity counts only if usableCoupon
                        // accepts it. Otherwise couponsIssueId is sent as JSON null and nothing is
                        // taken off.
                        JsonObject c = usableCoupon(memberId, couponsIssueId(req, text(act, "activityId")), text(act, "activityId"), sub);
                        vo.add("couponsIssueId", c == null ? null : c.get("id"));
                        if (c != null) {
                            vo.addProperty("couponTitle", text(c, "couponTitle"));
                            off = new BigDecimal(text(c, "couponPrice"));
                        }
                    }
                    // The discount is capped at the subtotal and rounded to cents, so an activity
                    // total never goes below zero. Example: a coupon of 50 on a subtotal of 30
                    // takes 30.00 off and leaves 0.00.
                    off = off.min(sub).setScale(2, RoundingMode.HALF_UP);
                    vo.addProperty("subtotal", money(sub));
                    // A zero discount is shown as "0" rather than "0.00".
                    vo.addProperty("discountPrice", off.signum() == 0 ? "0" : money(off));
                    vo.addProperty("totalPrice", money(sub.subtract(off)));
                    // The shop's subtotal and discount add up the activity amounts, using the
                    // capped discounts.
                    subtotal = subtotal.add(sub);
                    discount = discount.add(off);
                }
                acts.add(vo);
            }
            o.add("activeItem", acts);
            if (priced) {
                // Whether the shop is virtual is decided by the first line of its first activity
                // alone. A virtual shop pays no postage and gets no postage field, which commit
                // reads as 0.
                boolean virtual = acts.size() > 0 && "1".equals(text(product(text(acts.get(0).getAsJsonObject().getAsJsonArray("orderItem").get(0).getAsJsonObject(), "productId")), "isVirtual"));
                BigDecimal postage = virtual ? BigDecimal.ZERO : new BigDecimal(text(shop, "postage"));
                // orderId here carries the shopId, not an order's id.
                o.addProperty("orderId", s.getKey());
                o.addProperty("showName", text(shop, "showName"));
                if (!virtual)
                    o.addProperty("postage", money(postage));
                o.addProperty("isPayInline", shop.get("isPayInline").getAsInt());
                o.addProperty("isPayMoney", shop.get("isPayMoney").getAsInt());
                o.addProperty("subtotal", money(subtotal));
                o.addProperty("discountPrice", money(discount));
                // Postage is added once per shop. Example: subtotal 200.00, discount 30.00 and
                // postage 10 give a total of 180.00.
                o.addProperty("totalPrice", money(subtotal.subtract(discount).add(postage)));
                o.addProperty("count", String.valueOf(count));
            } else {
                // The unpriced view echoes preferentialType, defaulting to 1 when the shop's
                // request does not give one.
                o.addProperty("preferentialType", req != null && req.has("preferentialType") ? req.get("preferentialType").getAsInt() : 1);
                o.addProperty("preferentialTypes", text(shop, "preferentialTypes"));
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject orderItem(JsonObject item, JsonObject p) {
        // A checkout line combines the cart line's id and number with the product's current title,
        // picture and price.
        JsonObject o = new JsonObject();
        o.addProperty("id", text(item, "id"));
        o.addProperty("productId", text(p, "id"));
        o.addProperty("title", text(p, "title"));
        o.addProperty("picPath", text(p, "picPath"));
        o.addProperty("price", text(p, "price"));
        o.addProperty("number", text(item, "number"));
        // haveStore compares stock with the line's number, so a line of 5 against a stock of 3
        // gives false.
        o.addProperty("haveStore", p.get("stock").getAsInt() >= item.get("number").getAsInt());
        if (!text(item, "standardId").isEmpty()) {
            o.addProperty("standardId", text(item, "standardId"));
            // With a standardId set, the product must carry a standards array, and standardValue
            // comes from the entry with that id.
            for (JsonElement e : p.getAsJsonArray("standards"))
                if (text(e.getAsJsonObject(), "standardId").equals(text(item, "standardId")))
                    o.addProperty("standardValue", text(e.getAsJsonObject(), "standardValue"));
        }
        return o;
    }

    private static String couponsIssueId(JsonObject shopRequest, String activityId) {
        // Returns the couponsIssueId that the shop's request gives for this activity. It is empty
        // when there is no request, no activeItem or no matching activity.
        if (shopRequest == null || !shopRequest.has("activeItem"))
            return "";
        for (JsonElement e : shopRequest.getAsJsonArray("activeItem"))
            if (text(e.getAsJsonObject(), "activityId").equals(activityId))
                return text(e.getAsJsonObject(), "couponsIssueId");
        return "";
    }

    /** The member's unused coupon of that issue id for that activity, when the amount reaches its condition. */
    private static JsonObject usableCoupon(String memberId, String issueId, String activityId, BigDecimal amount) {
        // An empty or "0" issue id means no coupon was chosen. memberId is null only on the
        // unpriced path.
        if (memberId == null || issueId.isEmpty() || "0".equals(issueId))
            return null;
        // issueId is the member coupon's own id, while the template fields come through coupon.
        for (JsonElement e : Store.where("memberCoupons", "id", issueId)) {
            JsonObject mine = e.getAsJsonObject();
            JsonObject c = coupon(mine, true);
            if (text(mine, "memberId").equals(memberId) && "0".equals(text(mine, "useStatus")) && text(c, "activeId").equals(activityId)
                    && new BigDecimal(text(c, "couponCondition")).compareTo(amount) <= 0) {
                // The member coupon's id is returned as id, which commit later uses to mark that
                // coupon used.
                c.addProperty("id", text(mine, "id"));
                return c;
            }
        }
        return null;
    }

    private static Object commit(Req r, boolean virtual) {
        String memberId = r.str("memberId");
        // A pending checkout must exist, though the lines are taken from the ids in this request.
        JsonObject temp = Store.find("tempOrders", "memberId", memberId);
        if (temp == null)
            return Req.fail("没有要结算的商品");
        JsonObject contact = null;
        // Virtual orders need no address; all other orders need one of the member's addresses,
        // chosen by contactId.
        if (!virtual) {
            contact = addressOf(memberId, r.str("contactId", ""));
            if (contact == null)
                return Req.fail("请选择收货地址");
        }
        JsonArray items = tempItems(memberId, r.str("ids"));
        if (items.size() == 0)
            return Req.fail("没有要结算的商品");
        JsonArray request = new JsonArray();
        Map<String, JsonObject> carts = new LinkedHashMap<>();
        // Each carts entry is keyed by its shopId. It serves as the group request for that shop
        // (order, preferentialType, activeItem coupons) and also supplies the shop's payType and
        // msg.
        for (JsonElement e : r.json.getAsJsonArray("carts")) {
            JsonObject cart = e.getAsJsonObject();
            carts.put(text(cart, "shopId"), cart);
            request.add(cart);
        }
        StringBuilder ids = new StringBuilder();
        String firstNumber = null;
        // One order is made per shop in the priced grouping.
        for (JsonElement e : group(items, request, memberId, true)) {
            JsonObject shopOrder = e.getAsJsonObject();
            JsonObject cart = carts.get(text(shopOrder, "shopId"));
            JsonObject shop = shop(text(shopOrder, "shopId"));
            JsonObject o = new JsonObject();
            String id = Store.newId();
            o.addProperty("id", id);
            // orderNumber is the current date as yyyyMMdd followed by the new id.
            o.addProperty("orderNumber", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            o.addProperty("memberId", memberId);
            o.addProperty("groupId", text(shop, "shopId"));
            o.addProperty("shopName", text(shop, "shopName"));
            o.addProperty("shopPhone", text(shop, "shopPhone"));
            o.addProperty("shopAddress", text(shop, "shopAddress"));
            o.addProperty("shopLocation", text(shop, "shopLocation"));
            // Payment is online unless a non-virtual shop's cart entry gives payType "0". Online
            // orders get type 1 and start unpaid at status 0; the others get type 0.
            boolean online = virtual || cart == null || !"0".equals(text(cart, "payType"));
            o.addProperty("type", online ? 1 : 0);
            o.addProperty("status", online ? "0" : "1");
            o.addProperty("onlinePayType", 3);
            o.addProperty("payType", 1);
            o.addProperty("isVirtual", virtual ? "1" : "0");
            if (virtual)
                o.addProperty("virtualStatus", "1");
            o.addProperty("refundStatus", "0");
            o.addProperty("totalPrice", text(shopOrder, "totalPrice"));
            // originalPrice is subtotal plus postage before any discount. Example: subtotal 200.00
            // and postage 10 give 210.00 while totalPrice is 180.00.
            o.addProperty("originalPrice", money(new BigDecimal(text(shopOrder, "subtotal")).add(new BigDecimal(shopOrder.has("postage") ? text(shopOrder, "postage") : "0"))));
            o.addProperty("msg", cart == null ? "" : text(cart, "msg"));
            o.addProperty("clinchTime", now());
            if (contact != null) {
                o.addProperty("contactName", text(contact, "name"));
                o.addProperty("contactPhone", text(contact, "phone"));
                o.addProperty("contactAddress", text(contact, "address1") + text(contact, "address2"));
            }
            JsonArray orderItems = new JsonArray();
            int count = 0;
            for (JsonElement a : shopOrder.getAsJsonArray("activeItem")) {
                JsonObject act = a.getAsJsonObject();
                for (JsonElement i : act.getAsJsonArray("orderItem")) {
                    orderItems.add(i);
                    count += Integer.parseInt(text(i.getAsJsonObject(), "number"));
                    // Each bought line is removed from the cart. If cartItem throws here, orders
                    // already stored for earlier shops stay stored.
                    Store.list("carts").remove(cartItem(memberId, text(i.getAsJsonObject(), "id")));
                }
                // A chosen coupon is marked used through its member coupon id.
                if (act.has("couponsIssueId") && !act.get("couponsIssueId").isJsonNull())
                    Store.find("memberCoupons", "id", text(act, "couponsIssueId")).addProperty("useStatus", "1");
            }
            // group skips empty shops, so there is always a first item. It gives the order's
            // title, picture and price, while number is the total units over all lines.
            JsonObject first = orderItems.get(0).getAsJsonObject();
            o.add("orderItem", orderItems);
            o.addProperty("title", text(first, "title"));
            o.addProperty("picPath", text(first, "picPath"));
            o.addProperty("price", text(first, "price"));
            o.addProperty("number", String.valueOf(count));
            o.addProperty("virtualProductId", text(first, "productId"));
            // Usage fields of virtual goods are copied from the first product when that product
            // has them.
            JsonObject p = product(text(first, "productId"));
            for (String key : new String[] {"validDate", "usevalidDate", "useTime", "virtualTimeSlot", "useRule"})
                if (p.has(key))
                    o.add(key, p.get(key));
            Store.list("orders").add(o);
            ids.append(ids.length() == 0 ? "" : ",").append(id);
            if (firstNumber == null)
                firstNumber = text(o, "orderNumber");
        }
        // The pending entry is removed only after every shop's order has been stored.
        Store.list("tempOrders").remove(temp);
        JsonObject reply = Req.ok("订单提交成功");
        JsonObject result = new JsonObject();
        // outIds carries the first order's number, while ids lists every new order id joined with
        // commas.
        result.addProperty("orderNumber", firstNumber);
        result.addProperty("remainTime", "1800");
        reply.add("outIds", result);
        reply.addProperty("ids", ids.toString());
        return reply;
    }

    private static boolean matches(JsonObject o, String status, boolean virtual) {
        String s = text(o, "status"), refund = text(o, "refundStatus");
        // The refund tab (5) ignores status for both kinds and shows any order whose refundStatus
        // is not 0.
        if ("5".equals(status))
            return !"0".equals(refund);
        if (virtual)
            return "0".equals(status) || "-2".equals(status) || "".equals(status) || status.equals(text(o, "virtualStatus"));
        // For goods orders, 4 selects stored status 0, while 1 and 2 match themselves. Any other
        // value, including -2, shows everything except cancelled (-1).
        switch (status) {
            case "4":
                return "0".equals(s);
            case "1":
            case "2":
                return status.equals(s);
            default:
                return !"-1".equals(s);
        }
    }

    private static JsonObject order(String memberId, String id) {
        // Throws unless the order id belongs to this member.
        for (JsonElement e : Store.where("orders", "id", id))
            if (text(e.getAsJsonObject(), "memberId").equals(memberId))
                return e.getAsJsonObject();
        throw new IllegalArgumentException("订单不存在");
    }

    private static JsonObject unpaid(Req r) {
        JsonObject o = order(r.str("memberId"), r.str("orderId"));
        // Only unpaid orders of type 1 get pay parameters; any other order throws.
        if (!"0".equals(text(o, "status")) || o.get("type").getAsInt() != 1)
            throw new IllegalArgumentException("订单无需支付");
        return o;
    }

    /** The server's signature of a payment string (a stand-in for the merchant's RSA key). */
    /** A member's coupon with its template's fields; with issued, couponId is the member's coupon. */
    private static JsonObject coupon(JsonObject mine, boolean issued) {
        // The template must exist: a member coupon whose couponId has no template makes this
        // throw. money repeats couponPrice.
        JsonObject c = Store.find("buyCoupons", "couponId", text(mine, "couponId")).deepCopy();
        c.addProperty("useStatus", text(mine, "useStatus"));
        if (issued)
            c.addProperty("couponId", text(mine, "id"));
        c.addProperty("money", text(c, "couponPrice"));
        return c;
    }

    private static boolean claimed(String memberId, String couponId) {
        // True once the member holds any coupon of this template, whether used or not.
        for (JsonElement e : Store.where("memberCoupons", "memberId", memberId))
            if (text(e.getAsJsonObject(), "couponId").equals(couponId))
                return true;
        return false;
    }

    private static JsonObject addressOf(String memberId, String id) {
        // Returns null rather than throwing when the id is unknown or belongs to another member.
        for (JsonElement e : Store.where("addresses", "id", id))
            if (text(e.getAsJsonObject(), "memberId").equals(memberId))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject address(JsonObject a) {
        // The stored address stays unchanged; the copy adds the joined address field.
        JsonObject o = a.deepCopy();
        o.addProperty("address", text(a, "address1") + text(a, "address2"));
        return o;
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("newsId", text(c, "productId"));
        // pid in the reply is replaced by the comment's own id, and newsId by its product. strType
        // is decided from the stored pid: 1 for a top-level comment, 2 for a reply.
        o.addProperty("pid", text(c, "id"));
        o.addProperty("strType", text(c, "pid").isEmpty() ? "1" : "2");
        JsonObject user = Store.find("users", "userId", text(c, "userId"));
        o.addProperty("picUrl", user == null ? "" : text(user, "headFace"));
        return o;
    }

    private static String money(BigDecimal b) {
        // Two decimals, rounded half up, in plain notation. Example: 0.005 becomes 0.01 and 1E+2
        // becomes 100.00.
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
