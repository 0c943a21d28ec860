/*
 * Stand-in for TinyPinyin's Pinyin (repackaged as com.ecity.android.tinypinyin by the app),
 * which no package registry serves; it hands on to pinyin4j (com.belerweb:pinyin4j, Maven
 * Central). Only the member the app calls.
 */
package com.ecity.android.tinypinyin;

import net.sourceforge.pinyin4j.PinyinHelper;

public final class Pinyin {

    private Pinyin() {
    }

    /** The pinyin of a Chinese character in capitals without tone ("中" gives "ZHONG"); any other character as it is. */
    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        if (readings == null || readings.length == 0)
            return String.valueOf(c);
        return readings[0].replace("u:", "v").replaceAll("[^a-z]", "").toUpperCase();
    }
}
