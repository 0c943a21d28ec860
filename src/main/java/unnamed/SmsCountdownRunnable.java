/*
 * Counts down the activity's waitSecond once per second, sending message 4 on each tick and one
 * final message 4 at zero so the handler can refresh the countdown.
 */
package unnamed;

import cn.cyrenia.vertify.activity.persion.SmsBaseAct;

public final class SmsCountdownRunnable implements Runnable {
	final SmsBaseAct activity;
	public  SmsCountdownRunnable(SmsBaseAct act){
        activity = act;
	}
	public final void run()
	{
		do
		{
			if (activity.waitSecond <= 0)
			{
				activity.mHandler.sendEmptyMessage(4);
				break;
			}
			try
			{
				Thread.sleep(1000L);
				activity.mHandler.sendEmptyMessage(4);
				// Starting at 60, the loop sends 60 tick messages plus one at zero; if sleep is
				// interrupted the decrement is skipped and that tick repeats.
				activity.waitSecond--;
			}
			catch (InterruptedException interruptedexception)
			{
				interruptedexception.printStackTrace();
			}
		} while (true);
	}
}
