/*
 * Gson type token capturing ArrayList<Self360Item2Vo> for deserializing JSON arrays.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.Self360Item2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class Item360ListToken extends TypeToken<ArrayList<Self360Item2Vo>>
{}
