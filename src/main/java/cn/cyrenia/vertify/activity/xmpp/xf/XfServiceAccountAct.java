package cn.cyrenia.vertify.activity.xmpp.xf;

import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

/**
 * 消息页头部“附近服务”：与商家客服号的会话列表
 */
public class XfServiceAccountAct extends XFriendListAct {
}
