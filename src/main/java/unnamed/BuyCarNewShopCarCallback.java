/*
 * Callback that BuyCarNewHandler gives the cart adapter after each load. setFootView writes the
 * activity's current totalPricess into the given footer TextView as text.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewSecondListAdapter;

final class BuyCarNewShopCarCallback implements BuyCarNewSecondListAdapter.ShopCarInterface {
	final BuyCarNewHandler handler;

	BuyCarNewShopCarCallback(final BuyCarNewHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void setFootView(TextView txt) {
		txt.setText(handler.activity.totalPricess + "");
	}

	@Override
	public final void OnDeleteListener(int num) {
	
	}

	@Override
	public final void selActivityType(int typePosition) {
	
	}
}
