/*
 * Calls the Alipay PayTask pay method with the given order info for BuySubOrderResult. It hands
 * the returned result string to that activity's handler, using the message code chosen by the
 * caller.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.vertify.activity.buy.BuySubOrderResult;

import com.alipay.sdk.app.PayTask;

public final class PayRunnable
	implements Runnable
{

	public void run()
	{
		String s = (new PayTask(buySubOrderResult)).pay(payInfo);
		Message message = new Message();
		message.what = message_what;
		message.obj = s;
		BuySubOrderResult.getHandler(buySubOrderResult).sendMessage(message);
	}

	final BuySubOrderResult buySubOrderResult;
	final int message_what;
	final String payInfo;

	public PayRunnable(BuySubOrderResult result, String s, int i)
	{
		buySubOrderResult = result;
		payInfo = s;
		message_what = i;
	}
}
