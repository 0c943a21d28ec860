/*
 * Opens BuyProductDetail for a tapped card row. The index selects an item from the card screen's
 * item list, the item's id is passed as the "id" extra, and the screen's context starts the
 * activity. The index must lie within the current item list.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynProductCard5014;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

final class DynProductCard5014ItemClickListener implements MsgItemClickListener{
	DynProductCard5014ItemClickListener(final DynProductCard5014Handler handler){
		this.handler = handler;
	}
	
	final DynProductCard5014Handler handler;

	public final void onMsgItemClickListener(int index) {
		Intent intent = new Intent(HQCHApplication.mainActivity,BuyProductDetail.class);
		intent.putExtra("id", DynProductCard5014.getItemList(handler.card).get(index).getId());	
		DynProductCard5014.getContext(handler.card).startActivity(intent);
		
	}
	
	
}
