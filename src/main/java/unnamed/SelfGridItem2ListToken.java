/*
 * Gson type token capturing ArrayList<SelfGridItem2Vo> so generic lists deserialize with element
 * types.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SelfGridItem2ListToken extends TypeToken<ArrayList<SelfGridItem2Vo>> {
}
