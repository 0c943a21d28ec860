/*
 * Confirm handler for removing a cart item. On click it calls setFinish(false), shows the load
 * dialog and passes text to BuyCarNew.deleteItem; BuyCarNewHandler's what == 3 branch later
 * dismisses that dialog and sets the flag back to true.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.vertify.activity.buy.BuyCarNew;

/**
 * 移除商品确认 touch监听
 */
public final class BuyCarNewConfirmClickListener implements DialogInterface.OnClickListener {

	final BuyCarNew activity;
	final String text;
	
	public BuyCarNewConfirmClickListener(BuyCarNew activity, String text) {
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
			BuyCarNew.setFinish(activity, false);
			BuyCarNew.getLoadDialog(activity).show();
			BuyCarNew.deleteItem(activity, text, 3);
	}
}
