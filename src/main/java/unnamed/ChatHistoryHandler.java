/*
 * Handles the reply to a chat-history request on the handler's thread and prepends each returned
 * record as a chat message to the XChatHistory screen's message list. Message what 1 carries the
 * JSON reply under the "soresult" key. The handler dismisses the loading dialog and ends the
 * pull-down refresh. It then parses the "msgArray" list, stores the time of the last record, and
 * either creates the ChatAdapter on the first load or refreshes it while keeping the scroll
 * position. All state lives in the XChatHistory instance and is reached through its static
 * accessors.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartHistoryMsgVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XChatHistory;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;

public final class ChatHistoryHandler extends Handler {
  final XChatHistory chatHistory;
  
  public ChatHistoryHandler(XChatHistory ref) {
    this.chatHistory = ref;
  }

  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    message.getData();
    Bundle bundle = message.getData();
    // The NO_DATA and WEB_ERROR markers from WebServiceRequest mean there is nothing to parse.
    String str = bundle.getString("soresult");
    // Dismissed before the switch, so the dialog closes for every message what, including unknown
    // ones.
    XChatHistory.getLoadDialog(this.chatHistory).dismiss();
    switch(message.what)
    {
    case 1:
      XChatHistory.getListView(this.chatHistory).onHeadRefreshComplete();
      // On an empty or failed reply the switch exits here, so the list, adapter and empty view
      // stay as they were.
      if ((WebServiceRequest.NO_DATA.equals(str)) || (WebServiceRequest.WEB_ERROR.equals(str)))
        break;
      // Gson needs this TypeToken subclass to keep the generic ArrayList<XChartHistoryMsgVo> type
      // at runtime.
      Type type = new ChatHistoryTypeToken(this).getType();
      XChatHistory.setHistoryList(this.chatHistory, JsonParserUtil.parseJson2List(str, type, "msgArray"));
      int i;
      if (XChatHistory.getHistoryList(this.chatHistory) != null && XChatHistory.getHistoryList(this.chatHistory).size() > 0)
      {
        // item count before the older messages are prepended, used to keep the scroll position
        i = XChatHistory.getChatAdapter(this.chatHistory) != null ? XChatHistory.getChatAdapter(this.chatHistory).getCount() : 0;
        // Each record is inserted at index 0, so records A, B, C in reply order end up as C, B, A
        // above the existing messages.
        for (int j = 0; j < XChatHistory.getHistoryList(this.chatHistory).size(); j++)
        {
          XChartHistoryMsgVo localXChartHistoryMsgVo = XChatHistory.getHistoryList(this.chatHistory).get(j);
          XChartMsgVo localXChartMsgVo = new XChartMsgVo();
          String strXChartMsgVo = localXChartHistoryMsgVo.getMsgBody();
          localXChartMsgVo.setMsgContent(strXChartMsgVo);
          int n = localXChartHistoryMsgVo.getMsgType();
          localXChartMsgVo.setMsgContentType(n);
          // History records get a fixed read status of 1 and a send status of 2.
          localXChartMsgVo.setReadStatus(1);
          localXChartMsgVo.setSendStatus(2);
          localXChartMsgVo.setId("" + localXChartHistoryMsgVo.getId());
          // A record sent from the current user's JID gets send type 1, and any other sender gets
          // 2. getSenderJID is dereferenced here, so it has to be non-null.
          if (localXChartHistoryMsgVo.getSenderJID().equals(XChatHistory.getUserJid(this.chatHistory)))
          {
            localXChartMsgVo.setSendType(1);
            XChatHistory.getMsgList(this.chatHistory).add(0, localXChartMsgVo);
          }else {
            localXChartMsgVo.setSendType(2);
            XChatHistory.getMsgList(this.chatHistory).add(0, localXChartMsgVo);
          }
        }

        // Stores the time of the last record in reply order through setLastMsgTime.
        String strXChartHistoryMsgVo = XChatHistory.getHistoryList(this.chatHistory).get(-1 + XChatHistory.getHistoryList(this.chatHistory).size()).getMsgTime();
        XChatHistory.setLastMsgTime(this.chatHistory, strXChartHistoryMsgVo);
      }
      else
      {
        i = 0;
      }
      if (XChatHistory.getMsgList(this.chatHistory) != null && XChatHistory.getMsgList(this.chatHistory).size() != 0)
      {
        XChatHistory.getEmptyView(this.chatHistory).setVisibility(View.GONE);
      }else {
        XChatHistory.getEmptyView(this.chatHistory).setVisibility(View.VISIBLE);
      }
      // On the first load the adapter is built over the message list with a colour converted from
      // PERSIONCENTER_TOP_COLOR and a ServerInfoVo holding only the server head face. The list
      // then jumps to its last item.
      if (XChatHistory.getChatAdapter(this.chatHistory) == null)
      {
        int k = FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR);
        ServerInfoVo localServerInfoVo = new ServerInfoVo();
        String str3 = XChatHistory.getServerHeadFace(this.chatHistory);
        localServerInfoVo.setServiceHeadFace(str3);
        XChatHistory.setChatAdapter(this.chatHistory, new ChatAdapter(XChatHistory.getActivityContext(this.chatHistory), XChatHistory.getMsgList(this.chatHistory), -1, k, localServerInfoVo));
        XChatHistory.getChatAdapter(this.chatHistory).setOnCellClickListener(this.chatHistory);
        XChatHistory.getListView(this.chatHistory).setAdapter(XChatHistory.getChatAdapter(this.chatHistory));
        XChatHistory.getListView(this.chatHistory).setSelected(true);
        XChatHistory.getListView(this.chatHistory).setSelection(XChatHistory.getChatAdapter(this.chatHistory).getCount());
        break;
      }
      XChatHistory.getChatAdapter(this.chatHistory).notifyDataSetChanged();
      if (XChatHistory.getHistoryList(this.chatHistory) != null && XChatHistory.getHistoryList(this.chatHistory).size() != 0)
      {
        // Keeps the earlier items where they were. If the adapter counts one item per message, 10
        // old items plus 5 prepended give a count of 15, and selection 15 - 10 = 5 lands on the
        // first old item.
        XChatHistory.getListView(this.chatHistory).setSelection(XChatHistory.getChatAdapter(this.chatHistory).getCount() - i);
        break;
      }
      // Reached when the reply parsed to a null or empty list; the toast says there is no more
      // content.
      XChatHistory.showToastMsg(this.chatHistory, "已无更多内容");
      break;
    default:
      break;
    }
  }
}
