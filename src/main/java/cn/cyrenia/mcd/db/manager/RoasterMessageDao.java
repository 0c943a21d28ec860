/*
 * Stores friend chat. Messages go to the roster message table through the shared base class, and
 * friend details and friend requests live in two more tables that are read with
 * RoasterInfoRowMapper. Info and request rows are written by trying an update first and inserting
 * only when no row matched, so each friend or request keeps a single row. A request still waiting
 * to be handled has the text '0' in its isadd column.
 */
package cn.cyrenia.mcd.db.manager;

import android.content.ContentValues;
import android.content.Context;

import cn.cyrenia.mcd.db.DBConstant;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

import java.util.List;

import unnamed.RoasterInfoRowMapper;

/**
 * 好友消息、好友信息与好友请求
 */
public class RoasterMessageDao extends ChatMessageDao {
	private static RoasterMessageDao instance;
	/**
	 * Created with this DAO and used for both the info table and the request table, which share
	 * the same columns.
	 */
	private final RoasterInfoRowMapper mapper = new RoasterInfoRowMapper(this);

	/**
	 * Created lazily once; synchronized so that concurrent callers get the same object.
	 */
	public static synchronized RoasterMessageDao getInstance(Context context) {
		if (instance == null)
			instance = new RoasterMessageDao(context);
		return instance;
	}

	private RoasterMessageDao(Context context) {
		super(context, DBConstant.T_ROASTER_MSG);
	}

	/**
	 * Columns common to info and request rows; the remark is not included here, so request rows
	 * never set it.
	 */
	private static ContentValues rosterValues(RoasterInfoVo info) {
		ContentValues v = new ContentValues();
		v.put(DBConstant.S_APPID, info.getAppId());
		v.put(DBConstant.S_ROASTERJID, info.getRoasterJid());
		v.put(DBConstant.S_USERJID, info.getUserJid());
		v.put(DBConstant.S_ROASTERNAME, info.getRoasterName());
		v.put(DBConstant.S_ROASTERHEADURL, info.getRoasterHeadFace());
		v.put(DBConstant.S_ROASTERSTATUS, info.getStatus());
		v.put(DBConstant.s_ROASTER_ISADD, info.getRoaster_isadd());
		return v;
	}

	public RoasterInfoVo getRosterInfoByJID(String jid) {
		List<Object> list = template.queryForList(mapper, "SELECT * FROM " + DBConstant.T_ROASTER_INFO + " WHERE "
				+ DBConstant.S_ROASTERJID + "=?", jid);
		if (list.isEmpty())
			return null;
		RoasterInfoVo vo = (RoasterInfoVo) list.get(0);
		// The remark is fetched by a second query on the same jid and set on the mapped object.
		vo.setRoasterRemark(template.queryString("SELECT " + DBConstant.S_ROASTERREMARK + " FROM "
				+ DBConstant.T_ROASTER_INFO + " WHERE " + DBConstant.S_ROASTERJID + "=?", jid));
		return vo;
	}

	/** 好友信息（名称、头像、备注），按好友jid保存或更新 */
	public void saveOrUpdateRosterInfo(RoasterInfoVo info) {
		ContentValues v = rosterValues(info);
		v.put(DBConstant.S_ROASTERREMARK, info.getRoasterRemark());
		// Tries the update first; a return of 0 means no row has this jid, so the same values are
		// inserted.
		if (template.update(DBConstant.T_ROASTER_INFO, v, DBConstant.S_ROASTERJID + "=?", info.getRoasterJid()) == 0)
			template.insert(DBConstant.T_ROASTER_INFO, v);
	}

	/** 进入会话时把该会话的消息记为已读（status 1） */
	public void updateMsgSendStatusByRosterJid(String appId, String userJid, String rosterJid, int status) {
		// Sets the read status for the whole conversation, not the send status.
		updateReadStatus(appId, userJid, rosterJid, status);
	}

	public void updateMsgSendStatue(String id, int status) {
		updateSendStatus(id, status);
	}

	public int getChatMsgCount2Roster(String rosterJid) {
		return getChatMsgCount(rosterJid);
	}

	public List<XChartMsgVo> getRosterHisPicList(String rosterJid, String appId, String userJid) {
		return getHisPicList(rosterJid, appId, userJid);
	}

	public List<XChartMsgVo> getRosterHisList(String userJid) {
		return getHisList(userJid, DBConstant.T_ROASTER_INFO, DBConstant.S_ROASTERJID, DBConstant.S_ROASTERNAME,
				DBConstant.S_ROASTERHEADURL, DBConstant.S_ROASTERREMARK);
	}

	public void delRosterChatLogByJID(String appId, String jid1, String jid2) {
		delChatLogByJID(appId, jid1, jid2);
	}

	/** 删除好友信息 */
	public void deleteRoster(String jid) {
		template.delete(DBConstant.T_ROASTER_INFO, DBConstant.S_ROASTERJID + "=?", jid);
	}

	/** 删除好友请求 */
	public void deleteAddedFriend(String jid) {
		template.delete(DBConstant.T_ROASTER_APPLY, DBConstant.S_ROASTERJID + "=?", jid);
	}

	/** 保存好友请求（同一个人的请求只留最新的一条） */
	public void saveApplyFriend(RoasterInfoVo info) {
		ContentValues v = rosterValues(info);
		// Matches on both the friend jid and the user's own jid, so a repeated request overwrites
		// the stored one instead of adding a row.
		if (template.update(DBConstant.T_ROASTER_APPLY, v, DBConstant.S_ROASTERJID + "=? AND " + DBConstant.S_USERJID
				+ "=?", info.getRoasterJid(), info.getUserJid()) == 0)
			template.insert(DBConstant.T_ROASTER_APPLY, v);
	}

	public void updateIsAdd(RoasterInfoVo info, String isAdd) {
		ContentValues v = new ContentValues();
		v.put(DBConstant.s_ROASTER_ISADD, isAdd);
		// Matches on the friend jid only, so every stored request from that jid is updated,
		// whatever its userJid.
		template.update(DBConstant.T_ROASTER_APPLY, v, DBConstant.S_ROASTERJID + "=?", info.getRoasterJid());
	}

	/** 最早一条未处理的好友请求 */
	public RoasterInfoVo queryFirstInfoVo() {
		// Takes the oldest request by id among those with isadd '0'; the result is null when none
		// is waiting.
		return (RoasterInfoVo) template.queryForObject(mapper, "SELECT * FROM " + DBConstant.T_ROASTER_APPLY
				+ " WHERE " + DBConstant.s_ROASTER_ISADD + "='0' ORDER BY " + DBConstant.S_ID + " LIMIT 1");
	}

	/** 未处理的好友请求数 */
	public int getAddFriendCount() {
		// Counts across every user and app id in the request table.
		return template.getCount("SELECT COUNT(*) FROM " + DBConstant.T_ROASTER_APPLY + " WHERE "
				+ DBConstant.s_ROASTER_ISADD + "='0'");
	}

	/** 收到的全部好友请求，最新的在前 */
	public List<RoasterInfoVo> queryForAll(String selfJid, String appId) {
		// Filtered by the user's own jid and app id, unlike the count and first-request queries.
		return cast(template.queryForList(mapper, "SELECT * FROM " + DBConstant.T_ROASTER_APPLY + " WHERE "
				+ DBConstant.S_USERJID + "=? AND " + DBConstant.S_APPID + "=? ORDER BY " + DBConstant.S_ID + " DESC",
				selfJid, appId));
	}

	/** 按名称或备注搜索本地好友 */
	public List<RoasterInfoVo> searchFriend(String key) {
		// The key is bound as a parameter, so quotes in it are not read as SQL, but % and _ typed
		// by the user still act as wildcards. A null key becomes the text "null" inside the
		// pattern.
		String like = "%" + key + "%";
		return cast(template.queryForList(mapper, "SELECT * FROM " + DBConstant.T_ROASTER_INFO + " WHERE "
				+ DBConstant.S_ROASTERNAME + " LIKE ? OR " + DBConstant.S_ROASTERREMARK + " LIKE ?", like, like));
	}
}
