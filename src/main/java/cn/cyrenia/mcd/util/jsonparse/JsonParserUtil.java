/*
 * Thin entry points over JsonParserDyn's shared Gson for strings, streams and already-parsed
 * elements. Like JsonParserDyn, they print errors and return null instead of throwing.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 配置文件与返回结果的解析；解析失败返回null
 */
public class JsonParserUtil {

	public static <T> T parseJson2Vo(String json, Class<T> cls) {
		return JsonParserDyn.parseJson2Vo(json, cls);
	}

	/** 读取utf-8的json流并关闭 */
	public static <T> T parseJson2Vo(InputStream in, Class<T> cls) {
		Reader reader = null;
		try {
			reader = new InputStreamReader(in, "utf-8");
			return JsonParserDyn.GSON.fromJson(reader, cls);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// The stream is closed here on success and failure alike, so the caller must not
				// reuse it afterwards.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static <T> ArrayList<T> parseJson2List(String json, Type type, String node) {
		return JsonParserDyn.parseItem2Vo(json, type, node);
	}

	public static Object JsonElement2Obj(JsonElement element, Class<?> cls) {
		try {
			return JsonParserDyn.GSON.fromJson(element, cls);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 模块的列表：数组本身，或对象的item节点 */
	public static <T> ArrayList<T> parseJsonElement2List(JsonElement element, Type type) {
		// An array is decoded directly; for an object only its item field is decoded, so
		// {"item":[...]} and [...] give the same list.
		if (element != null && element.isJsonObject()) {
			element = element.getAsJsonObject().get("item");
		}
		if (element == null || element.isJsonNull()) {
			return null;
		}
		try {
			return JsonParserDyn.GSON.fromJson(element, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
