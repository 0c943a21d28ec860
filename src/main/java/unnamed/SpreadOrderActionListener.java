/*
 * Reacts to the three row buttons of the order list adapter. Each method first stores an operation
 * type on SpreadOrderList, "2" for confirming receipt, "1" for deleting and "3" for cancelling,
 * then shows a two-button dialog whose positive listener sends the request for that row index and
 * whose negative listener does nothing. SpreadOrderListHandler later reads the stored type to word
 * its success or failure text, so the type is set before the dialog opens.
 */
package unnamed;

import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.appSpread.SpreadOrderList;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadOrderListAdapter;

public final class SpreadOrderActionListener implements SpreadOrderListAdapter.MySpreadOrderInterface {
	public SpreadOrderActionListener(SpreadOrderList activity) {
		this.activity = activity;
	}

	final SpreadOrderList activity;

	@Override
	public final void onSureClick(final int index) {
		SpreadOrderList.setType(activity, "2");
		new DialogTwoBtn.Builder(activity).setTitle(2131361795).setMessage("确定该订单已收货？")
				.setPositiveButton(2131361800, new ReceiptDialogConfirmListener(this, index))
				.setNegativeButton(2131361801, new ReceiptDialogNegativeListener(this)).create().show();
	}

	@Override
	public final void onDelClick(final int index) {
		SpreadOrderList.setType(activity, "1");
		new DialogTwoBtn.Builder(activity).setTitle(2131361795)
				.setMessage("确定要删除该订单？").setPositiveButton(2131361800, new DeleteDialogConfirmListener(this, index))
				.setNegativeButton(2131361801, new DeleteDialogNegativeListener(this)).create().show();
	}

	@Override
	public final void onCancelClick(final int index) {
		SpreadOrderList.setType(activity, "3");
		new DialogTwoBtn.Builder(activity).setTitle(2131361795).setMessage("订单取消需等待管理员审核，审核成功后将会返还相应佣金点。")
				.setPositiveButton(2131361800, new CancelDialogConfirmListener(this, index))
				.setNegativeButton(2131361801, new CancelDialogNegativeListener(this)).create().show();
	}
}
