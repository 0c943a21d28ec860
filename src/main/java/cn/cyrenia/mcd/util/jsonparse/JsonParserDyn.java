/*
 * Parses server JSON with one shared Gson instance, which JsonParserUtil also uses. getNode picks
 * a top-level field of an object, and the list and object parsers decode that field into the
 * requested type. parseJson2List also copies a total count into each item. Every failure is
 * printed and becomes null, so callers check the result rather than catch.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cn.cyrenia.mcd.vo.base.BaseReturnVo;

/**
 * 动态模块返回结果的解析（Gson，字段名即json键）；解析失败返回null
 */
public class JsonParserDyn {

	static final Gson GSON = new Gson();

	/** 取json对象中node节点的值，json无效或没有该节点时为null */
	static JsonElement getNode(String json, String node) {
		try {
			JsonElement root = JsonParser.parseString(json);
			// An array or primitive root has no named fields, so it gives null.
			if (root.isJsonObject()) {
				return root.getAsJsonObject().get(node);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 解析node节点下的列表 */
	public static <T> ArrayList<T> parseItem2Vo(String json, Type type, String node) {
		JsonElement element = getNode(json, node);
		// A field that is present with the value null comes back as JsonNull rather than Java
		// null, and is treated as absent.
		if (element == null || element.isJsonNull()) {
			return null;
		}
		try {
			return GSON.fromJson(element, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 解析item节点下的列表，总条数取count节点 */
	public static <T> ArrayList<T> parseJson2List(String json, Type type) {
		return parseJson2List(json, type, "item", "count");
	}

	public static <T> ArrayList<T> parseJson2List(String json, Type type, String node) {
		return parseJson2List(json, type, node, "count");
	}

	/**
	 * 解析listNode节点下的列表；有countNode节点时，把总条数写入每一项的count
	 */
	public static <T> ArrayList<T> parseJson2List(String json, Type type, String listNode, String countNode) {
		ArrayList<T> list = parseItem2Vo(json, type, listNode);
		JsonElement count = getNode(json, countNode);
		if (list != null && count != null && count.isJsonPrimitive()) {
			try {
				// getAsInt accepts a number or a numeric string: for {"item":[a,b],"count":"37"}
				// both items get count 37. A non-numeric string throws and leaves the counts
				// unset.
				int total = count.getAsInt();
				for (T item : list) {
					// Items that are not BaseReturnVo are left as decoded.
					if (item instanceof BaseReturnVo) {
						((BaseReturnVo) item).setCount(total);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/** 整个json就是列表 */
	public static <T> ArrayList<T> parseJson2ListNoItem(String json, Type type) {
		try {
			return GSON.fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T parseJson2Vo(String json, Class<T> cls) {
		try {
			return GSON.fromJson(json, cls);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 解析node节点下的对象 */
	public static <T> T parseJson2Vo(String json, Class<T> cls, String node) {
		JsonElement element = getNode(json, node);
		if (element == null) {
			return null;
		}
		try {
			return GSON.fromJson(element, cls);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String toJson(Object obj) {
		return GSON.toJson(obj);
	}
}
