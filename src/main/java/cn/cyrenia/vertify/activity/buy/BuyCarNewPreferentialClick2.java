/*
 * Picks preferential type 2 for the shop at typePosition in requestList, reloads the cart so the
 * server reprices it, and closes the popup.
 */
package cn.cyrenia.vertify.activity.buy;

import android.view.View;

import unnamed.BuyCarNewMenuPopup;

public class BuyCarNewPreferentialClick2 implements View.OnClickListener {

    final BuyCarNewMenuPopup menuPopup;
    final BuyCarNew activity;

    public BuyCarNewPreferentialClick2(BuyCarNewMenuPopup menuPopup, BuyCarNew activity) {
        this.menuPopup = menuPopup;
        this.activity = activity;
    }

    public void onClick(View v) {
        // The popup's activity is used here, not this class's own activity field.
        this.menuPopup.activity.requestList.get(this.menuPopup.activity.typePosition).setPreferentialType(2);
        BuyCarNew.reloadData(this.menuPopup.activity, 1);
        this.menuPopup.activity.myMenu.dismiss();
    }
}
