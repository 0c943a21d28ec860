package unnamed;

import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps the element type PicListVo available to Gson at runtime.
 */
final class PicListType extends TypeToken<ArrayList<PicListVo>>
{
  final ResultHandler2 handler;

  PicListType(ResultHandler2 handler)
  {
    this.handler = handler;
  }
}
