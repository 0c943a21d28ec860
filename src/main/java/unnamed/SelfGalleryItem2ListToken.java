/*
 * Gson type token capturing ArrayList<SelfGalleryItem2Vo> so generic lists deserialize with
 * element types.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SelfGalleryItem2ListToken extends TypeToken<ArrayList<SelfGalleryItem2Vo>> {
}
