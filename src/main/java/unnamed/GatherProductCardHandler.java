/*
 * Applies web-service results to a DynGatherProductCard5054 screen on the looper of the thread
 * that created it. Each message carries the raw response string under the bundle key "soresult". A
 * what of 1 merges a parsed page into the card's item list, a what of 2 replaces that list, and
 * any other code is ignored. Both paths parse JSON into DynProductReturnVo lists through Gson type
 * tokens and create the DynGatherProduct5054Adapter only when none exists. They finish by giving
 * the list view the total count and the number of items loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductCard5054;
import cn.cyrenia.vertify.adapter.DynGatherProduct5054Adapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class GatherProductCardHandler extends Handler
{

    /**
     * Holds the card whose static accessors every branch reads and writes.
     */
    private GatherProductCardHandler(DynGatherProductCard5054 dyngatherproductcard5054)
    {
        card = dyngatherproductcard5054;
    }

    public GatherProductCardHandler(DynGatherProductCard5054 dyngatherproductcard5054, GatherProductCardKeyEnterListener gatherproductcardkeyenterlistener)
    {
        this(dyngatherproductcard5054);
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        message.getData();
        // NO_DATA and WEB_ERROR are compared with equals on the constant, so a null result is not
        // treated as a failure and goes on to the parse step.
        String s = message.getData().getString("soresult");
        switch(message.what)
        {
        default:
            return;

        // page result: appended to the items already shown
        case 1:
            // The footer and loading dialog are reset before the result is checked, so a failed
            // page also ends the loading state.
            DynGatherProductCard5054.getProductListView(card).onFootRefreshComplete();
            if(DynGatherProductCard5054.getLoadingDialog(card) != null)
                DynGatherProductCard5054.getLoadingDialog(card).dismiss();
            if(WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s))
            {
                // This path reports status 2 to loadFail and loadSuccess, and the reload path
                // reports status 3.
                card.loadFail(2);
                return;
            }
            java.lang.reflect.Type type1 = (new GatherProductCardTypeToken(this)).getType();
            DynGatherProductCard5054.setPageItems(card, JsonParserDyn.parseJson2List(s, type1));
            // A null parse becomes an empty page so the addAll calls below never receive null.
            if(DynGatherProductCard5054.getPageItems(card) == null)
                DynGatherProductCard5054.setPageItems(card, new ArrayList());
            // Page 1 clears the accumulated items before adding, so a new search starts over;
            // later pages keep what is already there. For example, page 1 with 10 items and then
            // page 2 with 10 items leaves 20.
            if(DynGatherProductCard5054.getCurrentPage(card) == 1)
            {
                DynGatherProductCard5054.getAllItems(card).clear();
                card.loadSuccess(2);
            }
            // The first result creates the adapter from the item list and attaches it to the list
            // view; later results add to the list and call notifyDataSetChanged on the existing
            // adapter.
            if(DynGatherProductCard5054.getAdapter(card) == null)
            {
                DynGatherProductCard5054.getAllItems(card).addAll(DynGatherProductCard5054.getPageItems(card));
                DynGatherProductCard5054.setAdapter(card, new DynGatherProduct5054Adapter(DynGatherProductCard5054.getHostContext(card), DynGatherProductCard5054.getAdapterSetting(card), DynGatherProductCard5054.getAllItems(card)));
                DynGatherProductCard5054.getProductListView(card).setAdapter(DynGatherProductCard5054.getAdapter(card));
            } else
            {
                DynGatherProductCard5054.getAllItems(card).addAll(DynGatherProductCard5054.getPageItems(card));
                DynGatherProductCard5054.getAdapter(card).notifyDataSetChanged();
            }
            // A fresh click listener is set after every page result, and it looks up a tapped row
            // by its position in the card's item list.
            DynGatherProductCard5054.getAdapter(card).setClickListener(new GatherProductCardItemClickListener(this));
            DynGatherProductCard5054.onDataLoaded(card);
            if(DynGatherProductCard5054.getAllItems(card) != null && DynGatherProductCard5054.getAllItems(card).size() > 0)
            {
                // The first argument comes from the first item's getCount and the second is the
                // number loaded so far, for example 45 and 20. An empty list sends 0 and 0.
                DynGatherProductCard5054.getProductListView(card).onFootNodata(DynGatherProductCard5054.getAllItems(card).get(0).getCount(), DynGatherProductCard5054.getAllItems(card).size());
                return;
            } else
            {
                DynGatherProductCard5054.getProductListView(card).onFootNodata(0, 0);
                return;
            }

        // reload result: replaces the items shown
        case 2:
            break;
        }
        // Only case 2 breaks out of the switch, so this part runs only for reloads; every other
        // code has already returned.
        if(WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s))
        {
            card.loadFail(3);
            return;
        }
        // Unlike the page path, success and onDataLoaded come before parsing, and the footer and
        // loading dialog are not reset here.
        card.loadSuccess(3);
        DynGatherProductCard5054.onDataLoaded(card);
        java.lang.reflect.Type type = (new GatherProductCardRefreshTypeToken(this)).getType();
        DynGatherProductCard5054.setPageItems(card, JsonParserDyn.parseJson2List(s, type));
        // A null parse leaves the list untouched; the adapter is built here if none exists yet.
        if(DynGatherProductCard5054.getPageItems(card) != null)
        {
            DynGatherProductCard5054.getAllItems(card).clear();
            DynGatherProductCard5054.getAllItems(card).addAll(DynGatherProductCard5054.getPageItems(card));
            if(DynGatherProductCard5054.getAdapter(card) == null)
            {
                DynGatherProductCard5054.setAdapter(card, new DynGatherProduct5054Adapter(DynGatherProductCard5054.getHostContext(card), DynGatherProductCard5054.getAdapterSetting(card), DynGatherProductCard5054.getAllItems(card)));
                DynGatherProductCard5054.getProductListView(card).setAdapter(DynGatherProductCard5054.getAdapter(card));
                // On reload, the click listener is set only when the adapter is created here.
                DynGatherProductCard5054.getAdapter(card).setClickListener(new GatherProductCardItemClickListener(this));
            } else
                DynGatherProductCard5054.getAdapter(card).notifyDataSetChanged();
            // setSelection(0) moves the list back to its first row after the contents are
            // replaced.
            if(DynGatherProductCard5054.getAllItems(card).size() > 0)
                DynGatherProductCard5054.getProductListView(card).setSelection(0);
        }
        // The footer update also runs after a null parse, using whatever items were already there.
        if(DynGatherProductCard5054.getAllItems(card) != null && DynGatherProductCard5054.getAllItems(card).size() > 0)
        {
            DynGatherProductCard5054.getProductListView(card).onFootNodata(DynGatherProductCard5054.getAllItems(card).get(0).getCount(), DynGatherProductCard5054.getAllItems(card).size());
            return;
        } else
        {
            DynGatherProductCard5054.getProductListView(card).onFootNodata(0, 0);
            return;
        }
    }

    final DynGatherProductCard5054 card;
}
