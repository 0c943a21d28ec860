/*
 * Opens the detail page for a tapped list row, sending the row's item with type 2 through a nested
 * Bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgList5002;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter.MsgItemClickListener;

import java.io.Serializable;

final class ListMsgItemClickListener implements MsgItemClickListener{
	ListMsgItemClickListener(ListHandler _adapter){
		adapter = _adapter;
	}
	@Override
	public void onMsgItemClickListener(int position) {
		Intent it2 = new Intent(HQCHApplication.mainActivity,DynMsgDetail.class);
		it2.putExtra("type", 2);
		Bundle bundle =new Bundle();
		// The item is looked up at tap time through the handler's activity, so the position must
		// index the current itemList; a position out of range throws.
		bundle.putSerializable("vo", (Serializable) DynMsgList5002.getItemList(adapter.activity).get(position));
		it2.putExtra("bund", bundle);
		HQCHApplication.mainActivity.startActivity(it2);
		
	}
	final ListHandler adapter;
	
}
