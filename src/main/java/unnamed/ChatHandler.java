/*
 * Handles messages for the chat screen on the looper of the thread that built it, turning each
 * result into list, storage or title updates on a weakly held chat activity. Every message first
 * dismisses the loading dialog, then branches on what: 7 scrolls to the end, 1 merges a page of
 * history from the activity's temporary list, 3 records a send status, 4 applies parsed service
 * info, and 2 stores the saved picture as a message. All state (item list, adapter, paging
 * counters) is reached through the activity's static accessors and shared with it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.ChatAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ChatHandler extends Handler {

    /**
     * 对话处理器
     */
    public ChatHandler(XChatAct paramXChatAct) {
        // A weak reference lets the activity be collected while messages are still queued, rather
        // than the handler keeping it alive.
        actRef = new WeakReference<XChatAct>(paramXChatAct);
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        Object localObject = paramMessage.getData();
        Bundle bundle = paramMessage.getData();
        int intresult = -1;
        // get() returns null once the activity is collected, and such messages are then dropped.
        XChatAct act = actRef.get();
        if (act == null) {
            return;
        }
        // The dialog is dismissed before the switch, so it also closes for a what value that no
        // case handles.
        XChatAct.getLoadDialog(act).dismiss();
        switch (paramMessage.what) {
            case 7:
                // Case 7 reads only what and ignores arg1. Before the first page has built the
                // adapter, it does nothing.
                if (XChatAct.getChatAdapter(act) != null)
                    XChatAct.getChatListView(act).setSelection(XChatAct.getChatAdapter(act).getCount());
                break;
            case 1:
                XChatAct.getChatListView(act).onHeadRefreshComplete();
                // A null temporary list is treated as an empty page, so the addAll calls below
                // never receive null.
                if (XChatAct.getItemListTemp(act) == null) {
                    XChatAct.setItemListTemp(act, new ArrayList<XChartMsgVo>());
                }
                // On the first page the adapter is created over the shared item list, so later
                // list changes reach the screen through notifyDataSetChanged or refreshChatList.
                if (XChatAct.getChatAdapter(act) == null) {
                    XChatAct.getItemList(act).addAll(XChatAct.getItemListTemp(act));
                    XChatAct.setChatAdapter(act, new ChatAdapter(XChatAct.getContext(act), XChatAct.getItemList(act), XChatAct.getLeftColor(act), XChatAct.getRightColor(act), XChatAct.getServerInfoVo(act)));
                    XChatAct.getChatAdapter(act).setOnCellClickListener(act);
                    XChatAct.getChatListView(act).setAdapter(XChatAct.getChatAdapter(act));
                    XChatAct.refreshChatList(act);
                } else {
                    // Later pages hold older messages and go in at index 0. Selecting the temp
                    // list's size keeps the old top row in view: after 20 rows are prepended, row
                    // 20 is the previous first row.
                    XChatAct.getItemList(act).addAll(0, XChatAct.getItemListTemp(act));
                    XChatAct.getChatAdapter(act).notifyDataSetChanged();
                    XChatAct.getChatListView(act).setSelected(true);
                    XChatAct.getChatListView(act).setSelection(XChatAct.getItemListTemp(act).size());

                }
                // Advances the page counter while pages remain. On the last page it turns off
                // pull-down refresh, so no further loads start.
                if (XChatAct.getCurrentPage(act) < XChatAct.getTotalPageCount(act)) {
                    XChatAct.nextPage(act);
                } else {
                    XChatAct.getChatListView(act).setRefreshable(false);
                }
                break;
            case 3:
                localObject = bundle.getString("requestParam");
                intresult = bundle.getInt("intresult");

                // The database is updated before the list, so the stored status holds even if no
                // row on screen matches the id.
                ServerMessageDao.getInstance(XChatAct.getContext(act)).updateMsgSendStatus((String) localObject, intresult);

                // The list is scanned from the newest end and stops at the first row whose
                // non-null id equals the request parameter. Only that row is updated and redrawn.
                for (int i = XChatAct.getItemList(act).size() - 1; i >= 0; i--) {
                    if ((XChatAct.getItemList(act).get(i).getId() == null) || (!XChatAct.getItemList(act).get(i).getId().equals(localObject))) {
                        continue;
                    }
                    XChatAct.getItemList(act).get(i).setSendStatus(intresult);
                    XChatAct.refreshChatList(act);
                    break;
                }
                break;
            case 4:
                String soaResult = bundle.getString("soresult");
                if (soaResult != null) {
                    ServerInfoVo serverInfoVo = JsonParserUtil.parseJson2Vo(soaResult, ServerInfoVo.class);
                    if (serverInfoVo != null) {
                        // The nickname is used when present, otherwise the service name. The head
                        // image is replaced only when the parsed value is non-empty, so an empty
                        // value keeps the old one.
                        if (StringUtil.isNotNull(serverInfoVo.getServiceUserNickName())) {
                            XChatAct.getServerInfoVo(act).setServiceName(serverInfoVo.getServiceUserNickName());
                            XChatAct.getTvTitle(act).setText(serverInfoVo.getServiceUserNickName());
                        } else {
                            XChatAct.getServerInfoVo(act).setServiceName(serverInfoVo.getServiceName());
                            XChatAct.getTvTitle(act).setText(serverInfoVo.getServiceName());
                        }

                        if (StringUtil.isNotNull(serverInfoVo.getServiceHeadFace())) {
                            XChatAct.getServerInfoVo(act).setServiceHeadFace(serverInfoVo.getServiceHeadFace());
                        }
                        // The merged info is saved, and existing rows are redrawn only if the
                        // adapter already exists.
                        XChatAct.saveChatUser(act, XChatAct.getServerInfoVo(act));
                        if (XChatAct.getChatAdapter(act) != null) {
                            XChatAct.getChatAdapter(act).notifyDataSetChanged();
                        }

                    }
                }
                break;
            case 2:
                // The picture path comes from ChatImageSaver, which sends message 2 after writing
                // the file. The encoded file is stored as a message of type 2 together with that
                // path.
                String msg = XChatAct.encodeImageFile(act, XChatAct.getPicPath(act));
                XChatAct.saveSendPicMsg2DB(act, 2, msg, XChatAct.getPicPath(act));
                break;
        }
    }

    WeakReference<XChatAct> actRef;
}
