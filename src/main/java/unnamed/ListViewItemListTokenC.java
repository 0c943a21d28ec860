/*
 * Captures ArrayList<SelfListViewItem2Vo> as a Gson type, so JSON arrays parse into that list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ListViewItemListTokenC extends TypeToken<ArrayList<SelfListViewItem2Vo>>
{}
