/*
 * Part of the local stand-in server (see LocalServer.java): the pay parameters that the shop,
 * paid content, classified posts, hotel and live services hand out for an unpaid order. Handing
 * them out marks the order "signed"; each area's order-state post pays only a signed order.
 */
package localserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

final class Pay {

    private Pay() {
    }

    /** Alipay: the order string (seller, order number, subject, fee) and its sign. */
    static JsonObject alipay(JsonObject order, String seller, String orderNumber, String subject, String fee) throws Exception {
        String signStr = "partner=\"2088000000000000\"&seller_id=\"" + seller + "\"&out_trade_no=\"" + orderNumber
                + "\"&subject=\"" + subject + "\"&total_fee=\"" + fee + "\"";
        order.addProperty("signed", "1");
        JsonObject reply = Req.ok("成功");
        reply.addProperty("signStr", signStr);
        reply.addProperty("sign", sign(signStr));
        return reply;
    }

    /** WeChat pay: the request parameters for the order number. */
    static JsonObject weixin(JsonObject order, String orderNumber) throws Exception {
        order.addProperty("signed", "1");
        JsonObject reply = Req.ok("成功");
        reply.addProperty("appid", "wx0000000000000000");
        reply.addProperty("partnerid", "1900000109");
        reply.addProperty("prepayid", "wx" + orderNumber);
        reply.addProperty("noncestr", Store.newId());
        reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        reply.addProperty("packageValue", "Sign=WXPay");
        reply.addProperty("sign", sign(orderNumber));
        return reply;
    }

    private static String sign(String s) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }
}
