/*
 * Shows each entry of a given list as one padded text row, and the subclass supplies the text
 * through title. Count, item and id come straight from the list, and an item's position doubles as
 * its id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.util.PublicUtil;

import java.util.ArrayList;

/**
 * 我的收藏中没有专用列表的类型（资讯、帖子、付费内容）：每行显示标题
 */
public abstract class CollectionTitleAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<?> itemList;

	public CollectionTitleAdapter(Context context, ArrayList<?> itemList) {
		this.context = context;
		this.itemList = itemList;
	}

	/**
	 * 列表项的标题
	 */
	protected abstract String title(Object item);

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		// Only a new row gets padding and text size; a recycled row already has them. convertView
		// must therefore be a TextView made by this method.
		if (tv == null) {
			tv = new TextView(context);
			int pad = PublicUtil.dip2px(12);
			tv.setPadding(pad, pad, pad, pad);
			tv.setTextSize(16);
		}
		tv.setText(title(itemList.get(position)));
		return tv;
	}
}
