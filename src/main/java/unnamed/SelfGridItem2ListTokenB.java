/*
 * Gson type token capturing ArrayList<SelfGridItem2Vo>, the same type as SelfGridItem2ListToken.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SelfGridItem2ListTokenB extends TypeToken<ArrayList<SelfGridItem2Vo>> {
}
