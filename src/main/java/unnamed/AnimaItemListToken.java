/*
 * Gson type token capturing ArrayList<SelfAnimaItem2Vo>, so JSON arrays deserialize into that
 * exact list type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfAnimaItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AnimaItemListToken extends TypeToken<ArrayList<SelfAnimaItem2Vo>>
{}
