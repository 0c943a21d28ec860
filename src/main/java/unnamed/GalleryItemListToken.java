/*
 * Gson type token capturing ArrayList<SelfGalleryItem2Vo>, since erasure hides element types from
 * a plain class literal.
 */
package unnamed;

import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class GalleryItemListToken extends TypeToken<ArrayList<SelfGalleryItem2Vo>>
{}
