/*
 * Handles a friend roster reply on the main thread. The text under bundle key "soresult" is either
 * a no-data or web-error marker, which shows the error view with a FriendReloadListener retry, or
 * JSON whose "rosterList" node is parsed into the fragment's tempVoList. Entries without a first
 * letter are dropped. The rest are appended to the static FriendFragment.rosterList, which is
 * re-sorted with the fragment's comparator. Every roster entry is then written through
 * RoasterMessageDao before the adapter is told to redraw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

@SuppressLint("HandlerLeak")
public final class FriendRosterHandler extends Handler
{
    final FriendFragment fragment;

    private FriendRosterHandler(FriendFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public FriendRosterHandler(FriendFragment fragment, FriendRefreshReceiver receiver)
    {
        this(fragment);
    }

    @Override
    public final void handleMessage(Message paramMessage)
    {
        super.handleMessage(paramMessage);
     
        paramMessage.getData();
        String s = paramMessage.getData().getString("soresult");
        Type type;
        List taglist1;
        List list;
        int i1;
        int j1;
        switch (paramMessage.what)
        {
        // Message codes other than 1 are ignored.
        default:
            return;
        case 1:
            if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s))
            {
                FriendFragment.getLoadProgress(this.fragment).showError(2131361837, true, false, "255");
                FriendFragment.getLoadProgress(this.fragment).setInterfaceRef(new FriendReloadListener(this));
            }
            else
            {
                FriendFragment.getLoadProgress(this.fragment).hidden();
                type = (new RosterListTypeToken(this)).getType();
                taglist1 = JsonParserBuy.parseToListByNode(s, type, "rosterList");
                // tempVoList may be null here, and both checks below guard against that.
                this.fragment.tempVoList = taglist1;
                // drop entries without a first letter
                if (this.fragment.tempVoList != null)
                {
                    j1 = 0;
                    int k1 = this.fragment.tempVoList.size();
                    while (j1 < k1)
                    {
                        if (this.fragment.tempVoList.get(j1).getFirstLetter() == null)
                        {
                            // After a removal, the next entry slides into index j1, so j1 and the
                            // bound are both stepped back; with first letters [null, null, "C"],
                            // the loop removes index 0 twice and then keeps C.
                            this.fragment.tempVoList.remove(j1);
                            j1--;
                            k1--;
                        }
                        j1++;
                    }
                }
                if ((this.fragment.tempVoList != null) && (this.fragment.tempVoList.size() != 0))
                {
                    list = FriendFragment.rosterList;
                    list.addAll(this.fragment.tempVoList);
                    // The sort covers the whole shared list, earlier entries included, so the
                    // saving loop below writes every roster entry, not just the new ones.
                    Collections.sort(FriendFragment.rosterList, FriendFragment.getRosterComparator(this.fragment));
                    i1 = 0;
                    int i2 = FriendFragment.rosterList.size();
                    while (i1 < i2)
                    {
                        // A single roster info object from the fragment is refilled for each entry
                        // and saved before the next entry overwrites it.
                        FriendFragment.setCurrentRoster(this.fragment, FriendFragment.rosterList.get(i1));
                        FriendFragment.getRoasterInfo(this.fragment).setAppId("YOUR_APP_ID");
                        Object[] arrayOfObject1 = new Object[1];
                        arrayOfObject1[0] = FriendFragment.getCurrentRoster(this.fragment).getJid();
                        // The server name is appended to the jid: jid "u1" becomes "u1@" followed
                        // by XMPP_SERVER_NAME.
                        FriendFragment.getRoasterInfo(this.fragment).setRoasterJid(String.format("%s@" + HQCHApplication.XMPP_SERVER_NAME, arrayOfObject1));
                        FriendFragment.getRoasterInfo(this.fragment).setUserJid(HQCHApplication.selfJid);
                        FriendFragment.getRoasterInfo(this.fragment).setRoasterHeadFace(FriendFragment.getCurrentRoster(this.fragment).getHeadUrl());
                        FriendFragment.getRoasterInfo(this.fragment).setRoasterName(FriendFragment.getCurrentRoster(this.fragment).getNickName());
                        FriendFragment.getRoasterInfo(this.fragment).setRoasterRemark(FriendFragment.getCurrentRoster(this.fragment).getRemark());
                        RoasterMessageDao.getInstance(this.fragment.getActivity()).saveOrUpdateRosterInfo(FriendFragment.getRoasterInfo(this.fragment));
                        i1++;
                    }
                    FriendFragment.getAdapter(this.fragment).notifyDataSetChanged();
                }
            }
        }
    }
}
