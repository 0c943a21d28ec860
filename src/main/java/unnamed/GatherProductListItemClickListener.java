/*
 * Opens BuyProductDetail for a tapped row of the gather-product list. The row position indexes the
 * list screen's item list, and that item's id is sent as the "id" extra.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherPorductList5051;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter;

final class GatherProductListItemClickListener
    implements DynMsg5011Adapter.MsgItemClickListener
{

    GatherProductListItemClickListener(GatherProductListHandler gatherproductlisthandler)
    {
        owner = gatherproductlisthandler;
    }

    public final void onMsgItemClickListener(int i)
    {
        // The intent is built with the application's main activity as its context but is started
        // from the list screen's host context.
        Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
        // The position must be a valid index into the item list, or get throws.
        intent.putExtra("id", DynGatherPorductList5051.getAllItems(owner.list).get(i).getId());
        DynGatherPorductList5051.getHostContext(owner.list).startActivity(intent);
    }

    final GatherProductListHandler owner;
}
