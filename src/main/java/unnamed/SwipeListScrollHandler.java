/*
 * Handler that scrolls an item view sideways toward a target in steps, re-sending itself every 20
 * ms and invalidating the list each tick. A request carries the view in obj, the start x in arg1
 * and the target x in arg2. While step is non-zero, any message only advances the running
 * animation.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.mcd.widget.SwipeListView;

@SuppressLint("HandlerLeak")
public class SwipeListScrollHandler extends Handler {
    int currentX;//当前的x坐标
    int targetX;//结束时的x坐标
    int step = 0;//每次移动的步长
    View targetView;//当前触摸到的item
    private boolean scrolling = false;//当前是否已经在自动滚动了
    
    final SwipeListView swipeListView;
    
    public SwipeListScrollHandler(final SwipeListView swipeListView)
	{
		super();
		this.swipeListView = swipeListView;
	}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //如果当前的scrollX达到了targetX，就不用重新计算各个属性了
        if (step == 0) {
            if (scrolling) {//正在自动滚动的状态
                return;
            }
            scrolling = true;
            targetView = (View) msg.obj;
            currentX = msg.arg1;
            targetX = msg.arg2;
            // Step is two thirds of the distance, e.g. 0 to 300 gives 200. The second tick would
            // reach 400, is clamped to 300, and ends the run.
            step=(int)(20*1.0*(targetX-currentX)/30);
            if(step < 0 && step>=0){
                step = -1;//左滑
            }else if(step > 0 && step <= 0){
                step = 1;//右滑
            }
        	// Distances under 10 px snap straight to the target without any ticks.
        	if (Math.abs(targetX - currentX) < 10) {
        		((View) targetView).scrollTo(targetX, 0);
        		scrolling = false;
        		step = 0;
        		return;
        	}
        }
        currentX += step;
        boolean move = false;//是否已到达目标x坐标
        //如果已经达到目标x坐标
        if ((step>0&&currentX>targetX)||(step < 0 && currentX < targetX)) {
            move=true;
            currentX = targetX;
        }
        ((View) targetView).scrollTo(currentX, 0);
        swipeListView.invalidate();//每次滚动后都刷新listView
        if (!move) {
            //20毫秒发一次消息
            sendEmptyMessageDelayed(0, 20);
        }else{
            // Clearing both fields lets the next message begin a new animation.
            scrolling = false;
        	step = 0;
        }
    }
}
