package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.PicVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps the element type PicVo available to Gson at runtime.
 */
final class PicListType extends TypeToken<ArrayList<PicVo>>
{
  final ResultHandler2 handler;

  PicListType(ResultHandler2 handler)
  {
    this.handler = handler;
  }
}
