/*
 * Turns a payment result broadcast into the screen outcome. An int "msg" extra of 0 shows success,
 * sets result 1 and closes the activity. Any other value shows a failure toast and keeps the
 * activity open.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceOrderPay;

//支付结果广播回调
public final class PayResultReceiver3 extends BroadcastReceiver {
	final DynPaySourceOrderPay activity;

	public PayResultReceiver3(DynPaySourceOrderPay paramDynPaySourceOrderPay) {
		this.activity = paramDynPaySourceOrderPay;
	}

	@Override
	public final void onReceive(Context paramContext, Intent paramIntent) {
		if (paramIntent != null) {
			// A missing extra defaults to 0 and so counts as success; a null intent is ignored.
			int i = paramIntent.getIntExtra("msg", 0);
			if (i == 0) {
				DynPaySourceOrderPay.showToast(this.activity, "支付成功", Toast.LENGTH_SHORT);
				this.activity.setResult(1);
				this.activity.finish();
				return;
			}
			DynPaySourceOrderPay.showToast(this.activity, "支付失败,请重试", Toast.LENGTH_SHORT);
		}
	}
}
