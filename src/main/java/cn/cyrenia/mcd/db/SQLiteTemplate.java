/*
 * Opens the single chat database and gives the DAOs a small query layer. SQL text and positional
 * string arguments go to rawQuery, a RowMapper turns each row into an object, and every cursor is
 * closed before the method returns. Writes go through insert, update and delete on the writable
 * database, and their return values let callers choose between updating and inserting.
 */
package cn.cyrenia.mcd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天数据库：建表，参数化的查询与更新
 */
public class SQLiteTemplate extends SQLiteOpenHelper {

	/** 把当前行转成对象 */
	public interface RowMapper {
		/**
		 * Called once per row with the cursor already positioned on it; index is the cursor
		 * position.
		 */
		Object mapRow(Cursor cursor, int index);
	}

	private static SQLiteTemplate instance;

	/**
	 * synchronized so that two threads cannot build two helpers; the application context is stored
	 * so that the singleton never holds an Activity.
	 */
	public static synchronized SQLiteTemplate getInstance(Context context) {
		if (instance == null)
			instance = new SQLiteTemplate(context.getApplicationContext());
		return instance;
	}

	private SQLiteTemplate(Context context) {
		super(context, DBConstant.DB_NAME, null, DBConstant.DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// One message column list, reused for both message tables.
		String msgCols = "(" + DBConstant.S_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ DBConstant.S_APPID + " TEXT, " + DBConstant.S_USERJID + " TEXT, " + DBConstant.S_SERVERJID + " TEXT, "
				+ DBConstant.S_SENDTYPE + " INTEGER, " + DBConstant.S_SENDSTATUS + " INTEGER, "
				+ DBConstant.S_CONTENTTYPE + " INTEGER, " + DBConstant.S_CONTENT + " TEXT, "
				+ DBConstant.S_READSTATUS + " INTEGER, " + DBConstant.S_CREATETIME + " TEXT)";
		db.execSQL("CREATE TABLE " + DBConstant.T_SERVER_MSG + msgCols);
		db.execSQL("CREATE TABLE " + DBConstant.T_ROASTER_MSG + msgCols);
		// Server info is keyed by serverJid, so each service account has one row; the roster
		// tables use an autoincrement id instead.
		db.execSQL("CREATE TABLE " + DBConstant.T_SERVER_INFO + " (" + DBConstant.S_SERVERJID + " TEXT PRIMARY KEY, "
				+ DBConstant.S_APPID + " TEXT, " + DBConstant.S_USERJID + " TEXT, " + DBConstant.S_SERVERNAME + " TEXT, "
				+ DBConstant.S_SERVERHEADURL + " TEXT)");
		String rosterCols = " (" + DBConstant.S_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + DBConstant.S_APPID + " TEXT, "
				+ DBConstant.S_ROASTERJID + " TEXT, " + DBConstant.S_USERJID + " TEXT, " + DBConstant.S_ROASTERNAME + " TEXT, "
				+ DBConstant.S_ROASTERHEADURL + " TEXT, " + DBConstant.S_ROASTERREMARK + " TEXT, "
				+ DBConstant.S_ROASTERSTATUS + " TEXT, " + DBConstant.s_ROASTER_ISADD + " TEXT)";
		db.execSQL("CREATE TABLE " + DBConstant.T_ROASTER_INFO + rosterCols);
		db.execSQL("CREATE TABLE " + DBConstant.T_ROASTER_APPLY + rosterCols);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<Object> queryForList(RowMapper mapper, String sql, String... args) {
		List<Object> list = new ArrayList<Object>();
		// Every argument is bound as a string, including the LIMIT and OFFSET numbers the DAOs
		// pass.
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		try {
			while (cursor.moveToNext())
				list.add(mapper.mapRow(cursor, cursor.getPosition()));
		} finally {
			cursor.close();
		}
		return list;
	}

	public Object queryForObject(RowMapper mapper, String sql, String... args) {
		List<Object> list = queryForList(mapper, sql, args);
		// Maps every row and keeps the first, so callers add LIMIT 1 when more rows could match;
		// null means no row matched.
		return list.isEmpty() ? null : list.get(0);
	}

	public int getCount(String sql, String... args) {
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		try {
			// Reads the first column of the first row, or 0 when the query returns no row.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	public String queryString(String sql, String... args) {
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public long insert(String table, ContentValues values) {
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		return getWritableDatabase().insert(table, null, values);
	}

	public int update(String table, ContentValues values, String where, String... args) {
		// Returns the number of rows changed; the DAOs treat 0 as "not stored yet" and insert
		// instead.
		return getWritableDatabase().update(table, values, where, args);
	}

	public int delete(String table, String where, String... args) {
		return getWritableDatabase().delete(table, where, args);
	}
}
