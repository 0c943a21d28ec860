/*
 * Gives the shop code one entry point for turning server JSON into objects, with every method
 * passing straight through to JsonParserDyn; only parseNodeResult adds logic of its own.
 */
package cn.cyrenia.mcd.vo.buy;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;

/**
 * 商城返回结果的解析；解析失败返回null
 */
public class JsonParserBuy {

	public static <T> T parseJson2Vo(String json, Class<T> cls) {
		return JsonParserDyn.parseJson2Vo(json, cls);
	}

	public static <T> T parseJson2VoByNode(String json, Class<T> cls, String node) {
		return JsonParserDyn.parseJson2Vo(json, cls, node);
	}

	/**
	 * Same call as parseJson2Vo; the separate name adds no behaviour, and the overload below
	 * likewise matches parseJson2VoByNode.
	 */
	public static <T> T parseToHeavyObject(String json, Class<T> cls) {
		return JsonParserDyn.parseJson2Vo(json, cls);
	}

	public static <T> T parseToHeavyObject(String json, Class<T> cls, String node) {
		return JsonParserDyn.parseJson2Vo(json, cls, node);
	}

	@SuppressWarnings("rawtypes")
	public static ArrayList parseToListByNode(String json, Type type, String node) {
		return JsonParserDyn.parseItem2Vo(json, type, node);
	}

	/** item节点下的列表 */
	public static <T> ArrayList<T> parseJson2List(String json, Type type) {
		return JsonParserDyn.parseJson2List(json, type);
	}

	public static <T> ArrayList<T> parseJson2ListNoItem(String json, Type type) {
		return JsonParserDyn.parseJson2ListNoItem(json, type);
	}

	/** node节点的文本值，没有时为null */
	public static String parseNodeResult(String json, String node) {
		// Reads the node as a raw JsonElement, so a null result from the parse and an explicit
		// JSON null both map to null.
		JsonElement value = JsonParserDyn.parseJson2Vo(json, JsonElement.class, node);
		if (value == null || value.isJsonNull()) {
			return null;
		}
		// Primitives come back unquoted, e.g. "abc" gives abc and 12 gives 12, while objects and
		// arrays come back as their JSON text, e.g. {"a":1}.
		return value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}
}
