/*
 * XMPP request callback for the message-center screen that performs no work and always returns 1
 * from onXmppRequest.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.PersonMsgCenterAct;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class MsgCenterXmppRequest implements XmppRequestPool.DoXmppRequest {
	final PersonMsgCenterAct activity;

	public MsgCenterXmppRequest(PersonMsgCenterAct act){
        activity = act;
	}
    public final int onXmppRequest()
    {
        return 1;
    }
}
