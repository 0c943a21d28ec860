/*
 * Opens the detail screen for a tapped collection message, starting DynMsgDetail from
 * HQCHApplication.mainActivity with "type" set to 2 and the message serialized under "vo" inside
 * the "bund" bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyCollectionMsgList;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;

public final class BuyCollectionMsgItemClickListener implements AdapterView.OnItemClickListener {
	final BuyCollectionMsgList list;

	public BuyCollectionMsgItemClickListener(BuyCollectionMsgList list){
		this.list = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(HQCHApplication.mainActivity,DynMsgDetail.class);
		intent.putExtra("type", 2);
		Bundle bundle = new Bundle();
		// Row positions are shifted down by one, so row 1 maps to item 0. The item's id is
		// overwritten with its newsId before it is bundled.
		DynMsgListReturnVo vo = BuyCollectionMsgList.getItemList(list).get(position - 1);
		vo.setId(vo.getNewsId());
		bundle.putSerializable("vo", vo);
		intent.putExtra("bund", bundle);
		HQCHApplication.mainActivity.startActivity(intent);

	}
}
