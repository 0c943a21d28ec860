/*
 * Sets up chat tests against the local server and its XMPP server. startServers starts the server
 * and drops the static database singletons an earlier test left, closing open helpers first.
 * loginAs resets the static XMPP and login state, stores a new user id and starts XChatService,
 * then waits until it reports a login and a self JID. shopSays connects as the shop's account with
 * plain Smack and sends one chat message carrying the app's extension.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.xmpptool.XMPPManager;
import cn.cyrenia.vertify.activity.service.XChatService;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import cn.cyrenia.mcd.xmpptool.XmppMyDefaultMsg;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Chat tests: the local server (which starts the XMPP server, Prosody, on port cyrenia.xmpp.port),
 * an app user logged in through XChatService, the shop's side of a chat, and waiting for the
 * background work to land.
 */
public final class Chat {

    private Chat() {
    }

    /** Starts both servers (once per JVM) and forgets the databases of an earlier test. */
    public static void startServers() throws Exception {
        LocalServer.start(LocalServer.portOf(System.getProperty("cyrenia.server")));
        for (String dao : new String[]{"cn.cyrenia.mcd.db.SQLiteTemplate", "cn.cyrenia.mcd.db.manager.ServerMessageDao",
                "cn.cyrenia.mcd.db.manager.RoasterMessageDao"}) {
            Field f = Class.forName(dao).getDeclaredField("instance");
            f.setAccessible(true);
            // Only values that are SQLiteOpenHelpers are closed; a null field fails the instanceof
            // test and is just set null again.
            if (f.get(null) instanceof android.database.sqlite.SQLiteOpenHelper)
                ((android.database.sqlite.SQLiteOpenHelper) f.get(null)).close();
            // With the static field null, nothing from the earlier test's application stays
            // referenced by these classes.
            f.set(null, null);
        }
    }

    /** Logs the app in as app user {@code userId}: XChatService registers the chat account and logs in. */
    public static void loginAs(String userId) throws Exception {
        // The old connection, the logging-in flag and the self JID are all cleared first, so the
        // wait below cannot be met by state from an earlier login.
        XMPPManager.getInstance().disonnection();
        XMPPManager.connection = null;
        XChatService.isLogining = false;
        HQCHApplication.selfJid = null;
        ClientPersionInfo info = new ClientPersionInfo(RuntimeEnvironment.getApplication());
        // LoginOff before updateUserId clears the previous user and its chat user name, so no
        // stored chat name belongs to another user.
        info.LoginOff();
        info.updateUserId(userId);
        // create and startCommand(0, 1) run onCreate and then onStartCommand with flags 0 and
        // start id 1; the login completes later, hence the wait.
        Robolectric.buildService(XChatService.class).create().startCommand(0, 1);
        waitFor(() -> XMPPManager.isXmppLogin() && HQCHApplication.selfJid != null);
    }

    /** The shop's service account 10800619_1_1 (seed password) writes a chat message to an app user. */
    public static void shopSays(String userLocal, String text) throws Exception {
        XMPPTCPConnection shop = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setHost("127.0.0.1")
                .setPort(HQCHApplication.XMPP_PORT).setServiceName(HQCHApplication.XMPP_SERVER_NAME)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword("10800619_1_1", "service-1").setResource("shop").build());
        shop.connect().login();
        // Addressed to the bare JID userLocal@XMPP_SERVER_NAME, with no resource.
        Message m = new Message(userLocal + "@" + HQCHApplication.XMPP_SERVER_NAME, Message.Type.chat);
        m.setBody(text);
        // The extension is built with the current time in milliseconds as a string, as the app's
        // own messages carry it.
        m.addExtension(XmppMyDefaultMsg.getMyDefaultMsg("1", String.valueOf(System.currentTimeMillis()), "10800619", 1, null, null));
        shop.sendStanza(m);
        // The shop disconnects right after sending; the caller then waits on the app side for the
        // message to land.
        shop.disconnect();
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20 s deadline; unlike Backend.waitFor, the looper is drained before the first check,
        // and passes are 50 ms apart.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            Thread.sleep(50);
        }
    }
}
