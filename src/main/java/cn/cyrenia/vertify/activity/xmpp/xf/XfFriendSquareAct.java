/*
 * Opens the message centre already switched to its friend page.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import android.os.Bundle;

import cn.cyrenia.ckj10800619.R;

/**
 * 消息页头部“好友圈”：消息中心的联系人页
 */
public class XfFriendSquareAct extends XfMsgCenter {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so the layout, and with it ll_friend, already exists; the
		// simulated click goes through the normal tab handler.
		findViewById(R.id.ll_friend).performClick();
	}
}
