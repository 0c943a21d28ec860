/*
 * Down dims the button background, up and cancel restore it, and only up opens something: the
 * login screen when no user id is stored, otherwise a chat with the service account of the item.
 * Returning true for every event consumes the sequence, so the move and up events after a down
 * keep arriving.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.vertify.activity.free.self.SelfXmppServiceView;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;

/**
 * 客服按钮的touch监听器：按下变暗，抬起后未登录去登录，已登录打开与客服的会话
 */
public final class XmppServiceTouchListener implements View.OnTouchListener {
    final SelfXmppServiceView view;

    public XmppServiceTouchListener(SelfXmppServiceView selfXmppServiceView) {
        view = selfXmppServiceView;
    }

    @Override
    public final boolean onTouch(View targetView, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (targetView.getBackground() != null) {
                    // Alpha 100 of 255 dims the background; the null check covers a button that
                    // has none.
                    targetView.getBackground().setAlpha(100);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The background is restored before navigating, so the button is not left dimmed
                // when the user comes back.
                SelfXmppServiceView.refreshBtnBg(view);
                Context context = SelfXmppServiceView.getViewContext(view);
                if (new ClientPersionInfo(context).getUserId() == null) {
                    context.startActivity(new Intent(context, YYGYContants.getLoginClass()));
                } else {
                    ServerInfoVo serverInfoVo = new ServerInfoVo();
                    // The chat target comes from the item's service JID user name, copied into a
                    // fresh ServerInfoVo.
                    serverInfoVo.setServerJid(SelfXmppServiceView.getItemVo(view).getServiceJIDUserName());
                    Intent intent = new Intent(context, XChatAct.class);
                    intent.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FORM_TEMPLATE);
                    intent.putExtra(XChatAct.SERVER_INFO_PARAM, serverInfoVo);
                    context.startActivity(intent);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                SelfXmppServiceView.refreshBtnBg(view);
                break;
            default:
                break;
        }
        return true;
    }
}
