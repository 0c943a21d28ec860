/*
 * Handler that scrolls an item view sideways toward a target in steps, re-sending itself every 10
 * ms. A request carries the view in obj, the start x in arg1 and the target x in arg2. While step
 * is non-zero, any message only advances the running animation, and its arguments are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.mcd.widget.PullableAndAutomoreSwipListView;

/**
 * 使用handler使ListView滑动
 */
@SuppressLint("HandlerLeak")
public class PullableListScrollHandler extends Handler {
    int currentX;//当前的x坐标
    int targetX;//结束时的x坐标
    int step = 0;//每次移动的步长
    View targetView;//当前触摸到的item
    private boolean scrolling = false;//当前是否已经在自动滚动了
    
    final PullableAndAutomoreSwipListView listView;
    
    public PullableListScrollHandler(final PullableAndAutomoreSwipListView listView)
	{
		super();
		this.listView = listView;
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
            //把每次移动的步伐缩小了10倍
            step=(int)(10*1.0*(targetX-currentX)/100);
            if(step < 0 && step>=0){
                step = -1;//左滑
            }else if(step > 0 && step <= 0){
                step = 1;//右滑
            }
        	// Distances under 10 px jump straight to the target. This also covers distances whose
        	// tenth would truncate to a zero step.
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
        listView.invalidate();//每次滚动后都刷新listView
        if (!move) {
            //10毫秒发一次消息
            sendEmptyMessageDelayed(0, 10);
        }else{
        	// Resetting step lets the next message start a new animation with fresh arguments.
        	scrolling = false;
        	step = 0;
        }
    }
}
