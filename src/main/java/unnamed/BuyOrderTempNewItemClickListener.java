/*
 * An item-click listener bound to a BuyOrderTempNew screen; its onItemClick body is empty, so a
 * row click handled here changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.buy.BuyOrderTempNew;

public final class BuyOrderTempNewItemClickListener implements AdapterView.OnItemClickListener {

	final BuyOrderTempNew orderTempNew;

	public BuyOrderTempNewItemClickListener(BuyOrderTempNew pOrderTempNew) {
		super();
		orderTempNew = pOrderTempNew;
	}

	@Override
	public final void onItemClick(AdapterView<?> pParent, View pView, int pPos,
			long pId) {
	}

}
