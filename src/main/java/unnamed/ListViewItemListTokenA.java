/*
 * Gson type token capturing ArrayList<SelfListViewItem2Vo>, letting JSON arrays deserialize into
 * that list type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ListViewItemListTokenA extends TypeToken<ArrayList<SelfListViewItem2Vo>>
{}
