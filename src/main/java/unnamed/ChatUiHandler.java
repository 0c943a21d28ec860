/*
 * Applies background results to the XfChatAct chat screen on the handler's thread, switching on
 * message what. Code 1 merges the page loaded into the temporary item list and advances paging.
 * Code 2 sends the image saved by ImageSaveTask, 3 records a message's send status, 7 scrolls to
 * the newest message, and 4 applies server info parsed from JSON. The activity is held through a
 * WeakReference, so a message that arrives after the activity has been collected is dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ChatUiHandler extends Handler {
    /**
     * Weak, so messages still queued do not keep the activity reachable.
     */
    WeakReference<XfChatAct> activityRef;

    public ChatUiHandler(XfChatAct paramXfChatAct) {
        this.activityRef = new WeakReference<XfChatAct>(paramXfChatAct);
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        paramMessage.getData();
        Bundle localBundle = paramMessage.getData();
        XfChatAct localXfChatAct = this.activityRef.get();
        if (localXfChatAct == null)
            return;
        // Runs for every message what, before the switch.
        XfChatAct.getLoadDialog(localXfChatAct).dismiss();
        switch (paramMessage.what) {
            case 1:
                XfChatAct.getListView(localXfChatAct).onHeadRefreshComplete();
                // A null temporary list is replaced by an empty one, so the addAll calls below
                // have a list to read.
                if (XfChatAct.getItemListTemp(localXfChatAct) == null)
                    XfChatAct.setItemListTemp(localXfChatAct, new ArrayList());
                if (XfChatAct.getChatAdapter(localXfChatAct) == null) {
                    // First page: the items are appended and the adapter is created over the
                    // shared item list, with the activity as its cell click listener.
                    XfChatAct.getItemList(localXfChatAct).addAll(XfChatAct.getItemListTemp(localXfChatAct));
                    XfChatAct.setChatAdapter(localXfChatAct, new XfChatAdapter(XfChatAct.getActivityContext(localXfChatAct), XfChatAct.getItemList(localXfChatAct), XfChatAct.getChatType(localXfChatAct), XfChatAct.getTopColor(localXfChatAct), XfChatAct.getRoasterInfo(localXfChatAct)));
                    XfChatAct.getChatAdapter(localXfChatAct).setOnCellClickListener(localXfChatAct);
                    XfChatAct.getListView(localXfChatAct).setAdapter(XfChatAct.getChatAdapter(localXfChatAct));
                    XfChatAct.refreshChatList(localXfChatAct);
                } else {
                    // older messages go to the top, keep the view on the previous first item
                    XfChatAct.getItemList(localXfChatAct).addAll(0, XfChatAct.getItemListTemp(localXfChatAct));
                    XfChatAct.getChatAdapter(localXfChatAct).notifyDataSetChanged();
                    XfChatAct.getListView(localXfChatAct).setSelected(true);
                    XfChatAct.getListView(localXfChatAct).setSelection(XfChatAct.getItemListTemp(localXfChatAct).size());
                }
                int i = XfChatAct.getCurrentPage(localXfChatAct);
                int j = XfChatAct.getTotalPage(localXfChatAct);
                // While the current page is below the total, the page counter moves on; once it
                // reaches the total, pull-down refresh is turned off. With a total of 3, a load at
                // page 2 moves to 3, and the load at page 3 disables refreshing.
                if (i < j) {
                    XfChatAct.increasePage(localXfChatAct);
                    break;
                }
                XfChatAct.getListView(localXfChatAct).setRefreshable(false);
                break;
            case 2:
                // ImageSaveTask sends code 2 after writing the image file. The saved path is sent
                // as message type 2, together with content built from that path.
                XfChatAct.sendChatMsg(localXfChatAct, 2, XfChatAct.getImageMsgContent(localXfChatAct, XfChatAct.getImagePath(localXfChatAct)), XfChatAct.getImagePath(localXfChatAct));
                break;
            case 3: {
                // The message id arrives under "requestParam" and the new status under
                // "intresult". The database row is updated first, then the in-memory copy.
                String msgId = localBundle.getString("requestParam");
                int sendStatus = localBundle.getInt("intresult");
                RoasterMessageDao.getInstance(XfChatAct.getActivityContext(localXfChatAct)).updateMsgSendStatue(msgId, sendStatus);
                // Searches from the newest item and stops at the first match. Items with a null id
                // are skipped, and an id that is not in the list changes only the database.
                for (int k = XfChatAct.getItemList(localXfChatAct).size() - 1; k >= 0; k--) {
                    if (XfChatAct.getItemList(localXfChatAct).get(k).getId() != null
                            && XfChatAct.getItemList(localXfChatAct).get(k).getId().equals(msgId)) {
                        XfChatAct.getItemList(localXfChatAct).get(k).setSendStatus(sendStatus);
                        XfChatAct.refreshChatList(localXfChatAct);
                        break;
                    }
                }
                break;
            }
            case 7:
                // The keyboard opened or closed: keep the newest message in view.
                if (XfChatAct.getChatAdapter(localXfChatAct) != null)
                    XfChatAct.getListView(localXfChatAct).setSelection(XfChatAct.getChatAdapter(localXfChatAct).getCount());
                break;
            case 4: {
                // Code 4: a null reply, or one that parses to null, leaves everything unchanged.
                String result = localBundle.getString("soresult");
                if (result != null) {
                    ServerInfoVo vo = JsonParserUtil.parseJson2Vo(result, ServerInfoVo.class);
                    if (vo != null) {
                        // The nickname becomes the roster name and the title when present,
                        // otherwise the service name is used. The head face is replaced only when
                        // the reply has one.
                        if (StringUtil.isNotNull(vo.getServiceUserNickName())) {
                            XfChatAct.getRoasterInfo(localXfChatAct).setRoasterName(vo.getServiceUserNickName());
                            XfChatAct.getTitleView(localXfChatAct).setText(vo.getServiceUserNickName());
                        } else {
                            XfChatAct.getRoasterInfo(localXfChatAct).setRoasterName(vo.getServiceName());
                            XfChatAct.getTitleView(localXfChatAct).setText(vo.getServiceName());
                        }
                        if (StringUtil.isNotNull(vo.getServiceHeadFace())) {
                            XfChatAct.getRoasterInfo(localXfChatAct).setRoasterHeadFace(vo.getServiceHeadFace());
                        }
                        // The roster info is saved, and the adapter, if there is one, is redrawn
                        // so rows show the new name and head.
                        XfChatAct.saveRoasterInfo(localXfChatAct, XfChatAct.getRoasterInfo(localXfChatAct));
                        if (XfChatAct.getChatAdapter(localXfChatAct) != null) {
                            XfChatAct.getChatAdapter(localXfChatAct).notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
