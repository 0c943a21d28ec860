/*
 * Opens BuyProductDetail for a tapped row, passing the product id as the "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;

public final class BuyDisCountProductItemClickListener implements AdapterView.OnItemClickListener {

	final BuyDisCountProductList list;

	public BuyDisCountProductItemClickListener(BuyDisCountProductList list) {
		this.list = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(list, BuyProductDetail.class);
		// The row position is reduced by one before indexing, so row 1 maps to item 0 of the item
		// list.
		intent.putExtra("id", BuyDisCountProductList.getItemList(list).get(position - 1).getId());
		list.startActivity(intent);
	}
}
