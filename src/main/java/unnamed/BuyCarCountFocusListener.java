/*
 * On a focus change of any view other than the quantity field the adapter last recorded as
 * touched, this listener resets its own quantity field to 1 unless the text is a nonzero number.
 * Gaining or losing focus makes no difference, since the flag is never read.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.buy.adapter.BuyBuyCarAdapter;

/**
 * 购物车数量输入框焦点改变监听事件
 */
public final class BuyCarCountFocusListener implements View.OnFocusChangeListener{
	EditText countEdit;//输入框
	final BuyBuyCarAdapter adapter;

	public BuyCarCountFocusListener(BuyBuyCarAdapter adapter, EditText countEdit)
	{
		this.adapter = adapter;
		this.countEdit = countEdit;

	}

	@Override
	public final void onFocusChange(View view, boolean flag)
	{
		if(!view.equals(BuyBuyCarAdapter.getTouchedEdit(adapter)))
		{
			
			//数量不是非零数时重置为1
			if(!StringUtil.isNotZero(countEdit.getText().toString())){
				countEdit.setText("1");
			}
		}
	}
}
