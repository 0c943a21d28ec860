/*
 * Holds a pull-to-refresh layout, a Handler and a java.util.Timer created in the constructor.
 * timerTask starts null; PullBackHandler cancels it and sets it back to null when the pull-back
 * stops.
 */
package unnamed;

import android.os.Handler;

import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;

import java.util.Timer;

public final class AutoScrollTimer 
  {  
        
	 public AutoScrollTimer( final PullToRefreshLayoutforAutoMoreSwipe layoutforAutoMoreSwipe,final Handler handler)
        {
        	this.layout = layoutforAutoMoreSwipe;
        	this.handler = handler;
        	timer = new Timer();  	
	      }
           final PullToRefreshLayoutforAutoMoreSwipe layout;
	    public Handler handler;
	    public Timer timer;
	    public TimerTickTask timerTask;  

}
