/*
 * Shows one page of a shared Model list in a grid. The caller gives each adapter a page index and
 * a page size, and every grid position maps to the list index curIndex*pageSize+position in
 * getItem, getItemId and getView. Cell views are recycled, with their label and image views cached
 * in a GridItemHolder2 stored as the view tag.
 */
package cn.cyrenia.mcd.widget.slideGridView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.List;

import unnamed.GridItemHolder2;

/**
 * gridview适配器
 */
public class GridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Model> mDatas;
	private int pageSize = 0;// 分页数量
	private int curIndex = 0;// 要显示页面的索引
	private Context mContext;

	public GridViewAdapter(final Context context,
			final List<Model> mDatas, int curIndex, int pageSize) {
		inflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mDatas = mDatas;
		this.curIndex = curIndex;
		this.pageSize = pageSize;
	}

	/**
	 * Gives a full page unless this is the last, shorter page. For example, with 10 items,
	 * pageSize 8 and curIndex 1, the test 10 > 16 fails, so the count is 10-8 = 2.
	 */
	@Override
	public int getCount() {
		// 有可能是最后一页,数量不够pageSize
		return mDatas.size() > (curIndex + 1) * pageSize ? pageSize : (mDatas
				.size() - curIndex * pageSize);
	}

	@Override
	public Object getItem(int position) {
		position = curIndex * pageSize + position;
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the absolute list index, so ids stay unique across pages that share the same
		// list.
		position = curIndex * pageSize + position;
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder2 holder = null;
		// A layout is inflated and its views looked up only for a new cell; a recycled cell reuses
		// the holder from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_app_view, parent,
					false);
			holder = new GridItemHolder2(this);
			holder.label = (TextView) convertView.findViewById(R.id.moduleName);
			holder.image = (RemoteImageView) convertView.findViewById(R.id.moduleIcon);
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder2) convertView.getTag();
		}
		// 注意 数据赋值应该是（curIndex*pageSize）+position
		position = position + curIndex * pageSize;
		
		// Uses the absolute index from the line above; the raw grid position would show page 0's
		// items on every page.
		Model model = mDatas.get(position);
		holder.label.setText(model.name);
		holder.image.setImageUrl(model.iconRes);
		return convertView;
	}

}
