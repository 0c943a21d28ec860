/*
 * Names shared by SQLiteTemplate, which builds the tables from them, and by the DAOs, which use
 * them in every query. The two message tables have identical columns, and so do the roster info
 * and roster apply tables, so one mapper or column list serves each pair.
 */
package cn.cyrenia.mcd.db;

/**
 * 聊天数据库的表名与字段名
 */
public class DBConstant {
	public static final String DB_NAME = "xmpp_msg.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the database file and calls
	 * onUpgrade when this value is higher.
	 */
	public static final int DB_VERSION = 1;

	/** 客服消息、好友消息（字段相同） */
	public static final String T_SERVER_MSG = "server_msg";
	public static final String T_ROASTER_MSG = "roaster_msg";
	/** 客服信息 */
	public static final String T_SERVER_INFO = "server_info";
	/** 好友信息、好友请求 */
	public static final String T_ROASTER_INFO = "roaster_info";
	public static final String T_ROASTER_APPLY = "roaster_apply";

	/**
	 * Autoincrement row id in the message and roster tables; the DAOs order by it to get the
	 * newest or oldest rows.
	 */
	public static final String S_ID = "_id";
	public static final String S_APPID = "appId";
	public static final String S_USERJID = "userJid";
	public static final String S_SERVERJID = "serverJid";
	public static final String S_SENDTYPE = "sendType";
	public static final String S_SENDSTATUS = "sendStatus";
	public static final String S_CONTENTTYPE = "msgContentType";
	public static final String S_CONTENT = "msgContent";
	public static final String S_READSTATUS = "readStatus";
	public static final String S_CREATETIME = "createTime";

	public static final String S_SERVERNAME = "serviceName";
	public static final String S_SERVERHEADURL = "serviceHeadFace";

	public static final String S_ROASTERJID = "roasterJid";
	public static final String S_ROASTERNAME = "roasterName";
	public static final String S_ROASTERHEADURL = "roasterHeadFace";
	public static final String S_ROASTERREMARK = "roasterRemark";
	public static final String S_ROASTERSTATUS = "status";
	public static final String s_ROASTER_ISADD = "roaster_isadd";
}
