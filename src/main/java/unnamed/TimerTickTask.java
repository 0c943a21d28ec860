/*
 * TimerTask that, each time the timer fires, sends an empty message to the given handler. The
 * actual work then runs on that handler's thread instead of the timer's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

public final class TimerTickTask extends TimerTask 
{
	 public  TimerTickTask( AutoScrollTimer holder, Handler handler)
     {
        
		 this.holder = holder ;
         this.handler = handler;
     }
     final AutoScrollTimer holder;
	 private Handler   handler;  
	   public final void run()
	     {
	         Message message = handler.obtainMessage();
	         message.sendToTarget();
	     }
 
}
