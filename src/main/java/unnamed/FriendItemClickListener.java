/*
 * Opens the XChatAct chat screen for a tapped friend-list row and passes the row's server details
 * in a ServerInfoVo.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

public final class FriendItemClickListener implements AdapterView.OnItemClickListener
{
  final XFriendListAct friendListAct;

  public FriendItemClickListener(XFriendListAct ref)
  {
    this.friendListAct = ref;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ServerInfoVo localServerInfoVo = new ServerInfoVo();
    // The row position runs one ahead of the chat list index, so position 1 reads element 0. The
    // same element is read again for each field.
    XChartMsgVo localXChartMsgVo = XFriendListAct.getChatList(this.friendListAct).get(paramInt - 1);
    String str1 = localXChartMsgVo.getServerJid();
    // The server JID fills both the id and the server JID of the info object. The head URL and the
    // server name are copied too.
    localServerInfoVo.setId(str1);
    XChartMsgVo localXChartMsgVo2 = XFriendListAct.getChatList(this.friendListAct).get(paramInt - 1);
    String str2 = localXChartMsgVo2.getServerHeadUrl();
    localServerInfoVo.setServiceHeadFace(str2);
    XChartMsgVo localXChartMsgVo3 = XFriendListAct.getChatList(this.friendListAct).get(paramInt - 1);
    String str3 = localXChartMsgVo3.getServerJid();
    localServerInfoVo.setServerJid(str3);
    XChartMsgVo localXChartMsgVo4 = XFriendListAct.getChatList(this.friendListAct).get(paramInt - 1);
    String str4 = localXChartMsgVo4.getServerName();
    localServerInfoVo.setServiceName(str4);
    Intent localIntent = new Intent(XFriendListAct.getStartContext(this.friendListAct), XChatAct.class);
    // The extras mark the launch as coming from the chat list and carry the server info object for
    // the chat screen.
    String str5 = XChatAct.REQUEST_FROM_PARAM;
    int str6 = XChatAct.REQUEST_FORM_CHATLIST;
    localIntent.putExtra(str5, str6);
    String str7 = XChatAct.SERVER_INFO_PARAM;
    localIntent.putExtra(str7, localServerInfoVo);
    this.friendListAct.startActivity(localIntent);
  }
}
