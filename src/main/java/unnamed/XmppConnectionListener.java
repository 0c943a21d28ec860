/*
 * Smack connection listener that logs each connection event with the static XMPPManager.connection
 * and forwards a status code through the manager's sendConnectBroadCast. Code 1 follows both a
 * connection and a successful reconnect, 2 a failed reconnect, 3 a pending reconnect and 4 a close
 * on error; authentication and a normal close send nothing.
 */
package unnamed;

import cn.cyrenia.mcd.xmpptool.XMPPManager;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

public final class XmppConnectionListener implements ConnectionListener {
	final XMPPManager manager;

	public XmppConnectionListener(XMPPManager manager) {
		this.manager = manager;
	}

	@Override
	public final void authenticated(XMPPConnection connection, boolean resumed) {
	}

	@Override
	public final void connected(XMPPConnection connection) {
		System.out.println("服务器连接成功"
				+ "connnection>>" + String.valueOf(XMPPManager.connection));
		manager.sendConnectBroadCast(1);
	}

	@Override
	public final void connectionClosed() {
		System.out.println("服务器连接关闭" + "connnection>>"
				+ String.valueOf(XMPPManager.connection));
	}

	@Override
	public final void connectionClosedOnError(Exception e) {
		System.out.println("服务器连接出错，关闭" + "connnection>>"
				+ String.valueOf(XMPPManager.connection));
		manager.sendConnectBroadCast(4);
	}

	@Override
	public final void reconnectingIn(int i) {
		System.out.println("服务器重连中" + "connnection>>"
				+ String.valueOf(XMPPManager.connection));
		manager.sendConnectBroadCast(3);
	}

	@Override
	public final void reconnectionFailed(Exception e) {
		System.out.println("服务器重连失败" + "connnection>>"
				+ String.valueOf(XMPPManager.connection));
		// The shared static connection is disconnected before code 2 goes out; it must not be null
		// here, or this throws.
		XMPPManager.connection.disconnect();
		manager.sendConnectBroadCast(2);
	}

	@Override
	public final void reconnectionSuccessful() {
		System.out.println("服务器重连成功" + "connnection>>"
				+ String.valueOf(XMPPManager.connection));
		manager.sendConnectBroadCast(1);
	}
}
