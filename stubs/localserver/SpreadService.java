/*
 * Part of the local stand-in server (see LocalServer.java): the referral programme (spread.ws),
 * over the seed data/spread.json: promoters and their team ("users" with spreadParent, the
 * recruiter's userId; spreadPoints, the balance, which FunService's getSpreadPoint / becomeSpread
 * of the personal centre share; loginDaysAgo, devotePoints), "spreadSettings" (one item: memberType
 * (team levels shown), spreadTxt, withdrawPrivilege, activeRequestTime (days after which a level-1
 * member is inactive), changeRatio (points a yuan)), "spreadGrades" {gradeName, minPoint,
 * discountRate (10 = none), privileges}, "spreadCategories", "spreadProducts" {productId,
 * categoryId, recommend, isNew, isNewExclusive, pointsPrice, soldCount, saleRestrict},
 * "spreadBanners", and the member's "spreadPointHistory" {memberId, type 2 earned / 3 withdrawn /
 * 4 used, operaPoints, totalPoint, createTime, flowStatus}, "spreadOrders", "spreadAccounts",
 * "spreadWithdrawals". A grade is reached by the points earned in all (type 2).
 *  - getSpreadPersonCenter {memberId}: name, avatar, grade, points, memberType, members of levels
 *    1-3, spreadTxt, spreadUrl / baikeUrl (URL-encoded pages), productCount, goodsRecommendList.
 *  - spreadMall: goodsRecommendList, galleryList; spreadLookAroundList: 4 products at random;
 *    spreadMallClassifyList: categoryList; getSpreadProductList {categoryId ("-1" new, "-2" new
 *    member's), type (2 by points, 3 by sales, else by id), currPage, pageSize}:
 *    {"list": {"count", "productList"}}.
 *  - exchangeSpreadProductDetail {memberId, productId}: price, the grade's discount, saleRestrict;
 *    exchangeSpreadProduct {productNum, contactPerson, contactPhone, receiveAddress}: takes the
 *    points (refused when short) and adds an order (status 0). exchangeRecordList;
 *    operationSpreadOrder {orderId, type 1 delete (cancelled or done) / 2 receipt (sent) / 3 cancel
 *    (waiting; the points come back, a type 4 entry +n)}.
 *  - getMyPointDetail: points, isWithdrawPrivilege, getPointsUrl; pointsHistory {type 1 all, 2, 3,
 *    4}: this month's totals, "list" and "count".
 *  - withdrawDetail: canWithdrawPoints, the bound account, phone, ruleUrl, changeRatio;
 *    applyWithdraw {points, receivablesAccountId}: refused above the balance, else takes the points
 *    (a withdrawal under review); withdrawRecord; bindingAccount {withdrawAccountId (the bound one
 *    to change, "" for a first), withdrawAccount (a phone), realName, smsCode}: the code sms.ws sendSMS {phone, verifyCode =
 *    md5(phone padded with 0 to 11 digits + appId)} sent to that phone (printed
 *    "localserver: SMS to <phone>: <code>", like PersionService's; waitTime 1 minute).
 *  - getSpreadLevelDetail: grade, points, next grade, privileges of both. getMyMemberList
 *    {memberLevel 1-3, or -1 the inactive level-1 members}: memberList, count, unActiveMemberNum,
 *    activeRequestTime.
 *  - http spread_page.action?page=spread|join|baike|product|points|rule|grade: the pages; the
 *    spread page links url-spread:<URL-encoded join page>, the points page url-spreadmall:.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static localserver.Store.num;
import static localserver.Store.text;

final class SpreadService {

    private SpreadService() {
    }

    static void register() {
        Store.load("spread");

        LocalServer.ws("spread", "getSpreadPersonCenter", r -> {
            JsonObject user = promoter(r);
            JsonObject settings = settings();
            JsonObject reply = Req.ok("成功");
            reply.addProperty("userName", text(user, "nickName"));
            reply.addProperty("avatarUrl", text(user, "headFace"));
            reply.addProperty("gradeName", text(grade(user, 0), "gradeName"));
            reply.addProperty("points", String.valueOf(num(user, "spreadPoints")));
            reply.add("memberType", settings.get("memberType"));
            for (int level = 1; level <= 3; level++)
                reply.addProperty(new String[] {"oneNumber", "twoNumber", "threeNumber"}[level - 1], String.valueOf(team(user, level).size()));
            reply.add("spreadTxt", settings.get("spreadTxt"));
            reply.addProperty("spreadUrl", page("spread&memberId=" + text(user, "userId")));
            reply.addProperty("baikeUrl", page("baike"));
            reply.addProperty("productCount", Store.list("spreadProducts").size());
            reply.add("goodsRecommendList", products("recommend", "1"));
            return reply;
        });

        // 佣金商城
        LocalServer.ws("spread", "spreadMall", r -> {
            JsonObject reply = Req.ok("成功");
            reply.add("goodsRecommendList", products("recommend", "1"));
            reply.add("galleryList", Store.list("spreadBanners"));
            return reply;
        });
        LocalServer.ws("spread", "spreadLookAroundList", r -> {
            List<JsonElement> all = new ArrayList<>();
            Store.list("spreadProducts").forEach(all::add);
            Collections.shuffle(all);
            JsonArray list = new JsonArray();
            for (JsonElement e : all.subList(0, Math.min(4, all.size())))
                list.add(product(e.getAsJsonObject()));
            JsonObject reply = Req.ok("成功");
            reply.add("lookAroundList", list);
            return reply;
        });
        LocalServer.ws("spread", "spreadMallClassifyList", r -> {
            JsonObject reply = Req.ok("成功");
            reply.add("categoryList", Store.list("spreadCategories"));
            return reply;
        });
        LocalServer.ws("spread", "getSpreadProductList", r -> {
            String categoryId = r.str("categoryId", ""), type = r.str("type", "0");
            JsonArray found = "-1".equals(categoryId) ? products("isNew", "1")
                    : "-2".equals(categoryId) ? products("isNewExclusive", "1") : products("categoryId", categoryId);
            List<JsonElement> sorted = new ArrayList<>();
            found.forEach(sorted::add);
            if ("2".equals(type) || "3".equals(type))
                sorted.sort(Comparator.comparingInt((JsonElement e) -> num(e.getAsJsonObject(), "2".equals(type) ? "pointsPrice" : "soldCount")).reversed());
            JsonArray items = new JsonArray();
            sorted.forEach(items::add);
            JsonObject list = new JsonObject();
            list.addProperty("count", String.valueOf(items.size()));
            list.add("productList", r.page(items));
            JsonObject reply = Req.ok("成功");
            reply.add("list", list);
            return reply;
        });

        // 兑换
        LocalServer.ws("spread", "exchangeSpreadProductDetail", r -> {
            JsonObject user = promoter(r), product = productOf(r);
            float rate = grade(user, 0).get("discountRate").getAsFloat();
            int price = num(product, "pointsPrice");
            int pay = cost(price, 1, rate);
            JsonObject reply = Req.ok("成功");
            reply.add("productName", product.get("productName"));
            reply.addProperty("pointsPrice", price);
            reply.addProperty("payPrice", String.valueOf(pay));
            reply.add("picPath", product.get("picUrl"));
            reply.addProperty("haveDiscount", rate < 10 ? "1" : "0");
            reply.addProperty("discountPoints", String.valueOf(price - pay));
            reply.addProperty("discountRate", rate);
            reply.add("saleRestrict", product.get("saleRestrict"));
            return reply;
        });
        LocalServer.ws("spread", "exchangeSpreadProduct", r -> {
            JsonObject user = promoter(r), product = productOf(r);
            int count = r.num("productNum", 0);
            if (count <= 0 || count > num(product, "saleRestrict"))
                return Req.fail("最多可兑换" + num(product, "saleRestrict") + "件");
            String address = r.str("receiveAddress");
            int points = cost(num(product, "pointsPrice"), count, grade(user, 0).get("discountRate").getAsFloat());
            if (points > num(user, "spreadPoints"))
                return Req.fail("佣金点不足，还差" + (points - num(user, "spreadPoints")) + "点");
            history(user, "4", -points, "兑换" + text(product, "productName"));
            product.addProperty("soldCount", num(product, "soldCount") + count);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", Store.newId());
            order.addProperty("number", "订单号：" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.get("orderId").getAsString());
            order.addProperty("memberId", text(user, "userId"));
            order.add("productName", product.get("productName"));
            order.addProperty("productCount", String.valueOf(count));
            order.addProperty("points", points + "佣金点");
            order.addProperty("pointsValue", points);
            order.addProperty("status", "0");
            order.addProperty("createTime", now());
            order.add("picUrl", product.get("picUrl"));
            order.addProperty("contactPerson", r.str("contactPerson"));
            order.addProperty("contactPhone", r.str("contactPhone"));
            order.addProperty("receiveAddress", address);
            Store.list("spreadOrders").add(order);
            return Req.ok("兑换成功");
        });
        LocalServer.ws("spread", "exchangeRecordList", r -> r.pageReply(newestFirst(Store.where("spreadOrders", "memberId", r.str("memberId"))), "exchangeRecordList"));
        LocalServer.ws("spread", "operationSpreadOrder", r -> {
            JsonObject user = promoter(r);
            JsonObject order = null;
            for (JsonElement e : Store.where("spreadOrders", "memberId", text(user, "userId")))
                if (r.str("orderId").equals(text(e.getAsJsonObject(), "orderId")))
                    order = e.getAsJsonObject();
            if (order == null)
                return Req.fail("没有这个订单");
            String type = r.str("type"), status = text(order, "status");
            if ("1".equals(type) && ("-1".equals(status) || "3".equals(status))) {
                Store.list("spreadOrders").remove(order);
                return Req.ok("订单删除成功");
            }
            if ("2".equals(type) && "2".equals(status)) {
                order.addProperty("status", "3");
                return Req.ok("订单确认成功");
            }
            if ("3".equals(type) && ("0".equals(status) || "1".equals(status))) {
                order.addProperty("status", "-1");
                history(user, "4", num(order, "pointsValue"), "取消兑换返还");
                return Req.ok("订单取消成功");
            }
            return Req.fail("订单当前状态不能这样操作");
        });

        // 佣金与提现
        LocalServer.ws("spread", "getMyPointDetail", r -> {
            JsonObject user = promoter(r);
            JsonObject reply = Req.ok("成功");
            reply.addProperty("points", String.valueOf(num(user, "spreadPoints")));
            reply.add("isWithdrawPrivilege", settings().get("withdrawPrivilege"));
            reply.addProperty("getPointsUrl", page("points"));
            return reply;
        });
        LocalServer.ws("spread", "pointsHistory", r -> {
            String type = r.str("type", "1");
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            int[] monthTotals = new int[5];
            JsonArray items = new JsonArray();
            for (JsonElement e : newestFirst(Store.where("spreadPointHistory", "memberId", promoter(r).get("userId").getAsString()))) {
                JsonObject h = e.getAsJsonObject();
                if (text(h, "createTime").startsWith(month)) // used and withdrawn count as spent, a return as less spent
                    monthTotals[num(h, "type")] += ("2".equals(text(h, "type")) ? 1 : -1) * Integer.parseInt(text(h, "operaPoints"));
                if ("1".equals(type) || type.equals(text(h, "type")))
                    items.add(h);
            }
            JsonObject reply = r.pageReply(items, "list");
            reply.addProperty("monthGetPoint", String.valueOf(monthTotals[2]));
            reply.addProperty("monthWithdrawPoint", String.valueOf(monthTotals[3]));
            reply.addProperty("monthUsePoint", String.valueOf(monthTotals[4]));
            return reply;
        });
        LocalServer.ws("spread", "withdrawDetail", r -> {
            JsonObject user = promoter(r);
            JsonObject account = Store.find("spreadAccounts", "memberId", text(user, "userId"));
            JsonObject reply = Req.ok("成功");
            reply.addProperty("canWithdrawPoints", num(user, "spreadPoints"));
            if (account != null) {
                reply.add("withdrawAccountId", account.get("withdrawAccountId"));
                reply.add("withdrawAccount", account.get("withdrawAccount"));
            }
            reply.add("phone", user.get("phone"));
            reply.addProperty("ruleUrl", page("rule"));
            reply.add("changeRatio", settings().get("changeRatio"));
            return reply;
        });
        LocalServer.ws("spread", "applyWithdraw", r -> {
            JsonObject user = promoter(r);
            JsonObject account = Store.find("spreadAccounts", "memberId", text(user, "userId"));
            if (account == null || !text(account, "withdrawAccountId").equals(r.str("receivablesAccountId", "")))
                return Req.fail("请先绑定收款账号");
            int points = r.num("points", 0);
            if (points <= 0)
                return Req.fail("请填写提取点数");
            if (points > num(user, "spreadPoints"))
                return Req.fail("提取点数超过可提现佣金点" + num(user, "spreadPoints"));
            history(user, "3", -points, "佣金提现");
            JsonObject w = new JsonObject();
            w.addProperty("memberId", text(user, "userId"));
            w.addProperty("title", "提现到" + text(account, "withdrawAccount"));
            w.addProperty("createTime", now());
            w.addProperty("withdrawPrice", String.format("%.2f", points / settings().get("changeRatio").getAsDouble()));
            w.addProperty("status", "1");
            w.addProperty("statusName", "审核中");
            Store.list("spreadWithdrawals").add(w);
            return Req.ok("申请提现成功");
        });
        LocalServer.ws("spread", "withdrawRecord", r -> r.pageReply(newestFirst(Store.where("spreadWithdrawals", "memberId", r.str("memberId"))), "withdrawRecordList"));
        LocalServer.ws("spread", "bindingAccount", r -> {
            JsonObject user = promoter(r);
            String phone = r.str("withdrawAccount"), name = r.str("realName");
            JsonObject code = null;
            for (JsonElement e : Store.where("smsCodes", "phone", phone))
                if ("spread".equals(text(e.getAsJsonObject(), "type")) && r.str("smsCode", "").equals(text(e.getAsJsonObject(), "code")))
                    code = e.getAsJsonObject();
            if (code == null)
                return Req.fail("验证码错误");
            JsonObject account = Store.find("spreadAccounts", "memberId", text(user, "userId"));
            String id = r.str("withdrawAccountId", "");
            if (!id.isEmpty() && (account == null || !id.equals(text(account, "withdrawAccountId"))))
                return Req.fail("收款账号不存在");
            Store.list("smsCodes").remove(code);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("withdrawAccountId", Store.newId());
                account.addProperty("memberId", text(user, "userId"));
                Store.list("spreadAccounts").add(account);
            }
            account.addProperty("withdrawAccount", phone);
            account.addProperty("realName", name);
            account.addProperty("withdrawType", r.str("withdrawType", "1"));
            return Req.ok("绑定成功");
        });
        LocalServer.ws("sms", "sendSMS", r -> {
            String phone = r.str("phone");
            StringBuilder padded = new StringBuilder(phone);
            while (padded.length() < 11)
                padded.append('0');
            if (!md5(padded + r.str("appId", "")).equals(r.str("verifyCode", "")))
                return Req.fail("校验码错误");
            JsonObject c = new JsonObject();
            c.addProperty("phone", phone);
            c.addProperty("type", "spread");
            c.addProperty("code", String.valueOf(100000 + (int) (Math.random() * 900000)));
            Store.list("smsCodes").add(c);
            // The code is only printed to this server's console and kept in smsCodes, where
            // bindingAccount matches it by phone and type "spread"; no text message reaches the
            // phone, unlike a real SMS service, which delivers the code to it.
            System.out.println("localserver: SMS to " + phone + ": " + text(c, "code"));
            JsonObject reply = Req.ok("验证码已发送");
            reply.addProperty("waitTime", 1);
            return reply;
        });

        // 等级与会员
        LocalServer.ws("spread", "getSpreadLevelDetail", r -> {
            JsonObject user = promoter(r), grade = grade(user, 0), next = grade(user, 1);
            int earned = earned(user);
            JsonObject reply = Req.ok("成功");
            reply.add("currentGradeName", grade.get("gradeName"));
            reply.addProperty("currentPoint", earned);
            reply.addProperty("nextPoint", next == null ? 0 : num(next, "minPoint"));
            reply.addProperty("nextGradeName", next == null ? "" : text(next, "gradeName"));
            reply.addProperty("gradeText", next == null ? "已是最高等级" : "再获得" + (num(next, "minPoint") - earned) + "佣金点可升级为" + text(next, "gradeName"));
            reply.addProperty("gradeDetailUrl", page("grade"));
            reply.add("privilegeList", grade.get("privileges"));
            reply.add("nextLevelPrivilegeList", next == null ? new JsonArray() : next.get("privileges"));
            return reply;
        });
        LocalServer.ws("spread", "getMyMemberList", r -> {
            JsonObject user = promoter(r);
            int days = settings().get("activeRequestTime").getAsInt();
            int level = r.num("memberLevel", 1);
            JsonArray inactive = new JsonArray(), rows = new JsonArray();
            for (JsonElement e : team(user, 1))
                if (num(e.getAsJsonObject(), "loginDaysAgo") > days)
                    inactive.add(e);
            for (JsonElement e : level == -1 ? inactive : team(user, level)) {
                JsonObject m = e.getAsJsonObject(), row = new JsonObject();
                row.add("avatarUrl", m.get("headFace"));
                row.add("name", m.get("nickName"));
                row.addProperty("gradeName", "1".equals(text(m, "isSpread")) ? text(grade(m, 0), "gradeName") : "");
                row.addProperty("lastLogin", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - num(m, "loginDaysAgo") * 86400000L)));
                row.addProperty("devotePoints", String.valueOf(num(m, "devotePoints")));
                row.addProperty("spreadNumber", String.valueOf(team(m, 1).size()));
                rows.add(row);
            }
            JsonObject reply = r.pageReply(rows, "memberList");
            reply.addProperty("unActiveMemberNum", String.valueOf(inactive.size()));
            reply.addProperty("activeRequestTime", String.valueOf(days));
            return reply;
        });

        // 推广页面
        LocalServer.http("spread_page.action", r -> {
            String page = r.str("page");
            StringBuilder body = new StringBuilder();
            if ("spread".equals(page)) {
                String join = Store.base + "/spread_page.action?page=join&from=" + r.str("memberId", "");
                body.append("<h3>").append(text(settings(), "spreadTxt")).append("</h3><p>邀请好友注册成为会员，好友消费您即可获得佣金点。</p>")
                        .append("<a href=\"url-spread:").append(encode(join)).append("\">分享我的推广链接</a>");
            } else if ("join".equals(page)) {
                JsonObject from = Store.find("users", "userId", r.str("from", ""));
                body.append("<h3>").append(from == null ? "" : text(from, "nickName")).append("邀请您加入</h3><p>下载注册即成为会员。</p>");
            } else if ("product".equals(page)) {
                JsonObject product = productOf(r);
                body.append("<h3>").append(text(product, "productName")).append("</h3><p>").append(text(product, "productMsg"))
                        .append("</p><p>").append(num(product, "pointsPrice")).append("佣金点</p>");
            } else if ("points".equals(page)) {
                body.append("<h3>如何获得佣金点</h3><p>推广的会员消费后，您按等级获得佣金点。</p><a href=\"url-spreadmall:\">去佣金商城兑换商品</a>");
            } else if ("rule".equals(page)) {
                body.append("<h3>提现规则&amp;流程</h3><p>").append(text(settings(), "changeRatio")).append("佣金点可提现1元，提交后等待审核打款。</p>");
            } else if ("grade".equals(page)) {
                body.append("<h3>等级说明</h3>");
                for (JsonElement e : Store.list("spreadGrades"))
                    body.append("<p>").append(text(e.getAsJsonObject(), "gradeName")).append("：累计获得").append(num(e.getAsJsonObject(), "minPoint")).append("佣金点</p>");
            } else {
                body.append("<h3>推广百科</h3><p>推广员通过分享推广链接发展会员，会员消费后推广员获得佣金点，佣金点可兑换商品或提现。</p>");
            }
            return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        });
    }

    /** The member, who must be a promoter. */
    private static JsonObject promoter(Req r) {
        JsonObject user = Store.find("users", "userId", r.str("memberId"));
        if (user == null)
            throw new IllegalArgumentException("用户不存在");
        if (!"1".equals(text(user, "isSpread")))
            throw new IllegalArgumentException("您还不是推广员");
        return user;
    }

    private static JsonObject settings() {
        return Store.list("spreadSettings").get(0).getAsJsonObject();
    }

    /** The member's grade (step 0) or the next one (step 1; null at the top). */
    private static JsonObject grade(JsonObject user, int step) {
        JsonArray grades = Store.list("spreadGrades");
        int i = 0, earned = earned(user);
        while (i + 1 < grades.size() && num(grades.get(i + 1).getAsJsonObject(), "minPoint") <= earned)
            i++;
        return i + step < grades.size() ? grades.get(i + step).getAsJsonObject() : null;
    }

    private static int earned(JsonObject user) {
        int sum = 0;
        for (JsonElement e : Store.where("spreadPointHistory", "memberId", text(user, "userId")))
            if ("2".equals(text(e.getAsJsonObject(), "type")))
                sum += Integer.parseInt(text(e.getAsJsonObject(), "operaPoints"));
        return sum;
    }

    /** The members the user recruited, level 1 directly, level 2 through them, and so on. */
    private static JsonArray team(JsonObject user, int level) {
        JsonArray members = Store.where("users", "spreadParent", text(user, "userId"));
        if (level <= 1)
            return members;
        JsonArray deeper = new JsonArray();
        for (JsonElement e : members)
            deeper.addAll(team(e.getAsJsonObject(), level - 1));
        return deeper;
    }

    /** Adds points (negative: takes them) with a history entry. */
    private static void history(JsonObject user, String type, int points, String what) {
        int total = num(user, "spreadPoints") + points;
        user.addProperty("spreadPoints", total);
        JsonObject h = new JsonObject();
        h.addProperty("memberId", text(user, "userId"));
        h.addProperty("type", type);
        h.addProperty("operaPoints", (points > 0 ? "+" : "") + points);
        h.addProperty("totalPoint", String.valueOf(total));
        h.addProperty("createTime", now());
        h.addProperty("flowStatus", what);
        Store.list("spreadPointHistory").add(h);
    }

    /** Points for count items at the grade's discount rate (10 = full price), rounded up. */
    private static int cost(int price, int count, float rate) {
        return (int) Math.ceil(price * count * rate / 10f);
    }

    private static JsonObject productOf(Req r) {
        JsonObject product = Store.find("spreadProducts", "productId", r.str("productId"));
        if (product == null)
            throw new IllegalArgumentException("没有这个商品");
        return product;
    }

    private static JsonArray products(String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("spreadProducts", key, value))
            out.add(product(e.getAsJsonObject()));
        return out;
    }

    /** A product as the lists read it: its page URL (URL-encoded) and its picture under both names. */
    private static JsonObject product(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("productUrl", page("product&productId=" + text(p, "productId")));
        o.add("picPath", p.get("picUrl"));
        return o;
    }

    /** Items by createTime, newest first (a copy). */
    private static JsonArray newestFirst(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort(Comparator.comparing((JsonElement e) -> text(e.getAsJsonObject(), "createTime")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The URL-encoded address of a spread page. */
    private static String page(String query) {
        return encode(Store.base + "/spread_page.action?page=" + query);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
