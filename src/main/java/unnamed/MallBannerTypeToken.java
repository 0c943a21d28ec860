/*
 * Gson type token for ArrayList<SpreadMallBannerVo>, used by MallHandler to parse the
 * "galleryList" entry of the mall reply.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadMallBannerVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class MallBannerTypeToken
  extends TypeToken<ArrayList<SpreadMallBannerVo>>
{
  final MallHandler handler;

  MallBannerTypeToken(MallHandler mallHandler){
    this.handler = mallHandler;
  }
}
