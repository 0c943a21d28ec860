/*
 * Focus listener for a quantity field in BuyCarNewSecondListAdapter. It keeps the adapter and the
 * field, but its callback body is empty, so focus changes trigger nothing here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.cyrenia.vertify.activity.buy.adapter.BuyCarNewSecondListAdapter;

/**
 * 焦点改变监听事件
 */
public final class BuyCarSecondListFocusListener implements View.OnFocusChangeListener{
	EditText countEdit;//输入框
	final BuyCarNewSecondListAdapter adapter;

	public BuyCarSecondListFocusListener(BuyCarNewSecondListAdapter adapter, EditText countEdit)
	{
		this.adapter = adapter;
		this.countEdit = countEdit;

	}

	@Override
	public final void onFocusChange(View view, boolean flag)
	{

	}
}
