/*
 * Picks preferential type 1 for the shop at typePosition, reloads the cart, and closes the popup.
 */
package cn.cyrenia.vertify.activity.buy;

import android.view.View;

import unnamed.BuyCarNewMenuPopup;

/**
 *优惠方式点击事件
 */
public class BuyCarNewPreferentialClick1 implements View.OnClickListener {
	final BuyCarNewMenuPopup  menuPopup;
	final BuyCarNew activity;
	public BuyCarNewPreferentialClick1(BuyCarNewMenuPopup menuPopup, BuyCarNew activity)
	{
		this.menuPopup = menuPopup;
		this.activity = activity;
	}

	@Override
	public void onClick ( View v )
	{
		// requestList must already hold an entry at typePosition, or get throws.
		menuPopup.activity.requestList.get(menuPopup.activity.typePosition).setPreferentialType(1);
		BuyCarNew.reloadData(menuPopup.activity, 1);
		menuPopup.activity.myMenu.dismiss ();
	}
	
}
