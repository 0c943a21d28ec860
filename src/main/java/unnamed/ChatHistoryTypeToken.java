/*
 * Captures the generic type ArrayList<XChartHistoryMsgVo> so JSON history arrays parse into that
 * list type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.xmpp.XChartHistoryMsgVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ChatHistoryTypeToken extends TypeToken<ArrayList<XChartHistoryMsgVo>> {
  final ChatHistoryHandler outerHandler;
  
  ChatHistoryTypeToken(ChatHistoryHandler handler) {
    this.outerHandler = handler;
  }
}
