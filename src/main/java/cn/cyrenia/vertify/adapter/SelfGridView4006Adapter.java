/*
 * Draws grid cells with the self_grid_item_4006 layout. Only inflation and the holder type differ
 * from SelfGridViewAdapter. Binding goes through its shared bindItem, so background, icon, text
 * and style follow the same rules there.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;

import java.util.ArrayList;

import unnamed.GridItemHolder4006;

/**
 * 九宫格 4006 的格子（布局 self_grid_item_4006）
 */
public class SelfGridView4006Adapter extends SelfGridViewAdapter {

	public SelfGridView4006Adapter(Context context, SelfGridItemVo gridVo, ArrayList<SelfGridItem2Vo> itemList) {
		super(context, gridVo, itemList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder4006 holder;
		if (convertView == null) {
			// Passing parent with false gives the cell its layout parameters from the grid without
			// attaching it, since the grid attaches it itself; recycled cells carry their
			// GridItemHolder4006 tag.
			convertView = inflater.inflate(R.layout.self_grid_item_4006, parent, false);
			holder = new GridItemHolder4006(this);
			holder.container = (LinearLayout) convertView.findViewById(R.id.self_grid_item_container);
			holder.icon = (ImageView) convertView.findViewById(R.id.self_grid_item_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.self_grid_item_title);
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder4006) convertView.getTag();
		}
		bindItem(itemList.get(position), holder.container, holder.icon, holder.titleText);
		return convertView;
	}
}
