/*
 * Keeps one JSON file per key in the app's private files directory. readFile2Object parses the
 * file back into a list, saveHistory reads, edits and rewrites the whole file, and clearHistory
 * deletes it.
 */
package cn.cyrenia.mcd.util.file;

import android.content.Context;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.Dyn3012SearchHistoryVo;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 高级搜索(3012)的搜索历史，按页面配置(key)各存一个文件，最新的在前
 */
public class AdvanceSearchHistory2File {

	private static File getFile(Context context, String key) {
		return new File(context.getFilesDir(), "advance_search_" + key + ".json");
	}

	/** 读取搜索历史，没有时为null */
	public static ArrayList<Dyn3012SearchHistoryVo> readFile2Object(Context context, String key) {
		File file = getFile(context, key);
		if (!file.exists()) {
			// Null also comes back when reading or parsing fails, so callers must treat null as an
			// empty history.
			return null;
		}
		String json = SDFileUtils.readFileSD(file);
		return json == null ? null : JsonParserDyn.<Dyn3012SearchHistoryVo>parseJson2ListNoItem(json,
				new TypeToken<ArrayList<Dyn3012SearchHistoryVo>>() {
				}.getType());
	}

	/** 把关键字存到最前面(已有的相同关键字移到最前) */
	public static void saveHistory(Context context, Dyn3012SearchHistoryVo vo, String key) {
		ArrayList<Dyn3012SearchHistoryVo> list = readFile2Object(context, key);
		if (list == null) {
			list = new ArrayList<Dyn3012SearchHistoryVo>();
		}
		// Walks backwards so that removing an entry does not shift the indexes still to be
		// checked. Every entry with the same key name is removed, then the new one goes in at
		// index 0.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (vo.getKeyName().equals(list.get(i).getKeyName())) {
				list.remove(i);
			}
		}
		list.add(0, vo);
		try {
			FileOutputStream out = new FileOutputStream(getFile(context, key));
			try {
				out.write(JsonParserDyn.toJson(list).getBytes("utf-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void clearHistory(Context context, String key) {
		getFile(context, key).delete();
	}
}
