/*
 * Static helpers over the shared XMPP connection. They cover login, roster (friend) management,
 * user search, a jid blacklist kept as the server privacy list named by Black_List, offline
 * messages, chat sending and local broadcasts. Every helper goes through getConnection, which may
 * open a new connection when the current one is down, so any call can block on network I/O. Some
 * helpers print and swallow Smack errors and return empty or false results; others throw them to
 * the caller.
 */
package cn.cyrenia.mcd.xmpptool;

import android.content.Context;
import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jivesoftware.smack.SmackException.NoResponseException;
import org.jivesoftware.smack.SmackException.NotConnectedException;
import org.jivesoftware.smack.SmackException.NotLoggedInException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Presence.Type;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.offline.OfflineMessageManager;
import org.jivesoftware.smackx.privacy.PrivacyList;
import org.jivesoftware.smackx.privacy.PrivacyListManager;
import org.jivesoftware.smackx.privacy.packet.PrivacyItem;
import org.jivesoftware.smackx.search.ReportedData;
import org.jivesoftware.smackx.search.UserSearchManager;
import org.jivesoftware.smackx.xdata.Form;

import unnamed.RosterChangeListener;

/**
 * xmppcrud 操作方法
 *
 *
 */
public class XmppMethod {

	/**
	 * Public and non-final, so reassigning it changes which privacy list every blacklist method
	 * reads and writes.
	 */
	public static String Black_List = "Black_List";

	/**
	 * 获得xmpp连接的方法
	 *
	 * @return
	 */
	public static XMPPConnection getConnection() {
		XMPPTCPConnection conn = null;
		try {
			conn = XMPPManager.getInstance().getConnection();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return conn;
	}

	/**
	 * 登录xmpp
	 *
	 * @param account
	 * @param password
	 * @return
	 */
	public static Integer login(String account, String password) {
		// Result codes are 5 for success, 8 for a SASL authentication failure and 10 when not
		// connected or on any other error. The initial 8 is always overwritten.
		Integer result = 8;
		try {
			XMPPTCPConnection con = XMPPManager.getInstance().getConnection();
			// When the connect attempt failed, login is not tried and 10 is returned.
			if (con.isConnected()) {
				con.login(account, password);
				result = 5;
			} else {
				result = 10;
			}
		} catch (SASLErrorException e) {
			result = 8;
		} catch (Exception e) {
			e.printStackTrace();
			result = 10;
		}
		return result;
	}

	/**
	 * 获得所有好友
	 */
	public static Roster getRoster() {
		Roster roster = Roster.getInstanceFor(getConnection());
		// Manual mode stops incoming subscription requests from being auto-accepted; the app
		// answers them itself, for example through sendSubscribe.
		roster.setSubscriptionMode(Roster.SubscriptionMode.manual);
		return roster;
	}

	public static List<RosterEntry> getallEntries(Roster roster) {
		List<RosterEntry> rosterAll = new ArrayList<RosterEntry>();
		Collection<RosterEntry> entries = roster.getEntries();
		for (RosterEntry entry : entries) {
			rosterAll.add(entry);
		}
		return rosterAll;
	}

	/**
	 * 搜索用户集合
	 *
	 * @param searchResults
	 * @return
	 */
	public static ArrayList<RoasterInfoVo> searchUsers(String searchResults) {
		ArrayList<RoasterInfoVo> result = new ArrayList<RoasterInfoVo>();
		XMPPConnection con = getConnection();
		UserSearchManager search = new UserSearchManager(con);
		try {
			Form searchForm = search.getSearchForm("search." + con.getServiceName());
			Form answerForm = searchForm.createAnswerForm();
			answerForm.setAnswer("Username", true);
			answerForm.setAnswer("search", searchResults);
			ReportedData data = search.getSearchResults(answerForm, "search." + con.getServiceName());
			List<ReportedData.Row> rowList = data.getRows();
			if (rowList != null) {
				for (int i = 0; i < rowList.size(); i++) {
					ReportedData.Row row = rowList.get(i);
					RoasterInfoVo roaster = new RoasterInfoVo();
					// Assumes every row has at least one value in both the Name and jid columns.
					roaster.setRoasterName(row.getValues("Name").get(0).toString());
					roaster.setRoasterJid(row.getValues("jid").get(0).toString());
					result.add(roaster);
				}
			}
		} catch (NoResponseException e) {
			e.printStackTrace();
		} catch (XMPPErrorException e) {
			e.printStackTrace();
		} catch (NotConnectedException e) {
			e.printStackTrace();
		}
		return result;

	}

	// 添加一个好友
	public static void addFriend(String friendName, String nickName) throws NoResponseException, NotConnectedException, NotLoggedInException, XMPPErrorException {


        // A bare account name gets the server domain appended. For example, "abc" becomes "abc@"
        // plus XMPP_SERVER_NAME; a name that already contains "@" is kept as is.
        if(-1==friendName.indexOf("@")) {
            friendName = friendName+"@"+HQCHApplication.XMPP_SERVER_NAME;
        }

		// Each call registers one more listener on the roster.
		RosterChangeListener listener = new RosterChangeListener();

		Roster roster = Roster.getInstanceFor(getConnection());
		roster.addRosterListener(listener);
		// Adds the entry with no groups; Smack also sends a subscription request to the contact.
		roster.createEntry(friendName, nickName, null);

	}

	// 订阅回复：好友请求回复
	public static void sendSubscribe(Type subscribed, String to, String validname, String name_, String heard_url) throws NotConnectedException {
		// The presence type is the caller's answer, for example subscribed. The "rootMsg"
		// extension in the "cyrenia:msg" namespace carries the validation text, friend name and
		// head URL to the peer.
		Presence subscription = new Presence(subscribed);
		subscription.setTo(to);

		//设置消息扩展 用于体现消息类型
		DefaultExtensionElement packetExtension = new DefaultExtensionElement("rootMsg", "cyrenia:msg");
		packetExtension.setValue("validate", validname);
		packetExtension.setValue("friendName", name_);
		packetExtension.setValue("headUrl", heard_url);
		subscription.addExtension(packetExtension);

		getConnection().sendStanza(subscription);
	}

	/**
	 * 把好友加入黑名单
	 *
	 * @param jid
	 */
	public static boolean addToPrivacyList(String jid) {
		// Adds jid to the Black_List privacy list as a deny rule and makes that list active. Any
		// failure, including a rethrown server error, returns false.
		boolean isBlack = true;
		try {
			PrivacyListManager pManager = PrivacyListManager.getInstanceFor(getConnection());
			if (null == pManager) {
				return false;
			}

			ArrayList<RoasterInfoVo> array = getPrivacyList();
			// An empty result from getPrivacyList also covers the case where the list does not
			// exist, because getPrivacyList swallows that error.
			if (array.size() == 0) {// 前提是目前没有隐私列表！
				List<PrivacyItem> items = new ArrayList<PrivacyItem>();
				try {
					items.addAll(pManager.getPrivacyList(Black_List).getItems());
				} catch (XMPPErrorException e) {
					// A missing list (item_not_found) just means starting from no items. Any other
					// server error is rethrown and ends up in the outer catch.
					if (e.getXMPPError().getCondition() != XMPPError.Condition.item_not_found) {
						throw e;
					}
				}
				// allow=false makes this a deny rule. Its order is one past the current count, so
				// with 3 existing items it gets order 4.
				PrivacyItem item = new PrivacyItem(PrivacyItem.Type.jid, jid, false, items.size() + 1);
				items.add(item);

				pManager.updatePrivacyList(Black_List, items);
				// Activating the list makes the server apply it to this session.
				pManager.setActiveListName(Black_List);// 激活隐私列表
				return isBlack;
			} else {
				PrivacyList privacyList = pManager.getPrivacyList(Black_List);
				if (array.size() == 0) {// 目前隐私列表是空的
					return isBlack;
				}
				// Before the jid is appended again, any existing rule for it is removed, matching
				// case-insensitively, so the list keeps a single rule per jid.
				List<PrivacyItem> items = privacyList.getItems();
				Iterator<PrivacyItem> iter = items.iterator();
				while (iter.hasNext()) {
					PrivacyItem item = iter.next();
					if (jid.equalsIgnoreCase(item.getValue())) {// 说明隐私列表里面存在jid，移除
						// The break right after remove keeps the iterator from advancing over the
						// list it just changed.
						items.remove(item);
						break;
					}
				}
				PrivacyItem item = new PrivacyItem(PrivacyItem.Type.jid, jid, false, items.size() + 1);
				items.add(item);
				pManager.updatePrivacyList(Black_List, items);
				pManager.setActiveListName(Black_List);// 激活隐私列表
			}
		} catch (Exception e) {
			isBlack = false;
			e.printStackTrace();
		}

		return isBlack;
	}

	/**
	 * 把好友从黑名单移除
	 *
	 * @param jid
	 */
	public static boolean deleteFromPrivacyList(String jid) throws NoResponseException, NotConnectedException, XMPPErrorException {
		PrivacyListManager pManager = PrivacyListManager.getInstanceFor(getConnection());
		if (null == pManager) {
			return false;
		}
		PrivacyList privacyList = pManager.getPrivacyList(Black_List);
		if (null != privacyList) {
			List<PrivacyItem> items = privacyList.getItems();
			Iterator<PrivacyItem> iter = items.iterator();
			while (iter.hasNext()) {
				PrivacyItem item = iter.next();
				if (jid.equalsIgnoreCase(item.getValue())) {// 说明隐私列表里面存在jid，即将移除
					items.remove(item);
					break;
				}
			}
			pManager.updatePrivacyList(Black_List, items);
		}
		return true;
	}

	/**
	 * 获得隐私列表
	 */
	public static ArrayList<RoasterInfoVo> getPrivacyList() {
		ArrayList<RoasterInfoVo> array = new ArrayList<RoasterInfoVo>();
		try {
			PrivacyListManager pManager = PrivacyListManager.getInstanceFor(getConnection());
			if (pManager != null) {
				PrivacyList privacyList = pManager.getPrivacyList(Black_List);
				if (privacyList != null) {
					List<PrivacyItem> list = privacyList.getItems();
					Iterator<PrivacyItem> it = list.iterator();
					while (it.hasNext()) {
						PrivacyItem privacyItem = it.next();
						RoasterInfoVo entity = new RoasterInfoVo();
						entity.setRoasterName(privacyItem.getValue());
						entity.setRoasterJid(privacyItem.getValue());
						array.add(entity);
					}
				}
			}
		} catch (Exception e) {}
		return array;
	}

	/**
	 * 对好友重命名
	 */
	public static void setFriendNikeName(String frinedJid, String name) throws NoResponseException, NotConnectedException, XMPPErrorException {
		// The jid must already be a roster entry; otherwise getEntry gives null.
		RosterEntry rEntry = Roster.getInstanceFor(getConnection()).getEntry(frinedJid);
		rEntry.setName(name);

	}

	// :获取对方状态
	public static RoasterInfoVo getByUserJid(String jid) {
		Roster roster = Roster.getInstanceFor(getConnection());
		RosterEntry entry = roster.getEntry(jid);
		RoasterInfoVo friend = null;
		if (entry == null) {
			return null;
		} else {
			friend = new RoasterInfoVo();

			// Without a roster nickname, a display name is derived from the jid by StringUtil.
			if (entry.getName() == null) {
				friend.setRoasterName(StringUtil.getUserNameByJid(entry.getUser()));
			} else {
				friend.setRoasterName(entry.getName());
			}
			friend.setRoasterJid(entry.getUser());
			// 获取对方状态
			friend.setStatus(roster.getPresence(entry.getUser()).getStatus());
		}
		return friend;
	}

	/**
	 * The jid must already be in the roster.
	 */
	public static void deleteUser(String jid) throws NoResponseException, NotConnectedException, NotLoggedInException, XMPPErrorException {
		Roster roster = Roster.getInstanceFor(getConnection());
		roster.removeEntry(roster.getEntry(jid));
	}

	/**
	 * 修改用户状态信息
	 *
	 * @param connection
	 * @param presenceString
	 */
	public static void changeStateMessage(XMPPConnection connection, String presenceString) {
		Presence presence = new Presence(Presence.Type.available);
		presence.setStatus(presenceString);
		try {
			connection.sendPacket(presence);

		} catch (NotConnectedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches offline messages before announcing presence, matching initConnection's
	 * setSendPresence(false). Available presence is sent in the finally block, so it goes out even
	 * if fetching fails.
	 */
	public static List<Message> getOffLineMsg() throws NoResponseException, NotConnectedException {
		List<Message> msgArray = new ArrayList<Message>();
		OfflineMessageManager offlineMessageManager = new OfflineMessageManager(getConnection());
		boolean fetched = false;
		try {
			List<org.jivesoftware.smack.packet.Message> messages = offlineMessageManager.getMessages();
			for (int i = 0; i < messages.size(); i++) {
				msgArray.add(messages.get(i));
			}
			fetched = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				Presence presence = new Presence(Presence.Type.available);
				getConnection().sendPacket(presence);
				// Server copies are deleted only after a successful fetch, so a failed fetch
				// leaves them stored.
				if (fetched) {
					offlineMessageManager.deleteMessages();
				}
			} catch (XMPPException e) {
				e.printStackTrace();
			}
		}

		return msgArray;

	}

	public static void sendTalkMsg(String userJid, Message msg) throws NotConnectedException {
		ChatManager chatManager = ChatManager.getInstanceFor(getConnection());
		// A new Chat with no listener is created for every message; replies are not handled here.
		Chat newChat = chatManager.createChat(userJid, null);
		newChat.sendMessage(msg);
	}

	/**
	 * 发送广播
	 *
	 * @param context
	 * @param msgVo
	 * @param action
	 */
	public static void sendMsgBoradCast(Context context, String action, XChartMsgVo msgVo) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra("msg", msgVo);
		context.sendBroadcast(intent);
	}

	/**
	 * 发送广播
	 *
	 * @param context
	 * @param msgVo
	 * @param action
	 */
	public static void sendMsgBoradCast(Context context, XChartMsgVo msgVo, String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra("msg", msgVo);
		context.sendBroadcast(intent);

	}

	/**
	 * 获取特定的广播
	 *
	 * @param action
	 * @return
	 */
	public static String getBroadAction(String action) {
		// Suffixes the action with the jid of the user currently being chatted with, so receivers
		// can filter per conversation. For example, action "A" with jid "j" gives "Aj".
		String currentPageUserId = HQCHApplication.currentUserJid;
		return action + currentPageUserId;
	}


	/**
	 * Type 2 yields a plain body with no extension. Every other type gets an XmppMyDefaultMsg
	 * extension built from the type as a string, the current time in milliseconds, a fixed app id
	 * string, 3 and two nulls.
	 */
	public static org.jivesoftware.smack.packet.Message getMsg(int i, String body) {
		Message message = new Message();
		message.setBody(body);
		DefaultExtensionElement packetExtension = null;
		switch (i) {
		case 2:
			packetExtension = null;
			break;

		default:
			packetExtension = XmppMyDefaultMsg.getMyDefaultMsg(i + "",
					System.currentTimeMillis() + "",
					"APP_ID_PLACEHOLDER", 3, null, null);
			break;
		}
		if (null != packetExtension) {
			message.addExtension(packetExtension);
		}
		return message;
	}
}
