/*
 * Opens XfChatAct for the tapped conversation. It copies the server jid, head URL, name and remark
 * of the chosen XChartMsgVo into a new RoasterInfoVo, using the server jid both as the id and as
 * the roster jid. It passes that object along with the marker saying the request comes from the
 * chat list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class MsgItemClickListener
    implements AdapterView.OnItemClickListener
{

    final MsgFragment fragment;

    public MsgItemClickListener(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Intent localIntent;
        // the list has a header row, so positions are shifted by one
        int i = paramInt - 1;
        RoasterInfoVo roasterInfoVo = new RoasterInfoVo();
        // Position 1 thus reads entry 0, and position 0 would ask for index -1 and throw.
        roasterInfoVo.setId(((XChartMsgVo)MsgFragment.getMsgList(this.fragment).get(i)).getServerJid());
        roasterInfoVo.setRoasterHeadFace(((XChartMsgVo)MsgFragment.getMsgList(this.fragment).get(i)).getServerHeadUrl());
        roasterInfoVo.setRoasterJid(((XChartMsgVo)MsgFragment.getMsgList(this.fragment).get(i)).getServerJid());
        roasterInfoVo.setRoasterName(((XChartMsgVo)MsgFragment.getMsgList(this.fragment).get(i)).getServerName());
        roasterInfoVo.setRoasterRemark(((XChartMsgVo)MsgFragment.getMsgList(this.fragment).get(i)).getRemark());
        localIntent = new Intent(this.fragment.getActivity(), XfChatAct.class);
        localIntent.putExtra(XfChatAct.REQUEST_FROM_PARAM, XfChatAct.REQUEST_FORM_CHATLIST);
        localIntent.putExtra(XfChatAct.SERVER_INFO_PARAM, roasterInfoVo);
        this.fragment.startActivity(localIntent);
    }
}
