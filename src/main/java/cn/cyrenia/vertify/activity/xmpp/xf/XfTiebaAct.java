package cn.cyrenia.vertify.activity.xmpp.xf;

import cn.cyrenia.vertify.activity.tieba.TMain;

/**
 * 消息页头部“同城贴吧”：贴吧首页
 */
public class XfTiebaAct extends TMain {
}
