/*
 * Opens the product detail screen for a tapped row. The row index picks an item from the list
 * screen's item list, the item's id goes into the "id" extra, and the list screen's context starts
 * BuyProductDetail. The index must fall inside the current item list.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynPorductList5004;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

final class DynPorductList5004ItemClickListener implements MsgItemClickListener{
	DynPorductList5004ItemClickListener(final DynPorductList5004Handler handler){
		this.handler = handler;
	}
	
	final DynPorductList5004Handler handler;

	public final void onMsgItemClickListener(int index) {
		Intent intent = new Intent(HQCHApplication.mainActivity,BuyProductDetail.class);
		intent.putExtra("id", DynPorductList5004.getItemList(handler.list).get(index).getId());	
		DynPorductList5004.getContext(handler.list).startActivity(intent);
		
	}
	
	
}
