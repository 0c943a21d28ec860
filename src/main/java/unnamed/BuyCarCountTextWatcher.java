/*
 * Sends each edit in a cart quantity field to BuyBuyCarAdapter.changeCount, along with the holder,
 * limit and text captured when the watcher was built.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cyrenia.vertify.activity.buy.adapter.BuyBuyCarAdapter;
import cn.cyrenia.vertify.activity.buy.adapter.BuyBuyCarAdapter$ViewHolder;

/**
 * 购物车数量变化监听事件
 */
public final class BuyCarCountTextWatcher implements TextWatcher{
	int position;
	int limit;
	String text;
	BuyBuyCarAdapter$ViewHolder holder;
	final BuyBuyCarAdapter adapter;

	public BuyCarCountTextWatcher(BuyBuyCarAdapter adapter, BuyBuyCarAdapter$ViewHolder holder, String text, int position, int limit)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = 0;
		this.limit = limit;
		this.text = text;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// Only this callback does any work, because the two earlier callbacks are empty. So
		// changeCount runs once per edit, with false as its last argument.
		BuyBuyCarAdapter.changeCount(adapter, holder, position, limit, text, false);
	}
}
