/*
 * Keeps one process-wide Smack TCP connection in a static field and creates it on demand.
 * getConnection reuses that connection while it is connected. Otherwise it builds a new one from
 * the application's server settings and connects it. initConnection returns the field even when
 * connecting fails, after broadcasting status 4. isXmppConnecting and isXmppLogin only read the
 * static field, and sendConnectBroadCast reports status through the "xmpp_connecting" broadcast
 * action.
 */
package cn.cyrenia.mcd.xmpptool;

import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import unnamed.XmppConnectionListener;

public class XMPPManager {
    /**
     * Shared by all callers and replaced on every initConnection call.
     */
    public static XMPPTCPConnection connection;//与xmpp服务器的链接
    private static XMPPManager xmppConnectonManager;

    private XMPPManager() {

    }

    /**
     * Lazily creates the singleton under the class lock. The instance holds no state of its own,
     * because the connection lives in the static field.
     */
    public synchronized static XMPPManager getInstance() {
        if (xmppConnectonManager == null)
            xmppConnectonManager = new XMPPManager();
        return xmppConnectonManager;
    }

    /**
     * 判断xmpp 是否正在连接
     *
     * @return true:正在连接,false:没有连接上与之连接
     */
    public static boolean isXmppConnecting() {
        XMPPTCPConnection connection = XMPPManager.connection;

        // Null until initConnection has first got as far as building a connection.
        if (XMPPManager.connection == null)
            return false;
        else {
            return XMPPManager.connection.isConnected();
        }
    }

    /**
     * 判断xmpp是否已经登录
     *
     * @return true:已经登录
     */
    public static boolean isXmppLogin() {
        // Smack reports a user only after authentication, so a connected but unauthenticated
        // connection counts as not logged in.
        if (connection == null)
            return false;
        else
            return connection.getUser() != null;
    }

    public XMPPTCPConnection initConnection() {
        try {
            XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
            builder.setHost(HQCHApplication.XMPP_SERVER);
            builder.setPort(HQCHApplication.XMPP_PORT);
            builder.setServiceName(HQCHApplication.XMPP_SERVER_NAME);
            builder.setResource(HQCHApplication.XMPP_DEVICETYPE);
            // TLS is used when the server offers it; otherwise the stream stays unencrypted.
            builder.setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible);
            // No initial presence is sent at login; XmppMethod.getOffLineMsg sends it only after
            // it has fetched the offline messages.
            builder.setSendPresence(false);
            builder.setDebuggerEnabled(false);
            connection = new XMPPTCPConnection(builder.build());

            connection.setUseStreamManagement(true);

            // The listener is registered before connect so it also sees events from this first
            // connection attempt.
            connection.addConnectionListener(new XmppConnectionListener(this));

            connection.connect();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("服务器连接关闭2222" + "connnection>>" + connection);
            sendConnectBroadCast(4);
        }

        return connection;
    }

    /**
     * Any caller of this can trigger a new blocking connect whenever the current connection is
     * down.
     */
    public XMPPTCPConnection getConnection() {
        if (isXmppConnecting())
            return connection;
        else
            return initConnection();
    }

    /**
     * The field stays non-null after disconnecting, so isXmppConnecting turns false and the next
     * getConnection builds a fresh connection.
     */
    public void disonnection() {
        if (connection != null) {
            try {
                connection.disconnect();

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * 发送xmpp状态的广播
     *
     * @param status
     */
    public final void sendConnectBroadCast(int status) {
        // Nothing is sent while the application instance is unavailable.
        if (HQCHApplication.getInstance() != null) {
            Intent intent = new Intent();
            intent.setAction("xmpp_connecting");
            intent.putExtra("status", status);
            HQCHApplication.getInstance().sendBroadcast(intent);
        }


    }

}
