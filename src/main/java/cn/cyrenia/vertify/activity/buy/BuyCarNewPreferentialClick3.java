/*
 * Sets preferential type 0 for the shop at typePosition in requestList, reloads the cart so the
 * server reprices it, and closes the popup.
 */
package cn.cyrenia.vertify.activity.buy;

import android.view.View;

import unnamed.BuyCarNewMenuPopup;

public class BuyCarNewPreferentialClick3 implements View.OnClickListener {

    final BuyCarNewMenuPopup menuPopup;
    final BuyCarNew activity;

    public BuyCarNewPreferentialClick3(BuyCarNewMenuPopup menuPopup, BuyCarNew activity) {
        this.menuPopup = menuPopup;
        this.activity = activity;
    }

    public void onClick(View v) {
        // requestList must already hold an entry at typePosition, or get throws.
        this.menuPopup.activity.requestList.get(this.menuPopup.activity.typePosition).setPreferentialType(0);
        BuyCarNew.reloadData(this.menuPopup.activity, 1);
        this.menuPopup.activity.myMenu.dismiss();
    }
}
