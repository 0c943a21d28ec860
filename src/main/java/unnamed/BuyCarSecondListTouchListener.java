/*
 * Tells BuyCarNewSecondListAdapter which row's quantity field was touched, by passing that row's
 * position to setIndexs once the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewSecondListAdapter;

/**
 * 触摸监听
 */
public final class BuyCarSecondListTouchListener implements View.OnTouchListener{
	EditText countEdit;//输入框
	int position;
	final BuyCarNewSecondListAdapter adapter;

	public BuyCarSecondListTouchListener(BuyCarNewSecondListAdapter adapter, EditText countEdit, int position)
	{
		this.adapter = adapter;
		this.countEdit = countEdit;

		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// The index is set once the touch ends.
		if(motionevent.getAction() == MotionEvent.ACTION_UP)
		{
			BuyCarNewSecondListAdapter.setIndexs(adapter, position);
		}
		// Returning false leaves the touch unconsumed, so the EditText still takes focus and
		// places its cursor.
		return false;
	}
}
