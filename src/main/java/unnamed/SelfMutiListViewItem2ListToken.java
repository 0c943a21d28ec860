/*
 * Gson type token capturing ArrayList<SelfMutiListViewItem2Vo> so generic lists deserialize with
 * element types.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfMutiListViewItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SelfMutiListViewItem2ListToken extends TypeToken<ArrayList<SelfMutiListViewItem2Vo>> {
}
