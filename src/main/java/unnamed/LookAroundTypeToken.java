/*
 * Gson type token for ArrayList<SpreadProductVo>, used by MallHandler's message 2 to parse the
 * "lookAroundList" entry of the reply.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LookAroundTypeToken
  extends TypeToken<ArrayList<SpreadProductVo>>
{
  final MallHandler handler;

  LookAroundTypeToken(MallHandler mallHandler)
  {
    this.handler = mallHandler;
  }
}
