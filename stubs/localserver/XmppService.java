/*
 * Part of the local stand-in server (see LocalServer.java): chat, over the seed data/xmpp.json.
 * The chat itself runs on a real XMPP server, Prosody from Debian's packages (apt-get install
 * prosody), configured by prosody.cfg.lua beside this file: the server's start starts it on
 * loopback (port: system property cyrenia.xmpp.port, default 5222; domain cyrenia.xmpp.domain,
 * default localhost) with a fresh data folder, creates the service accounts of "xmppServices"
 * and keeps them online; every message they receive or send is kept in "chatlogs".
 * Chat ids are "10800619_<id>_<type>": type 0 an app user, 1 and 2 a shop's service account.
 * Requests name them as local parts or as full ids; both are read.
 *  - openfire.ws userRegister {userId}: the user's chat account, created on the XMPP server by
 *    in-band registration and kept in "xmppUsers" {userId, userJIDUserName, userJIDPassword}.
 *  - member.ws getServiceInfoById {serviceId, userType}: name and head image of a service
 *    account (userType 1, 2) or of an app user (userType 0, from "users").
 *  - openfire.ws getChatlogs {senderJID, receiverJID, startMsgTime}: "msgArray", the 20 newest
 *    messages between the two that are older than startMsgTime (ms), newest first.
 *  - openfire.ws searchUser {keyWord}: "searchList", users whose nickname or id holds the word.
 *  - openfire.ws addOfroster {userJID, friendJID, remark}: a friend request; the friend gets a
 *    chat message of msgType 7 from the user (extension cyrenia:msg: friendName, validate,
 *    headUrl). sureAddFriend {userJID, friendJID}: userJID accepts friendJID's request; both
 *    become friends and friendJID gets msgType 6 from userJID.
 *  - openfire.ws rosterList {jid}: "rosterList", the user's friends; rosterDetail {userJID,
 *    friendJID}; deleteFriend {userJID, friendJID}; updateRemark {userJID, friendJID, remark};
 *    addOrCancelBlack {userJID, friendJID, isBlack 1/0}; blackList {userJID}: "blackList".
 *    Friends are "xmppFriends" {user, friend, remark, black}, one entry per side.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.SimpleIQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.forward.packet.Forwarded;
import org.jivesoftware.smackx.forward.provider.ForwardedProvider;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmppService {

    static final String APP = "10800619";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Online sessions of the service accounts, by local part. */
    private static final Map<String, XMPPTCPConnection> SERVICES = new HashMap<>();
    /** True when userRegister is another area's: the users' chat accounts are then made ahead. */
    private static boolean accountsAhead;

    private XmppService() {
    }

    static void register() {
        Store.load("xmpp");
        try {
            LocalServer.ws("openfire", "userRegister", r -> {
                JsonObject x = chatAccount(r.str("userId"));
                JsonObject reply = Req.ok("成功");
                reply.add("userJIDUserName", x.get("userJIDUserName"));
                reply.add("userJIDPassword", x.get("userJIDPassword"));
                return reply;
            });
        } catch (IllegalStateException e) {
            // another area answers userRegister from "xmppUsers": startXmppServer() then makes
            // the chat accounts of the users there are beforehand
            accountsAhead = true;
        }
        LocalServer.ws("member", "getServiceInfoById", r -> {
            JsonObject reply = Req.ok("成功");
            if ("0".equals(r.str("userType"))) {
                JsonObject user = user(APP + "_" + r.str("serviceId") + "_0");
                reply.addProperty("serviceUserNickName", nick(user, r.str("serviceId")));
                reply.addProperty("serviceName", nick(user, r.str("serviceId")));
                reply.addProperty("serviceHeadFace", str(user, "headFace"));
                return reply;
            }
            JsonObject service = service(APP + "_" + r.str("serviceId") + "_" + r.str("userType"));
            if (service == null)
                return Req.fail("客服不存在");
            for (String k : new String[]{"serviceName", "serviceUserNickName", "serviceHeadFace"})
                reply.add(k, service.get(k));
            return reply;
        });
        LocalServer.ws("openfire", "getChatlogs", r -> {
            String a = local(r.str("senderJID")), b = local(r.str("receiverJID"));
            long before = Long.parseLong(r.str("startMsgTime"));
            List<JsonObject> found = new ArrayList<>();
            synchronized (XmppService.class) {
                for (JsonElement e : Store.list("chatlogs")) {
                    JsonObject m = e.getAsJsonObject();
                    String s = str(m, "senderJID"), t = str(m, "receiverJID");
                    if (((s.equals(a) && t.equals(b)) || (s.equals(b) && t.equals(a)))
                            && Long.parseLong(str(m, "msgTime")) < before)
                        found.add(m);
                }
            }
            JsonArray out = new JsonArray();
            for (int i = found.size() - 1; i >= 0 && out.size() < 20; i--)
                out.add(found.get(i));
            JsonObject reply = Req.ok("成功");
            reply.add("msgArray", out);
            return reply;
        });
        LocalServer.ws("openfire", "searchUser", r -> {
            String word = r.str("keyWord");
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.list("xmppUsers")) {
                String local = str(e.getAsJsonObject(), "userJIDUserName");
                JsonObject user = user(local);
                String nick = nick(user, local);
                if (nick.contains(word) || local.equals(word) || id(local).equals(word)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("jid", local);
                    o.addProperty("nickName", nick);
                    o.addProperty("headUrl", str(user, "headFace"));
                    out.add(o);
                }
            }
            JsonObject reply = Req.ok("成功");
            reply.add("searchList", out);
            return reply;
        });
        LocalServer.ws("openfire", "addOfroster", r -> {
            String from = local(r.str("userJID")), to = local(r.str("friendJID"));
            JsonObject user = user(from);
            Map<String, String> ext = new HashMap<>();
            ext.put("msgType", "7");
            ext.put("friendName", nick(user, from));
            ext.put("validate", r.str("remark", ""));
            ext.put("headUrl", str(user, "headFace"));
            send(from, to, r.str("remark", "请求添加你为好友"), ext);
            return Req.ok("好友请求已发送");
        });
        LocalServer.ws("openfire", "sureAddFriend", r -> {
            String me = local(r.str("userJID")), asker = local(r.str("friendJID"));
            friend(me, asker, true);
            friend(asker, me, true);
            JsonObject user = user(me);
            Map<String, String> ext = new HashMap<>();
            ext.put("msgType", "6");
            ext.put("friendName", nick(user, me));
            ext.put("headUrl", str(user, "headFace"));
            send(me, asker, nick(user, me) + "通过了你的好友请求", ext);
            return Req.ok("添加成功");
        });
        LocalServer.ws("openfire", "rosterList", r -> {
            String me = local(r.str("jid"));
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.where("xmppFriends", "user", me)) {
                JsonObject f = e.getAsJsonObject();
                String local = str(f, "friend");
                JsonObject user = user(local);
                JsonObject o = new JsonObject();
                o.addProperty("jid", local);
                o.addProperty("nickName", nick(user, local));
                o.addProperty("headUrl", str(user, "headFace"));
                o.addProperty("remark", str(f, "remark"));
                o.addProperty("firstLetter", firstLetter(str(f, "remark").isEmpty() ? nick(user, local) : str(f, "remark")));
                out.add(o);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("rosterList", out);
            return reply;
        });
        LocalServer.ws("openfire", "rosterDetail", r -> {
            String me = local(r.str("userJID")), other = local(r.str("friendJID"));
            JsonObject user = user(other);
            JsonObject f = friend(me, other, false);
            JsonObject reply = Req.ok("成功");
            reply.addProperty("nickName", nick(user, other));
            reply.addProperty("headUrl", str(user, "headFace"));
            reply.addProperty("sex", "1".equals(str(user, "sex")) ? 1 : 0);
            reply.addProperty("signature", str(user, "signName"));
            reply.addProperty("remark", f == null ? "" : str(f, "remark"));
            reply.addProperty("isFriend", f == null ? 0 : 1);
            reply.addProperty("isBlack", black(me, other) == null ? 0 : 1);
            return reply;
        });
        LocalServer.ws("openfire", "deleteFriend", r -> {
            String me = local(r.str("userJID")), other = local(r.str("friendJID"));
            Store.list("xmppFriends").remove(friend(me, other, false));
            Store.list("xmppFriends").remove(friend(other, me, false));
            return Req.ok("删除成功");
        });
        LocalServer.ws("openfire", "updateRemark", r -> {
            JsonObject f = friend(local(r.str("userJID")), local(r.str("friendJID")), false);
            if (f == null)
                return Req.fail("对方不是你的好友");
            f.addProperty("remark", r.str("remark", ""));
            return Req.ok("备注修改成功");
        });
        LocalServer.ws("openfire", "addOrCancelBlack", r -> {
            String me = local(r.str("userJID")), other = local(r.str("friendJID"));
            JsonObject b = black(me, other);
            if (r.num("isBlack", 0) == 1 && b == null) {
                b = new JsonObject();
                b.addProperty("user", me);
                b.addProperty("friend", other);
                Store.list("xmppBlacks").add(b);
            } else if (r.num("isBlack", 0) == 0 && b != null) {
                Store.list("xmppBlacks").remove(b);
            }
            return Req.ok("成功");
        });
        LocalServer.ws("openfire", "blackList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.where("xmppBlacks", "user", local(r.str("userJID")))) {
                String local = str(e.getAsJsonObject(), "friend");
                JsonObject o = new JsonObject();
                o.addProperty("jid", local);
                o.addProperty("nickName", nick(user(local), local));
                out.add(o);
            }
            JsonObject reply = Req.ok("成功");
            reply.add("blackList", out);
            return reply;
        });
        try {
            startXmppServer();
        } catch (Exception e) {
            System.err.println("localserver: no chat server (is prosody installed?): " + e);
        }
    }

    /**
     * Starts Prosody on loopback with prosody.cfg.lua and a fresh data folder (once per JVM; a
     * server already listening on the port is used as it is), then brings the service accounts
     * online. The process ends with the JVM.
     */
    static synchronized void startXmppServer() throws Exception {
        String mark = "localserver.xmpp.running." + port();
        if (System.getProperty(mark) != null)
            return;
        if (!listening()) {
            File data = Files.createTempDirectory("prosody").toFile();
            String cfg;
            try (InputStream in = XmppService.class.getResourceAsStream("prosody.cfg.lua")) {
                cfg = new String(LocalServer.readAll(in), StandardCharsets.UTF_8);
            }
            cfg = cfg.replace("${port}", String.valueOf(port())).replace("${data}", data.getAbsolutePath())
                    .replace("${domain}", domain());
            File file = new File(data, "prosody.cfg.lua");
            Files.write(file.toPath(), cfg.getBytes(StandardCharsets.UTF_8));
            Process p = new ProcessBuilder("prosody", "--config", file.getAbsolutePath(), "-F")
                    .redirectErrorStream(true).redirectOutput(new File(data, "prosody.out")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            for (int i = 0; i < 100 && !listening(); i++) {
                if (!p.isAlive())
                    throw new IOException("prosody ended, see " + data + "/prosody.out");
                Thread.sleep(100);
            }
            if (!listening())
                throw new IOException("prosody does not listen on port " + port());
        }
        ProviderManager.addExtensionProvider("sent", "urn:xmpp:carbons:2", new ExtensionElementProvider<Forwarded>() {
            @Override
            public Forwarded parse(XmlPullParser parser, int depth) throws XmlPullParserException, IOException, SmackException {
                parser.nextTag();
                return new ForwardedProvider().parse(parser);
            }
        });
        for (JsonElement e : Store.list("xmppServices")) {
            JsonObject s = e.getAsJsonObject();
            String local = str(s, "jid");
            try {
                createAccount(local, str(s, "password"));
            } catch (Exception ex) {
                // the account is there from an earlier start
            }
            XMPPTCPConnection c = connect(local, str(s, "password"), "server");
            c.addAsyncStanzaListener(new StanzaListener() {
                @Override
                public void processPacket(Stanza stanza) {
                    Forwarded sent = Forwarded.from(stanza);
                    Message m = (Message) (sent == null ? stanza : sent.getForwardedPacket());
                    if (m.getBody() != null)
                        log(local(m.getFrom()), local(m.getTo()), m);
                }
            }, new StanzaTypeFilter(Message.class));
            // message carbons (XEP-0280): what the account sends from its other clients comes here too
            IQ carbons = new SimpleIQ("enable", "urn:xmpp:carbons:2") {
            };
            carbons.setType(IQ.Type.set);
            c.createPacketCollectorAndSend(carbons).nextResultOrThrow();
            c.sendStanza(new org.jivesoftware.smack.packet.Presence(org.jivesoftware.smack.packet.Presence.Type.available));
            SERVICES.put(local, c);
        }
        if (accountsAhead)
            for (JsonElement e : Store.list("users"))
                chatAccount(str(e.getAsJsonObject(), "userId"));
        System.setProperty(mark, "1");
    }

    /** The user's chat account, made on the XMPP server the first time. */
    private static JsonObject chatAccount(String userId) throws Exception {
        JsonObject x = Store.find("xmppUsers", "userId", userId);
        if (x == null) {
            String local = APP + "_" + userId + "_0";
            String password = Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36);
            createAccount(local, password);
            x = new JsonObject();
            x.addProperty("userId", userId);
            x.addProperty("userJIDUserName", local);
            x.addProperty("userJIDPassword", password);
            Store.list("xmppUsers").add(x);
        }
        return x;
    }

    private static void log(String from, String to, Message m) {
        DefaultExtensionElement ext = m.getExtension("rootMsg", "cyrenia:msg");
        synchronized (XmppService.class) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.newId());
            o.addProperty("senderJID", from);
            o.addProperty("receiverJID", to);
            o.addProperty("msgBody", m.getBody());
            o.addProperty("msgType", ext == null || ext.getValue("msgType") == null ? "1" : ext.getValue("msgType"));
            o.addProperty("msgTime", String.valueOf(System.currentTimeMillis()));
            Store.list("chatlogs").add(o);
        }
    }

    /** Sends one chat message as user {@code from} (the server knows the passwords it made). */
    private static void send(String from, String to, String body, Map<String, String> ext) throws Exception {
        JsonObject x = Store.find("xmppUsers", "userJIDUserName", from);
        if (x == null)
            throw new IllegalArgumentException("没有聊天账号: " + from);
        XMPPTCPConnection c = connect(from, str(x, "userJIDPassword"), "server");
        try {
            c.sendStanza(message(to, body, ext));
        } finally {
            c.disconnect();
        }
    }

    private static Message message(String to, String body, Map<String, String> values) {
        Message m = new Message(to + "@" + domain(), Message.Type.chat);
        m.setBody(body);
        DefaultExtensionElement ext = new DefaultExtensionElement("rootMsg", "cyrenia:msg");
        for (Map.Entry<String, String> e : values.entrySet())
            ext.setValue(e.getKey(), e.getValue() == null ? "" : e.getValue());
        m.addExtension(ext);
        return m;
    }

    private static XMPPTCPConnectionConfiguration.Builder config() {
        return XMPPTCPConnectionConfiguration.builder().setHost("127.0.0.1").setPort(port())
                .setServiceName(domain()).setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setSendPresence(false);
    }

    private static XMPPTCPConnection connect(String local, String password, String resource) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(config().setUsernameAndPassword(local, password)
                .setResource(resource).build());
        c.connect().login();
        return c;
    }

    private static void createAccount(String local, String password) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(config().build());
        try {
            c.connect();
            AccountManager am = AccountManager.getInstance(c);
            am.sensitiveOperationOverInsecureConnection(true);
            am.createAccount(local, password);
        } finally {
            c.disconnect();
        }
    }

    private static JsonObject friend(String user, String other, boolean create) {
        for (JsonElement e : Store.where("xmppFriends", "user", user))
            if (str(e.getAsJsonObject(), "friend").equals(other))
                return e.getAsJsonObject();
        if (!create)
            return null;
        JsonObject f = new JsonObject();
        f.addProperty("user", user);
        f.addProperty("friend", other);
        f.addProperty("remark", "");
        Store.list("xmppFriends").add(f);
        return f;
    }

    private static JsonObject black(String user, String other) {
        for (JsonElement e : Store.where("xmppBlacks", "user", user))
            if (str(e.getAsJsonObject(), "friend").equals(other))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject service(String local) {
        return Store.find("xmppServices", "jid", local);
    }

    /** The app user ("users", by its id in the chat id) behind a chat id, or null. */
    private static JsonObject user(String local) {
        return Store.find("users", "userId", id(local));
    }

    private static String nick(JsonObject user, String idOrLocal) {
        String nick = str(user, "nickName");
        return nick.isEmpty() ? "用户" + id(idOrLocal) : nick;
    }

    /** "10800619_5_0@host/res" gives "10800619_5_0". */
    static String local(String jid) {
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }

    /** "10800619_5_0" gives "5". */
    private static String id(String local) {
        String[] parts = local.split("_");
        return parts.length > 1 ? parts[1] : local;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Index letter of a name: its first letter (of the pinyin for a Chinese character), else "#". */
    static String firstLetter(String name) {
        if (name.isEmpty())
            return "#";
        char c = name.charAt(0);
        String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
        if (py != null && py.length > 0)
            c = py[0].charAt(0);
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static int port() {
        return Integer.getInteger("cyrenia.xmpp.port", 5222);
    }

    private static String domain() {
        return System.getProperty("cyrenia.xmpp.domain", "localhost");
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port()), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
