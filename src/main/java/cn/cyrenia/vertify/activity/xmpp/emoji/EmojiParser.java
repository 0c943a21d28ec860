/*
 * Builds the emoji table once: the uppercase hex code points from 1F600 to 1F64F, 80 entries,
 * shared by the picker adapters.
 */
package cn.cyrenia.vertify.activity.xmpp.emoji;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情表：表情的十六进制码点（U+1F600 起的表情符号）
 */
public class EmojiParser {
	private static EmojiParser instance;
	private final List<String> emojiList = new ArrayList<String>();

	private EmojiParser() {
		for (int code = 0x1F600; code <= 0x1F64F; code++)
			emojiList.add(Integer.toHexString(code).toUpperCase());
	}

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized EmojiParser getInstance(Context context) {
		if (instance == null)
			instance = new EmojiParser();
		return instance;
	}

	/**
	 * Returns the shared list itself, so every caller sees the same entries in the same order.
	 */
	public List<String> getEmojiList() {
		return emojiList;
	}
}
