package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.vertify.activity.free.typenine.SelfGridView;

/**
* 手指抬起前禁止父容器拦截触摸事件，抬起后恢复。
*/
public final class SelfGridViewTouchListener implements View.OnTouchListener
{
	final SelfGridView gridView;
	
	public SelfGridViewTouchListener(SelfGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
	      // ACTION_UP is the only case that gives interception back to the parent; every
	      // other action, including cancel, keeps it blocked.
	      if (event.getAction() == MotionEvent.ACTION_UP)
	          SelfGridView.getGridView(this.gridView).requestDisallowInterceptTouchEvent(false);
	      else
	          SelfGridView.getGridView(this.gridView).requestDisallowInterceptTouchEvent(true);
	      // Returning false leaves the event unconsumed, so the grid still scrolls and handles
	      // clicks itself.
	      return false;
	    }
}
