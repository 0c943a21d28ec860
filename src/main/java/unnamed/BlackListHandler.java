/*
 * Receives the result of a blacklist load on the main thread and updates the XfBlackList screen
 * from it. The reply text arrives in the message bundle under "soresult". A no-data or web-error
 * marker shows the error state and attaches a retry hook. Any other text has its JSON "blackList"
 * node parsed, stored as the activity's temporary list and appended to its displayed list.
 * BlackListReloadListener closes the loop by calling XfBlackList.loadData again when the user
 * retries.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.vertify.activity.xmpp.xf.XfBlackList;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.List;

@SuppressLint("HandlerLeak")
public final class BlackListHandler extends Handler
{

    final XfBlackList activity;

    private BlackListHandler(XfBlackList activity)
    {
        super();
        this.activity = activity;
    }

    public BlackListHandler(XfBlackList activity, BlackListItemClickListener listener)
    {
        this(activity);
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        message.getData();
        // The result is read before the switch, so it is fetched even for message codes that are
        // ignored below.
        String s = message.getData().getString("soresult");
        switch (message.what)
        {
        case 1:
            if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s))
            {
            	XfBlackList.getLoadProgress(this.activity).showError(2131361837, true, false, "255");
            	// Retry goes through BlackListReloadListener, which calls XfBlackList.loadData
            	// with argument 1.
            	XfBlackList.getLoadProgress(this.activity).setInterfaceRef(new BlackListReloadListener(this));
            } else
            {
            	XfBlackList.getLoadProgress(this.activity).hidden();
                Type type = (new BlackListTypeToken(this)).getType();
                // A null parse result is treated as an empty list at the size check below.
                List list = JsonParserBuy.parseToListByNode(s, type, "blackList");
                XfBlackList.setTempBlackList(this.activity, list);
                if (list != null && XfBlackList.getTempBlackList(this.activity).size() != 0)
                {
                	XfBlackList.getEmptyView(this.activity).setVisibility(View.GONE);
                    // New entries are appended, so rows already in the displayed list stay ahead
                    // of them.
                    XfBlackList.getBlackList(this.activity).addAll(XfBlackList.getTempBlackList(this.activity));
                    XfBlackList.updateListView(this.activity);
                } else
                {
                	XfBlackList.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                }
            }
            break;
        default:
            break;
        }
    }
}
