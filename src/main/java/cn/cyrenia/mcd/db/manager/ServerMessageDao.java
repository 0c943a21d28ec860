/*
 * Stores customer-service chat. Messages go to the service message table through the shared base
 * class, and each service account's name and head image are kept in the service info table, keyed
 * by its jid. Most public methods forward to the base class, and the conversation list joins the
 * info table without a remark column.
 */
package cn.cyrenia.mcd.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.cyrenia.mcd.db.DBConstant;
import cn.cyrenia.mcd.db.SQLiteTemplate;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

import java.util.List;

/**
 * 客服消息与客服信息
 */
public class ServerMessageDao extends ChatMessageDao {
	private static ServerMessageDao instance;

	/**
	 * Created lazily once; synchronized so that concurrent callers share one object.
	 */
	public static synchronized ServerMessageDao getInstance(Context context) {
		if (instance == null)
			instance = new ServerMessageDao(context);
		return instance;
	}

	private ServerMessageDao(Context context) {
		super(context, DBConstant.T_SERVER_MSG);
	}

	/**
	 * Maps a service info row; the column names match the table built in SQLiteTemplate.onCreate.
	 */
	private static final SQLiteTemplate.RowMapper INFO_MAPPER = new SQLiteTemplate.RowMapper() {
		@Override
		public Object mapRow(Cursor c, int index) {
			ServerInfoVo vo = new ServerInfoVo();
			vo.setServerJid(c.getString(c.getColumnIndex(DBConstant.S_SERVERJID)));
			vo.setAppId(c.getString(c.getColumnIndex(DBConstant.S_APPID)));
			vo.setUserJid(c.getString(c.getColumnIndex(DBConstant.S_USERJID)));
			vo.setServiceName(c.getString(c.getColumnIndex(DBConstant.S_SERVERNAME)));
			vo.setServiceHeadFace(c.getString(c.getColumnIndex(DBConstant.S_SERVERHEADURL)));
			return vo;
		}
	};

	public ServerInfoVo getServerInfoByJID(String serverJid) {
		// serverJid is the primary key, so at most one row matches; the result is null when the
		// service is unknown.
		return (ServerInfoVo) template.queryForObject(INFO_MAPPER, "SELECT * FROM " + DBConstant.T_SERVER_INFO
				+ " WHERE " + DBConstant.S_SERVERJID + "=?", serverJid);
	}

	public void saveOrUpdateServerInfo(ServerInfoVo info) {
		ContentValues v = new ContentValues();
		v.put(DBConstant.S_SERVERJID, info.getServerJid());
		v.put(DBConstant.S_APPID, info.getAppId());
		v.put(DBConstant.S_USERJID, info.getUserJid());
		v.put(DBConstant.S_SERVERNAME, info.getServiceName());
		v.put(DBConstant.S_SERVERHEADURL, info.getServiceHeadFace());
		// Updates first and inserts only when no row has this serverJid; because of the primary
		// key, inserting first would fail for a jid that is already stored, so the order matters.
		if (template.update(DBConstant.T_SERVER_INFO, v, DBConstant.S_SERVERJID + "=?", info.getServerJid()) == 0)
			template.insert(DBConstant.T_SERVER_INFO, v);
	}

	/** 进入会话时把该会话的消息记为已读（status 1） */
	public void updateMsgSendStatusByServerJid(String appId, String userJid, String serverJid, int status) {
		updateReadStatus(appId, userJid, serverJid, status);
	}

	public void updateMsgSendStatus(String id, int status) {
		updateSendStatus(id, status);
	}

	public int getChatMsgCount2Server(String serverJid) {
		return getChatMsgCount(serverJid);
	}

	public List<XChartMsgVo> getServerHisPicList(String serverJid, String appId, String userJid) {
		return getHisPicList(serverJid, appId, userJid);
	}

	public List<XChartMsgVo> getServerHisList(String userJid) {
		// Passing null for the remark column makes the list query select NULL, since the info
		// table has no remark.
		return getHisList(userJid, DBConstant.T_SERVER_INFO, DBConstant.S_SERVERJID, DBConstant.S_SERVERNAME,
				DBConstant.S_SERVERHEADURL, null);
	}

	public void delServiceChatLogByJID(String appId, String serverJid, String userJid) {
		// The argument order does not matter, because the base query matches both directions.
		delChatLogByJID(appId, serverJid, userJid);
	}
}
