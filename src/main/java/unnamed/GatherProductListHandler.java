/*
 * Applies web-service results to a DynGatherPorductList5051 screen on the looper of the thread
 * that created it. Each message carries the raw response under the bundle key "soresult". A what
 * of 1 merges a parsed page into the list's items and clears the loading-more flag set by the
 * footer listener. A what of 2 replaces the items, and any other code is ignored. Both paths parse
 * into DynProductReturnVo lists with Gson type tokens, create the DynProduct5004Adapter only when
 * none exists, and end by giving the list view the total count and the number loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherPorductList5051;
import cn.cyrenia.vertify.adapter.DynProduct5004Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class GatherProductListHandler extends Handler
{

    /**
     * Holds the list screen whose static accessors every branch reads and writes.
     */
    private GatherProductListHandler(DynGatherPorductList5051 dyngatherporductlist5051)
    {
        list = dyngatherporductlist5051;
    }

    public GatherProductListHandler(DynGatherPorductList5051 dyngatherporductlist5051, GatherProductListKeyEnterListener gatherproductlistkeyenterlistener)
    {
        this(dyngatherporductlist5051);
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        message.getData();
        // A null result does not match NO_DATA or WEB_ERROR under equals, so it goes on to the
        // parse step instead of loadFail.
        String s = message.getData().getString("soresult");
        switch(message.what)
        {
        default:
            return;

        // page result: appended to the items already shown
        case 1:
            // The footer and loading dialog are reset before the result is checked, so a failed
            // page also ends the loading state.
            DynGatherPorductList5051.getProductListView(list).onFootRefreshComplete();
            if(DynGatherPorductList5051.getLoadingDialog(list) != null)
                DynGatherPorductList5051.getLoadingDialog(list).dismiss();
            if(WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s))
            {
                list.loadFail(2);
                // The loading-more flag is cleared on both failure and success, so the footer
                // listener can request again after either outcome.
                DynGatherPorductList5051.setLoadingMore(list, false);
                return;
            }
            DynGatherPorductList5051.setLoadingMore(list, false);
            java.lang.reflect.Type type1 = (new GatherProductListTypeToken(this)).getType();
            DynGatherPorductList5051.setPageItems(list, JsonParserDyn.parseJson2List(s, type1));
            if(DynGatherPorductList5051.getPageItems(list) == null)
                DynGatherPorductList5051.setPageItems(list, new ArrayList());
            // Page 1 clears the accumulated items and reports status 2, so a new search starts
            // over; later pages append. For example, 10 items on page 1 and then 10 on page 2
            // leaves 20.
            if(DynGatherPorductList5051.getCurrentPage(list) == 1)
            {
                DynGatherPorductList5051.getAllItems(list).clear();
                list.loadSuccess(2);
            }
            // The first result creates the adapter from the item list and attaches it to the list
            // view; later results add to the list and call notifyDataSetChanged.
            if(DynGatherPorductList5051.getAdapter(list) == null)
            {
                DynGatherPorductList5051.getAllItems(list).addAll(DynGatherPorductList5051.getPageItems(list));
                DynGatherPorductList5051.setAdapter(list, new DynProduct5004Adapter(DynGatherPorductList5051.getHostContext(list), DynGatherPorductList5051.getAdapterSetting(list), DynGatherPorductList5051.getAllItems(list)));
                DynGatherPorductList5051.getProductListView(list).setAdapter(DynGatherPorductList5051.getAdapter(list));
            } else
            {
                DynGatherPorductList5051.getAllItems(list).addAll(DynGatherPorductList5051.getPageItems(list));
                DynGatherPorductList5051.getAdapter(list).notifyDataSetChanged();
            }
            // A fresh click listener is set after every page result, and it looks up a tapped row
            // by its position in the list's items.
            DynGatherPorductList5051.getAdapter(list).setClickListener(new GatherProductListItemClickListener(this));
            DynGatherPorductList5051.onDataLoaded(list);
            if(DynGatherPorductList5051.getAllItems(list) != null && DynGatherPorductList5051.getAllItems(list).size() > 0)
            {
                // The first argument comes from the first item's getCount and the second is the
                // number loaded, for example 45 and 20. An empty list sends 0 and 0.
                DynGatherPorductList5051.getProductListView(list).onFootNodata(DynGatherPorductList5051.getAllItems(list).get(0).getCount(), DynGatherPorductList5051.getAllItems(list).size());
                return;
            } else
            {
                DynGatherPorductList5051.getProductListView(list).onFootNodata(0, 0);
                return;
            }

        // reload result: replaces the items shown
        case 2:
            break;
        }
        // Only case 2 breaks out of the switch, so this part runs only for reloads and reports
        // status 3.
        if(WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s))
        {
            list.loadFail(3);
            return;
        }
        // Success and onDataLoaded come before parsing here, and the loading-more flag, footer and
        // dialog are left as they are.
        list.loadSuccess(3);
        DynGatherPorductList5051.onDataLoaded(list);
        java.lang.reflect.Type type = (new GatherProductListRefreshTypeToken(this)).getType();
        DynGatherPorductList5051.setPageItems(list, JsonParserDyn.parseJson2List(s, type));
        // A null parse leaves the shown items as they are; the adapter is created here if none exists yet.
        if(DynGatherPorductList5051.getPageItems(list) != null)
        {
            DynGatherPorductList5051.getAllItems(list).clear();
            DynGatherPorductList5051.getAllItems(list).addAll(DynGatherPorductList5051.getPageItems(list));
            if(DynGatherPorductList5051.getAdapter(list) == null)
            {
                DynGatherPorductList5051.setAdapter(list, new DynProduct5004Adapter(DynGatherPorductList5051.getHostContext(list), DynGatherPorductList5051.getAdapterSetting(list), DynGatherPorductList5051.getAllItems(list)));
                DynGatherPorductList5051.getProductListView(list).setAdapter(DynGatherPorductList5051.getAdapter(list));
                // On reload, the click listener is set only when the adapter is created here.
                DynGatherPorductList5051.getAdapter(list).setClickListener(new GatherProductListItemClickListener(this));
            } else
                DynGatherPorductList5051.getAdapter(list).notifyDataSetChanged();
            // setSelection(0) moves the list back to its first row after the contents are
            // replaced.
            if(DynGatherPorductList5051.getAllItems(list).size() > 0)
                DynGatherPorductList5051.getProductListView(list).setSelection(0);
        }
        // The footer update also runs after a null parse, using whatever items were already there.
        if(DynGatherPorductList5051.getAllItems(list) != null && DynGatherPorductList5051.getAllItems(list).size() > 0)
        {
            DynGatherPorductList5051.getProductListView(list).onFootNodata(DynGatherPorductList5051.getAllItems(list).get(0).getCount(), DynGatherPorductList5051.getAllItems(list).size());
            return;
        } else
        {
            DynGatherPorductList5051.getProductListView(list).onFootNodata(0, 0);
            return;
        }
    }

    final DynGatherPorductList5051 list;
}
