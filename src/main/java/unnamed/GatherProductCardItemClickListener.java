/*
 * Opens BuyProductDetail for a tapped row of the gather-product card. The adapter's row position
 * indexes the card's item list, and that item's id is sent as the "id" extra.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductCard5054;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter;

final class GatherProductCardItemClickListener
    implements DynMsg5011Adapter.MsgItemClickListener
{

    GatherProductCardItemClickListener(GatherProductCardHandler gatherproductcardhandler)
    {
        owner = gatherproductcardhandler;
    }

    public final void onMsgItemClickListener(int i)
    {
        // The intent is built with the application's main activity as its context but is started
        // from the card's host context.
        Intent intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
        // The position must be a valid index into the item list, or get throws.
        intent.putExtra("id", DynGatherProductCard5054.getAllItems(owner.card).get(i).getId());
        DynGatherProductCard5054.getHostContext(owner.card).startActivity(intent);
    }

    final GatherProductCardHandler owner;
}
