/*
 * Generic over the item type T, so onBind receives typed data; both steps are given a Context.
 */
package cn.cyrenia.mcd.widget.mzbanner;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds the page once, onBind fills it with the item at the real
 * (wrapped) position.
 */
public interface MZViewHolder<T> {

	View createView(Context context);

	void onBind(Context context, int position, T data);
}
