/*
 * Runs the Alipay PayTask account-existence check for the given BuySubOrderResult and delivers the
 * boolean result to that activity's handler in a message whose what is 8.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;

import com.alipay.sdk.app.PayTask;

public final class AccountCheckRunnable
	implements Runnable
{

	public void run()
	{
		boolean checkIfExist = ((new PayTask(activity)).checkAccountIfExist());
		Message message = new Message();
		message.what = 8;
		message.obj = checkIfExist;
		BuySubOrderResult.getHandler(activity).sendMessage(message);
	}

	final BuySubOrderResult activity;

	public AccountCheckRunnable(BuySubOrderResult result)
	{
		activity = result;
	}
}
