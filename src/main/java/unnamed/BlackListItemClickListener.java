/*
 * Opens XfPersonDetail for the tapped blacklist row, passing that entry's jid and nickname as
 * intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.xmpp.BlackListVo;
import cn.cyrenia.vertify.activity.xmpp.xf.XfBlackList;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;

public final class BlackListItemClickListener
    implements AdapterView.OnItemClickListener
{

    final XfBlackList activity;

    public BlackListItemClickListener(XfBlackList activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Intent localIntent = new Intent(this.activity, XfPersonDetail.class);
        // The adapter position is one ahead of the list index: position 1 reads entry 0, and
        // position 0 would ask for index -1 and throw.
        localIntent.putExtra("jid", ((BlackListVo)XfBlackList.getBlackList(this.activity).get(paramInt - 1)).getJid());
        localIntent.putExtra("name", ((BlackListVo)XfBlackList.getBlackList(this.activity).get(paramInt - 1)).getNickName());
        this.activity.startActivity(localIntent);
    }
}
