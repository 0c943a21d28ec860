package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.free.typenine.SelfGridView4008;

/**
* 手指抬起前禁止父容器拦截触摸事件，抬起后恢复。
*/
public final class SelfGridView4008TouchListener implements View.OnTouchListener
{
	final SelfGridView4008 gridView;
	
	public SelfGridView4008TouchListener(SelfGridView4008 gridView) {
		this.gridView = gridView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
	      // Only lifting the finger lets the parent intercept again, and
	      // any other action keeps it blocked.
	      if (event.getAction() == MotionEvent.ACTION_UP)
	          SelfGridView4008.getGridView(this.gridView).requestDisallowInterceptTouchEvent(false);
	      else
	          SelfGridView4008.getGridView(this.gridView).requestDisallowInterceptTouchEvent(true);
	      // Not consuming the event lets the grid keep its own scrolling and item clicks.
	      return false;
	    }
}
