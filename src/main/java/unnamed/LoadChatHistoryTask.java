/*
 * Pool request that reloads the fragment's message list from the roster history stored under the
 * current user's JID user name. A non-null history replaces the list's contents in place, keeping
 * the same list object, while a null history leaves the list as it was. It returns 1 on success,
 * and -1 after printing any exception.
 */
package unnamed;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.List;

public final class LoadChatHistoryTask
    implements XmppRequestPool.DoXmppRequest
{

    final MsgFragment fragment;

    public LoadChatHistoryTask(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int onXmppRequest()
    {
        int byte0;
        try
        {
            RoasterMessageDao roasterMessageDao = RoasterMessageDao.getInstance(this.fragment.getActivity());
            String str = MsgFragment.getUserInfo(this.fragment).getUserJIDUserName();
            List<XChartMsgVo> list = roasterMessageDao.getRosterHisList(str);
            if (list != null)
            {
                if (MsgFragment.getMsgList(this.fragment) != null)
                    MsgFragment.getMsgList(this.fragment).clear();
                List voList = MsgFragment.getMsgList(this.fragment);
                voList.addAll(list);
            }
            // When XMPP_HAVE_ROSTER_POWER is 0, the list ends up empty whatever was loaded.
            if (HQCHApplication.XMPP_HAVE_ROSTER_POWER == 0)
                MsgFragment.getMsgList(this.fragment).clear();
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
