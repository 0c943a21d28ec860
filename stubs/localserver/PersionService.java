/*
 * Part of the local stand-in server (see LocalServer.java): accounts, over the seed
 * data/persion.json. Users are the collection "users" (key "userId"); replies carry a user as
 * the app's BuyLoginVo reads it (id, phone, nickName, sex, signName, email, headFace, token,
 * userPowerLevel). Picture codes and SMS codes are printed on the server's output
 * ("localserver: picture code 1234", "localserver: SMS to 13800000000: 123456") and kept in the
 * collections "imageCodes" {code} and "smsCodes" {phone, type, code}; each is good once.
 *  - member.ws getCode: a new picture code, drawn into a PNG served under /files/upload/
 *    ("codePngUrl").
 *  - member.ws login {phone, password}; sms.ws smsLogin {phone, password}: the user, with
 *    "nickNameRight" "1" while the nickname is empty and "phoneState" "1" while the phone is not
 *    verified (smsLogin then sends an SMS code of type "1").
 *  - sms.ws getLoginSmsCode {phone, imageCode, type, verifyCode = md5(phone + appId)}: an SMS code
 *    of that type ("1" login, "2" bind, "3" change phone); sendSmsCode {phone, type, verifyCode}:
 *    the same without a picture code, type "4" register (phone not yet used) or "5" find
 *    password (phone registered).
 *  - sms.ws operationWithSmsCode {memberId, phone, smsCode, type, bindingType, openId}: checks
 *    the code; type 1 logs the phone's user in (a new user for a new phone), type 2 binds the
 *    third-party openId to the phone's user, type 3 moves the member to the new phone.
 *  - member.ws register {phone, password, nickName, sex, email, imageCode, smsCode (optional,
 *    type 4)}: a new user; retFlag "2" when the phone is registered already.
 *  - member.ws findPassword {phone, email}: a new password, "mailed" (printed) to the email;
 *    findPasswordBySms {phone, smsCode (type 5), password}: sets the password.
 *  - member.ws checkOpenId {type 1 WeChat / 2 QQ / 3 Weibo, openId}: "isOpenIdExist" "1" with the
 *    user when a user has bound it; thirdAccountBindingState {memberId}; bingdingAccount
 *    {memberId, openId, type}; unbindAccount {memberId, type}.
 *  - member.ws validateAccountPassword {memberId, phone, password}; fixNickName {memberId,
 *    nickName}; getMemberInfo {memberId}: the user; updateSex {memberId, sex "0"/"1"}.
 *  - member.ws shareAddIntegral {memberId}: one more point ("integral") for a share;
 *    getMiniAppInfo {miniAppId, targetUrl}: the mini program page ("pageUrl") that shows the URL.
 *  - tieba.ws getMyTopicList {memberId}: the user's forum topics (collection "topics"
 *    {memberId, topicId, tiebaId, title}) under "item".
 *  The chat account a login registers (openfire.ws userRegister) is XmppService's.
 *  - member.ws getCollectionList {memberId, collectionType 1..9, currPage, pageSize}: a page of
 *    the user's favourites of that type (under "item", "itemList", "filterHotelList" or
 *    "collectionLiveList" by type, with "count"); cancelCollection {memberId, collectionType, id}. Favourites are the
 *    collection "favourites" {memberId, collectionType, id, item}: item is the list row as the
 *    favourites screen reads it (the row's id key, e.g. "productId", is filled from the entry's
 *    id when the row lacks it). An area whose screens add a favourite adds such an entry
 *    (collectionType: 1 news, 2 product, 3 shop, 4 forum topic, 5 paid content, 6 info post,
 *    7 hotel, 8 live service, 9 live-service shop).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

final class PersionService {

    private static final Random RANDOM = new Random();
    private static final String[] OPEN_ID_KEYS = {null, "wxOpenId", "qqOpenId", "wbOpenId"};
    /** The key of a favourites page by collectionType, as the favourites screen reads it. */
    private static final String[] LIST_KEYS = {null, "item", "item", "item", "item", "itemList", "itemList",
            "filterHotelList", "collectionLiveList", "collectionLiveList"};
    /** The id key of a favourites row by collectionType; a row without it gets the favourite's id there. */
    private static final String[] ID_KEYS = {null, "newsId", "productId", "shopId", "topicId", "readId", "infoReleaseId",
            "shopId", "serviceId", "shopId"};

    private PersionService() {
    }

    static void register() {
        Store.load("persion");
        LocalServer.ws("member", "getCode", r -> {
            String code = digits(4);
            JsonObject c = new JsonObject();
            c.addProperty("code", code);
            Store.list("imageCodes").add(c);
            System.out.println("localserver: picture code " + code);
            JsonObject reply = Req.ok("成功");
            reply.addProperty("codePngUrl", Store.saveUpload("code.png", png(code)));
            return reply;
        });
        LocalServer.ws("member", "login", r -> login(r, false));
        LocalServer.ws("sms", "smsLogin", r -> login(r, true));
        LocalServer.ws("sms", "getLoginSmsCode", r -> {
            if (!useImageCode(r.str("imageCode", "")))
                return Req.fail("图片验证码错误");
            return sendSms(r);
        });
        LocalServer.ws("sms", "sendSmsCode", PersionService::sendSms);
        LocalServer.ws("sms", "operationWithSmsCode", r -> {
            String phone = r.str("phone"), type = r.str("type");
            if (!useSmsCode(phone, type, r.str("smsCode", "")))
                return Req.fail("短信验证码错误");
            JsonObject user;
            if ("3".equals(type)) {
                user = user(r.str("memberId"));
                user.addProperty("phone", phone);
            } else {
                user = Store.find("users", "phone", phone);
                if (user == null)
                    user = newUser(phone, "", "", "0", "");
                if ("2".equals(type)) {
                    String fail = bind(user, r.str("bindingType"), r.str("openId"));
                    if (fail != null)
                        return Req.fail(fail);
                }
            }
            user.addProperty("phoneState", "0");
            return withUser(Req.ok("验证成功"), user);
        });
        LocalServer.ws("member", "register", r -> {
            String phone = r.str("phone");
            if (Store.find("users", "phone", phone) != null) {
                JsonObject o = Req.ok("该手机号已注册");
                o.addProperty("retFlag", "2");
                return o;
            }
            if (!useImageCode(r.str("imageCode", "")))
                return Req.fail("图片验证码错误");
            String sms = r.str("smsCode", "");
            if (!sms.isEmpty() && !useSmsCode(phone, "4", sms))
                return Req.fail("短信验证码错误");
            JsonObject user = newUser(phone, r.str("password"), r.str("nickName"), r.str("sex", "0"), r.str("email", ""));
            user.addProperty("phoneState", sms.isEmpty() ? "1" : "0");
            return withUser(Req.ok("注册成功"), user);
        });
        LocalServer.ws("member", "findPassword", r -> {
            JsonObject user = Store.find("users", "phone", r.str("phone"));
            String email = r.str("email");
            if (user == null || !email.equalsIgnoreCase(user.get("email").getAsString()))
                return Req.fail("手机号与注册邮箱不符");
            String password = digits(6);
            user.addProperty("password", password);
            System.out.println("localserver: mail to " + email + ": new password " + password);
            return Req.ok("新密码已发送到您的邮箱");
        });
        LocalServer.ws("member", "findPasswordBySms", r -> {
            String phone = r.str("phone");
            JsonObject user = Store.find("users", "phone", phone);
            if (user == null)
                return Req.fail("该手机号未注册");
            if (!useSmsCode(phone, "5", r.str("smsCode", "")))
                return Req.fail("短信验证码错误");
            user.addProperty("password", r.str("password"));
            return Req.ok("密码已重置");
        });
        LocalServer.ws("member", "checkOpenId", r -> {
            JsonObject user = Store.find("users", openIdKey(r.str("type")), r.str("openId"));
            JsonObject reply = Req.ok("成功");
            reply.addProperty("isOpenIdExist", user == null ? "0" : "1");
            return user == null ? reply : withUser(reply, user);
        });
        LocalServer.ws("member", "thirdAccountBindingState", r -> {
            JsonObject user = user(r.str("memberId"));
            JsonObject reply = Req.ok("成功");
            reply.add("bindingPhone", user.get("phone"));
            reply.addProperty("isBindingWX", bound(user, "wxOpenId"));
            reply.addProperty("isBindingQQ", bound(user, "qqOpenId"));
            reply.addProperty("isBindingWB", bound(user, "wbOpenId"));
            return reply;
        });
        LocalServer.ws("member", "bingdingAccount", r -> {
            String fail = bind(user(r.str("memberId")), r.str("type"), r.str("openId"));
            return fail == null ? Req.ok("绑定成功") : Req.fail(fail);
        });
        LocalServer.ws("member", "unbindAccount", r -> {
            JsonObject user = user(r.str("memberId"));
            String key = openIdKey(r.str("type"));
            if (!"1".equals(bound(user, key)))
                return Req.fail("该账号未绑定");
            user.remove(key);
            return Req.ok("解绑成功");
        });
        LocalServer.ws("member", "validateAccountPassword", r -> {
            JsonObject user = user(r.str("memberId"));
            if (!r.str("phone", "").equals(user.get("phone").getAsString())
                    || !r.str("password", "").equals(user.get("password").getAsString()))
                return Req.fail("手机号或密码错误");
            return Req.ok("验证成功");
        });
        LocalServer.ws("member", "fixNickName", r -> {
            user(r.str("memberId")).addProperty("nickName", r.str("nickName"));
            return Req.ok("昵称修改成功");
        });
        LocalServer.ws("member", "getMemberInfo", r -> withUser(Req.ok("成功"), user(r.str("memberId"))));
        LocalServer.ws("member", "updateSex", r -> {
            String sex = r.str("sex");
            if (!"0".equals(sex) && !"1".equals(sex))
                return Req.fail("性别错误");
            user(r.str("memberId")).addProperty("sex", sex);
            return Req.ok("修改成功");
        });
        LocalServer.ws("member", "shareAddIntegral", r -> {
            JsonObject user = user(r.str("memberId"));
            user.addProperty("integral", (user.has("integral") ? user.get("integral").getAsInt() : 0) + 1);
            JsonObject reply = Req.ok("积分增加");
            reply.add("integral", user.get("integral"));
            return reply;
        });
        LocalServer.ws("member", "getMiniAppInfo", r -> {
            JsonObject reply = Req.ok("成功");
            reply.addProperty("pageUrl", "pages/index/index?url=" + java.net.URLEncoder.encode(r.str("targetUrl"), "UTF-8"));
            return reply;
        });
        LocalServer.ws("tieba", "getMyTopicList", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : Store.where("topics", "memberId", r.str("memberId")))
                items.add(e);
            return r.pageReply(items, "item");
        });
        LocalServer.ws("member", "getCollectionList", r -> {
            JsonArray items = new JsonArray();
            String idKey = ID_KEYS[Integer.parseInt(r.str("collectionType"))];
            for (JsonElement e : favourites(r)) {
                JsonObject item = e.getAsJsonObject().getAsJsonObject("item").deepCopy();
                if (!item.has(idKey))
                    item.add(idKey, e.getAsJsonObject().get("id"));
                items.add(item);
            }
            return r.pageReply(items, LIST_KEYS[Integer.parseInt(r.str("collectionType"))]);
        });
        LocalServer.ws("member", "cancelCollection", r -> {
            String id = r.str("id");
            for (JsonElement e : favourites(r)) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    Store.list("favourites").remove(e);
                    return Req.ok("取消收藏成功");
                }
            }
            return Req.fail("未收藏");
        });
    }

    private static Object login(Req r, boolean sms) {
        JsonObject user = Store.find("users", "phone", r.str("phone"));
        if (user == null)
            return Req.fail("该手机号未注册");
        if (!r.str("password", "").equals(user.get("password").getAsString()))
            return Req.fail("密码错误");
        JsonObject reply = withUser(Req.ok("登录成功"), user);
        reply.addProperty("nickNameRight", user.get("nickName").getAsString().isEmpty() ? "1" : "0");
        reply.add("phoneState", user.get("phoneState"));
        if (sms && "1".equals(user.get("phoneState").getAsString()))
            issueSms(user.get("phone").getAsString(), "1");
        return reply;
    }

    private static Object sendSms(Req r) throws Exception {
        String phone = r.str("phone"), type = r.str("type");
        if (!md5(phone + r.str("appId", "")).equals(r.str("verifyCode", "")))
            return Req.fail("校验码错误");
        JsonObject user = Store.find("users", "phone", phone);
        if (("3".equals(type) || "4".equals(type)) && user != null)
            return Req.fail("该手机号已注册");
        if ("5".equals(type) && user == null)
            return Req.fail("该手机号未注册");
        issueSms(phone, type);
        return Req.ok("验证码已发送");
    }

    private static void issueSms(String phone, String type) {
        String code = digits(6);
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        c.addProperty("type", type);
        c.addProperty("code", code);
        Store.list("smsCodes").add(c);
        System.out.println("localserver: SMS to " + phone + ": " + code);
    }

    private static boolean useSmsCode(String phone, String type, String code) {
        for (JsonElement e : Store.where("smsCodes", "phone", phone)) {
            JsonObject c = e.getAsJsonObject();
            if (type.equals(c.get("type").getAsString()) && code.equals(c.get("code").getAsString()))
                return Store.list("smsCodes").remove(e);
        }
        return false;
    }

    private static boolean useImageCode(String code) {
        JsonObject c = Store.find("imageCodes", "code", code);
        return c != null && Store.list("imageCodes").remove(c);
    }

    private static JsonObject newUser(String phone, String password, String nickName, String sex, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", Store.newId());
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickName", nickName);
        user.addProperty("sex", sex);
        user.addProperty("signName", "");
        user.addProperty("email", email);
        user.addProperty("headFace", Store.base + "/files/img/gray.png");
        user.addProperty("userPowerLevel", "1");
        user.addProperty("phoneState", "0");
        Store.list("users").add(user);
        return user;
    }

    /** The reply with the user's fields (a token is made at the first sign-in). */
    private static JsonObject withUser(JsonObject reply, JsonObject user) {
        if (!user.has("token"))
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        reply.add("id", user.get("userId"));
        for (String k : new String[]{"phone", "nickName", "sex", "signName", "email", "headFace", "token", "userPowerLevel"})
            reply.add(k, user.get(k));
        return reply;
    }

    private static JsonObject user(String userId) {
        JsonObject user = Store.find("users", "userId", userId);
        if (user == null)
            throw new IllegalArgumentException("用户不存在");
        return user;
    }

    private static String openIdKey(String type) {
        int t = Integer.parseInt(type.trim());
        if (t < 1 || t > 3)
            throw new IllegalArgumentException("type " + type);
        return OPEN_ID_KEYS[t];
    }

    private static String bound(JsonObject user, String key) {
        return user.has(key) ? "1" : "0";
    }

    /** Binds the openId of that type to the user; the reason when it can't. */
    private static String bind(JsonObject user, String type, String openId) {
        String key = openIdKey(type);
        JsonObject other = Store.find("users", key, openId);
        if (other != null && other != user)
            return "该账号已绑定其他用户";
        user.addProperty(key, openId);
        return null;
    }

    private static JsonArray favourites(Req r) {
        String type = r.str("collectionType");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.where("favourites", "memberId", r.str("memberId")))
            if (type.equals(e.getAsJsonObject().get("collectionType").getAsString()))
                out.add(e);
        return out;
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++)
            sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    private static byte[] png(String code) throws Exception {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 14, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
