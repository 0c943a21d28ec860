/*
 * Records on the adapter the quantity field that was just touched, which BuyCarCountFocusListener
 * then checks before it resets a field.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.vertify.activity.buy.adapter.BuyBuyCarAdapter;

/**
 * 触摸监听
 */
public final class BuyCarCountTouchListener implements View.OnTouchListener{
	EditText countEdit;//输入框
	final BuyBuyCarAdapter adapter;

	public BuyCarCountTouchListener(BuyBuyCarAdapter adapter, EditText countEdit)
	{
		this.adapter = adapter;
		this.countEdit = countEdit;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		BuyBuyCarAdapter.setTouchedEdit(adapter, countEdit);
		// Returning false lets the EditText still handle the touch itself.
		return false;
	}
	
}
