/*
 * Stores the views of one activity row in the order confirmation list, so a recycled row can be
 * filled again without looking its views up. It only holds references and sets none of the view
 * fields itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.vertify.activity.buy.adapter.BuyTempOrderAdapter_new;

/**
 * Holder for one activity row of a shop in the order confirmation list, with the shop's summary.
 */
public final class BuyTempOrderChildHolder {
    public TextView totalText;
    public TextView subtotalText;
    public TextView remarkText;
    public TextView discountTypeText;
    public TextView couponTitleText;
    public TextView discountPriceText;
    public TextView totalPriceText;
    public TextView discountLabelText;
    public TextView postageText;
    public TextView showNameText;
    public LinearLayout bottomLayout;
    public LinearLayout discountTypeLayout;
    public LinearLayout sendWayLayout;
    public LinearLayout productContainer;
    public View moveLine;
    public Button onlinePayButton;
    public Button payMoneyButton;
    /**
     * The owning adapter is kept but never read in this class.
     */
    final BuyTempOrderAdapter_new adapter;

    public BuyTempOrderChildHolder(BuyTempOrderAdapter_new adapter) {
        this.adapter = adapter;
    }
}
