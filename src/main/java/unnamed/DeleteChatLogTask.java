/*
 * Pool request that deletes the stored chat log for one conversation, keyed by the entry's app id,
 * server jid and user jid. It returns 1 when the delete call completes, and -1 when any exception
 * is thrown, after printing its stack trace.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class DeleteChatLogTask
    implements XmppRequestPool.DoXmppRequest
{

    final MsgFragment fragment;
    final XChartMsgVo vo;

    public DeleteChatLogTask(MsgFragment fragment, XChartMsgVo xchartmsgvo)
    {
        super();
        this.fragment = fragment;
        this.vo = xchartmsgvo;
    }

    @Override
    public final int onXmppRequest()
    {
        int byte0;
        try
        {
            RoasterMessageDao roasterMessageDao = RoasterMessageDao.getInstance(this.fragment.getActivity());
            String str = this.vo.getAppId();
            String str1 = this.vo.getServerJid();
            String str2 = this.vo.getUserJid();
            roasterMessageDao.delRosterChatLogByJID(str, str1, str2);
            byte0 = 1;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            byte0 = -1;
        }
        return byte0;
    }
}
