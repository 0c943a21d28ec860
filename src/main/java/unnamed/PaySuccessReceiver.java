/*
 * Reacts to a payment result broadcast for the pay screen. An int extra "msg" of 0 means success,
 * shown either by swapping to the success layout or by an alert and finish; any other value shows
 * a failure toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.infoRelease.InfoOrderPay;

/**
 * 支付结果的处理Receiver
 */
public final class PaySuccessReceiver extends BroadcastReceiver {
	
	final InfoOrderPay pay;
    public PaySuccessReceiver(InfoOrderPay inforeleaseorderpay) {
		super();
		pay = inforeleaseorderpay;
	}
	public final void onReceive(Context context, Intent intent) {
		if(intent!=null){
			// A missing extra also reads as 0 and counts as success; a value such as -1 gives the
			// error toast. A null intent is ignored.
			if(intent.getIntExtra("msg", 0)==0){
				if("1".equals(InfoOrderPay.getType(pay))){
					InfoOrderPay.getPayMoneyLayout(pay).setVisibility(View.GONE);
					InfoOrderPay.getPaySuccessLayout(pay).setVisibility(View.VISIBLE);
				}else{
					InfoOrderPay.showAlert(pay, "刷新成功！");
					pay.finish();
				}
			}else{
				InfoOrderPay.showErrorToast(pay, "支付失败,请重试", Toast.LENGTH_SHORT);
			}
		}
	}
}
