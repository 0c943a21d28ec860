/*
 * Gson type token capturing ArrayList<SelfListViewItem2Vo> so generic lists deserialize with
 * element types.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SelfListViewItem2ListToken extends TypeToken<ArrayList<SelfListViewItem2Vo>> {
}
