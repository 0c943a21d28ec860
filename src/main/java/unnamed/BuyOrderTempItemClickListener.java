/*
 * An item-click listener bound to a BuyOrderTemp screen; its onItemClick body is empty, so a row
 * click handled here changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.buy.BuyOrderTemp;

public final class BuyOrderTempItemClickListener implements AdapterView.OnItemClickListener {

	final BuyOrderTemp orderTemp;

	public BuyOrderTempItemClickListener(BuyOrderTemp pOrderTemp) {
		super();
		orderTemp = pOrderTemp;
	}

	@Override
	public final void onItemClick(AdapterView<?> pParent, View pView, int pPos,
			long pId) {
	}

}
