/*
 * Shared base for the service-chat and friend-chat DAOs: each subclass passes its message table
 * name, and every query here runs against that table with the columns from DBConstant. Rows come
 * back as XChartMsgVo through MSG_MAPPER. When the conversation-list query supplies the extra
 * columns, the mapper also fills the unread count, name, head image and remark. Subclasses expose
 * these package-private methods under their own names.
 */
package cn.cyrenia.mcd.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.cyrenia.mcd.db.DBConstant;
import cn.cyrenia.mcd.db.SQLiteTemplate;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 客服消息与好友消息共用的消息表操作（两张表字段相同）
 */
abstract class ChatMessageDao {
	/**
	 * The shared singleton database helper, so both DAOs write to one database.
	 */
	protected final SQLiteTemplate template;
	private final String table;

	ChatMessageDao(Context context, String table) {
		this.template = SQLiteTemplate.getInstance(context);
		this.table = table;
	}

	/** 消息行 */
	static final SQLiteTemplate.RowMapper MSG_MAPPER = new SQLiteTemplate.RowMapper() {
		@Override
		public Object mapRow(Cursor c, int index) {
			XChartMsgVo vo = new XChartMsgVo();
			// The autoincrement id is read as text into the value object.
			vo.setId(c.getString(c.getColumnIndex(DBConstant.S_ID)));
			vo.setAppId(c.getString(c.getColumnIndex(DBConstant.S_APPID)));
			vo.setUserJid(c.getString(c.getColumnIndex(DBConstant.S_USERJID)));
			vo.setServerJid(c.getString(c.getColumnIndex(DBConstant.S_SERVERJID)));
			vo.setSendType(getInt(c, DBConstant.S_SENDTYPE));
			vo.setSendStatus(getInt(c, DBConstant.S_SENDSTATUS));
			vo.setMsgContentType(getInt(c, DBConstant.S_CONTENTTYPE));
			vo.setMsgContent(c.getString(c.getColumnIndex(DBConstant.S_CONTENT)));
			vo.setReadStatus(getInt(c, DBConstant.S_READSTATUS));
			vo.setCreateTime(c.getString(c.getColumnIndex(DBConstant.S_CREATETIME)));
			// getColumnIndex returns -1 when the column is absent, so plain message queries skip
			// the conversation-list fields.
			int i = c.getColumnIndex("notRead");
			if (i >= 0) {
				vo.setNotReadMsgSum(c.getInt(i));
				vo.setServerName(c.getString(c.getColumnIndex("infoName")));
				vo.setServerHeadUrl(c.getString(c.getColumnIndex("infoHead")));
				vo.setRemark(c.getString(c.getColumnIndex("infoRemark")));
			}
			return vo;
		}
	};

	/**
	 * Checks isNull first, so a NULL column becomes a null Integer instead of 0.
	 */
	static Integer getInt(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		return c.isNull(i) ? null : c.getInt(i);
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> cast(List<Object> list) {
		// Unchecked: callers must pass a list built by a mapper that returns T.
		return (List<T>) (List<?>) list;
	}

	/** 保存消息，返回行id */
	public long saveXIMMessage(XChartMsgVo vo) {
		// The id column is not set, so SQLite assigns the next autoincrement id and insert returns
		// it.
		ContentValues v = new ContentValues();
		v.put(DBConstant.S_APPID, vo.getAppId());
		v.put(DBConstant.S_USERJID, vo.getUserJid());
		v.put(DBConstant.S_SERVERJID, vo.getServerJid());
		v.put(DBConstant.S_SENDTYPE, vo.getSendType());
		v.put(DBConstant.S_SENDSTATUS, vo.getSendStatus());
		v.put(DBConstant.S_CONTENTTYPE, vo.getMsgContentType());
		v.put(DBConstant.S_CONTENT, vo.getMsgContent());
		v.put(DBConstant.S_READSTATUS, vo.getReadStatus());
		v.put(DBConstant.S_CREATETIME, vo.getCreateTime());
		return template.insert(table, v);
	}

	public void delMsgById(String id) {
		template.delete(table, DBConstant.S_ID + "=?", id);
	}

	void updateSendStatus(String id, int status) {
		ContentValues v = new ContentValues();
		v.put(DBConstant.S_SENDSTATUS, status);
		template.update(table, v, DBConstant.S_ID + "=?", id);
	}

	/** 进入会话：该会话的消息都记为已读 */
	void updateReadStatus(String appId, String userJid, String jid, int status) {
		// Matches appId, userJid and the peer jid together, so only that one conversation changes.
		ContentValues v = new ContentValues();
		v.put(DBConstant.S_READSTATUS, status);
		template.update(table, v, DBConstant.S_APPID + "=? AND " + DBConstant.S_USERJID + "=? AND "
				+ DBConstant.S_SERVERJID + "=?", appId, userJid, jid);
	}

	int getChatMsgCount(String jid) {
		// Counts by the peer jid alone, across every user and app id stored in the table.
		return template.getCount("SELECT COUNT(*) FROM " + table + " WHERE " + DBConstant.S_SERVERJID + "=?", jid);
	}

	/** 第page页（从1起，1为最新）的消息，按时间先后 */
	public List<XChartMsgVo> getMessageListByFrom(String userJid, String fromJid, int page, int size, int total) {
		// Rows are taken newest first by id and then reversed, so the page reads from oldest to
		// newest. For example, page 3 with size 20 gives OFFSET 40, which is the 41st to 60th
		// newest rows. A page below 1 is treated as page 1.
		List<XChartMsgVo> list = cast(template.queryForList(MSG_MAPPER, "SELECT * FROM " + table + " WHERE "
				+ DBConstant.S_USERJID + "=? AND " + DBConstant.S_SERVERJID + "=? ORDER BY " + DBConstant.S_ID
				+ " DESC LIMIT ? OFFSET ?", userJid, fromJid, String.valueOf(size),
				String.valueOf(Math.max(0, page - 1) * size)));
		Collections.reverse(list);
		return list;
	}

	/** 会话中的全部图片消息 */
	List<XChartMsgVo> getHisPicList(String jid, String appId, String userJid) {
		// Returns only rows with content type 2 and a sendType other than 0, oldest first by id.
		return cast(template.queryForList(MSG_MAPPER, "SELECT * FROM " + table + " WHERE " + DBConstant.S_SERVERJID
				+ "=? AND " + DBConstant.S_APPID + "=? AND " + DBConstant.S_USERJID + "=? AND "
				+ DBConstant.S_CONTENTTYPE + "=2 AND " + DBConstant.S_SENDTYPE + "<>0 ORDER BY " + DBConstant.S_ID,
				jid, appId, userJid));
	}

	public XChartMsgVo getLatestMessageByFrom(String userJid, String fromJid) {
		// The highest id for the pair is the latest message; the result is null when the
		// conversation is empty.
		return (XChartMsgVo) template.queryForObject(MSG_MAPPER, "SELECT * FROM " + table + " WHERE "
				+ DBConstant.S_USERJID + "=? AND " + DBConstant.S_SERVERJID + "=? ORDER BY " + DBConstant.S_ID
				+ " DESC LIMIT 1", userJid, fromJid);
	}

	/** 删除两个jid之间的聊天记录（两个jid的先后不限） */
	void delChatLogByJID(String appId, String jid1, String jid2) {
		// The jids are bound twice in swapped order, so delChatLogByJID(a, x, y) and
		// delChatLogByJID(a, y, x) remove the same rows.
		template.delete(table, DBConstant.S_APPID + "=? AND ((" + DBConstant.S_USERJID + "=? AND "
				+ DBConstant.S_SERVERJID + "=?) OR (" + DBConstant.S_USERJID + "=? AND " + DBConstant.S_SERVERJID
				+ "=?))", appId, jid1, jid2, jid2, jid1);
	}

	/**
	 * 会话列表：每个会话的最后一条消息、未读数，名称头像取自信息表
	 */
	List<XChartMsgVo> getHisList(String userJid, String infoTable, String infoJid, String infoName,
			String infoHead, String infoRemark) {
		// The inner SELECT MAX(_id) ... GROUP BY serverJid picks each peer's newest message for
		// this user and ignores rows with sendType 0. The correlated subquery counts rows with
		// readStatus 0 for the same user and peer and returns that as notRead. LEFT JOIN keeps
		// conversations that have no info row, and their name and head come back as NULL. A null
		// infoRemark makes the remark column a literal NULL. Conversations are listed newest
		// first.
		String sql = "SELECT m.*, (SELECT COUNT(*) FROM " + table + " r WHERE r." + DBConstant.S_USERJID + "=m."
				+ DBConstant.S_USERJID + " AND r." + DBConstant.S_SERVERJID + "=m." + DBConstant.S_SERVERJID
				+ " AND r." + DBConstant.S_READSTATUS + "=0) AS notRead, i." + infoName + " AS infoName, i." + infoHead
				+ " AS infoHead, " + (infoRemark == null ? "NULL" : "i." + infoRemark) + " AS infoRemark FROM " + table
				+ " m LEFT JOIN " + infoTable + " i ON i." + infoJid + "=m." + DBConstant.S_SERVERJID + " WHERE m."
				+ DBConstant.S_ID + " IN (SELECT MAX(" + DBConstant.S_ID + ") FROM " + table + " WHERE "
				+ DBConstant.S_USERJID + "=? AND " + DBConstant.S_SENDTYPE + "<>0 GROUP BY " + DBConstant.S_SERVERJID
				+ ") ORDER BY m." + DBConstant.S_ID + " DESC";
		// Copied into a new ArrayList, so the caller owns a list typed as XChartMsgVo.
		return new ArrayList<XChartMsgVo>(cast(template.queryForList(MSG_MAPPER, sql, userJid)));
	}
}
