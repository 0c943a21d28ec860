package cn.cyrenia.vertify.activity.xmpp.xf;

import cn.cyrenia.vertify.activity.persion.PersonLbsMsg;

/**
 * 消息页头部“优惠信息”：附近推送的优惠消息
 */
public class XfMsgActivity extends PersonLbsMsg {
}
