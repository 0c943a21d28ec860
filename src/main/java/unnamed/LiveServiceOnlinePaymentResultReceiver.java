/*
 * Broadcast receiver for the payment status on the online payment screen. A missing "msg" extra
 * defaults to 0, which counts as success: the screen shows a toast, sets result code 1 and swaps
 * the pay layout for the free layout. Any other value shows a failure toast, and a null intent is
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOnlinePayment;

/**
 * 通知支付状态
 */
public class LiveServiceOnlinePaymentResultReceiver extends BroadcastReceiver{
     private LiveServiceOnlinePayment payment;
    
     public LiveServiceOnlinePaymentResultReceiver(LiveServiceOnlinePayment payment)
     {
    	 this.payment=payment;
     }
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent!=null){
			int msg=intent.getIntExtra("msg", 0);
			if(msg==0){
				LiveServiceOnlinePayment.showReceiverSuccessToast(payment, "支付成功", Toast.LENGTH_SHORT);
				payment.setResult(1);
				LiveServiceOnlinePayment.getPayLayout(payment).setVisibility(View.GONE);
				LiveServiceOnlinePayment.getFreeLayout(payment).setVisibility(View.VISIBLE);
			}else{
				LiveServiceOnlinePayment.showReceiverFailToast(payment, "支付失败,请重试", Toast.LENGTH_SHORT);
			}
		}
	}

}
