/*
 * Timer-driven handler that moves a pull-to-refresh layout's pullDownY back toward zero, one step
 * per message. Each message recomputes MOVE_SPEED, may pin the offset, subtracts the speed, clamps
 * at zero and requests a layout. When the motion ends, it cancels the AutoScrollTimer task and
 * sets it to null, so no further messages arrive.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.cyrenia.mcd.widget.PullToRefreshLayoutforAutoMoreSwipe;

public final class PullBackHandler extends Handler
  {
	final PullToRefreshLayoutforAutoMoreSwipe layout;
	
	public PullBackHandler(PullToRefreshLayoutforAutoMoreSwipe refreshLayout)
	{
		super();
		layout = refreshLayout;
	}

    public final void handleMessage(Message message)
    {
        // Speed depends on the current pull. At pullDownY 0 the tangent is 0 and MOVE_SPEED is 8,
        // and the speed grows as pullDownY grows relative to the measured height.
        layout.MOVE_SPEED = (float)((8D + 5D * Math.tan(1.5707963267948966D / (double)layout.getMeasuredHeight() * (double)layout.pullDownY)));  
        // In state 2 with no touch, once pullDownY reaches the refresh height or less, it is
        // pinned there and the timer is stopped. The subtraction below still applies once more on
        // this message.
        if(!PullToRefreshLayoutforAutoMoreSwipe.isTouching(layout) && PullToRefreshLayoutforAutoMoreSwipe.getState(layout) == 2 && layout.pullDownY <= (float)PullToRefreshLayoutforAutoMoreSwipe.getRefreshHeight(layout))  
        {  
            layout.pullDownY = PullToRefreshLayoutforAutoMoreSwipe.getRefreshHeight(layout);  
            	AutoScrollTimer autoscrolltimer = PullToRefreshLayoutforAutoMoreSwipe.getAutoScrollTimer(layout);  
               if(autoscrolltimer.timerTask != null)  
            {  
                autoscrolltimer.timerTask.cancel();  
                autoscrolltimer.timerTask = null;  
            }
        }  
        if(layout.pullDownY > 0.0F)  
            layout.pullDownY -= layout.MOVE_SPEED;  
        // Going below zero ends the motion. The header animation is cleared, the state resets to 0
        // unless it is 2, and the timer task is cancelled.
        if(layout.pullDownY < 0.0F)  
        {  
            layout.pullDownY = 0.0F;  
            PullToRefreshLayoutforAutoMoreSwipe.getHeaderView(layout).clearAnimation();  
            if(PullToRefreshLayoutforAutoMoreSwipe.getState(layout) != 2)  
                PullToRefreshLayoutforAutoMoreSwipe.setState(layout, 0);  
            AutoScrollTimer autoscrolltimer1 = PullToRefreshLayoutforAutoMoreSwipe.getAutoScrollTimer(layout);  
           if(autoscrolltimer1.timerTask != null)  
            {  
                autoscrolltimer1.timerTask.cancel();  
                autoscrolltimer1.timerTask = null;  
            } 
            layout.requestLayout();
        }  
        Log.d("handle","handle");
        layout.requestLayout();
        // Reaching exactly zero also stops the timer, since the clamp above would not run.
        if(layout.pullDownY == 0.0F)  
        {  
           	AutoScrollTimer autoscrolltimer2 = PullToRefreshLayoutforAutoMoreSwipe.getAutoScrollTimer(layout);  
           if(autoscrolltimer2.timerTask != null)  
            {  
                autoscrolltimer2.timerTask.cancel();  
                autoscrolltimer2.timerTask=null;  
            }  
        }  
       
    }  

  }
